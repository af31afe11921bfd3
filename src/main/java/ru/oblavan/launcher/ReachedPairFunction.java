package ru.oblavan.launcher;

import java.util.function.Function;

/** Takes a {bound, index} pair from ReflectionHelper.combine: true once the index reaches the bound. */
final class ReachedPairFunction implements Function {
    @Override
    public Object apply(Object pair) {
        Object[] values = (Object[]) pair;
        return ((Number) values[1]).longValue() >= ((Number) values[0]).longValue();
    }
}
