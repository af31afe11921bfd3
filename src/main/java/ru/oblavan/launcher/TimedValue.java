package ru.oblavan.launcher;

import lombok.RequiredArgsConstructor;

/**
 * Lombok generates a constructor for the four final instance fields, in declaration order.
 */
@RequiredArgsConstructor
public final class TimedValue {

    public static boolean initialized;

    public final String label;
    public final Object payload;
    public final boolean flag;
    public final long timestamp;
}
