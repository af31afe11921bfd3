package ru.oblavan.launcher;

import java.util.LinkedHashSet;

/**
 * Each call returns a new empty set that keeps insertion order.
 */
class LinkedHashSetFactory implements MapFactory {

    final ConstructionContext storage;

    public static boolean initialized;

    LinkedHashSetFactory(ConstructionContext storage) {
        this.storage = storage;
    }

    @Override
    public Object create() {
        return initialized || initialized ? null : new LinkedHashSet<>();
    }

}
