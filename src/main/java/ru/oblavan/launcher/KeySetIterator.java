package ru.oblavan.launcher;

/**
 * Walks the keys of a MapKeySet's chain in insertion order.
 */
final class KeySetIterator extends AbstractNodeIterator {

    KeySetIterator(MapKeySet set) {
        super(set.map);
    }

    @Override
    public Object next() {
        return nextNode().key;
    }
}
