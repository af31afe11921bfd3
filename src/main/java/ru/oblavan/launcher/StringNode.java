package ru.oblavan.launcher;

public final class StringNode extends AbstractTypedValue<String> {
    public StringNode(String value, boolean nullable, int flags) {
        super(value, nullable, flags);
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
