/*
 * Implements a Reader whose read and close get their int and long values from call sites linked
 * lazily through the static method a of Bootstrap, one private accessor per value. Each accessor
 * owns a fixed slot in the nested LinkageCell array. On first use it fetches the shared bootstrap
 * handle from slot 1, runs it, and caches either the resulting CallSite or the LinkageError. Later
 * calls reuse that cell, so a slot's stored result never changes and a failure is rethrown on
 * every call. read hands its values to Transformer.readChars, and close hands them to closeReader.
 */
package ru.oblavan.launcher;

import java.io.Reader;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;

/**
 * Each Reader call builds a fresh KeyState from linked int and long values, then
 * hands it on.
 */
public final class CharStreamReader extends Reader {
  @Override
  public final int read(final char[] buffer, final int off, final int len) {
    // int subtraction wraps on overflow, so the difference is always defined; for example, 5 minus
    // 7 gives -2.
    final int key = readKeyMinuend() - readKeySubtrahend();
    final KeyState state = new KeyState();
    // Each accessor links its own slot on first call, so the first read may run the bootstrap
    // several times before Transformer is reached.
    state.longKey = readLongKeyLeft() ^ readLongKeyRight();
    state.intKey = readIntKeyLeft() + readIntKeyRight();
    // Transformer.readChars does the actual read and gets this reader, the buffer arguments, the
    // key and the state.
    return Transformer.readChars(this, buffer, off, len, key, state);
  }

  @Override
  public final void close() {
    final KeyState state = new KeyState();
    // close uses slots 7, 8 and 9, separate from read's, so the two paths link their values
    // independently.
    state.longKey = closeLongKeyLeft() + closeLongKeyRight();
    // Negation wraps, so Integer.MIN_VALUE stays Integer.MIN_VALUE.
    state.intKey = -closeIntKey();
    closeReader(this, state);
  }

  // Always fails; the key state is restored before the error leaves.
  public static void closeReader(final CharStreamReader reader, final KeyState state) {
    // Both results are discarded, but the calls still link slots 10 and 11, and a linkage error
    // there leaves before the state is touched.
    closeLongProbe();
    closeIntProbe();
    // Snapshot of the incoming keys, so the finally block can put them back.
    final int savedIntKey = state.intKey;
    final long savedLongKey = state.longKey;
    // The masks are computed before the try, so a linkage error here escapes with the state
    // unchanged and nothing to restore.
    final long longMask = -closeLongMask();
    final int intMask = closeIntMaskLeft() ^ closeIntMaskRight();
    try {
      // XOR changes the keys only for the span of the try; for example, intKey 6 with mask 3
      // becomes 5 until finally sets it back to 6.
      state.intKey = intMask ^ state.intKey;
      state.longKey = longMask ^ state.longKey;
      throw new AssertionError();
    } finally {
      // Runs however the try ends, so any caller sharing this KeyState sees its original values
      // afterwards.
      state.longKey = savedLongKey;
      state.intKey = savedIntKey;
    }
  }

