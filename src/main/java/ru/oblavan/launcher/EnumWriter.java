package ru.oblavan.launcher;

/**
 * Writes enum tags in the form EnumKind.read reads.
 */
final class EnumWriter {

    private EnumWriter() {
    }

    static void write(final DataWriter output, final Enum<?> value) {
        output.writeVarInt(value.ordinal());
    }
}
