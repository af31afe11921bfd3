package ru.oblavan.launcher;

import java.util.List;

/** The launcher request's answer: the client profiles and the server's signature over them. */
final class LoadedPayload {
    final List<ButtonBinding<ProcessInput>> items;
    private final byte[] source;

    LoadedPayload(byte[] source, List<ButtonBinding<ProcessInput>> items) {
        this.source = source;
        this.items = items;
    }

    byte[] getSource() {
        return source;
    }
}
