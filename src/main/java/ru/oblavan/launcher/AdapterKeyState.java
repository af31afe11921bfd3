package ru.oblavan.launcher;

/** Key state handed through KeyedTypeAdapter's entry points: an int key and a long key. */
public final class AdapterKeyState {
    public int intKey;
    public long longKey;
}
