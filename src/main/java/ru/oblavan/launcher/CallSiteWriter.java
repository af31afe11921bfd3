/*
 * Implements a Writer whose write, flush and close each compute an int key and a KeyState from
 * linked constants, then pass them with the writer itself to Transformer.transform or
 * Finisher.finish. Each constant comes from a private accessor. On first use it invokes the static
 * method a of Bootstrap with a lookup, a name, a return type, this class and three ints, and
 * checks the resulting CallSite's target type. It then caches the site by index in a shared
 * AtomicReferenceArray. LinkageErrors raised while linking are cached the same way, and the
 * bootstrap handle itself is cached at index 1.
 */
package ru.oblavan.launcher;

import java.io.Writer;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Each operation builds its values from linked constants and hands them, together with a fresh
 * KeyState, to another class. The writer itself holds no state.
 */
public final class CallSiteWriter extends Writer {

	/**
	 * The key is the sum of two linked ints, the long key is the negation of one linked long, and
	 * the int key is the XOR of two linked ints. cbuf, off and len are forwarded without any check
	 * here.
	 */
	@Override
	public final void write(char[] cbuf, int off, int len) {
		// Int addition wraps, so linked values 2147483647 and 1 would give a key of -2147483648.
		int key = writeKeyLeft() + writeKeyRight();
		KeyState state = new KeyState();
		// Negating Long.MIN_VALUE leaves it unchanged, since it has no positive counterpart.
		state.longKey = -writeLongKey();
		state.intKey = writeIntKeyLeft() ^ writeIntKeyRight();
		// The state's fields are filled before the call, so the callee never sees the defaults.
		Transformer.transform(this, cbuf, off, len, key, state);
	}

	/**
	 * Same shape as write, but the key is a difference of two linked ints and the call goes to
	 * Finisher.finish without a buffer.
	 */
	@Override
	public final void flush() {
		// Subtraction also wraps: 0 minus -2147483648 gives -2147483648.
		int key = flushKeyMinuend() - flushKeySubtrahend();
		KeyState state = new KeyState();
		state.longKey = -flushLongKey();
		state.intKey = flushIntKeyLeft() ^ flushIntKeyRight();
		Finisher.finish(this, key, state);
	}

	/**
	 * Differs from flush in how values combine: the key is a sum, the long key an XOR of two
	 * linked longs and the int key a difference. Nothing marks the writer closed, so write and
	 * flush after close run as before.
	 */
	@Override
	public final void close() {
		int key = closeKeyLeft() + closeKeyRight();
		KeyState state = new KeyState();
		state.longKey = closeLongKeyLeft() ^ closeLongKeyRight();
		state.intKey = closeIntKeyMinuend() - closeIntKeySubtrahend();
		Finisher.finish(this, key, state);
	}

