package ru.oblavan.launcher;

/** One Profiler record. */
public final class LogRecord {
    /** When the record was made (ms since the epoch). */
    long time;
    /** The logger's name. */
    String loggerName;
    /** How many blocks are open. */
    int depth;
    Object value;
    BlockType type;
    /** How many identical records came right before this one. */
    int repeats;
    /** Whether this record repeats the one before. */
    boolean repeated;
    String name;
    /** For END: how long the block took (ms). */
    long duration;
    Object[] args;

    public void setType(BlockType type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }
}
