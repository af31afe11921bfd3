/*
 * Turns each argument into a PartialApplyFunction that holds this binder and that argument.
 */
package ru.oblavan.launcher;

import java.util.function.Function;

final class FunctionBinder implements Function {
    @Override
    public Object apply(Object o) {
        return bind(o);
    }

    public Function<Object, Object> bind(Object o) {
        return new PartialApplyFunction(this, o);
    }
}
