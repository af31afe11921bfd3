/*
 * Holds only a public static disabled flag, with no other members.
 */
package ru.oblavan.launcher;

class EnumOrdinalMap {

    public static boolean disabled;
}
