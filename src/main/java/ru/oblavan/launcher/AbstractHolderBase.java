package ru.oblavan.launcher;

/** A record with a binary form (ProfileData, LaunchConfig); read back by its reader constructor. */
public abstract class AbstractHolderBase {
    public abstract void write(DataWriter writer);
}
