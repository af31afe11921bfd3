package ru.oblavan.launcher;

public final class IntNode extends AbstractTypedValue<Integer> {
    public IntNode(int value, boolean readOnly, int flags) {
        super(value, readOnly, flags);
    }

    @Override
    public void writeElements(DataWriter writer) {
        writer.writeVarInt(getValue());
    }

    @Override
    public NodeType getType() {
        return NodeType.INT;
    }
}
