package ru.oblavan.launcher;

/** A value with the server's signature over it; the label of its button is the value's text. */
final class ButtonBinding<T> {
    final T target;
    final byte[] signature;

    ButtonBinding(T target, byte[] signature) {
        this.target = target;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return String.valueOf(target);
    }
}
