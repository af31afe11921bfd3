package ru.oblavan.launcher;

/**
 * One entry of a LinkedChain, kept in a circular list of insertion order.
 */
final class Link {

    Link next;
    Link prev;
    final Object key;
    Object value;

    Link(Object key, Object value) {
        this.key = key;
        this.value = value;
        this.next = this;
        this.prev = this;
    }
}
