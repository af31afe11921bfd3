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

public class ReflectiveBootstrap {

    private static final Map cache;
    private static final Map secondaryCache;
    private static boolean assertionsOff;

    /*
     * invokedynamic bootstrap: binds the resolver to the call site's lookup, name, type and the site itself.
     */
    public static Object bootstrap(final Object lookup, final Object name, final Object type) {
        final MutableCallSite callSite = new MutableCallSite(((MethodType) type));
        try {
            final MethodType targetType = ((MethodType) type);
            MethodHandle target = targetHandle().asCollector(Object[].class, targetType.parameterCount());
            // The four leading arguments are fixed here, so the resolver receives only the
            // caller's arguments collected into one Object[].
            target = MethodHandles.insertArguments(target, 0, lookup, name, type, callSite);
            // This adapts the resolver's Object return and Object[] collector to the exact type
            // the call site declares.
            target = MethodHandles.explicitCastArguments(target, targetType);
            callSite.setTarget(target);

            return new ConstantCallSite(callSite.getTarget());
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    // Looked up by name in targetHandle().
    private static Object o00OO00Oo_MOJA_oB0R0Na_TENZoRNII_DoLSHIK_L0HMaToGO_NE3A(final MethodHandles.Lookup lookup, final String name, final MethodType type, final MutableCallSite site, final Object[] args) throws Throwable {
        // The first character selects the kind. 'a' to 'c' are methods; 'd' and 'e' are field
        // getters, 'f' is a setter, and any other character is a setter with a receiver.
        final int op = name.charAt(0);
        // The last argument packs two ints: the high 32 bits are the member name's hashCode and
        // the low 32 bits the signature or type hash. For example, 0x0000000500000007L gives
        // nameHash 5 and typeHash 7.
        final Long hashes = (Long) args[args.length - 1];
        final int nameHash = (int) (hashes >> 32);
        final int typeHash = (int) (long) hashes;
        final String className = (String) args[args.length - 2];
        final Class clazz = Class.forName(className);
        MethodHandle target;

        if (op >= 'a' && op <= 'c') {
            final Method reflect = findMethod(clazz, nameHash, typeHash);
            if (reflect == null)
                throw new NoSuchMethodException(className + ' ' + name + ' ' + typeHash);
            final MethodType realType = MethodType.methodType(reflect.getReturnType(), reflect.getParameterTypes());
            switch (op) {
                case 'a':
                    target = lookup.unreflect(reflect).asType(realType);
                    break;
                case 'b':
                    // A leading Object parameter takes the receiver, so the call site can pass it
                    // untyped.
                    target = lookup.unreflect(reflect).asType(realType.insertParameterTypes(0, Object.class));
                    break;
                default:
                    // This binds without virtual dispatch, with ReflectiveBootstrap as the special
                    // caller.
                    target = lookup.unreflectSpecial(reflect, ReflectiveBootstrap.class).asType(realType.insertParameterTypes(0, Object.class));
                    break;
            }
        } else {
            final Field reflect = findField(clazz, nameHash, typeHash);

            if (reflect == null)
                throw new NoSuchFieldException(className + ' ' + name + ' ' + typeHash);

            if (op == 'd') {
                target = lookup.unreflectGetter(reflect).asType(MethodType.methodType(reflect.getType()));
            } else if (op == 'e') {
                target = lookup.unreflectGetter(reflect).asType(MethodType.methodType(reflect.getType()).insertParameterTypes(0, Object.class));
            } else if (op == 'f') {
                target = lookup.unreflectSetter(reflect).asType(MethodType.methodType(void.class, reflect.getType()));
            } else {
                target = lookup.unreflectSetter(reflect).asType(MethodType.methodType(void.class, reflect.getType()).insertParameterTypes(0, Object.class));
            }
        }
        // Ignore the trailing class name and packed hashes, then spread the collected array.
        target = MethodHandles.dropArguments(target, type.parameterCount() - 2, String.class, long.class);
        target = target.asSpreader(Object[].class, args.length);
        // Lookup and unreflection run again on every call through the site. Only the resolver
        // handle itself is cached.
        return target.invoke(args);
    }

    private static Method findMethod(Class c, int nameHash, int signatureHash) {
        Method[] methods = c.getDeclaredMethods();
        for (int i = 0; i < methods.length; i++) {
            // The first match in declared order wins. Two members with equal hashes resolve to
            // whichever comes first.
            if ((((methods[i]).getName().hashCode()) == nameHash) && (computeSignature(methods[i]) == signatureHash)) {
                Method method = methods[i];
                // Access is forced so private and non-public members can be unreflected by the
                // lookup.
                method.setAccessible(true);
                return method;
            }
        }
        // Interfaces are searched before the superclass chain. Each recursive call repeats the
        // full order for its own class.
        if (c.getInterfaces() != null) {
            Class[] interfaces = c.getInterfaces();
            int j = interfaces.length;
            for (int i = 0; i < j; i++) {
                Class<?> iface = interfaces[i];
                Method method = findMethod(iface, nameHash, signatureHash);
                if (method != null) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        Method found;
        do {
            if (c.getSuperclass() == null)
                return null;
            c = c.getSuperclass();
            found = findMethod(c, nameHash, signatureHash);
        } while (found == null);
        found.setAccessible(true);
        return found;
    }

    private static Field findField(Class c, int nameHash, int typeHash) {
        Field[] fields = c.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            // A field matches on its name hash and the hash of its type's binary name.
            if (((fields[i].getName().hashCode()) == nameHash) && ((fields[i]).getType().getName().hashCode() == typeHash)) {
                Field field = fields[i];
                field.setAccessible(true);
                return field;
            }
        }
        if (c.getInterfaces() != null) {
            Class[] interfaces = c.getInterfaces();
            int j = interfaces.length;
            for (int i = 0; i < j; i++) {
                Class<?> iface = interfaces[i];
                Field field = findField(iface, nameHash, typeHash);
                if (field != null) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        Field found;
        do {
            if (c.getSuperclass() == null)
                return null;
            c = c.getSuperclass();
            found = findField(c, nameHash, typeHash);
        } while (found == null);
        found.setAccessible(true);
        return found;
    }

    private static int computeSignature(Method method) {
        int h = 0;
        int i = 0;
        // XOR ignores parameter order, and equal types cancel out. For example, (int, int)
        // contributes 0, so its hash equals that of a no-argument method with the same return
        // type.
        for (int l = method.getParameterCount(); i < l; i++) h ^= method.getParameterTypes()[i].getName().hashCode();
        h ^= method.getReturnType().getName().hashCode();
        return h;
    }

    // Lazily resolves and caches the handle of the resolver method.
    private static MethodHandle targetHandle() {
        Linkage linkage = Linkage.cells.get(0);
        if (null == linkage) try {
            linkage = Linkage.keep(0, MethodHandles.lookup().findStatic(ReflectiveBootstrap.class, "o00OO00Oo_MOJA_oB0R0Na_TENZoRNII_DoLSHIK_L0HMaToGO_NE3A", targetType()), null);
        } catch (final ReflectiveOperationException error) {
            linkage = Linkage.keep(0, null, Linkage.failure(error));
        } catch (final LinkageError error) {
            linkage = Linkage.keep(0, null, error);
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType targetType() {
        return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class, MethodType.class, MutableCallSite.class, Object[].class);
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(1);

        final Object value;
        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(final int id, final Object value, final LinkageError error) {
            // The first writer wins. Racing threads all get the same Linkage, and a failed lookup
            // is cached and rethrown on every later call.
            cells.compareAndSet(id, null, new Linkage(value, error));
            return cells.get(id);
        }

        Object get() {
            if (null != this.error) throw this.error;
            else return this.value;
        }

        static Object site(final MethodHandle handle, final Object... args) {
            try {
                final Object object = handle.invokeWithArguments(args);
                if (object instanceof CallSite) {
                    // The returned CallSite must already have exactly the type requested in
                    // args[2].
                    if (((CallSite) object).getTarget().type().equals(args[2]))
                        return object;
                    else throw new WrongMethodTypeException();
                } else throw new ClassCastException();
            } catch (final Error error) {
                throw error;
            } catch (final Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(final MethodHandle handle, final Object... args) {
            try {
                // The handle must take at least two parameters, and the first must be a Lookup.
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
            } catch (final Error error) {
                throw error;
            } catch (final Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(final ReflectiveOperationException error) {
            // A LinkageError cause is returned as is. Otherwise the most specific check below
            // wins, because later assignments override earlier ones.
            if (error.getCause() instanceof LinkageError) return (LinkageError) error.getCause();

            LinkageError fallbackError = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) fallbackError = new IllegalAccessError(error.getMessage());
            if (error instanceof NoSuchMethodException) fallbackError = new NoSuchMethodError(error.getMessage());
            if (error instanceof NoSuchFieldException) fallbackError = new NoSuchFieldError(error.getMessage());
            fallbackError.initCause(error.getCause() == null ? error : error.getCause());
            return fallbackError;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable e) throws T {
            // This rethrows a checked Throwable without declaring it. The RuntimeException return
            // type lets callers write "throw pass(e)".
            throw (T) e;
        }

    }

    static {
        cache = new HashMap<>();
        secondaryCache = new HashMap<>();
    }

}
