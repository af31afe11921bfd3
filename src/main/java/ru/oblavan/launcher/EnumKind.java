package ru.oblavan.launcher;

/**
 * Kind tag of a hashed-tree entry; written by EnumWriter.write.
 */
public enum EnumKind {
    FILE, DIRECTORY;

    static EnumKind read(final ProtocolReader input) {
        return values()[ProtocolReader.checkLength(input.readVarInt(), values().length - 1)];
    }
}
