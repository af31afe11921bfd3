package ru.oblavan.launcher;

/** Body of CallSiteWriter.flush and close: the writer must never be used. */
final class Finisher {
    private Finisher() {}

    static void finish(CallSiteWriter writer, int key, KeyState state) {
        throw new AssertionError();
    }
}
