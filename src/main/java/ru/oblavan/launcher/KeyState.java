package ru.oblavan.launcher;

/** Key state handed to an outlined body: an int key and a long key. */
final class KeyState {
    int intKey;
    long longKey;
}
