package ru.oblavan.launcher;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

/** Map node of the typed config tree: a count, then each key and its node. */
public final class NodeMap extends AbstractTypedValue<Map<String, AbstractTypedValue<?>>> {

    public NodeMap(Map<String, AbstractTypedValue<?>> entries, boolean readOnly, int flags) {
        super(entries, readOnly, flags);
    }

    public NodeMap(ProtocolReader reader, boolean readOnly) {
        super(readEntries(reader, readOnly), readOnly, 0);
    }

    private static Map<String, AbstractTypedValue<?>> readEntries(ProtocolReader reader, boolean readOnly) {
        int size = reader.checkedSize(0);
        Map<String, AbstractTypedValue<?>> entries = new LinkedHashMap<>();
        while (size-- > 0)
            entries.put(reader.readString(0), create(reader, readOnly));
        return entries;
    }

    @Override
    protected void setValue(Object value) {
        Map<String, AbstractTypedValue<?>> copy = new LinkedHashMap<>((Map<String, AbstractTypedValue<?>>) value);
        super.setValue(readOnly ? Collections.unmodifiableMap(copy) : copy);
    }

    public <T> T getOrThrow(String key, Class<T> type) {
        AbstractTypedValue<?> value = getValue().get(key);
        if (value == null)
            throw new NoSuchElementException("Missing key: " + key);
        return type.cast(value);
    }

    public <T> T getOrCreate(String key, Class<T> type, Supplier<T> supplier) {
        AbstractTypedValue<?> value = getValue().get(key);
        if (value != null)
            return type.cast(value);
        T created = supplier.get();
        if (!readOnly)
            getValue().put(key, (AbstractTypedValue<?>) created);
        return created;
    }

    @Override
    public void writeElements(DataWriter writer) {
        writer.writeLength(getValue().size(), 0);
        for (Map.Entry<String, AbstractTypedValue<?>> entry : getValue().entrySet()) {
            writer.writeString(entry.getKey(), 0);
            writeTo(entry.getValue(), writer);
        }
    }

    @Override
    public NodeType getType() {
        return NodeType.MAP;
    }
}
