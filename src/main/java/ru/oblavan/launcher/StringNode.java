package ru.oblavan.launcher;

public final class StringNode extends AbstractTypedValue<String> {
    public StringNode(String value, boolean readOnly, int flags) {
        super(value, readOnly, flags);
    }

    @Override
    public void writeElements(DataWriter writer) {
        writer.writeString(getValue(), 0);
    }

    @Override
    public NodeType getType() {
        return NodeType.STRING;
    }
}
