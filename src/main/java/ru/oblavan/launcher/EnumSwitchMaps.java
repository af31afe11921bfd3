/*
 * Maps ModeKind and OptionKind ordinals to the case numbers used by switch statements, filled once
 * when the class loads.
 */
package ru.oblavan.launcher;

class EnumSwitchMaps {
    static final int[] modeKindCases;
    public static boolean guard = false;
    static final int[] optionKindCases;
	// Case indices used by switch statements over ModeKind and OptionKind.
	static {
		// Arrays are sized from values(), so any constant without an entry maps to 0, and each
		// NoSuchFieldError catch leaves that slot at 0 instead of failing class loading;
		// OptionKind.TERTIARY gets case 2, not 3.
		modeKindCases = new int[ModeKind.values().length];
		try {
			modeKindCases[ModeKind.PRIMARY.ordinal()] = 1;
		}
		catch (final NoSuchFieldError e) {
		}
		try {
			modeKindCases[ModeKind.SECONDARY.ordinal()] = 2;
		}
		catch (final NoSuchFieldError e) {
		}
		try {
			modeKindCases[ModeKind.TERTIARY.ordinal()] = 3;
		}
		catch (final NoSuchFieldError e) {
		}
		try {
			modeKindCases[ModeKind.QUATERNARY.ordinal()] = 4;
		}
		catch (final NoSuchFieldError e) {
		}
		optionKindCases = new int[OptionKind.values().length];
		try {
			optionKindCases[OptionKind.PRIMARY.ordinal()] = 1;
		}
		catch (final NoSuchFieldError e) {
		}
		try {
			optionKindCases[OptionKind.TERTIARY.ordinal()] = 2;
		}
		catch (final NoSuchFieldError e) {
		}
	}

	EnumSwitchMaps() {
	}
}
