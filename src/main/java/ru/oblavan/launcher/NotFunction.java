package ru.oblavan.launcher;

import java.util.function.Function;

/** Negates a Boolean. */
final class NotFunction implements Function {
    @Override
    public Object apply(Object value) {
        return !(Boolean) value;
    }
}
