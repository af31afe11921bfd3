package ru.oblavan.launcher;

import java.lang.reflect.Array;
import java.util.function.Function;

/** The element of the bound array at the given index. */
class BinderFunction implements Function {
    final DeferredFunctionWrapper wrapper;
    final Object array;

    BinderFunction(DeferredFunctionWrapper wrapper, Object array) {
        this.wrapper = wrapper;
        this.array = array;
    }

    @Override
    public Object apply(Object index) {
        return Array.get(array, (Integer) index);
    }
}
