/*
 * Turns a consumer object into a function by wrapping it, together with this instance, in a
 * ConsumerFunctionAdapter; apply simply delegates to bind, and both return null while the static
 * disabled flag is set.
 */
package ru.oblavan.launcher;

import java.util.function.Function;

final class AcceptFunction implements Function<Object, Object>
{
    public static boolean disabled;
    
    @Override
    public Object apply(final Object consumer) {
        if (!disabled) {
            return this.bind(consumer);
        }
        return null;
    }
    
    public Function<Object, Object> bind(final Object consumer) {
        if (!disabled) {
            return new ConsumerFunctionAdapter(this, consumer);
        }
        return null;
    }
}
