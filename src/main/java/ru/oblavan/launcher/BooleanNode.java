package ru.oblavan.launcher;

public final class BooleanNode extends AbstractTypedValue<Boolean> {
    public BooleanNode(boolean value, boolean readOnly, int flags) {
        super(value, readOnly, flags);
    }

    @Override
    public void writeElements(DataWriter writer) {
        writer.writeBoolean(getValue());
    }

    @Override
    public NodeType getType() {
        return NodeType.BOOLEAN;
    }
}
