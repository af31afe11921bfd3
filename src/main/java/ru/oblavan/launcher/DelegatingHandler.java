package ru.oblavan.launcher;

/** A typed view over a config NodeMap (ProcessInput). */
public abstract class DelegatingHandler {
    public final NodeMap map;

    protected DelegatingHandler(NodeMap map) {
        this.map = map;
    }
}
