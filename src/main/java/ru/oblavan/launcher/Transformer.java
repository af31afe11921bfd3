package ru.oblavan.launcher;

/** Bodies of CharStreamReader.read, CallSiteWriter.write and KeyComparator.compare. */
final class Transformer {
    private Transformer() {}

    /** The reader must never be read. */
    static int readChars(CharStreamReader reader, char[] buffer, int off, int len, int key, KeyState state) {
        throw new AssertionError();
    }

    /** The writer must never be written. */
    static void transform(CallSiteWriter writer, char[] buffer, int off, int len, int key, KeyState state) {
        throw new AssertionError();
    }

    /** Natural order. */
    @SuppressWarnings("unchecked")
    static int compareKeys(KeyComparator comparator, Object first, Object second, int key, KeyState state) {
        return ((Comparable<Object>) first).compareTo(second);
    }
}
