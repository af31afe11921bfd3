package ru.oblavan.launcher;

import org.objectweb.asm.Label;

/**
 * The frame of a basic block: the abstract types of its locals and stack (0 = unknown) and the
 * last instruction run on it.
 */
class Frame {
    final Label owner;
    int[] types;
    int opcode;
    int arg;

    Frame(Label owner) {
        this.owner = owner;
    }

    void execute(int opcode, int arg, Symbol symbol, SymbolTable symbolTable) {
        this.opcode = opcode;
        this.arg = arg;
    }

    /** Merges these types into the target at index; types that differ become 0. Returns true if the target changed. */
    boolean merge(SymbolTable symbolTable, Frame target, int index) {
        if (types == null) return false;
        if (target.types == null) {
            target.types = new int[index + types.length];
            System.arraycopy(types, 0, target.types, index, types.length);
            return true;
        }
        boolean changed = false;
        for (int i = 0; i < types.length && index + i < target.types.length; i++) {
            if (target.types[index + i] != 0 && target.types[index + i] != types[i]) {
                target.types[index + i] = 0;
                changed = true;
            }
        }
        return changed;
    }

    void copyFrom(Frame frame) {
        types = frame.types == null ? null : frame.types.clone();
        opcode = frame.opcode;
        arg = frame.arg;
    }
}
