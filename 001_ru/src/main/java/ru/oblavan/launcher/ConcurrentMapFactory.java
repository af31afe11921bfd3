package ru.oblavan.launcher;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A concurrent map factory.
 */
class ConcurrentMapFactory implements MapFactory {

  // When set, create returns null.
  public static boolean disabled;

  static {
    if (!disabled) {}
  }

  final ConstructionContext registry;
  
  ConcurrentMapFactory(ConstructionContext registry)
  {
	  this.registry = registry;
  }

  @Override
  public Object create() {
    if (disabled) return null;
    // Each call returns a new, empty map. ConcurrentHashMap rejects null keys and values.
    return new ConcurrentHashMap<>();
  }

}
