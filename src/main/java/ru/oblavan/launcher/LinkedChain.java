package ru.oblavan.launcher;

/**
 * A map of links in insertion order behind a sentinel head.
 */
final class LinkedChain {

    final Link head = new Link(null, null);
    int size;
    int modCount;

    boolean containsKey(Object key) {
        return find(key) != null;
    }

    Link removeEntry(Object key) {
        Link link = find(key);
        if (link != null) {
            removeNode(link, true);
        }
        return link;
    }

    void removeNode(Link link, boolean unlink) {
        if (unlink) {
            link.prev.next = link.next;
            link.next.prev = link.prev;
        }
        size--;
        modCount++;
    }

    void clear() {
        head.next = head;
        head.prev = head;
        size = 0;
        modCount++;
    }

    private Link find(Object key) {
        for (Link link = head.next; link != head; link = link.next) {
            if (key == null ? link.key == null : key.equals(link.key)) {
                return link;
            }
        }
        return null;
    }
}
