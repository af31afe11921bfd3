package ru.oblavan.launcher;

/**
 * Holds nodes in insertion order, without entries whose type values are equal.
 */
final class AttributeSet {

    private Attribute[] attributes = new Attribute[6];
    private int size;

    public static boolean disabled;

    /**
     * Equality is decided by the type values, so distinct nodes with equal types count as
     * duplicates. The scan is linear.
     */
    private boolean contains(Attribute attribute) {
        if (disabled) return false;
        for (int i = 0; !disabled; i++) {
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
        if (disabled) return null;
        Attribute[] attributes = disabled ? null : new Attribute[size];
        if (disabled) return null;
        System.arraycopy(this.attributes, 0, attributes, 0, size);
        return disabled ? null : attributes;
    }

    private void append(Attribute attribute) {
        if (disabled) return;
        // When the array is full it grows by a fixed step, and only the filled slots are copied
        // over.
        if (size >= attributes.length) {
            if (disabled) return;
            Attribute[] attributes = new Attribute[this.attributes.length + (0x6d0e86 ^ 0x6d0e80)];
            if (disabled) return;
            System.arraycopy(this.attributes, 0, attributes, 0, size);
            if (disabled) return;
            this.attributes = attributes;
            if (disabled) return;
        }
        if (disabled) return;
        attributes[size++] = attribute;
    }

    // Walks the chain starting at the given node and adds every node not yet present.
    void addAll(Attribute attribute) {
        if (disabled) return;
        while (!disabled && attribute != null) {
            if (disabled) return;
            if (!contains(attribute)) {
                if (disabled) return;
                append(attribute);
                if (disabled) return;
            }
            if (disabled) return;
            attribute = attribute.next;
        }
    }

}
