/*
 * Builds threads for a Runnable with a chosen daemon flag and an optional name, and does not start
 * them. newThread passes a null name to newNamedThread, and both return null while guard is set.
 */
package ru.oblavan.launcher;

public final class ThreadUtils {
    public static boolean guard = false;

	private ThreadUtils() {
	}

	public static Thread newThread(final boolean daemon, final Runnable task) {
		if (ThreadUtils.guard) {
			return null;
		}
		return newNamedThread(null, daemon, task);
	}

	public static Thread newNamedThread(final String name, final boolean daemon, final Runnable task) {
		if (ThreadUtils.guard) {
			return null;
		}
		Thread t = new Thread(task);
		if (ThreadUtils.guard) {
			return null;
		}
		t.setDaemon(daemon);
		if (ThreadUtils.guard) {
			return null;
		}
		// A null name keeps the default name that the Thread constructor assigned.
		if (name != null) {
			if (ThreadUtils.guard) {
				return null;
			}
			t.setName(name);
			if (ThreadUtils.guard) {
				return null;
			}
			if (ThreadUtils.guard) {
				return null;
			}
		}
		return t;
	}
}
