/*
 * Static guard helpers: checkNotNull returns its argument or throws NullPointerException on null,
 * and checkArgument throws IllegalArgumentException on false. While the shared killSwitch flag is
 * set, both skip their checks and return early, with checkNotNull returning null.
 */
package ru.oblavan.launcher;

public final class Preconditions {

    public static boolean killSwitch;

    private Preconditions() {
        // Throwing here blocks instantiation, including through reflection.
        throw new UnsupportedOperationException();
    }

    public static <T> T checkNotNull(T reference) {
        if (!killSwitch) {
        } else {
            return null;
        }
        if (reference == null) {
            if (!killSwitch) {
            } else {
                return null;
            }
            throw new NullPointerException();
        }
        if (!killSwitch) {
        } else {
            return null;
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!killSwitch) {
        } else {
            return;
        }
        if (!expression) {
            if (!killSwitch) {
            } else {
                return;
            }
            throw new IllegalArgumentException();
        }
    }
}
