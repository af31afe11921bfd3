package ru.oblavan.launcher;

/**
 * A node of the typed config tree. In binary form a node is its type's ordinal (var-int) followed
 * by its elements. The readOnly flag marks a read-only tree (NodeList and NodeMap wrap their
 * contents unmodifiable).
 */
public abstract class AbstractTypedValue<T> {
    protected final boolean readOnly;
    protected final int flags;
    private T value;

    protected AbstractTypedValue(T value, boolean readOnly, int flags) {
        this.readOnly = readOnly;
        this.flags = flags;
        setValue(value);
    }

    public T getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    protected void setValue(Object value) {
        this.value = (T) value;
    }

    public abstract void writeElements(DataWriter writer);

    public abstract NodeType getType();

    public static void writeTo(AbstractTypedValue<?> value, DataWriter writer) {
        writer.writeVarInt(value.getType().ordinal());
        value.writeElements(writer);
    }

    public static AbstractTypedValue<?> create(ProtocolReader reader, boolean readOnly) {
        NodeType[] types = NodeType.values();
        switch (types[reader.checkedSize(types.length - 1)]) {
            case LIST:
                return new NodeList(reader, readOnly);
            case MAP:
                return new NodeMap(reader, readOnly);
            case STRING:
                return new StringNode(reader.readString(0), readOnly, 0);
            case INT:
                return new IntNode(reader.readVarInt(), readOnly, 0);
            default:
                return new BooleanNode(reader.readBoolean(), readOnly, 0);
        }
    }
}
