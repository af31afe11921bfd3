package ru.oblavan.launcher;

import org.objectweb.asm.Label;

/**
 * The frame of a basic block: the abstract types of its locals and stack (0 = unknown) and the
 * last instruction run on it.
 */
class BaseHandler2 {
    final Label owner;
    int[] types;
    int opcode;
    int arg;

    BaseHandler2(Label owner) {
        this.owner = owner;
    }

    void onUpdate(int opcode, int arg, ArtifactInfo symbol, RenderTarget symbolTable) {
        this.opcode = opcode;
        this.arg = arg;
    }

    /** Merges these types into the target at index; types that differ become 0. Returns true if the target changed. */
    boolean attachHandler(RenderTarget symbolTable, BaseHandler2 target, int index) {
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

    void registerHandler(BaseHandler2 frame) {
        types = frame.types == null ? null : frame.types.clone();
        opcode = frame.opcode;
        arg = frame.arg;
    }
}
