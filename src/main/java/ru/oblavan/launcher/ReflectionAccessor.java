package ru.oblavan.launcher;

import java.lang.reflect.AccessibleObject;

final class ReflectionAccessor extends com.google.gson.internal.reflect.ReflectionAccessor {

    public static boolean initialized;

    @Override
    public void makeAccessible(AccessibleObject object) {
        // Once initialized is set, objects keep their current accessibility.
        if (initialized) {
            return;
        }
        object.setAccessible(true);
    }
}