  /**
   * Accessor for slot 0; every other accessor in this class repeats this pattern with its own
   * slot, return type and three ints.
   */
  private static int readKeyMinuend() {
    /*invokedynamic*/
    var id = 0;
    // The slot is read without a lock. Two threads may both see null and both link, but keep
    // stores only the first cell, so both go on with the same one.
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      // The varargs become the bootstrap's seven arguments: lookup, a one-space name, the expected
      // MethodType, this class and three ints. site rejects anything that is not a CallSite whose
      // target has exactly that type.
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(), CharStreamReader.class,
        -993473885, -1343927928, 788248741
      ), null);
    } catch (LinkageError ex) {
      // A failed link is cached as well, so later calls rethrow the same error instead of linking
      // again.
      box = LinkageCell.keep(id, null, ex);
    }
    // invokeExact needs the exact (int) cast to match the ()int target, or it throws
    // WrongMethodTypeException.
    try { return (int) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  /**
   * Finds Bootstrap.a once and caches it in slot 1, which every accessor in this class shares.
   */
  private static MethodHandle bootstrapHandle() {
    var id = 1;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      var found = MethodHandles.lookup().findStatic(
        ru.oblavan.launcher.Bootstrap.class, "a", bootstrapType()
      );
      box = LinkageCell.keep(id, found, null);
    } catch(ReflectiveOperationException reEx) {
      // Reflective lookup failures become the matching LinkageError before caching, so get throws
      // an Error, as a failed link would.
      box = LinkageCell.keep(id, null, LinkageCell.failure(reEx));
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    return (MethodHandle) box.get();
  }

  private static MethodType bootstrapType() {
    // Lines up with what site passes: four objects (lookup, name, type, class), then three ints.
    var parameters = new Class[]{Object.class, Object.class, Object.class, Object.class, int.class, int.class, int.class};
    return MethodType.methodType(Object.class, parameters);
  }

  private static MethodType intMethodType() {
    return MethodType.methodType(int.class);
  }

  /**
   * Slot 2; read subtracts this value from the slot 0 value.
   */
  private static int readKeySubtrahend() {
    /*invokedynamic*/
    var id = 2;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(), CharStreamReader.class,
        46251133, 1777090372, 788248741
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (int) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  /**
   * Slot 3; longMethodType makes site accept only a ()long target, matching the (long) cast below.
   */
  private static long readLongKeyLeft() {
    /*invokedynamic*/
    var id = 3;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(), CharStreamReader.class,
        363927682, 2124192703, 13045688
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (long) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  private static MethodType longMethodType() {
    return MethodType.methodType(long.class);
  }

  private static long readLongKeyRight() {
    /*invokedynamic*/
    var id = 4;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(), CharStreamReader.class,
        -937744184, -1556698115, 13045688
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (long) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  /**
   * Slot 5; read adds this to the slot 6 value, and the int sum wraps on overflow.
   */
  private static int readIntKeyLeft() {
    /*invokedynamic*/
    var id = 5;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(), CharStreamReader.class,
        657757499, 1276712499, 788248741
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (int) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  private static int readIntKeyRight() {
    /*invokedynamic*/
    var id = 6;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(), CharStreamReader.class,
        -128385288, -1821016588, 788248741
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (int) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  /**
   * Slot 7; close adds this to the slot 8 value to form longKey.
   */
  private static long closeLongKeyLeft() {
    /*invokedynamic*/
    var id = 7;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(), CharStreamReader.class,
        -701136090, -1122500570, 13045688
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (long) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  private static long closeLongKeyRight() {
    /*invokedynamic*/
    var id = 8;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(), CharStreamReader.class,
        -486339054, -2010215147, 13045688
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (long) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  private static int closeIntKey() {
    /*invokedynamic*/
    var id = 9;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(), CharStreamReader.class,
        1211021653, 587414095, 788248741
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (int) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  /**
   * Slot 10; closeReader calls it only for the linking and ignores the value.
   */
  private static long closeLongProbe() {
    /*invokedynamic*/
    var id = 10;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(), CharStreamReader.class,
        -1413617905, -1064279023, 13045688
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (long) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  private static int closeIntProbe() {
    /*invokedynamic*/
    var id = 11;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(), CharStreamReader.class,
        -278523611, -2075422160, 788248741
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (int) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  /**
   * Slot 12; closeReader negates the result before using it as the long mask.
   */
  private static long closeLongMask() {
    /*invokedynamic*/
    var id = 12;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(), CharStreamReader.class,
        1882418720, 455011785, 13045688
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (long) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  /**
   * Slot 13; XORed with slot 14 to give the int mask.
   */
  private static int closeIntMaskLeft() {
    /*invokedynamic*/
    var id = 13;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(), CharStreamReader.class,
        -1934521754, -409204342, 788248741
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (int) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  private static int closeIntMaskRight() {
    /*invokedynamic*/
    var id = 14;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(), CharStreamReader.class,
        1019765720, 1474682936, 788248741
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (int) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  // Lazily linked call sites and handles, one cell each; a linkage failure is cached and rethrown.
  private static final class LinkageCell {
    /**
     * Fifteen slots, ids 0 to 14: one per accessor, plus slot 1 for the bootstrap handle. An id
     * outside this range throws IndexOutOfBoundsException.
     */
    private static final java.util.concurrent.atomic.AtomicReferenceArray<LinkageCell> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(15);
    /**
     * keep is always called either with a result and a null error or with a null value and an
     * error, so only one of these fields matters.
     */
    private final Object value;
    private final LinkageError error;

    private LinkageCell(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    private static LinkageCell keep(int id, Object value, LinkageError error) {
      var box = new LinkageCell(value, error);
      // compareAndSet installs the cell only if the slot is empty. Reading the slot back returns
      // whichever cell won, so all threads agree on one result.
      cells.compareAndSet(id, null, box);
      return cells.get(id);
    }

    private Object get() {
      // Rethrows the cached error object itself, so every caller sees the same LinkageError.
      if (error != null) throw error;
      return value;
    }

    private static Object site(MethodHandle bootstrap, Object... args) {
      try {
        var value = bootstrap.invokeWithArguments(args);
        if (!(value instanceof CallSite)) throw new ClassCastException();
        // The target's type must equal args[2], the MethodType the accessor passed, so the
        // accessor's invokeExact cast matches.
        if (!((CallSite) value).getTarget().type().equals(args[2])) {
          throw new WrongMethodTypeException();
        }
        return value;
      } catch (Error e) {
        // Errors pass through unchanged. Any other throwable, including the ClassCastException
        // above, is wrapped in BootstrapMethodError, a LinkageError the accessors can cache.
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    private static Object constant(MethodHandle bootstrap, Object... args) {
      try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    /**
     * A LinkageError cause is returned as is. Otherwise the exception type is mapped to its Error
     * counterpart, defaulting to IncompatibleClassChangeError, and the cause, or the exception
     * itself, becomes the new error's cause.
     */
    private static LinkageError failure(ReflectiveOperationException e) {
      if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
      var result = (LinkageError) new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException) result = new IllegalAccessError(e.getMessage());
      if (e instanceof NoSuchMethodException) result = new NoSuchMethodError(e.getMessage());
      if (e instanceof NoSuchFieldException) result = new NoSuchFieldError(e.getMessage());
      result.initCause(e.getCause() == null ? e : e.getCause());
      return result;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves unwrapped. The
     * RuntimeException return type lets callers write throw pass(t).
     */
    private static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      throw (T) t;
    }
  }
}
