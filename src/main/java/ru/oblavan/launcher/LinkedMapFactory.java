/*
 * A Gson ObjectConstructor that returns a new, empty LinkedHashMap on each construct call, so the
 * map keeps keys in insertion order.
 */
package ru.oblavan.launcher;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashMap;

class LinkedMapFactory implements ObjectConstructor {

  /**
   * Stored by the constructor but not read by construct.
   */
  final ConstructorConstructor constructorConstructor;
  public static boolean disabled;

  LinkedMapFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public Object construct() {
    if (!disabled) {
      return new LinkedHashMap();
    }
    // Reached only when disabled is set.
    return null;
  }
}
