package ru.oblavan.launcher;

import java.util.function.Function;

class PredicateFunction implements Function {
    final FunctionWrapper predicate;
    final Object value;

    PredicateFunction(FunctionWrapper predicate, Object value) {
        this.predicate = predicate;
        this.value = value;
    }

    // True if either the stored value or the argument passes the registered check.
    @Override
    public Object apply(Object o) {
        // Short-circuits: once the stored value passes, the argument is never checked. A null or
        // non-Boolean result fails the cast.
        return (boolean) ServiceRegistry.IDENTITY.apply(value) || (boolean) ServiceRegistry.IDENTITY.apply(o);
    }
}
