/*
 * Wraps each public JSON conversion of an adapter in a routine that layers key values into the
 * intKey and longKey fields of a caller-supplied AdapterKeyState, derives an int key, and passes
 * the call to AdapterConversions or AdapterWrappers. The conversions read from a Reader, a String
 * or a JsonElement tree, write to a String, a Writer or a tree, and wrap the adapter as null-safe.
 * Each routine saves the two fields before changing them and assigns them back on return or throw,
 * which assumes no other thread touches the same context meanwhile. The mixed-in numbers come from
 * 88 private accessors. Each links a call site through Bootstrap.a on first use and reads its
 * target on every call. Linkage caches each call site, the bootstrap handle, or the LinkageError
 * from linking them in its own slot of a shared 89-entry array, so a cached LinkageError is thrown
 * again rather than retried.
 */
package ru.oblavan.launcher;

import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Base of the JSON type adapters. Every entry point mixes call-specific keys
 * into the context before delegating and restores the previous keys afterwards,
 * also when the delegate throws.
 */
public abstract class KeyedTypeAdapter {

    /**
     * Serialization step that each concrete adapter supplies; it receives an AdapterKeyState, and
     * the entry points below change that object's key fields only for the length of their own
     * call.
     */
    abstract public void write(JsonWriter out, Object value, AdapterKeyState context)
            ;

    /**
     * Deserialization counterpart of write, taking the same kind of context; its result type is
     * Object, so callers cast to the type they expect.
     */
    abstract public Object read(JsonReader reader, AdapterKeyState context)
            ;

    /**
     * Reads a value from a character stream. It follows the sequence shared by all entry points
     * below: save both key fields, XOR in an outer layer, derive the delegate key, XOR in an inner
     * layer, call the delegate, then assign the saved values back.
     */
    public final Object fromJson(Reader in, AdapterKeyState context) {
        // The four results are dropped; the calls link slots 0, 2, 3 and 4 on first use, so a
        // bootstrap failure throws here, before the context has been read or written.
        intConstant0();
        longConstant1();
        intConstant2();
        longConstant3();
        // The int and long key values are saved before any write. Everything above this point, and
        // the key arithmetic below, runs outside the try, so a throw there needs no restore.
        int savedInt = context.intKey;
        long savedLong = context.longKey;
        // Long addition wraps silently: if c4 were Long.MAX_VALUE and c5 were 1, longKey would be
        // Long.MIN_VALUE. The wrap does no harm here because the value is only used as an XOR
        // mask.
        long longKey = longConstant4() + longConstant5();
        // XOR of two ints cannot overflow; equal constants would give 0, and XOR with 0 leaves
        // context.intKey unchanged on the next lines.
        int intKey = intConstant6() ^ intConstant7();
        // Only the assignments from here on change the context, which is why the try starts here
        // and the catch needs to restore just the two saved fields.
        try {
            // XOR layers the new mask over whatever the caller left in the context instead of
            // replacing it, so nested entry-point calls compose: a saved intKey of 0b1100 with
            // intKey 0b1010 becomes 0b0110.
            context.intKey = intKey ^ context.intKey;
            context.longKey = longKey ^ context.longKey;
            // Subtraction binds tighter than XOR, so this computes (c8 - c9) ^ intKey. For example,
            // with 10, 3 and 5 the key is 7 ^ 5 = 2, not 10 - (3 ^ 5) = 4.
            int key = intConstant8() - intConstant9() ^ context.intKey;
            // innerInt and innerLong capture the context after the outer layer, before the inner
            // one is applied; they are the values assigned back first once the delegate returns.
            int innerInt = context.intKey;
            long innerLong = context.longKey;
            // The compound assignment evaluates c10 - c11 first and then XORs it into the field;
            // for example 9 - 4 = 5, and a field holding 3 becomes 5 ^ 3 = 6. The delegate sees
            // this second layer in context.longKey.
            context.longKey ^= longConstant10() - longConstant11();
            // The int field gets its own inner layer the same way, so the delegate's key was
            // derived from the outer layer while the context it receives holds both layers.
            context.intKey ^= intConstant12() - intConstant13();
            // key travels as a separate argument, so the delegate gets both a value fixed before
            // the inner layer and a live context it may read or change; any change it makes is
            // overwritten by the restores below.
            Object result = AdapterConversions.fromJson(this, in, key, context);
            // The values are restored by assignment rather than by XORing again, so the result is
            // exact even if the delegate changed the keys. Inner values are restored first and outer
            // values last, so the method always returns with the values it found on entry.
            context.longKey = innerLong;
            context.intKey = innerInt;
            context.longKey = savedLong;
            context.intKey = savedInt;
            return result;
        } catch (Throwable e) {
            // Only the entry values are needed here: assigning savedLong and savedInt back leaves
            // the context as it was on entry however far the try got, whether it failed before or
            // after the inner layer.
            context.longKey = savedLong;
            context.intKey = savedInt;
            throw e;
        }
    }

