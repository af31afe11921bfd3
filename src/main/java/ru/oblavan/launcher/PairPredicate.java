package ru.oblavan.launcher;

import java.util.function.Function;

class PairPredicate implements Function {
    public static boolean guard = false;
	final ObjectWrapper predicate;
	final Object value;

	PairPredicate(final ObjectWrapper predicate, final Object value) {
		this.predicate = predicate;
		this.value = value;
	}

	// True only when both the stored value and the input pass the check; the input is not checked otherwise.
	@Override
	public Object apply(final Object input) {
		if (PairPredicate.guard) {
			return null;
		}
		// The casts assume IDENTITY returns a Boolean; any other result throws
		// ClassCastException, and null fails on unboxing.
		final boolean valueHolds = (boolean) ServiceRegistry.IDENTITY.apply(value);
		if (PairPredicate.guard) {
			return null;
		}
		if (!valueHolds) {
			return false;
		}
		final boolean inputHolds = (boolean) ServiceRegistry.IDENTITY.apply(input);
		if (PairPredicate.guard) {
			return null;
		}
		return inputHolds;
	}
}
