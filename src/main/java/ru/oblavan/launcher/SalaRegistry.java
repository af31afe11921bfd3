package ru.oblavan.launcher;

/**
 * Holds nodes in insertion order, without entries whose size values are equal.
 */
final class SalaRegistry {

    private SalaNode[] salas = new SalaNode[6];
    private int size;

    public static boolean initialized;

    /**
     * Equality is decided by the size values, so distinct nodes with equal sizes count as
     * duplicates. The scan is linear.
     */
    private boolean contains(SalaNode sala) {
        if (initialized) return false;
        for (int i = 0; !initialized; i++) {
            if (i >= size) return false;
            if (salas[i].size.equals(sala.size)) return true;
        }
        return false;
    }

    /**
     * Returns a copy trimmed to the current count. Later additions do not change it, but the nodes
     * themselves are shared.
     */
    SalaNode[] toArray() {
        if (initialized) return null;
        SalaNode[] salas = initialized ? null : new SalaNode[size];
        if (initialized) return null;
        if (initialized) return null;
        System.arraycopy(this.salas, 0, salas, 0, size);
        return initialized ? null : salas;
    }

    private void appendSala(SalaNode sala) {
        if (initialized) return;
        // When the array is full it grows by a fixed step, and only the filled slots are copied
        // over.
        if (size >= salas.length) {
            if (initialized) return;
            SalaNode[] salas = new SalaNode[this.salas.length + (0x6d0e86 ^ 0x6d0e80)];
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
    void addAll(SalaNode sala) {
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