    /**
     * Parses a JSON string by the same save, layer, delegate and restore sequence as the Reader
     * overload, differing in which constants form each layer and in the key formula.
     */
    public final Object fromJson(String json, AdapterKeyState context) {
        // As in the Reader overload, these four results are dropped; the calls link slots 15
        // through 18.
        intConstant14();
        longConstant15();
        intConstant16();
        longConstant17();
        int savedInt = context.intKey;
        long savedLong = context.longKey;
        // Here the outer long layer is a difference and the int layer a sum; both wrap on
        // overflow, for example Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
        long longKey = longConstant18() - longConstant19();
        int intKey = intConstant20() + intConstant21();
        try {
            context.intKey = intKey ^ context.intKey;
            context.longKey = longKey ^ context.longKey;
            // This key reads the long field, not the int one. The cast keeps the low 32 bits of
            // the layered longKey and unary minus applies to c22 before the XOR; with longKey
            // 0x1_0000_0005L the cast gives 5, and with c22 = 3 the key is -3 ^ 5 = -8.
            int key = -intConstant22() ^ (int) context.longKey;
            int innerInt = context.intKey;
            long innerLong = context.longKey;
            // Negating the constant before the XOR wraps for Long.MIN_VALUE, which stays
            // Long.MIN_VALUE, so that one value has no distinct negation.
            context.longKey ^= -longConstant23();
            context.intKey ^= intConstant24() - intConstant25();
            // The String overload of AdapterConversions.fromJson is chosen at compile time by the
            // static type of json, not by the runtime value.
            Object result = AdapterConversions.fromJson(this, json, key, context);
            context.longKey = innerLong;
            context.intKey = innerInt;
            context.longKey = savedLong;
            context.intKey = savedInt;
            return result;
        } catch (Throwable e) {
            context.longKey = savedLong;
            context.intKey = savedInt;
            throw e;
        }
    }

    /**
     * Serializes value to a String. The delegate returns Object; the cast to String happens after
     * the inner values are back but still inside the try.
     */
    public final String toJson(Object value, AdapterKeyState context) {
        // The dropped results link slots 27 through 30 before the context is touched.
        intConstant26();
        longConstant27();
        intConstant28();
        longConstant29();
        int savedInt = context.intKey;
        long savedLong = context.longKey;
        // The outer long layer is an XOR of two constants, so equal constants would make it 0 and
        // leave longKey as the caller set it.
        long longKey = longConstant30() ^ longConstant31();
        // int subtraction wraps: Integer.MIN_VALUE - 1 gives Integer.MAX_VALUE, which then serves
        // as the mask unchanged.
        int intKey = intConstant32() - intConstant33();
        try {
            context.intKey = intKey ^ context.intKey;
            context.longKey = longKey ^ context.longKey;
            // XOR is associative, so this is c34 ^ c35 ^ low32(longKey) in any grouping.
            int key = intConstant34() ^ intConstant35() ^ (int) context.longKey;
            int innerInt = context.intKey;
            long innerLong = context.longKey;
            // Unary minus binds before the compound XOR, so the inner long layer is -c36 with its
            // 64 bits intact.
            context.longKey ^= -longConstant36();
            context.intKey ^= intConstant37() ^ intConstant38();
            Object result = AdapterConversions.toJson(this, value, key, context);
            context.longKey = innerLong;
            context.intKey = innerInt;
            // A null result passes the cast and is returned as null; any other non-String result
            // throws ClassCastException, and the catch then assigns back the entry values.
            String json = (String) result;
            context.longKey = savedLong;
            context.intKey = savedInt;
            return json;
        } catch (Throwable e) {
            context.longKey = savedLong;
            context.intKey = savedInt;
            throw e;
        }
    }

    /**
     * Converts an already parsed JsonElement tree rather than text, handing it to
     * AdapterConversions.fromJsonTree with the same key handling as the other entry points.
     */
    public final Object fromJsonTree(JsonElement jsonTree, AdapterKeyState context) {
        // The dropped results link slots 40 through 43.
        intConstant39();
        longConstant40();
        intConstant41();
        longConstant42();
        int savedInt = context.intKey;
        long savedLong = context.longKey;
        // If c43 were Long.MIN_VALUE, -c43 would be Long.MIN_VALUE again, since its positive
        // counterpart does not fit in a long.
        long longKey = -longConstant43();
        int intKey = intConstant44() + intConstant45();
        try {
            context.intKey = intKey ^ context.intKey;
            context.longKey = longKey ^ context.longKey;
            // Addition binds tighter than XOR, so the key is (c46 + c47) ^ low32(longKey).
            int key = intConstant46() + intConstant47() ^ (int) context.longKey;
            int innerInt = context.intKey;
            long innerLong = context.longKey;
            // Both inner layers in this method are XORs of two constants, so either one is a no-op
            // when its two constants are equal.
            context.longKey ^= longConstant48() ^ longConstant49();
            context.intKey ^= intConstant50() ^ intConstant51();
            Object result = AdapterConversions.fromJsonTree(this, jsonTree, key, context);
            context.longKey = innerLong;
            context.intKey = innerInt;
            context.longKey = savedLong;
            context.intKey = savedInt;
            return result;
        } catch (Throwable e) {
            context.longKey = savedLong;
            context.intKey = savedInt;
            throw e;
        }
    }

