/*
 * Gson ObjectConstructor that returns a new empty ConcurrentHashMap on each construct call, so
 * deserialized maps are thread-safe; the static disabled flag makes it return null instead.
 */
package ru.oblavan.launcher;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A concurrent map factory.
 */
class ConcurrentMapFactory implements ObjectConstructor {

  // When set, create returns null.
  public static boolean disabled;

  final ConstructorConstructor constructorConstructor;
  
  ConcurrentMapFactory(ConstructorConstructor constructorConstructor)
  {
	  this.constructorConstructor = constructorConstructor;
  }

  @Override
  public Object construct() {
    if (disabled) return null;
    // A fresh map per call, so no two deserialized objects share one.
    return new ConcurrentHashMap<>();
  }

}
