/*
 * Implements a raw Comparator whose compare builds an int key and a KeyState from five lazily
 * linked values. It passes both objects, the key and the state to Transformer.compareKeys and
 * returns that result. Each value comes from a private accessor that links a call site through the
 * static method a of Bootstrap and caches it in its own slot of the nested LinkageCell array. Slot
 * 1 holds the shared bootstrap handle. Only the first stored result for a slot is kept, so a
 * linkage error is rethrown on every later compare.
 */
package ru.oblavan.launcher;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Comparator;

public final class KeyComparator implements Comparator {
  @Override
  public final int compare(final Object o1, final Object o2) {
    // XOR of the values in slots 0 and 2; both must link before any comparison runs.
    final int key = compareKeyLeft() ^ compareKeyRight();
    final KeyState state = new KeyState();
    // Negation wraps, so Long.MIN_VALUE stays Long.MIN_VALUE.
    state.longKey = -compareLongKey();
    // The int sum wraps on overflow, for example Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
    state.intKey = compareIntKeyLeft() + compareIntKeyRight();
    // A linkage error in any accessor leaves compare before Transformer is reached, so sorting
    // with this comparator then fails with that error.
    return Transformer.compareKeys(this, o1, o2, key, state);
  }

  /**
   * Accessor for slot 0; the other value accessors repeat this pattern with slots 2 to 5 and their
   * own three ints.
   */
  private static int compareKeyLeft() {
    /*invokedynamic*/
    var id = 0;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      // site runs the bootstrap with the lookup, a one-space name, the ()int type, this class and
      // three ints, and rejects any target of another type.
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(), KeyComparator.class,
        1693020059, 264563910, 788248741
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    // The exact (int) cast must match the ()int target, or invokeExact throws
    // WrongMethodTypeException.
    try { return (int) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  /**
   * Looks up Bootstrap.a once and caches the handle in slot 1, where every accessor here finds it.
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
      // Reflective failures are mapped to a LinkageError so that get rethrows an Error.
      box = LinkageCell.keep(id, null, LinkageCell.failure(reEx));
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    return (MethodHandle) box.get();
  }

  private static MethodType bootstrapType() {
    var parameters = new Class[]{Object.class, Object.class, Object.class, Object.class, int.class, int.class, int.class};
    return MethodType.methodType(Object.class, parameters);
  }

  private static MethodType intMethodType() {
    return MethodType.methodType(int.class);
  }

  private static int compareKeyRight() {
    /*invokedynamic*/
    var id = 2;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(), KeyComparator.class,
        1630980309, 169561086, 788248741
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (int) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  /**
   * Slot 3, long-returning; compare negates its value for longKey.
   */
  private static long compareLongKey() {
    /*invokedynamic*/
    var id = 3;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(), KeyComparator.class,
        -1365406707, -978317534, 13045688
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

  private static int compareIntKeyLeft() {
    /*invokedynamic*/
    var id = 4;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(), KeyComparator.class,
        879913595, 1600121180, 788248741
      ), null);
    } catch (LinkageError ex) {
      box = LinkageCell.keep(id, null, ex);
    }
    try { return (int) ((CallSite) box.get()).getTarget().invokeExact(); }
    catch (Throwable tr) { throw LinkageCell.pass(tr); }
  }

  private static int compareIntKeyRight() {
    /*invokedynamic*/
    var id = 5;
    var box = LinkageCell.cells.get(id);
    if (box == null) try {
      box = LinkageCell.keep(id, LinkageCell.site(
        bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(), KeyComparator.class,
        -1827698286, -131986775, 788248741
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
     * Six slots, ids 0 to 5: accessors use 0 and 2 to 5, and slot 1 holds the bootstrap handle.
     */
    private static final java.util.concurrent.atomic.AtomicReferenceArray<LinkageCell> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(6);
    private final Object value;
    private final LinkageError error;

    private LinkageCell(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    private static LinkageCell keep(int id, Object value, LinkageError error) {
      var box = new LinkageCell(value, error);
      // Only the first cell stored in a slot survives, so racing threads all end up with the same
      // result.
      cells.compareAndSet(id, null, box);
      return cells.get(id);
    }

    private Object get() {
      if (error != null) throw error;
      return value;
    }

    private static Object site(MethodHandle bootstrap, Object... args) {
      try {
        var value = bootstrap.invokeWithArguments(args);
        if (!(value instanceof CallSite)) throw new ClassCastException();
        // args[2] is the MethodType the accessor passed; a target of any other type is refused
        // before it is cached.
        if (!((CallSite) value).getTarget().type().equals(args[2])) {
          throw new WrongMethodTypeException();
        }
        return value;
      } catch (Error e) {
        // Errors pass through, and other throwables become BootstrapMethodError, which the
        // accessors catch as a LinkageError and cache.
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

    private static LinkageError failure(ReflectiveOperationException e) {
      // Uses a LinkageError cause directly; otherwise it picks the Error type matching the
      // exception and keeps the original cause.
      if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
      var result = (LinkageError) new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException) result = new IllegalAccessError(e.getMessage());
      if (e instanceof NoSuchMethodException) result = new NoSuchMethodError(e.getMessage());
      if (e instanceof NoSuchFieldException) result = new NoSuchFieldError(e.getMessage());
      result.initCause(e.getCause() == null ? e : e.getCause());
      return result;
    }

    /**
     * Rethrows any Throwable unwrapped through an erased cast; the return type only lets callers
     * write throw pass(t).
     */
    private static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      throw (T) t;
    }
  }
}
