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

public class ReflectionBootstrap {

    private static final Map methodCache = new HashMap<>();
    private static final Map fieldCache = new HashMap<>();

    /**
     * Names are matched by hashCode only, so the first member with a colliding name and an equal
     * signature hash wins. Declared methods are searched first, then interfaces, then the
     * superclass chain. Returns null when nothing matches.
     */
    private static Method findMethod(Class clazz, int expectedNameHashCode, int expectedSignatureHash) {
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().hashCode() == expectedNameHashCode) {
                if (methodSignatureHash(method) == expectedSignatureHash) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }

        if (clazz.getInterfaces() != null) {
            for (Class interfaze : clazz.getInterfaces()) {
                Method method = findMethod(interfaze, expectedNameHashCode, expectedSignatureHash);
                if (method != null) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }

        if (clazz.getSuperclass() != null) {
            Method method = findMethod(clazz.getSuperclass(), expectedNameHashCode, expectedSignatureHash);
            if (method != null) {
                method.setAccessible(true);
                return method;
            }
        }

        return null;
    }

    /**
     * XOR ignores parameter order, and equal type names cancel each other. A (String, String)
     * method therefore hashes to its return type alone.
     */
    private static int methodSignatureHash(Method method) {
        int hash = 0;
        for (int i = 0; i < method.getParameterCount(); i++)
            hash ^= method.getParameterTypes()[i].getName().hashCode();
        hash ^= method.getReturnType().getName().hashCode();
        return hash;
    }

