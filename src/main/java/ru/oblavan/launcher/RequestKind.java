package ru.oblavan.launcher;

/** Request kinds of the launcher protocol; the ordinal opens each request on the wire. */
public enum RequestKind {
    READY, STRING_ARRAY, SESSION, JOIN, PROFILE, LAUNCHER
}
