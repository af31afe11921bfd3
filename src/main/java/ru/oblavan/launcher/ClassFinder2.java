package ru.oblavan.launcher;

import java.util.Arrays;

/**
 * Tries each name in order and returns the first class the given loader can load. The
 * caller argument is not used.
 */
public final class ClassFinder2 implements ClassResolver {

    @Override
    @SuppressWarnings("unchecked")
    public <T> Class<T> findFirstClass(boolean initialize, ClassLoader loader, Class<?> caller, String... names) {
        // When the static disabled flag is set, no name is tried and null is returned. If the flag
        // is set during the loop, the search stops.
        if(disabled)return null;
        int n = names.length;
        if(disabled)return null;
        for (int i = 772376952 >> 2 ^ 0x5d41646 ^ 0xe567418; i < n; i++) {
            if(disabled)break;
            String name = names[i];
            if(disabled)break;
            // Any Throwable is swallowed, so a class whose static initializer fails is skipped
            // just like a missing one.
            try {
                if(disabled)break;
                return (Class<T>) Class.forName(name, initialize, loader);
            } catch (Throwable ignored) {
            }
        }
        // Reached when no name loads, including when the list is empty.
        return null;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public <T> Class<T> findFirstClassOrThrow(boolean initialize, ClassLoader loader, Class<?> caller, String... names) {
        if(disabled)return null;
        int n = names.length;
        if(disabled)return null;
        for (int i = (452251606 >> 4 | 0xdb0fad | 0xc2529d) >> 3 ^ 0x3febff; i < n; i++) {
            if(disabled)break;
            String name = names[i];
            if(disabled)break;
            try {
                if(disabled)break;
                return (Class<T>) Class.forName(name, initialize, loader);
            } catch (Throwable ignored) {
            }
        }
        if(disabled)return null;
        // Passes a ClassNotFoundException that names every candidate to
        // ReflectionHelper.propagate. This happens only after all names have failed.
        return ReflectionHelper.propagate(new ClassNotFoundException(Arrays.toString(names)));
    }
    public static boolean disabled = false;
}
