package ru.oblavan.launcher;

import org.objectweb.asm.Label;

final class CurrentFrame
    extends Frame {

    // When set, execute does nothing
    public static boolean disabled;

    CurrentFrame(Label owner) {
        super(owner);
    }

    @Override
    void execute(final int opcode, final int arg, final Symbol symbol, final SymbolTable symbolTable) {
        // Read once: changing disabled during this call does not stop the steps below.
        final boolean off = disabled;
        if (off) {
            return;
        }
        super.execute(opcode, arg, symbol, symbolTable);
        if (off) {
            return;
        }
        // Every update that gets past the flag creates a new frame, merges into it and copies it back.
        final Frame successor = new Frame(null);
        if (off) {
            return;
        }
        this.merge(symbolTable, successor, 0);
        if (off) {
            return;
        }
        this.copyFrom(successor);
    }
}