    /**
     * Same search order as findField's method counterpart, but the low hash is compared against
     * the field type's name only.
     */
    private static Field findField(Class clazz, int expectedNameHashCode, int expectedTypeHash) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.getName().hashCode() == expectedNameHashCode) {
                if (field.getType().getName().hashCode() == expectedTypeHash) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }

        if (clazz.getInterfaces() != null) {
            for (Class interfaze : clazz.getInterfaces()) {
                Field field = findField(interfaze, expectedNameHashCode, expectedTypeHash);
                if (field != null) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }

        if (clazz.getSuperclass() != null) {
            Field field = findField(clazz.getSuperclass(), expectedNameHashCode, expectedTypeHash);
            if (field != null) {
                field.setAccessible(true);
                return field;
            }
        }

        return null;
    }

    public static Object bootstrap(Object methodHandlesLookup,
                                   Object methodHandleNameString,
                                   Object methodHandleType) {
        // The mutable site only carries the type into resolveCall. The returned constant site
        // keeps the collector target, so every invocation runs the reflective lookup again.
        MutableCallSite callSite = new MutableCallSite((MethodType) methodHandleType);

        try {
            // Collects all call-site arguments, including the trailing class name and packed hash,
            // into one Object[] for resolveCall.
            MethodHandle bootstrapTarget = bootstrapHandle().asCollector(Object[].class,
                    ((MethodType) methodHandleType).parameterCount());

            // Binds lookup, name, type and site as the first four arguments. The explicit cast
            // then adapts the Object-based handle to the exact call-site type.
            callSite.setTarget(MethodHandles.explicitCastArguments(
                    MethodHandles.insertArguments(bootstrapTarget, 0, methodHandlesLookup,
                            methodHandleNameString, methodHandleType, callSite),
                    (MethodType) methodHandleType));

            return new ConstantCallSite(callSite.getTarget());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static Object resolveCall(MethodHandles.Lookup lookup, String methodName, MethodType expectedType,
                                      MutableCallSite callSite, Object[] args) throws Throwable {
        // The first character of the call-site name selects the kind of access. 'a' is a static
        // method, 'b' an instance method with the receiver as a leading Object, and 'c' a special
        // call. 'd' and 'e' are static and instance getters, 'f' is a static setter, and anything
        // else is an instance setter.
        char referenceKind = methodName.charAt(0);
        // The last argument packs both hashes into one long: the name hash in the high 32 bits and
        // the signature hash in the low 32. For example, 0x0000000A00000003 gives name hash 10 and
        // signature hash 3.
        long nameAndTypeHash = (long) args[args.length - 1];
        int expectedNameHashCode = (int) (nameAndTypeHash >> 32);
        int expectedSignatureHash = (int) nameAndTypeHash;
        String className = (String) args[args.length - 2];
        Class clazz = Class.forName(className);
        MethodHandle callTarget = null;

        if (referenceKind >= 'a' && referenceKind <= 'c') { // Method call site
            Method method = findMethod(clazz, expectedNameHashCode, expectedSignatureHash);

            if (method == null)
                throw new NoSuchMethodException(className + " " + methodName + " " + expectedSignatureHash);

            MethodType callType = MethodType.methodType(method.getReturnType(), method.getParameterTypes());

            if (referenceKind == 97)
                callTarget = lookup.unreflect(method).asType(callType);
            else if (referenceKind == 98)
                callTarget = lookup.unreflect(method)
                        .asType(callType.insertParameterTypes(0, Object.class));
            else
                callTarget = lookup.unreflectSpecial(method, ReflectionBootstrap.class)
                        .asType(callType.insertParameterTypes(0, Object.class));
        } else { // Field call site
            Field field = findField(clazz, expectedNameHashCode, expectedSignatureHash);

            if (field == null)
                throw new NoSuchFieldException(className + " " + methodName + " " + expectedSignatureHash);

            if (referenceKind == 100) {
                callTarget = lookup.unreflectGetter(field).asType(MethodType.methodType(field.getType()));
            } else if (referenceKind == 101) {
                callTarget = lookup.unreflectGetter(field)
                        .asType(MethodType.methodType(field.getType()).insertParameterTypes(0, Object.class));
            } else if (referenceKind == 102){
                callTarget = lookup.unreflectSetter(field)
                        .asType(MethodType.methodType(void.class, field.getType()));
            } else {
                callTarget = lookup.unreflectSetter(field)
                        .asType(MethodType.methodType(void.class, field.getType())
                                .insertParameterTypes(0, Object.class));
            }
        }

        // The trailing class name and packed hashes are not passed to the target
        callTarget = MethodHandles.dropArguments(callTarget, expectedType.parameterCount() - 2, String.class, long.class);

        // args still holds the class name and hash, which the dropped parameters absorb.
        return callTarget.asSpreader(Object[].class, args.length).invoke(args);
    }

    private static MethodHandle bootstrapHandle() {
        // Resolved once and cached. A failure is stored as a LinkageError and rethrown on every
        // later call.
        Linkage resolvedLinkage = Linkage.cells.get(0);
        if (resolvedLinkage == null) {
            try {
                resolvedLinkage = Linkage.keep(0, MethodHandles.lookup().findStatic(ReflectionBootstrap.class,
                        "resolveCall", bootstrapType()), null);
            } catch (ReflectiveOperationException outcome) {
                resolvedLinkage = Linkage.keep(0, null, Linkage.failure(outcome));
            } catch (LinkageError outcome) {
                resolvedLinkage = Linkage.keep(0, null, outcome);
            }
        }
        return (MethodHandle) resolvedLinkage.get();
    }

    private static MethodType bootstrapType() {
        final Class<?>[] parameterArray = new Class<?>[5];
        parameterArray[0] = MethodHandles.Lookup.class;
        parameterArray[1] = String.class;
        parameterArray[2] = MethodType.class;
        parameterArray[3] = MutableCallSite.class;
        parameterArray[4] = Object[].class;

        return MethodType.methodType(Object.class, parameterArray);
    }

    private static final class Linkage {

        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(1);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // Only the first stored Linkage survives, so concurrent callers all receive the same
            // winner.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object value = bootstrap.invokeWithArguments(arguments);
                if (value instanceof CallSite) {
                    // A call site is accepted only if its target type equals the requested type in
                    // arguments[2].
                    if (((CallSite) value).getTarget().type().equals(arguments[2])) { // Same type
                        return value;
                    }
                    throw new WrongMethodTypeException();
                }
                throw new ClassCastException();
            } catch (Error error) {
                throw error;
            } catch (Throwable exception) {
                throw new BootstrapMethodError(exception);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // Requires a Lookup as the first bootstrap parameter. The result is passed through
                // identity to check it against the class in arguments[2].
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                }
                throw new BootstrapMethodError();
            } catch (Error error) {
                throw error;
            } catch (Throwable exception) {
                throw new BootstrapMethodError(exception);
            }
        }

        /**
         * A LinkageError cause is returned unchanged. Otherwise the exception maps to the matching
         * error subtype, defaulting to IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException outcome) {
            if (outcome.getCause() instanceof LinkageError) {
                return (LinkageError) outcome.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(outcome.getMessage());
            if (outcome instanceof IllegalAccessException) {
                error = new IllegalAccessError(outcome.getMessage());
            }
            if (outcome instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(outcome.getMessage());
            }
            if (outcome instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(outcome.getMessage());
            }
            error.initCause(outcome.getCause() == null ? outcome : outcome.getCause());
            return error;
        }

        /**
         * The unchecked cast lets a checked exception propagate without being declared. The method
         * never returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
            throw (T) exception;
        }
    }
}
