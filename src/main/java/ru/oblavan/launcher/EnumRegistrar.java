package ru.oblavan.launcher;

/**
 * Writes enum tags in the form EnumKind.read reads.
 */
final class EnumRegistrar {

    private EnumRegistrar() {
    }

    static void dispatch(final DataWriter output, final Enum<?> value) {
        output.writeVarInt(value.ordinal());
    }
}
