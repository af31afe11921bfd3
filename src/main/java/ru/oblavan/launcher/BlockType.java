package ru.oblavan.launcher;

/** The kind of a Profiler record. */
public enum BlockType {
    START, END, EVENT, ERROR, WARNING;

    /** Whether the record opens or closes a block; those are never counted as repeats. */
    public static boolean isRoot(BlockType type) {
        return type == START || type == END;
    }
}
