package ru.oblavan.launcher;

/** One Profiler record. */
public final class LauncherState {
    /** When the record was made (ms since the epoch). */
    long offset;
    /** The logger's name. */
    String title;
    /** How many blocks are open. */
    int mode;
    Object value;
    BlockType handleRef;
    /** How many identical records came right before this one. */
    int index;
    /** Whether this record repeats the one before. */
    boolean enabled;
    String name;
    /** For END: how long the block took (ms). */
    long timestamp;
    Object[] array;

    public void setHandle(BlockType handle) {
        this.handleRef = handle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setArray(Object[] array) {
        this.array = array;
    }
}
