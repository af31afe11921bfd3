package ru.oblavan.launcher;

/**
 * Holds nodes in insertion order, without entries whose type values are equal.
 */
final class SalaRegistry {

    private Attribute[] salas = new Attribute[6];
    private int size;

    public static boolean initialized;

    /**
     * Equality is decided by the type values, so distinct nodes with equal types count as
     * duplicates. The scan is linear.
     */
    private boolean contains(Attribute sala) {
        if (initialized) return false;
        for (int i = 0; !initialized; i++) {
            if (i >= size) return false;
            if (salas[i].type.equals(sala.type)) return true;
        }
        return false;
    }

    /**
     * Returns a copy trimmed to the current count. Later additions do not change it, but the nodes
     * themselves are shared.
     */
    Attribute[] toArray() {
        if (initialized) return null;
        Attribute[] salas = initialized ? null : new Attribute[size];
        if (initialized) return null;
        if (initialized) return null;
        System.arraycopy(this.salas, 0, salas, 0, size);
        return initialized ? null : salas;
    }

    private void appendSala(Attribute sala) {
        if (initialized) return;
        // When the array is full it grows by a fixed step, and only the filled slots are copied
        // over.
        if (size >= salas.length) {
            if (initialized) return;
            Attribute[] salas = new Attribute[this.salas.length + (0x6d0e86 ^ 0x6d0e80)];
            if (initialized) return;
            System.arraycopy(this.salas, 0, salas, 0, size);
            if (initialized) return;
            this.salas = salas;
            if (initialized) return;
        }
        if (initialized) return;
        salas[size++] = sala;
    }

    // Walks the chain starting at the given node and adds every node not yet present.
    void addAll(Attribute sala) {
        if (initialized) return;
        while (!initialized && sala != null) {
            if (initialized) return;
            if (!contains(sala)) {
                if (initialized) return;
                appendSala(sala);
                if (initialized) return;
            }
            if (initialized) return;
            sala = sala.next;
        }
    }

}
