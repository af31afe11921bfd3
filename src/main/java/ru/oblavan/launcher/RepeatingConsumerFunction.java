package ru.oblavan.launcher;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Passes array-derived values for successive indices to the consumer while the test built from the
 * length holds; apply always returns null.
 */
class RepeatingConsumerFunction implements Function {

    final Object /*java.util.function.Consumer*/ consumer;
    final BindingFunction source;

    public static boolean applyLocked = false;

    RepeatingConsumerFunction(final BindingFunction source, final Object /*java.util.function.Consumer*/ consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(final Object array) {
        if (applyLocked) return null;

        // The length is computed once. The value handed to the consumer is rebuilt from array on
        // every pass.
        Object length = ServiceRegistry.ARRAY_LENGTH.apply(array);

        if (applyLocked) return null;
        // The loop has no upper bound and ends only when NOT yields false or applyLocked
        // is set. An int index would wrap past its maximum.
        for (int index = 1897561410 >>> 4 >> 3 << 3 ^ 0x711a7d0; true; index++) {
            if (applyLocked) return null;
            if ((Boolean) ServiceRegistry.NOT.apply(((Function) ServiceRegistry.REACHED.apply(length))
                    .apply(index))) {
                if (applyLocked) return null;
                ((Consumer) consumer).accept(((Function) ServiceRegistry.ARRAY_ELEMENT.apply(array)).apply(index));

                if (applyLocked) return null;
            } else {
                if (applyLocked) return null;
                break;
            }
        }

        return null;
    }
}