	/**
	 * Returns the int produced by the call site cached at index 0, linking it on first use. Two
	 * threads may both see null and both link, but keep lets only the first stored cell survive
	 * and both read that one.
	 */
	private static int writeKeyLeft()
	{
		CallSiteCell cell = CallSiteCell.cells.get(0);
		if (cell == null) {
			try {
				// The seven arguments line up with bootstrapType: lookup, the name, the expected
				// MethodType, this class and three ints. bootstrapHandle runs inside the try, so a
				// failure cached at index 1 surfaces here as a LinkageError and is cached at index
				// 0 too.
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", intType(), CallSiteWriter.class, -1472085025, -1016315768, 788248741);
				cell = CallSiteCell.keep(0, site, null);
			} catch (LinkageError error) {
				// Only LinkageError is cached. site wraps non-Error throwables in
				// BootstrapMethodError, a LinkageError, but other Errors propagate uncached, so a
				// later call retries the link.
				cell = CallSiteCell.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the call type to match the target exactly, ()int here, which the
			// cast supplies and site checked at link time. A cached error thrown by cell.get()
			// also leaves through this catch.
			return (int) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			// pass rethrows the throwable unchanged, checked or not, and never returns; the throw
			// keyword only satisfies the compiler.
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Looks up the static method a of Bootstrap once and caches the handle at index 1, an index no
	 * constant accessor uses. A method with any signature other than bootstrapType fails the
	 * lookup.
	 */
	private static MethodHandle bootstrapHandle()
	{
		CallSiteCell cell = CallSiteCell.cells.get(1);
		if (cell == null) {
			try {
				MethodHandle handle;
				handle = MethodHandles.lookup().findStatic(Bootstrap.class, "a",  bootstrapType());
				cell = CallSiteCell.keep(1, handle, null);
			} catch (ReflectiveOperationException error) {
				// findStatic reports a missing or inaccessible method as a
				// ReflectiveOperationException. failure turns it into the matching LinkageError,
				// so cells and callers deal only in LinkageError.
				cell = CallSiteCell.keep(1, null, CallSiteCell.failure(error));
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(1, null, error);
			}
		}
		// Throws the cached LinkageError if the lookup failed.
		return (MethodHandle) cell.get();
	}

	private static MethodType bootstrapType()
	{
		// Four Object parameters and then three int parameters, matching the seven arguments each
		// accessor passes through site to invokeWithArguments.
		return MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class, int.class, int.class, int.class);
	}
	
	private static MethodType intType()
	{
		return MethodType.methodType(int.class);
	} 

	/**
	 * Same scheme as writeKeyLeft, using index 2 and its own three ints.
	 */
	private static int writeKeyRight()
	{
		CallSiteCell cell = CallSiteCell.cells.get(2);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", intType(), CallSiteWriter.class, 127552540, 1823985465, 788248741);
				cell = CallSiteCell.keep(2, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(2, null, error);
			}
		}
		try {
			return (int) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same scheme at index 3 with longType, so site requires a ()long target and the exact
	 * invocation is cast to long.
	 */
	private static long writeLongKey()
	{
		CallSiteCell cell = CallSiteCell.cells.get(3);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", longType(), CallSiteWriter.class, -1475322265, -1019355810, 13045688);
				cell = CallSiteCell.keep(3, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(3, null, error);
			}
		}
		try {
			return (long) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	private static MethodType longType()
	{
		return MethodType.methodType(long.class);
	} 

	/**
	 * Same int scheme at index 4.
	 */
	private static int writeIntKeyLeft()
	{
		CallSiteCell cell = CallSiteCell.cells.get(4);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", intType(), CallSiteWriter.class, -1340999676, -616793291, 788248741);
				cell = CallSiteCell.keep(4, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(4, null, error);
			}
		}
		try {
			return (int) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same int scheme at index 5.
	 */
	private static int writeIntKeyRight()
	{
		CallSiteCell cell = CallSiteCell.cells.get(5);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", intType(), CallSiteWriter.class, 2132864494, 336424667, 788248741);
				cell = CallSiteCell.keep(5, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(5, null, error);
			}
		}
		try {
			return (int) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same int scheme at index 6; its result is the left operand of flush's subtraction.
	 */
	private static int flushKeyMinuend()
	{
		CallSiteCell cell = CallSiteCell.cells.get(6);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", intType(), CallSiteWriter.class, 50674693, 1747500812, 788248741);
				cell = CallSiteCell.keep(6, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(6, null, error);
			}
		}
		try {
			return (int) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same int scheme at index 7; its result is subtracted in flush.
	 */
	private static int flushKeySubtrahend()
	{
		CallSiteCell cell = CallSiteCell.cells.get(7);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", intType(), CallSiteWriter.class, -1782328771, -17936080, 788248741);
				cell = CallSiteCell.keep(7, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(7, null, error);
			}
		}
		try {
			return (int) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same long scheme at index 8; flush negates its result.
	 */
	private static long flushLongKey()
	{
		CallSiteCell cell = CallSiteCell.cells.get(8);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", longType(), CallSiteWriter.class, -1145440273, -795577106, 13045688);
				cell = CallSiteCell.keep(8, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(8, null, error);
			}
		}
		try {
			return (long) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same int scheme at index 9.
	 */
	private static int flushIntKeyLeft()
	{
		CallSiteCell cell = CallSiteCell.cells.get(9);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", intType(), CallSiteWriter.class, 280646172, 2073547032, 788248741);
				cell = CallSiteCell.keep(9, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(9, null, error);
			}
		}
		try {
			return (int) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same int scheme at index 10.
	 */
	private static int flushIntKeyRight()
	{
		CallSiteCell cell = CallSiteCell.cells.get(10);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", intType(), CallSiteWriter.class, 1172141426, 787543658, 788248741);
				cell = CallSiteCell.keep(10, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(10, null, error);
			}
		}
		try {
			return (int) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same int scheme at index 11.
	 */
	private static int closeKeyLeft()
	{
		CallSiteCell cell = CallSiteCell.cells.get(11);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", intType(), CallSiteWriter.class, 1181323639, 759435883, 788248741);
				cell = CallSiteCell.keep(11, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(11, null, error);
			}
		}
		try {
			return (int) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same int scheme at index 12.
	 */
	private static int closeKeyRight()
	{
		CallSiteCell cell = CallSiteCell.cells.get(12);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", intType(), CallSiteWriter.class, 1740328996, 211211060, 788248741);
				cell = CallSiteCell.keep(12, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(12, null, error);
			}
		}
		try {
			return (int) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same long scheme at index 13; close XORs it with index 14.
	 */
	private static long closeLongKeyLeft()
	{
		CallSiteCell cell = CallSiteCell.cells.get(13);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", longType(), CallSiteWriter.class, 921076783, 1573586747, 13045688);
				cell = CallSiteCell.keep(13, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(13, null, error);
			}
		}
		try {
			return (long) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same long scheme at index 14.
	 */
	private static long closeLongKeyRight()
	{
		CallSiteCell cell = CallSiteCell.cells.get(14);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", longType(), CallSiteWriter.class, -908311303, -1561213166, 13045688);
				cell = CallSiteCell.keep(14, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(14, null, error);
			}
		}
		try {
			return (long) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same int scheme at index 15.
	 */
	private static int closeIntKeyMinuend()
	{
		CallSiteCell cell = CallSiteCell.cells.get(15);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", intType(), CallSiteWriter.class, 725933309, 1080647443, 788248741);
				cell = CallSiteCell.keep(15, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(15, null, error);
			}
		}
		try {
			return (int) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	/**
	 * Same int scheme at index 16, the last slot of cells.
	 */
	private static int closeIntKeySubtrahend()
	{
		CallSiteCell cell = CallSiteCell.cells.get(16);
		if (cell == null) {
			try {
				Object site = CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), " ", intType(), CallSiteWriter.class, -1307014369, -650835715, 788248741);
				cell = CallSiteCell.keep(16, site, null);
			} catch (LinkageError error) {
				cell = CallSiteCell.keep(16, null, error);
			}
		}
		try {
			return (int) ((CallSite) cell.get()).getTarget().invokeExact(); 
		} catch (Throwable thrown) {
			throw CallSiteCell.pass(thrown);
		}
	}

	// Caches each lazily linked call site, or the error raised while linking it.
	private static final class CallSiteCell {

		/**
		 * The linked CallSite or MethodHandle; null when error is set.
		 */
		final Object value;

		/**
		 * The linking failure to rethrow on every get; null on success.
		 */
		final LinkageError error;

		/**
		 * One slot per index 0 to 16: index 1 holds the bootstrap handle and the others hold call
		 * sites. A null slot means not yet linked.
		 */
		static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray(17);

		CallSiteCell(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet fills only an empty slot, so the first cell stored wins and later ones are
		 * dropped. Reading back returns that winner, not necessarily the cell just made.
		 */
		static CallSiteCell keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new CallSiteCell(value, error));
			return cells.get(index);
		}

		Object get() {
			// Rethrows the same error instance each time, so every caller sees an identical
			// failure for a failed slot.
			if (this.error != null) throw this.error;
			return this.value;
		}

		/**
		 * args[2] must be the expected MethodType. A result that is not a CallSite, or whose
		 * target type differs, is rejected, and the catch below turns those exceptions into
		 * BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object site;
				site = bootstrap.invokeWithArguments(args);
				if (!(site instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite) site).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
				return site;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Prefers an existing LinkageError cause; otherwise it picks the most specific error type,
		 * defaulting to IncompatibleClassChangeError. For example, a NoSuchMethodException with no
		 * cause becomes a NoSuchMethodError whose cause is that exception.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
			if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
			if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * The cast to T is erased, so any throwable, checked ones included, is thrown as is.
		 * Declaring a RuntimeException return lets callers write throw pass(...).
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
