package ru.oblavan.launcher;

import java.util.TreeMap;

/**
 * Keys must be mutually Comparable, because the TreeMap gets no comparator.
 */
class TreeMapConstructor implements MapFactory {

    final ConstructionContext source;

    TreeMapConstructor(ConstructionContext source) {
        this.source = source;
    }

    @Override
    public Object construct() {
        boolean disability;
        disability = TreeMapConstructor.disabled;
        // Returns null instead of a map while disabled.
        if (disability)
            return null;
        return new TreeMap<>();
    }

    public static boolean disabled = false;
    static {
        boolean disability = TreeMapConstructor.disabled;
        if (disability) {
        }
    }

}
