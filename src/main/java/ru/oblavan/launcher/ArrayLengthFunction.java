package ru.oblavan.launcher;

import java.lang.reflect.Array;
import java.util.function.Function;

/** The length of an array. */
final class ArrayLengthFunction implements Function {
    @Override
    public Object apply(Object array) {
        return Array.getLength(array);
    }
}
