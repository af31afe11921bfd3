package ru.oblavan.launcher;

import java.util.function.Function;

/** Each call builds a new PairPredicate holding this instance and the argument. */
final class ObjectWrapper implements Function {
    @Override
    public Object apply(Object value) {
        return new PairPredicate(this, value);
    }
}
