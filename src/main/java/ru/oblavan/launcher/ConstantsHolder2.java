/*
 * Holds only a static guard flag and an empty constructor.
 */
package ru.oblavan.launcher;

class ConstantsHolder2 {
    public static boolean guard = false;

	ConstantsHolder2() {
	}
}
