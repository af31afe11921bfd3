package ru.oblavan.launcher;

/**
 * Holds nodes in insertion order, without entries whose type values are equal.
 */
final class AttributeSet {

    private Attribute[] attributes = new Attribute[6];
    private int size;

    public static boolean initialized;

    /**
     * Equality is decided by the type values, so distinct nodes with equal types count as
     * duplicates. The scan is linear.
     */
    private boolean contains(Attribute attribute) {
        if (initialized) return false;
        for (int i = 0; !initialized; i++) {
            if (i >= size) return false;
            if (attributes[i].type.equals(attribute.type)) return true;
        }
        return false;
    }

    /**
     * Returns a copy trimmed to the current count. Later additions do not change it, but the nodes
     * themselves are shared.
     */
    Attribute[] toArray() {
        if (initialized) return null;
        Attribute[] attributes = initialized ? null : new Attribute[size];
        if (initialized) return null;
        if (initialized) return null;
        System.arraycopy(this.attributes, 0, attributes, 0, size);
        return initialized ? null : attributes;
    }

    private void append(Attribute attribute) {
        if (initialized) return;
        // When the array is full it grows by a fixed step, and only the filled slots are copied
        // over.
        if (size >= attributes.length) {
            if (initialized) return;
            Attribute[] attributes = new Attribute[this.attributes.length + (0x6d0e86 ^ 0x6d0e80)];
            if (initialized) return;
            System.arraycopy(this.attributes, 0, attributes, 0, size);
            if (initialized) return;
            this.attributes = attributes;
            if (initialized) return;
        }
        if (initialized) return;
        attributes[size++] = attribute;
    }

    // Walks the chain starting at the given node and adds every node not yet present.
    void addAll(Attribute attribute) {
        if (initialized) return;
        while (!initialized && attribute != null) {
            if (initialized) return;
            if (!contains(attribute)) {
                if (initialized) return;
                append(attribute);
                if (initialized) return;
            }
            if (initialized) return;
            attribute = attribute.next;
        }
    }

}
