/*
 * Applying this function to an argument returns a RepeatingConsumerFunction built from this
 * instance and that argument, or null while guard is set.
 */
package ru.oblavan.launcher;

import java.util.function.Function;

final class BindingFunction implements Function {
    public static boolean guard = false;

	@Override
	public Object apply(final Object input) {
		if (BindingFunction.guard) {
			return null;
		}
		return this.bindArgument(input);
	}

	public Function<Object, Object> bindArgument(final Object argument) {
		if (BindingFunction.guard) {
			return null;
		}
		return new RepeatingConsumerFunction(this, argument);
	}
}
