package ru.oblavan.launcher;

/**
 * Kind tag of a hashed-tree entry; written by EnumRegistrar.dispatch.
 */
public enum EnumKind {
    FILE, DIRECTORY;

    static EnumKind read(final XorDataReader input) {
        return values()[XorDataReader.checkLength(input.readVarInt(), values().length - 1)];
    }
}
