package ru.oblavan.launcher;

/**
 * A node of the typed config tree. In binary form a node is its type's ordinal (var-int) followed
 * by its elements. The nullable flag marks a read-only tree (NodeList and NodeMap wrap their
 * contents unmodifiable).
 */
public abstract class AbstractTypedValue<T> {
    protected final boolean nullable;
    protected final int flags;
    private T value;

    protected AbstractTypedValue(T value, boolean nullable, int flags) {
        this.nullable = nullable;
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

    public static AbstractTypedValue<?> create(XorDataReader reader, boolean nullable) {
        NodeType[] types = NodeType.values();
        switch (types[reader.checkedSize(types.length - 1)]) {
            case LIST:
                return new NodeList(reader, nullable);
            case MAP:
                return new NodeMap(reader, nullable);
            case STRING:
                return new StringNode(reader.readString(0), nullable, 0);
            case INT:
                return new IntNode(reader.readVarInt(), nullable, 0);
            default:
                return new BooleanNode(reader.readBoolean(), nullable, 0);
        }
    }
}
