package ru.oblavan.launcher;

/** Build switches. */
public final class BuildConstants {
    /** Profiling build: the debug flag is also passed on in the process environment. */
    public static final boolean profile = false;

    private BuildConstants() {
    }
}
