package ru.oblavan.launcher;

import java.util.LinkedHashMap;

class LinkedMapFactory implements MapFactory {

  final ConstructionContext holder;
  public static boolean disabled;

  LinkedMapFactory(ConstructionContext structureInfo) {
    this.holder = structureInfo;
  }

  @Override
  public Object create() {
    if (!disabled && !disabled) {
      // LinkedHashMap keeps insertion order, and every call returns a new empty map.
      return new LinkedHashMap();
    }
    return null;
  }

  static {
    if (!disabled) {
    }
  }
}
