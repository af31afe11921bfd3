package ru.oblavan.launcher;

import java.util.function.Function;

/** True when the value is null. */
final class IsNullFunction implements Function {
    @Override
    public Object apply(Object value) {
        return value == null;
    }
}
