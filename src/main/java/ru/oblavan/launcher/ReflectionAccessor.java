package ru.oblavan.launcher;

import java.lang.reflect.AccessibleObject;

final class ReflectionAccessor extends com.google.gson.internal.reflect.ReflectionAccessor {

    public static boolean disabled;

    @Override
    public void makeAccessible(AccessibleObject object) {
        // Once disabled is set, objects keep their current accessibility.
        if (disabled) {
            return;
        }
        object.setAccessible(true);
    }
}
