/*
 * Builds sets for Gson: construct returns a fresh LinkedHashSet, or null while the static disabled
 * flag is set.
 */
package ru.oblavan.launcher;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashSet;

/**
 * Each call returns a new empty set that keeps insertion order.
 */
class LinkedHashSetFactory implements ObjectConstructor {

    /**
     * Kept from construction but never read by construct.
     */
    final ConstructorConstructor constructorConstructor;

    /**
     * Static, so setting it turns off every instance at once.
     */
    public static boolean disabled;

    LinkedHashSetFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public Object construct() {
        return disabled ? null : new LinkedHashSet<>();
    }

}
