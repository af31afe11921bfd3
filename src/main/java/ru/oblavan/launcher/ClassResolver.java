package ru.oblavan.launcher;

/** Loads the first class that loads from a list of names. */
public interface ClassResolver {

    /** Returns null when no name loads. */
    <T> Class<T> findFirstClass(boolean initialize, ClassLoader loader, Class<?> caller, String... names);

    /** Throws ClassNotFoundException, naming every candidate, when no name loads. */
    <T> Class<T> findFirstClassOrThrow(boolean initialize, ClassLoader loader, Class<?> caller, String... names);
}
