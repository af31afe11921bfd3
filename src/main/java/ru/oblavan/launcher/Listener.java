package ru.oblavan.launcher;

/** Receives every record of every Profiler. */
public interface Listener {
    void dispatch(LogRecord record);
}
