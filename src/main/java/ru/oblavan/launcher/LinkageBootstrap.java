/*
 * Links dynamic call sites to methods and fields that are identified only by an owning class name
 * and a hash of the member's name and type. makeCallSite builds a call site whose target runs
 * bootstrap on every call, passing the call's own arguments along. bootstrap reads the owner class
 * name and a packed name/type hash from the last two arguments and locates the member with
 * findMethod or findField. It turns that member into a method handle of the kind chosen by the
 * first letter of the site name, then invokes it with the remaining arguments. The handle to
 * bootstrap is resolved once and kept, together with any resolution failure, in the shared Linkage
 * cell, which also offers helpers that check a bootstrap result or wrap its failures in
 * BootstrapMethodError.
 */
package ru.oblavan.launcher;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.MutableCallSite;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class LinkageBootstrap {
    /**
     * Never assigned in this class, so it stays false and every local copy named OFF is false.
     * Every branch guarded by !OFF is therefore taken, and every branch guarded by OFF alone or by
     * !OFF && OFF is skipped.
     */
    private static boolean assertionsOff;

    private static Map fieldCache;

    private static Map methodCache;

    static {
        // With the flag false, both maps are created when the class initializes.
        boolean OFF = assertionsOff;
        if (!OFF)
            fieldCache = new HashMap<>();
        if (!OFF)
            methodCache = new HashMap<>();
    }

    /**
     * Builds a call site of type signature whose every call runs bootstrap with lookup,
     * methodName, signature and a MutableCallSite in front of the call's own arguments. Only
     * Exception is caught, so a LinkageError cached by bootstrapHandle escapes to the caller.
     */
    public static Object makeCallSite(Object lookup, Object methodName, Object signature) {
        boolean OFF = assertionsOff;
        if (!OFF) {
            // The mutable site carries the call type that the final adapted handle must match; its
            // target is later copied into an immutable site.
            MutableCallSite mcs = new MutableCallSite((MethodType)signature);
            if (!OFF) {
                try {
                    // Resolved lazily and shared through Linkage.cells, so only the first call
                    // performs the lookup.
                    MethodHandle bootstrap = bootstrapHandle();
                    if (!OFF && OFF)
                        return null;
                    // Replaces the trailing Object[] parameter with one Object parameter per
                    // call-site argument. A site of type (Object, String, long)Object gives a
                    // handle taking Lookup, String, MethodType, MutableCallSite and three Objects.
                    bootstrap = bootstrap.asCollector(Object[].class, ((MethodType)signature).parameterCount());
                    // The four leading bootstrap arguments, filled in order below.
                    Object[] extras = new Object[4];
                    int i = 0;
                    if (!OFF) {
                        extras[i] = lookup;
                        i = 1;
                        if (!OFF && OFF)
                            return null;
                        extras[i] = methodName;
                        i = 2;
                        if (!OFF && OFF)
                            return null;
                        extras[i] = signature;
                        if (!OFF && OFF)
                            return null;
                        i = 3;
                        extras[i] = mcs;
                        // Binds the four values to the first four parameters, leaving only the
                        // collected call arguments.
                        bootstrap = MethodHandles.insertArguments(bootstrap, 0, extras);
                        if (!OFF && OFF)
                            return null;
                        // explicitCastArguments boxes primitive call arguments into the Object
                        // parameters and casts or unboxes the Object result to the site's return
                        // type.
                        mcs.setTarget(MethodHandles.explicitCastArguments(bootstrap, (MethodType)signature));
                        // A constant site is enough because the target already repeats resolution
                        // on every call and is never retargeted.
                        return !OFF ? (!OFF ? new ConstantCallSite(mcs.getTarget()) : null) : null;
                    }
                } catch (Exception e) {
                    // Any Exception raised while building the handle is printed, and the caller
                    // gets null instead of a call site.
                    if (!OFF) {
                        e.printStackTrace();
                        if (!OFF)
                            return null;
                    }
                    return null;
                }
            }
        }
        return null;
    }

    // XOR of the parameter type name hashes and the return type name hash
    private static int methodSignatureHash(Method m) {
        boolean OFF = assertionsOff;
        if (!OFF) {
            int h = 0;
            if (!OFF) {
                int index = 0;
                if (!OFF) {
                    while (!OFF) {
                        if (index < m.getParameterCount() && !OFF) {
                            if (!OFF) {
                                // Parameter order does not change the XOR: (int, String)void and
                                // (String, int)void both give "int".hashCode() ^
                                // "java.lang.String".hashCode() ^ "void".hashCode().
                                h ^= (m.getParameterTypes())[index].getName().hashCode();
                                if (!OFF) {
                                    index++;
                                    if (!OFF)
                                        continue;
                                    return -999564749;
                                }
                                return -999564749;
                            }
                            return -999564749;
                        }
                        if (!OFF) {
                            if (OFF)
                                throw null;
                            // The return type joins only after the last parameter, so a method
                            // without parameters hashes to its return type name alone.
                            int tempHash = h ^ m.getReturnType().getName().hashCode();
                            if (!OFF) {
                                h = tempHash;
                                if (!OFF)
                                    return h;
                            }
                            return -999564749;
                        }
                        return -999564749;
                    }
                } else {
                    return -999564749;
                }
            }
        }
        return -999564749;
    }

    /**
     * Searches startCls, then its interfaces, then its superclass chain for a field whose name
     * hash and type-name hash both match. It makes the match accessible before returning it; null
     * means no class or interface in that hierarchy declares one.
     */
    private static Field findField(Class<?> startCls, int fieldHash, int typeHash) {
        boolean OFF = assertionsOff;
        if (!OFF) {
            Field[] fields = startCls.getDeclaredFields();
            if (!OFF) {
                int index = 0;
                if (!OFF) {
                    while (!OFF) {
                        if (index < fields.length && !OFF) {
                            if (!OFF) {
                                // Both hashes come from String.hashCode: of the declared name, and
                                // of the type's name as Class.getName gives it. A field String
                                // title matches the pair "title".hashCode() and
                                // "java.lang.String".hashCode().
                                if (fields[index].getName().hashCode() == fieldHash && !OFF) {
                                    if (OFF)
                                        return null;
                                    // The first declared field matching both hashes wins; later
                                    // matches in the same class are not looked at.
                                    if (fields[index].getType().getName().hashCode() == typeHash && !OFF) {
                                        if (!OFF) {
                                            Field field = fields[index];
                                            if (!OFF) {
                                                field.setAccessible(true);
                                                if (!OFF)
                                                    return field;
                                            }
                                            return null;
                                        }
                                        return null;
                                    }
                                }
                                if (!OFF) {
                                    index++;
                                    if (!OFF)
                                        continue;
                                    return null;
                                }
                                return null;
                            }
                            return null;
                        }
                        if (!OFF) {
                            if (OFF)
                                throw null;
                            if (!OFF && OFF)
                                return null;
                            // Interfaces are searched before the superclass, each recursively
                            // through its own superinterfaces, so an interface constant is found
                            // ahead of a superclass field with the same name and type.
                            if (startCls.getInterfaces() != null) {
                                int ifaceIndex = 0;
                                if (!OFF) {
                                    Class[] interfaces = startCls.getInterfaces();
                                    if (!OFF) {
                                        int ifaceCount = interfaces.length;
                                        while (ifaceIndex < ifaceCount && !OFF) {
                                            if (!OFF) {
                                                Class<?> iface = interfaces[ifaceIndex];
                                                if (!OFF) {
                                                    Field interfaceField = findField(iface, fieldHash, typeHash);
                                                    if (!OFF) {
                                                        if (interfaceField != null) {
                                                            if (!OFF) {
                                                                if (!OFF) {
                                                                    interfaceField.setAccessible(true);
                                                                    if (!OFF)
                                                                        return interfaceField;
                                                                }
                                                                return null;
                                                            }
                                                            return null;
                                                        }
                                                        if (!OFF) {
                                                            if (OFF)
                                                                return null;
                                                            ifaceIndex++;
                                                            if (!OFF)
                                                                continue;
                                                            return null;
                                                        }
                                                        return null;
                                                    }
                                                    return null;
                                                }
                                                return null;
                                            }
                                            return null;
                                        }
                                    }
                                }
                            }
                            // Walks up one superclass at a time and searches each with this same
                            // routine. For an interface, or for Object, the superclass is null, so
                            // the search ends there with null.
                            while (!OFF) {
                                if (startCls.getSuperclass() == null) {
                                    if (!OFF)
                                        return null;
                                    return null;
                                }
                                if (!OFF && OFF)
                                    return null;
                                startCls = startCls.getSuperclass();
                                if (!OFF && OFF)
                                    return null;
                                Field superField = findField(startCls, fieldHash, typeHash);
                                if (!OFF && OFF)
                                    return null;
                                if (superField != null) {
                                    if (!OFF) {
                                        if (!OFF) {
                                            superField.setAccessible(true);
                                            if (!OFF)
                                                return superField;
                                        }
                                        return null;
                                    }
                                    return null;
                                }
                            }
                            return null;
                        }
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs anew on every call through a site made by makeCallSite: it resolves the member
     * described by methodName and the last two entries of extras, adapts it to a handle, and
     * invokes that handle with all of extras.
     */
    private static Object bootstrap(MethodHandles.Lookup lookup, String methodName, MethodType signature, MutableCallSite mcs, Object[] extras) throws Throwable {
        boolean OFF = assertionsOff;
        if (!OFF) {
            // 'a'..'c' select a method handle, any other letter a field accessor
            char infoType = methodName.charAt(0);
            if (!OFF) {
                // Name hash in the high 32 bits, descriptor hash in the low 32 bits
                long infoHash = ((Long)extras[extras.length - 1]).longValue();
                if (!OFF) {
                    // For infoHash 0x0000000A0000000B the name hash is 10 and the type hash 11;
                    // the cast to int keeps only the low 32 bits.
                    int nameHash = (int)(infoHash >> 32L);
                    if (!OFF) {
                        int typeHash = (int)infoHash;
                        if (!OFF) {
                            // The call's last two arguments must be the owner class name followed
                            // by the packed hash.
                            String owner = (String)extras[extras.length - 2];
                            if (!OFF) {
                                // Class.forName resolves through the loader of this class, so the
                                // owner must be visible to it; an unknown name throws
                                // ClassNotFoundException out of the call.
                                Class<?> startCls = Class.forName(owner);
                                if (!OFF) {
                                    MethodHandle target;
                                    if (infoType >= 'a' && infoType <= 'c' && !OFF) {
                                        Method targetMethod = findMethod(startCls, nameHash, typeHash);
                                        if (targetMethod == null)
                                            throw new NoSuchMethodException(owner + ' ' + methodName + ' ' + typeHash);
                                        MethodType targetType = MethodType.methodType(targetMethod.getReturnType(), targetMethod.getParameterTypes());
                                        if (infoType == 'a') {
                                            // 'a' keeps the method's own type, which fits only a
                                            // static method, because an instance handle has an
                                            // extra leading receiver parameter and asType would
                                            // then throw.
                                            target = lookup.unreflect(targetMethod).asType(targetType);
                                        } else if (infoType == 'b') {
                                            // Receiver is passed as a plain Object
                                            target = lookup.unreflect(targetMethod).asType(targetType.insertParameterTypes(0, Object.class));
                                        } else {
                                            // 'c' calls exactly this method with no virtual
                                            // dispatch; the lookup needs private access to
                                            // LinkageBootstrap, the special caller, or
                                            // unreflectSpecial throws IllegalAccessException.
                                            target = lookup.unreflectSpecial(targetMethod, LinkageBootstrap.class).asType(targetType.insertParameterTypes(0, Object.class));
                                        }
                                    } else {
                                        Field targetField = findField(startCls, nameHash, typeHash);
                                        if (!OFF && OFF)
                                            return null;
                                        if (targetField == null) {
                                            if (!OFF)
                                                throw new NoSuchFieldException(owner + ' ' + methodName + ' ' + typeHash);
                                            return null;
                                        }
                                        if (OFF)
                                            return null;
                                        // 'd' reads a static field: the getter takes no arguments
                                        // and returns the field's type.
                                        if (infoType == 'd' && !OFF) {
                                            if (OFF)
                                                return null;
                                            target = lookup.unreflectGetter(targetField).asType(MethodType.methodType(targetField.getType()));
                                            if (OFF)
                                                return null;
                                            if (OFF)
                                                throw null;
                                        } else {
                                            if (OFF)
                                                return null;
                                            // 'e' reads an instance field, and the receiver is
                                            // accepted as a plain Object and cast to the owner on
                                            // each call.
                                            if (infoType == 'e' && !OFF) {
                                                if (OFF)
                                                    return null;
                                                target = lookup.unreflectGetter(targetField);
                                                MethodType targetType = MethodType.methodType(targetField.getType());
                                                Class[] additionalTypes = new Class[1];
                                                additionalTypes[0] = Object.class;
                                                target = target.asType(targetType.insertParameterTypes(0, additionalTypes));
                                                if (OFF)
                                                    return null;
                                                if (OFF)
                                                    throw null;
                                            } else {
                                                if (OFF)
                                                    return null;
                                                // 'f' writes a static field, taking only the new
                                                // value.
                                                if (infoType == 'f' && !OFF) {
                                                    if (OFF)
                                                        return null;
                                                    target = lookup.unreflectSetter(targetField).asType(MethodType.methodType(void.class, targetField.getType()));
                                                    if (OFF)
                                                        return null;
                                                    if (OFF)
                                                        throw null;
                                                } else {
                                                    if (OFF)
                                                        return null;
                                                    // Any letter other than 'a' through 'f' writes an
                                                    // instance field, taking the receiver as Object and
                                                    // then the new value.
                                                    target = lookup.unreflectSetter(targetField);
                                                    MethodType targetType = MethodType.methodType(void.class, targetField.getType());
                                                    Class[] additionalTypes = new Class[1];
                                                    additionalTypes[0] = Object.class;
                                                    target = target.asType(targetType.insertParameterTypes(0, additionalTypes));
                                                    if (OFF)
                                                        return null;
                                                }
                                            }
                                        }
                                    }
                                    if (!OFF) {
                                        Class[] additionalArgs = new Class[2];
                                        additionalArgs[0] = String.class;
                                        additionalArgs[1] = long.class;
                                        // Adds ignored String and long parameters at the place
                                        // where the owner name and hash sit in the call, so the
                                        // handle takes as many arguments as the site does.
                                        // Example: a 'b' call to void put(int) on a site (Object,
                                        // int, String, long)Object turns (Object, int)void into
                                        // (Object, int, String, long)void, with the drop at index
                                        // 4 - 2 = 2.
                                        target = MethodHandles.dropArguments(target, signature.parameterCount() - 2, additionalArgs);
                                        // Spreads the boxed call arguments over the parameters,
                                        // unboxing and casting each as the target needs;
                                        // extras.length must equal the site's parameter count.
                                        target = target.asSpreader(Object[].class, extras.length);
                                        // The generic invoke boxes a primitive result and gives
                                        // null for a void target.
                                        return target.invoke(extras);
                                    }
                                }
                                return null;
                            }
                            return null;
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Works like findField, but over getDeclaredMethods, which leaves out constructors and
     * inherited methods. That is why interfaces and superclasses are walked explicitly.
     */
    private static Method findMethod(Class<?> startCls, int nameHash, int signatureHash) {
        boolean OFF = assertionsOff;
        if (!OFF) {
            Method[] methods = startCls.getDeclaredMethods();
            if (!OFF) {
                int index = 0;
                if (!OFF) {
                    while (!OFF) {
                        if (index < methods.length && !OFF) {
                            if (!OFF) {
                                if (methods[index].getName().hashCode() == nameHash && !OFF) {
                                    if (OFF)
                                        return null;
                                    // Overloads that share a name are told apart only by
                                    // methodSignatureHash, and the first declared method matching
                                    // both hashes wins.
                                    if (methodSignatureHash(methods[index]) == signatureHash && !OFF) {
                                        if (!OFF) {
                                            Method method = methods[index];
                                            if (!OFF) {
                                                method.setAccessible(true);
                                                if (!OFF)
                                                    return method;
                                            }
                                            return null;
                                        }
                                        return null;
                                    }
                                }
                                if (!OFF) {
                                    index++;
                                    if (!OFF)
                                        continue;
                                    return null;
                                }
                                return null;
                            }
                            return null;
                        }
                        if (!OFF) {
                            if (OFF)
                                throw null;
                            if (!OFF && OFF)
                                return null;
                            if (startCls.getInterfaces() != null) {
                                int ifaceIndex = 0;
                                if (!OFF) {
                                    Class[] interfaces = startCls.getInterfaces();
                                    if (!OFF) {
                                        int ifaceCount = interfaces.length;
                                        while (ifaceIndex < ifaceCount && !OFF) {
                                            if (!OFF) {
                                                Class<?> iface = interfaces[ifaceIndex];
                                                if (!OFF) {
                                                    Method interfaceMethod = findMethod(iface, nameHash, signatureHash);
                                                    if (!OFF) {
                                                        if (interfaceMethod != null) {
                                                            if (!OFF) {
                                                                if (!OFF) {
                                                                    interfaceMethod.setAccessible(true);
                                                                    if (!OFF)
                                                                        return interfaceMethod;
                                                                }
                                                                return null;
                                                            }
                                                            return null;
                                                        }
                                                        if (!OFF) {
                                                            if (OFF)
                                                                return null;
                                                            ifaceIndex++;
                                                            if (!OFF)
                                                                continue;
                                                            return null;
                                                        }
                                                        return null;
                                                    }
                                                    return null;
                                                }
                                                return null;
                                            }
                                            return null;
                                        }
                                    }
                                }
                            }
                            while (!OFF) {
                                if (startCls.getSuperclass() == null) {
                                    if (!OFF)
                                        return null;
                                    return null;
                                }
                                if (!OFF && OFF)
                                    return null;
                                startCls = startCls.getSuperclass();
                                if (!OFF && OFF)
                                    return null;
                                Method superMethod = findMethod(startCls, nameHash, signatureHash);
                                if (!OFF && OFF)
                                    return null;
                                if (superMethod != null) {
                                    if (!OFF) {
                                        if (!OFF) {
                                            superMethod.setAccessible(true);
                                            if (!OFF)
                                                return superMethod;
                                        }
                                        return null;
                                    }
                                    return null;
                                }
                            }
                            return null;
                        }
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public LinkageBootstrap() {
        boolean OFF = assertionsOff;
    }

    /**
     * Returns the handle to bootstrap, resolving it on first use and storing either the handle or
     * the LinkageError in cell 0. A stored error is thrown again on every later call, so a failed
     * lookup is never retried.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage slot = Linkage.cells.get(0);
        if (slot == null)
            try {
                // Two racing threads may both look the handle up, but keep stores only the first
                // result, and both return that stored entry.
                slot = Linkage.keep(0, MethodHandles.lookup().findStatic(LinkageBootstrap.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException refusal) {
                // The reflective failure is converted into the matching LinkageError so that it
                // can be stored and rethrown without a checked signature.
                slot = Linkage.keep(0, null, Linkage.failure(refusal));
            } catch (LinkageError refusal) {
                slot = Linkage.keep(0, null, refusal);
            }
        return (MethodHandle)slot.get();
    }

    /**
     * Must match bootstrap's declared parameter list exactly, or findStatic throws
     * NoSuchMethodException.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class, MethodType.class, MutableCallSite.class, Object[].class);
    }

    /**
     * Holds either a resolved value or the LinkageError that its resolution produced; instances
     * never change after construction and are shared through cells.
     */
    private static final class Linkage {
        final Object value;

        final LinkageError error;

        /**
         * Length 1, so index 0 is the only cell.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(1);

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet from null lets the first writer win. The cell's current content is
         * returned, which may be another thread's Linkage rather than the one just built.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the stored error whenever there is one, so a failure surfaces each time the value
         * is asked for.
         */
        Object get() {
            if (this.error != null)
                throw this.error;
            return this.value;
        }

        /**
         * A LinkageError cause is returned as is. Otherwise IllegalAccessException becomes
         * IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError,
         * NoSuchFieldException becomes NoSuchFieldError, and anything else becomes
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError)
                return (LinkageError)e.getCause();
            LinkageError cause = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException)
                cause = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException)
                cause = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException)
                cause = new NoSuchFieldError(e.getMessage());
            // initCause succeeds because each new error was built with a message only; it records
            // the original cause, or the exception itself when that has none.
            cause.initCause((e.getCause() == null) ? e : e.getCause());
            return cause;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T)error;
        }

        /**
         * Invokes a bootstrap handle and checks that the result is a CallSite whose target type
         * equals args[2], the requested MethodType. Errors pass through unchanged, and any other
         * Throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle handle, Object... args) {
            try {
                Object cs = handle.invokeWithArguments(args);
                if (!(cs instanceof CallSite))
                    throw new ClassCastException();
                // equals demands an exact match, so a target of a merely convertible type is
                // rejected.
                if (!((CallSite)cs).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return cs;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Runs a constant bootstrap that takes at least two parameters, the first a Lookup, then
         * passes its result through an identity handle for the Class in args[2].
         */
        static Object constant(MethodHandle handle, Object... args) {
            try {
                // The check comes before the handle is invoked, so an unsuitable handle yields a
                // BootstrapMethodError with no cause; the catch for Error rethrows it unchanged.
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                // The generic invoke on identity casts the result to that class, so a value of the
                // wrong type throws ClassCastException, which is then wrapped. For a primitive
                // class the value is unboxed and boxed again, and a null result throws
                // NullPointerException.
                return MethodHandles.identity((Class<?>)args[2]).invoke(handle.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
    }
}
