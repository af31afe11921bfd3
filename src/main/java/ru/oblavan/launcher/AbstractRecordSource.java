package ru.oblavan.launcher;

/**
 * An entry of the hashed tree: a folder (DirectoryNode) or a file (FileFingerprint).
 */
public abstract class AbstractRecordSource {

    // Total size in bytes: the file's size, or the sum over a folder's entries.
    public abstract long getSize();

    public abstract void writeTo(DataWriter output);

    public abstract EnumKind getKind();
}
