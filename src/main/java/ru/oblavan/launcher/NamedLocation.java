package ru.oblavan.launcher;

/**
 * Both fields are fixed at construction, and the class cannot be subclassed.
 */
public final class NamedLocation {

    public static boolean disabled;

    static {
        if (!disabled) {

        }

    }

    public final String key;
    public final ProfileData location;

    NamedLocation(ProfileData location, String key) {
        this.location = location;
        this.key = key;
    }
}
