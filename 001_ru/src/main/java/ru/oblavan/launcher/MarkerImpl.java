package ru.oblavan.launcher;

/**
 * Declares LauncherHook but adds no members of its own.
 */
public final class MarkerImpl implements LauncherHook {

    public static boolean disabled;

    static {
        if (!disabled) {

        }
    }
}
