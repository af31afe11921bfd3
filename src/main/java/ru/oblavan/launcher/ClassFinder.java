/*
 * Returns the first name in a list that loads, through a static Class method held as a method
 * handle and called with the given initialize flag, loader and caller; a failure on one name moves
 * on to the next.
 */
package ru.oblavan.launcher;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;
import java.util.Arrays;

public final class ClassFinder implements ClassResolver {
	/**
	 * When set, both lookup methods return null at every check.
	 */
	public static boolean disabled;
	private static final MethodHandle findHandle;
	static {
		try {
			// Looks up a static Class method of type (String, boolean, ClassLoader, Class)
			// returning Class; any failure becomes an InternalError, so this class cannot
			// initialize.
			findHandle = ReflectionHelper.findStatic(Class.class,
					StringConstants.decode("\u103a\ucee0\u102e\u4c3e\u103d\ucee2\u1039\u4c40",
							(1691887566 << 4 >> 4 & 0x4c6a972) << 2 >>> 4 ^ 0xc7abebf1),
					MethodType.methodType(Class.class, String.class, boolean.class, ClassLoader.class, Class.class));
		} catch (Throwable th) { throw new InternalError(th); }
	}
	@Override
	public <T> Class<T> findFirstClass(boolean initialize, ClassLoader loader, Class<?> caller, String... names){
		if (disabled)
			return null;
		for (int i = 0, length = names.length; i < length;i++) {
			if (disabled) return null;
			String name = names[i];
			if (disabled) return null;
			// invokeExact needs exactly matching types, hence the casts of caller and of the
			// result to Class.
			try { if (disabled) return null; return (Class) findHandle.invokeExact(name, initialize, loader, (Class) caller);
			} catch (Throwable nfe) {
				// Any Throwable counts as a miss for this name.
				if (disabled) return null;
				continue;
			}
		}
		if (disabled) return null;
		// Reached when names is empty or none of them loads.
		return null;
	}
	/**
	 * Like findFirstClass, but when nothing loads, a ClassNotFoundException listing all names goes
	 * to ReflectionHelper.propagate.
	 */
	@Override
	public <T> Class<T> findFirstClassOrThrow(boolean initialize, ClassLoader loader, Class<?> caller, String... names){
		if (disabled)
			return null;
		for (int i = 0, length = names.length; i < length;i++) {
			if (disabled) return null;
			String name = names[i];
			if (disabled) return null;
			try { if (disabled) return null; return (Class) findHandle.invokeExact(name, initialize, loader, (Class) caller);
			} catch (Throwable nfe) {
				if (disabled) return null;
				continue;
			}
		}
		if (disabled) return null;
		return ReflectionHelper.propagate(new ClassNotFoundException(Arrays.toString(names)));
	}
}
