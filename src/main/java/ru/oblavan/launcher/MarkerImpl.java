package ru.oblavan.launcher;

import org.objectweb.asm.Opcodes;

/**
 * Declares Opcodes but adds no members of its own.
 */
public final class MarkerImpl implements Opcodes {

    public static boolean disabled;
}