    /**
     * Obtains a wrapped adapter from AdapterWrappers.nullSafe by passing this adapter, the derived
     * key and the context, and returns the result cast back to KeyedTypeAdapter.
     */
    public final KeyedTypeAdapter nullSafe(AdapterKeyState context) {
        // The dropped results link slots 53 through 56.
        intConstant52();
        longConstant53();
        intConstant54();
        longConstant55();
        int savedInt = context.intKey;
        long savedLong = context.longKey;
        long longKey = -longConstant56();
        int intKey = intConstant57() + intConstant58();
        try {
            context.intKey = intKey ^ context.intKey;
            context.longKey = longKey ^ context.longKey;
            // Unlike fromJson(String) and toJson(Object), this key reads the int field: c59 ^ c60
            // ^ intKey, equal in any grouping because XOR is associative.
            int key = intConstant59() ^ intConstant60() ^ context.intKey;
            int innerInt = context.intKey;
            long innerLong = context.longKey;
            context.longKey ^= longConstant61() - longConstant62();
            context.intKey ^= intConstant63() - intConstant64();
            // AdapterWrappers rather than AdapterConversions receives the call here, as it does
            // for toJson(Writer); the key and context are passed in the same positions after the
            // adapter.
            Object result = AdapterWrappers.nullSafe(this, key, context);
            context.longKey = innerLong;
            context.intKey = innerInt;
            // This cast runs inside the try too. A delegate result that is not a KeyedTypeAdapter leaves the
            // context restored before the ClassCastException propagates.
            KeyedTypeAdapter adapter = (KeyedTypeAdapter) result;
            context.longKey = savedLong;
            context.intKey = savedInt;
            return adapter;
        } catch (Throwable e) {
            context.longKey = savedLong;
            context.intKey = savedInt;
            throw e;
        }
    }

    /**
     * Writes value to out through AdapterWrappers.toJson. Since there is no result, the normal
     * path only assigns the fields back and falls off the end of the try.
     */
    public final void toJson(Writer out, Object value, AdapterKeyState context)
            {
        // The dropped results link slots 66 through 69.
        intConstant65();
        longConstant66();
        intConstant67();
        longConstant68();
        int savedInt = context.intKey;
        long savedLong = context.longKey;
        long longKey = -longConstant69();
        int intKey = intConstant70() + intConstant71();
        try {
            context.intKey = intKey ^ context.intKey;
            context.longKey = longKey ^ context.longKey;
            // Subtraction binds tighter than XOR, so the key is (c72 - c73) ^ low32(longKey); with
            // c72 = 10, c73 = 4 and a longKey of 3 it is 6 ^ 3 = 5.
            int key = intConstant72() - intConstant73() ^ (int) context.longKey;
            int innerInt = context.intKey;
            long innerLong = context.longKey;
            // The inner layers here are sums, which wrap on overflow like the subtractions and
            // negations in the other methods.
            context.longKey ^= longConstant74() + longConstant75();
            context.intKey ^= intConstant76() + intConstant77();
            AdapterWrappers.toJson(this, out, value, key, context);
            context.longKey = innerLong;
            context.intKey = innerInt;
            context.longKey = savedLong;
            context.intKey = savedInt;
        } catch (Throwable e) {
            context.longKey = savedLong;
            context.intKey = savedInt;
            throw e;
        }
    }
    
    /**
     * Builds a JsonElement tree for value through AdapterConversions.toJsonTree. The result is
     * cast to JsonElement inside the try, so a result of another type also leaves the context as
     * it was on entry, and a null result is returned as null.
     */
    public final JsonElement toJsonTree(Object value, AdapterKeyState context) {
        // The dropped results link slots 79 through 82.
        intConstant78();
        longConstant79();
        intConstant80();
        longConstant81();
        int savedInt = context.intKey;
        long savedLong = context.longKey;
        long longKey = -longConstant82();
        // Both outer layers in this method are negations; -Integer.MIN_VALUE is Integer.MIN_VALUE
        // again, as with the long case.
        int intKey = -intConstant83();
        try {
            context.intKey = intKey ^ context.intKey;
            context.longKey = longKey ^ context.longKey;
            // Unary minus binds before XOR, so this is (-c84) ^ intKey, using the int value.
            int key = -intConstant84() ^ context.intKey;
            int innerInt = context.intKey;
            long innerLong = context.longKey;
            context.longKey ^= -longConstant85();
            context.intKey ^= intConstant86() - intConstant87();
            Object result = AdapterConversions.toJsonTree(this, value, key, context);
            context.longKey = innerLong;
            context.intKey = innerInt;
            JsonElement tree = (JsonElement) result;
            context.longKey = savedLong;
            context.intKey = savedInt;
            return tree;
        } catch (Throwable e) {
            context.longKey = savedLong;
            context.intKey = savedInt;
            throw e;
        }
    }

