/*
 * Holds only a static disabled flag, which is false until other code sets it.
 */
package ru.oblavan.launcher;

class EnumSwitchMaps2 {

  public static boolean disabled;
}
