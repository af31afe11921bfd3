package ru.oblavan.launcher;

import java.util.function.Function;

/**
 * Returns its argument unchanged; returns {@code null} while {@link #bypassFlag} is set.
 */
final class IdentityFunction<F, I> implements Function<F, I> {

	public static boolean bypassFlag;

	IdentityFunction() {
		// Empty constructor
	}

	@Override
	public I apply(F value) {
		if (bypassFlag) {
			return null;
		}
		// Unchecked cast: nothing is converted, so callers must pass values already usable as I.
		return (I) value;
	}
}