	// Each constant comes from a call site bootstrapped through Bootstrap.a and cached in its own cell.
	private static int intConstant0() {
		// Slot 0 holds this accessor's call site. Slot 1 is taken by bootstrapHandle, so each
		// later accessor N uses slot N + 1, up to slot 88 for intConstant87, which fills the
		// 89-slot array.
		Linkage cell = Linkage.cells.get(0);
		// A null slot means no attempt has been stored yet. Two threads may both see null and both
		// run the bootstrap; keep lets only the first result into the slot, and both continue with
		// that one.
		if (cell == null) {
			try {
				// The lookup is KeyedTypeAdapter's own, so the bootstrap runs with KeyedTypeAdapter's access rights. The six
				// values must line up with bootstrapMethodType.
				cell = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1207514374, -2062021372), null);
			} catch (LinkageError error) {
				// Only LinkageError is cached. BootstrapMethodError from Linkage.site is one, so a
				// failing bootstrap is recorded and each later call rethrows that same error
				// without retrying; other Errors propagate and leave the slot empty, so the next
				// call tries again.
				cell = Linkage.keep(0, null, error);
			}
		}
		// The try also covers get, so a cached LinkageError takes the same rethrow path as a
		// failure thrown by the target itself.
		try {
			// get returns the CallSite stored by Linkage.site, which has already checked that its
			// target type equals intMethodType.
			CallSite site = (CallSite) cell.get();
			// The target is read on every call rather than kept in the slot, so if a call site's
			// target is later changed, the next call follows the change.
			MethodHandle handle = site.getTarget();
			// invokeExact needs the call's type to match the handle's exactly. The (int) cast with
			// no arguments gives ()int, which matches the checked target type; casting to long or
			// Integer instead would throw WrongMethodTypeException.
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			// pass rethrows thrown unchanged, checked exceptions included; the throw keyword only
			// tells the compiler that this path ends here.
			throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Resolves and caches Bootstrap.a, the bootstrap method shared by every constant slot. Access is
	 * checked from KeyedTypeAdapter, so Bootstrap.a has to stay visible to KeyedTypeAdapter.
	 */
	private static MethodHandle bootstrapHandle() {
		// Slot 1 caches the handle itself rather than a call site; once a result is stored, every
		// later call reuses it.
		Linkage cell = Linkage.cells.get(1);
		if (cell == null) {
			try {
				// The lookup belongs to this class, so findStatic checks that Bootstrap.a is
				// accessible from here and has exactly the type from bootstrapMethodType.
				MethodHandles.Lookup lookup = MethodHandles.lookup();
				MethodHandle bootstrap = lookup.findStatic(Bootstrap.class, "a",
						bootstrapMethodType());
				cell = Linkage.keep(1, bootstrap, null);
			} catch (ReflectiveOperationException error) {
				// Reflective failures are turned into the matching LinkageError by failure so they
				// can be stored like any other linkage failure.
				cell = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				// A LinkageError during resolution, such as Bootstrap failing to load, is stored
				// unchanged.
				cell = Linkage.keep(1, null, error);
			}
		}
		// If resolution failed, get throws the stored error. Each accessor calls this while
		// building its arguments inside its own catch for LinkageError, so the error ends up
		// cached in that accessor's slot too.
		return (MethodHandle) cell.get();
	}
	
	/**
	 * Builds the type Bootstrap.a must have: four Object parameters, two ints, Object result. Each
	 * accessor's six arguments line up with it: lookup, name, call type, KeyedTypeAdapter.class,
	 * then two int values.
	 */
	private static MethodType bootstrapMethodType() {
		Class<?>[] returnType = { Object.class };
		Class<?>[] argumentTypes = { Object.class, Object.class, Object.class, Object.class, int.class,
				int.class };
		return MethodType.methodType(returnType[0], argumentTypes);
	}
	
	/**
	 * The ()int type serves both as the type requested from the bootstrap and as the type site
	 * checks against; it must agree with the (int) cast at each int accessor's invokeExact.
	 */
	private static MethodType intMethodType() {
		Class<?>[] argumentTypes = {};
		Class<?> returnType = int.class;
		return MethodType.methodType(returnType, argumentTypes);
	}
	
	/**
	 * The ()long counterpart, used by every longConstant accessor for the request and the check.
	 */
	private static MethodType longMethodType() {
		Class<?>[] argumentTypes = {};
		Class<?> returnType = long.class;
		return MethodType.methodType(returnType, argumentTypes);
	}
	
	private static long longConstant1() {
		Linkage cell = Linkage.cells.get(2);
		if (cell == null) {
			try {
				// Same scheme as intConstant0 with slot 2 and the long call type; the requested
				// type here and the (long) cast at invokeExact must stay paired.
				cell = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 961157049, -72667320), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(2, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant2() {
		Linkage cell = Linkage.cells.get(3);
		if (cell == null) {
			try {
				cell = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1834625791, -1346694403), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(3, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant3() {
		Linkage cell = Linkage.cells.get(4);
		if (cell == null) {
			try {
				// Negative int arguments are passed as they stand; invokeWithArguments boxes them
				// to Integer and unboxes them again for the int parameters of Bootstrap.a.
				cell = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -850584481, 262939822), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(4, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant4() {
		Linkage cell = Linkage.cells.get(5);
		if (cell == null) {
			try {
				// The name argument is a single space in every accessor, so one slot's request
				// differs from another's only in call type and the two int arguments.
				cell = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 579740360, -529589716), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(5, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant5() {
		Linkage cell = Linkage.cells.get(6);
		if (cell == null) {
			try {
				cell = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 1077142501, -2100110586), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(6, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant6() {
		Linkage cell = Linkage.cells.get(7);
		if (cell == null) {
			try {
				cell = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 766915445, -279508053), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(7, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant7() {
		Linkage cell = Linkage.cells.get(8);
		if (cell == null) {
			try {
				cell = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1994672754, 1274711380), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(8, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant8() {
		Linkage cell = Linkage.cells.get(9);
		if (cell == null) {
			try {
				cell = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -142542644, 895598618), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(9, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant9() {
		Linkage cell = Linkage.cells.get(10);
		if (cell == null) {
			try {
				cell = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -2045718739, 1156708351), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(10, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant10() {
		Linkage cell = Linkage.cells.get(11);
		if (cell == null) {
			try {
				cell = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 468098394, -653810284), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(11, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant11() {
		Linkage cell = Linkage.cells.get(12);
		if (cell == null) {
			try {
				cell = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 410793028, -627241855), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(12, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant12() {
		Linkage cell = Linkage.cells.get(13);
		if (cell == null) {
			try {
				cell = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1319509565, 1941494019), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(13, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant13() {
		Linkage cell = Linkage.cells.get(14);
		if (cell == null) {
			try {
				cell = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1533887159, 1718846965), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(14, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant14() {
		Linkage cell = Linkage.cells.get(15);
		if (cell == null) {
			try {
				cell = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1461963015, -1782386427), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(15, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant15() {
		Linkage cell = Linkage.cells.get(16);
		if (cell == null) {
			try {
				cell = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -28207262, 1018212243), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(16, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant16() {
		Linkage cell = Linkage.cells.get(17);
		if (cell == null) {
			try {
				cell = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -410569769, 627444693), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(17, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant17() {
		Linkage cell = Linkage.cells.get(18);
		if (cell == null) {
			try {
				cell = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -934116568, 179551193), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(18, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant18() {
		Linkage cell = Linkage.cells.get(19);
		if (cell == null) {
			try {
				cell = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -2031349589, 1141712903), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(19, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant19() {
		Linkage cell = Linkage.cells.get(20);
		if (cell == null) {
			try {
				cell = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 314484454, -799039923), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(20, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant20() {
		Linkage cell = Linkage.cells.get(21);
		if (cell == null) {
			try {
				cell = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1026359952, -3392970), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(21, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant21() {
		Linkage cell = Linkage.cells.get(22);
		if (cell == null) {
			try {
				cell = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 701863211, -348869239), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(22, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant22() {
		Linkage cell = Linkage.cells.get(23);
		if (cell == null) {
			try {
				cell = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1636797133, -1553026477), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(23, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant23() {
		Linkage cell = Linkage.cells.get(24);
		if (cell == null) {
			try {
				cell = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -1358592350, 1843707448), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(24, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant24() {
		Linkage cell = Linkage.cells.get(25);
		if (cell == null) {
			try {
				cell = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1727816820, 1541579549), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(25, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant25() {
		Linkage cell = Linkage.cells.get(26);
		if (cell == null) {
			try {
				cell = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1026846330, 2795787), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(26, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant26() {
		Linkage cell = Linkage.cells.get(27);
		if (cell == null) {
			try {
				cell = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1519639808, -1737300734), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(27, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant27() {
		Linkage cell = Linkage.cells.get(28);
		if (cell == null) {
			try {
				cell = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 1240073648, -1962197695), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(28, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant28() {
		Linkage cell = Linkage.cells.get(29);
		if (cell == null) {
			try {
				cell = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 463962646, -649676268), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(29, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant29() {
		Linkage cell = Linkage.cells.get(30);
		if (cell == null) {
			try {
				cell = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -1808311454, 1456890771), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(30, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant30() {
		Linkage cell = Linkage.cells.get(31);
		if (cell == null) {
			try {
				cell = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 2140273725, -1116682944), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(31, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant31() {
		Linkage cell = Linkage.cells.get(32);
		if (cell == null) {
			try {
				cell = Linkage.keep(32, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 1228476407, -1948764529), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(32, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant32() {
		Linkage cell = Linkage.cells.get(33);
		if (cell == null) {
			try {
				cell = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1868029842, -1380522267), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(33, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant33() {
		Linkage cell = Linkage.cells.get(34);
		if (cell == null) {
			try {
				cell = Linkage.keep(34, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1228236549, -1949016458), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(34, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant34() {
		Linkage cell = Linkage.cells.get(35);
		if (cell == null) {
			try {
				cell = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 858678471, -238068312), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(35, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant35() {
		Linkage cell = Linkage.cells.get(36);
		if (cell == null) {
			try {
				cell = Linkage.keep(36, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1252353143, 2008785634), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(36, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant36() {
		Linkage cell = Linkage.cells.get(37);
		if (cell == null) {
			try {
				cell = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 1606392329, -1654742162), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(37, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant37() {
		Linkage cell = Linkage.cells.get(38);
		if (cell == null) {
			try {
				cell = Linkage.keep(38, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1656578157, 1604560625), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(38, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant38() {
		Linkage cell = Linkage.cells.get(39);
		if (cell == null) {
			try {
				cell = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -959991011, 69634627), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(39, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant39() {
		Linkage cell = Linkage.cells.get(40);
		if (cell == null) {
			try {
				cell = Linkage.keep(40, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1464918226, 1783506732), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(40, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant40() {
		Linkage cell = Linkage.cells.get(41);
		if (cell == null) {
			try {
				cell = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -543422772, 494747197), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(41, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant41() {
		Linkage cell = Linkage.cells.get(42);
		if (cell == null) {
			try {
				cell = Linkage.keep(42, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -403952781, 621613937), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(42, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant42() {
		Linkage cell = Linkage.cells.get(43);
		if (cell == null) {
			try {
				cell = Linkage.keep(43, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -958533793, 71096238), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(43, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant43() {
		Linkage cell = Linkage.cells.get(44);
		if (cell == null) {
			try {
				cell = Linkage.keep(44, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 351344371, -703582275), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(44, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant44() {
		Linkage cell = Linkage.cells.get(45);
		if (cell == null) {
			try {
				cell = Linkage.keep(45, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 473318708, -556303247), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(45, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant45() {
		Linkage cell = Linkage.cells.get(46);
		if (cell == null) {
			try {
				cell = Linkage.keep(46, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1389518989, -1875682868), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(46, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant46() {
		Linkage cell = Linkage.cells.get(47);
		if (cell == null) {
			try {
				cell = Linkage.keep(47, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1133044743, 2123768516), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(47, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant47() {
		Linkage cell = Linkage.cells.get(48);
		if (cell == null) {
			try {
				cell = Linkage.keep(48, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -770170703, 284760456), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(48, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant48() {
		Linkage cell = Linkage.cells.get(49);
		if (cell == null) {
			try {
				cell = Linkage.keep(49, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -1863864394, 1376163459), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(49, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant49() {
		Linkage cell = Linkage.cells.get(50);
		if (cell == null) {
			try {
				cell = Linkage.keep(50, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -29745158, 1020995274), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(50, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant50() {
		Linkage cell = Linkage.cells.get(51);
		if (cell == null) {
			try {
				cell = Linkage.keep(51, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -507377914, 589512233), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(51, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant51() {
		Linkage cell = Linkage.cells.get(52);
		if (cell == null) {
			try {
				cell = Linkage.keep(52, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 124269625, -980873966), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(52, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant52() {
		Linkage cell = Linkage.cells.get(53);
		if (cell == null) {
			try {
				cell = Linkage.keep(53, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -168143911, 924543963), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(53, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant53() {
		Linkage cell = Linkage.cells.get(54);
		if (cell == null) {
			try {
				cell = Linkage.keep(54, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 945849045, -92161500), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(54, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant54() {
		Linkage cell = Linkage.cells.get(55);
		if (cell == null) {
			try {
				cell = Linkage.keep(55, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1387245321, -1873897717), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(55, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant55() {
		Linkage cell = Linkage.cells.get(56);
		if (cell == null) {
			try {
				cell = Linkage.keep(56, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -1209117988, 1963944493), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(56, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant56() {
		Linkage cell = Linkage.cells.get(57);
		if (cell == null) {
			try {
				cell = Linkage.keep(57, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 250013589, -871899506), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(57, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant57() {
		Linkage cell = Linkage.cells.get(58);
		if (cell == null) {
			try {
				cell = Linkage.keep(58, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1784921250, 1467841096), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(58, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant58() {
		Linkage cell = Linkage.cells.get(59);
		if (cell == null) {
			try {
				cell = Linkage.keep(59, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -855219179, 266820871), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(59, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant59() {
		Linkage cell = Linkage.cells.get(60);
		if (cell == null) {
			try {
				cell = Linkage.keep(60, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1633841082, 1551673672), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(60, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant60() {
		Linkage cell = Linkage.cells.get(61);
		if (cell == null) {
			try {
				cell = Linkage.keep(61, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 471895582, -557730028), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(61, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant61() {
		Linkage cell = Linkage.cells.get(62);
		if (cell == null) {
			try {
				cell = Linkage.keep(62, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 63910277, -1053947773), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(62, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant62() {
		Linkage cell = Linkage.cells.get(63);
		if (cell == null) {
			try {
				cell = Linkage.keep(63, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 564849435, -481570074), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(63, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant63() {
		Linkage cell = Linkage.cells.get(64);
		if (cell == null) {
			try {
				cell = Linkage.keep(64, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1005222397, -116703227), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(64, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant64() {
		Linkage cell = Linkage.cells.get(65);
		if (cell == null) {
			try {
				cell = Linkage.keep(65, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -2034998641, 1146444667), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(65, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant65() {
		Linkage cell = Linkage.cells.get(66);
		if (cell == null) {
			try {
				cell = Linkage.keep(66, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 189176582, -911760636), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(66, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant66() {
		Linkage cell = Linkage.cells.get(67);
		if (cell == null) {
			try {
				cell = Linkage.keep(67, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -210877569, 831486862), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(67, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant67() {
		Linkage cell = Linkage.cells.get(68);
		if (cell == null) {
			try {
				cell = Linkage.keep(68, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1989630527, -1267310019), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(68, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant68() {
		Linkage cell = Linkage.cells.get(69);
		if (cell == null) {
			try {
				cell = Linkage.keep(69, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 139241598, -894594929), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(69, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant69() {
		Linkage cell = Linkage.cells.get(70);
		if (cell == null) {
			try {
				cell = Linkage.keep(70, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -1382046046, 1870569286), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(70, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant70() {
		Linkage cell = Linkage.cells.get(71);
		if (cell == null) {
			try {
				cell = Linkage.keep(71, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1493597025, 1679342972), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(71, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant71() {
		Linkage cell = Linkage.cells.get(72);
		if (cell == null) {
			try {
				cell = Linkage.keep(72, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1329826375, 1918717030), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(72, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant72() {
		Linkage cell = Linkage.cells.get(73);
		if (cell == null) {
			try {
				cell = Linkage.keep(73, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 792477872, -304252565), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(73, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant73() {
		Linkage cell = Linkage.cells.get(74);
		if (cell == null) {
			try {
				cell = Linkage.keep(74, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 207846741, -830323582), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(74, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant74() {
		Linkage cell = Linkage.cells.get(75);
		if (cell == null) {
			try {
				cell = Linkage.keep(75, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -2071419148, 1181327143), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(75, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant75() {
		Linkage cell = Linkage.cells.get(76);
		if (cell == null) {
			try {
				cell = Linkage.keep(76, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -1751447178, 1434071224), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(76, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant76() {
		Linkage cell = Linkage.cells.get(77);
		if (cell == null) {
			try {
				cell = Linkage.keep(77, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -2141823512, 1119314989), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(77, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant77() {
		Linkage cell = Linkage.cells.get(78);
		if (cell == null) {
			try {
				cell = Linkage.keep(78, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 589159795, -503520078), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(78, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant78() {
		Linkage cell = Linkage.cells.get(79);
		if (cell == null) {
			try {
				cell = Linkage.keep(79, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1225388455, -1947678299), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(79, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant79() {
		Linkage cell = Linkage.cells.get(80);
		if (cell == null) {
			try {
				cell = Linkage.keep(80, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -76359515, 965992532), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(80, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant80() {
		Linkage cell = Linkage.cells.get(81);
		if (cell == null) {
			try {
				cell = Linkage.keep(81, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 1597471698, -1646902320), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(81, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant81() {
		Linkage cell = Linkage.cells.get(82);
		if (cell == null) {
			try {
				cell = Linkage.keep(82, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, 21021659, -1012794582), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(82, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant82() {
		Linkage cell = Linkage.cells.get(83);
		if (cell == null) {
			try {
				cell = Linkage.keep(83, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -1373803381, 1828476218), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(83, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant83() {
		Linkage cell = Linkage.cells.get(84);
		if (cell == null) {
			try {
				cell = Linkage.keep(84, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -1886895570, 1298758530), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(84, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant84() {
		Linkage cell = Linkage.cells.get(85);
		if (cell == null) {
			try {
				cell = Linkage.keep(85, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 399490652, -718370828), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(85, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static long longConstant85() {
		Linkage cell = Linkage.cells.get(86);
		if (cell == null) {
			try {
				cell = Linkage.keep(86, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", longMethodType(),
						KeyedTypeAdapter.class, -2053457477, 1199276063), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(86, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (long) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant86() {
		Linkage cell = Linkage.cells.get(87);
		if (cell == null) {
			try {
				cell = Linkage.keep(87, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, 299123301, -751469626), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(87, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static int intConstant87() {
		Linkage cell = Linkage.cells.get(88);
		if (cell == null) {
			try {
				// Slot 88 is the last index of cells, so an added accessor would also need the
				// array in Linkage enlarged to match.
				cell = Linkage.keep(88, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), " ", intMethodType(),
						KeyedTypeAdapter.class, -707389706, 389492585), null);
			} catch (LinkageError error) {
				cell = Linkage.keep(88, null, error);
			}
		}
		try {
			CallSite site = (CallSite) cell.get();
			MethodHandle handle = site.getTarget();
			return (int) handle.invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * One immutable entry per slot, holding either a linked value or the LinkageError raised while
	 * linking it.
	 */
	private static final class Linkage {
		/**
		 * 89 slots: slot 1 for the bootstrap handle, slots 0 and 2 through 88 for the constant
		 * accessors. AtomicReferenceArray gives each slot a compare-and-set and makes a stored
		 * entry visible to other threads.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(89);
		/**
		 * Each keep call in this class sets exactly one of value and error: site never returns
		 * null, and each caught or built error is non-null.
		 */
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * First writer wins: compareAndSet stores only into an empty slot, and the slot is read
		 * back so a caller that lost a race returns the winner's entry, value or error. Nothing in
		 * this class clears a slot once filled.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * Rethrows the same stored error object on every call, so a failure is reported
		 * identically each time it is reached.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			} else {
				return this.value;
			}
		}

		/**
		 * Runs the bootstrap with arguments, where arguments[0] is the lookup, arguments[1] the
		 * name and arguments[2] the requested MethodType; the result must be a CallSite whose
		 * target type equals that MethodType.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					// This ClassCastException and the WrongMethodTypeException below are thrown
					// inside the try, so the catch for Throwable wraps them in
					// BootstrapMethodError; a null result also fails the instanceof test and ends
					// the same way.
					throw new ClassCastException();
				} else if (((CallSite) made).getTarget().type().equals(arguments[2])) {
					return made;
				} else {
					throw new WrongMethodTypeException();
				}
			} catch (Error error) {
				// Errors raised while bootstrapping pass through unwrapped; any other Throwable
				// becomes the cause of a BootstrapMethodError, which is a LinkageError and is
				// therefore cached by the calling accessor.
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Runs a bootstrap whose first parameter is a Lookup and passes the result through an
		 * identity handle for the Class in call[2], which casts or unboxes it to that class and
		 * throws if it does not fit. A bootstrap with fewer than two parameters or another first
		 * parameter type gets BootstrapMethodError.
		 */
		static Object constant(MethodHandle bootstrap, Object... call) {
			try {
				if (bootstrap.type().parameterCount() >= 2
						&& bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
					return MethodHandles.identity((Class<?>) call[2]).invoke(bootstrap.invokeWithArguments(call));
				} else {
					throw new BootstrapMethodError();
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Maps a reflective lookup failure to a LinkageError. A LinkageError cause is returned as
		 * it is; otherwise NoSuchMethodException gives NoSuchMethodError, IllegalAccessException
		 * gives IllegalAccessError, NoSuchFieldException gives NoSuchFieldError, and any other
		 * type gives IncompatibleClassChangeError, each keeping the message.
		 */
		static LinkageError failure(final ReflectiveOperationException exception) {
			LinkageError error;
			if (exception.getCause() instanceof LinkageError) {
				error = (LinkageError) exception.getCause();
			} else {
				error = new IncompatibleClassChangeError(exception.getMessage());
				if (exception instanceof IllegalAccessException) {
					error = new IllegalAccessError(exception.getMessage());
				}

				if (exception instanceof NoSuchMethodException) {
					error = new NoSuchMethodError(exception.getMessage());
				}

				if (exception instanceof NoSuchFieldException) {
					error = new NoSuchFieldError(exception.getMessage());
				}

				// The new error's cause is the original cause if there is one, else the exception
				// itself; a NoSuchMethodException with no cause thus becomes the cause of its
				// NoSuchMethodError.
				error.initCause(exception.getCause() == null ? exception : exception.getCause());
			}

			return error;
		}

		/**
		 * Throws t as it is while the compiler takes T as an unchecked type, so checked exceptions
		 * leave without a throws clause or wrapping. The RuntimeException return type is never
		 * produced; it lets callers write throw pass(t) so the compiler sees that control stops
		 * there.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}

	}
}
