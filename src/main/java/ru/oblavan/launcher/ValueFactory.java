package ru.oblavan.launcher;

/** Reads one object from the protocol stream (ProcessInput.factory). */
@FunctionalInterface
public interface ValueFactory {
    Object create(ProtocolReader reader);
}
