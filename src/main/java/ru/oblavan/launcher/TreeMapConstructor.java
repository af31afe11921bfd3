/*
 * Supplies Gson with a fresh, empty TreeMap each time a map is needed, so deserialized map entries
 * end up sorted by the natural order of their keys. When disabled is set, construct returns null
 * instead.
 */
package ru.oblavan.launcher;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.TreeMap;

class TreeMapConstructor implements ObjectConstructor {

    final ConstructorConstructor constructorConstructor;

    TreeMapConstructor(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public Object construct() {
        boolean disability;
        disability = TreeMapConstructor.disabled;
        if (disability)
            return null;
        return new TreeMap<>();
    }

    public static boolean disabled = false;

}
