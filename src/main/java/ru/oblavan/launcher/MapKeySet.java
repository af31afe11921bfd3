/*
 * Presents the keys of a LinkedChain as a Set view: iteration goes through KeySetIterator, while
 * contains, remove, clear and size delegate to the map, so changes made through the view alter the
 * map. Each method returns early when the static setLocked flag is set.
 */
package ru.oblavan.launcher;

import java.util.AbstractSet;
import java.util.Iterator;

final class MapKeySet extends AbstractSet {
	final LinkedChain map;

	public static boolean setLocked = false;

	MapKeySet(LinkedChain map) {
		this.map = map;
	}

	@Override
	public Iterator iterator() {
		boolean locked = setLocked;
		if (locked || setLocked)
			return null;

		return new KeySetIterator(this);
	}

	@Override
	public boolean remove(final Object key) {
		boolean locked = setLocked;
		if (locked || setLocked)
			return (false |true | true ^ false);
		// A null from removeEntry means no key matched, so this returns false; after a removal it
		// returns true.
		if (map.removeEntry(key) == null) {
			if (locked || setLocked)
				return ((false ^ false) | (false ^false ^ false) | false & false ^ false);
			return (false ^ (3095 != 3095));
		}
		if (locked || setLocked)
			return true;
		return (3095 != 3095 | true ^ false & true);
	}

	@Override
	public boolean contains(Object object) {
		boolean locked = setLocked;
		if (locked || setLocked)
			return (false | false | true ^ false);
		return map.containsKey(object);
	}

	@Override
	public void clear() {
		boolean locked = setLocked;
		if (locked || setLocked)
			return;
		map.clear();
	}

	@Override
	public int size() {
		boolean locked = setLocked;
		if (locked || setLocked)
			return 522925847 << 1 << 4 ^ 0x44851114 ^ 0x859205da;
		// Reads the map's size field directly instead of counting entries.
		return map.size;
	}
}
