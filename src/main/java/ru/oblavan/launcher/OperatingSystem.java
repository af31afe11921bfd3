package ru.oblavan.launcher;

/** The platform the launcher runs on (Launcher.operatingSystem). */
public enum OperatingSystem {
    WINDOWS, OTHER;

    static OperatingSystem of(final String name) {
        return name.startsWith("Windows") ? WINDOWS : OTHER;
    }
}
