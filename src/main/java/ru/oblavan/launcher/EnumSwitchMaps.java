package ru.oblavan.launcher;

/**
 * Maps enum ordinals to switch case numbers, so switches keep their cases if the enum constants
 * are reordered.
 */
class EnumSwitchMaps {
    static final int[] $SwitchMap$ru$oblavan$launcher$ModeKind;
    public static boolean guard = false;
    static final int[] $SwitchMap$ru$oblavan$launcher$OptionKind;
	// Case indices used by switch statements over ModeKind and OptionKind.
	static {
		$SwitchMap$ru$oblavan$launcher$ModeKind = new int[ModeKind.values().length];
		// Each entry has its own try, so a constant missing at run time leaves its slot 0 (the
		// default case) without failing the others.
		try {
			$SwitchMap$ru$oblavan$launcher$ModeKind[ModeKind.PRIMARY.ordinal()] = 1;
		}
		catch (final NoSuchFieldError e) {
		}
		try {
			$SwitchMap$ru$oblavan$launcher$ModeKind[ModeKind.SECONDARY.ordinal()] = 2;
		}
		catch (final NoSuchFieldError e) {
		}
		try {
			$SwitchMap$ru$oblavan$launcher$ModeKind[ModeKind.TERTIARY.ordinal()] = 3;
		}
		catch (final NoSuchFieldError e) {
		}
		try {
			$SwitchMap$ru$oblavan$launcher$ModeKind[ModeKind.QUATERNARY.ordinal()] = 4;
		}
		catch (final NoSuchFieldError e) {
		}
		// Only PRIMARY and TERTIARY get cases, and TERTIARY maps to 2 here, so these numbers
		// differ from ModeKind's.
		$SwitchMap$ru$oblavan$launcher$OptionKind = new int[OptionKind.values().length];
		try {
			$SwitchMap$ru$oblavan$launcher$OptionKind[OptionKind.PRIMARY.ordinal()] = 1;
		}
		catch (final NoSuchFieldError e) {
		}
		try {
			$SwitchMap$ru$oblavan$launcher$OptionKind[OptionKind.TERTIARY.ordinal()] = 2;
		}
		catch (final NoSuchFieldError e) {
		}
	}

	EnumSwitchMaps() {
	}
}
