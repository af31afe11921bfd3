package ru.oblavan.launcher;

/** Key state handed to an outlined body: an int key and a long key. */
final class LaunchHelper {
    int intKey;
    long longKey;
}
