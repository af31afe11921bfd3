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

/**
 * Bootstrap for invokedynamic sites. Each site names its target member by the hashes of its name
 * and type name, not by the name itself.
 */
public class DynamicLinker {

    private final static Map registry, pending;

    /**
     * The first char of name selects the operation. args holds the site's own arguments, then the
     * owner's binary name, then the packed hashes. The lookup runs again on every call through the
     * site, because the site's target is never replaced by the resolved handle.
     */
    private static Object linkMethod(MethodHandles.Lookup caller, String name, MethodType type, MutableCallSite callSite, Object[] args) throws Throwable {
        char opcode = name.charAt(0);
        // the last argument packs the member name hash (high half) and the type hash (low half)
        long hashes = (long) args[args.length - 1];
        // The arithmetic shift plus the int cast keep the high 32 bits, and the cast alone keeps
        // the low 32: 0x0000000A_FFFFFFFF gives nameHash 10 and descriptorHash -1.
        int nameHash = (int) (hashes >> 32);
        int descriptorHash = (int) hashes;
        String ownerDotName = (String) args[args.length - 2];

        // The single-argument forName loads through this class's own loader, so the owner must be
        // visible from there.
        Class<?> owner = Class.forName(ownerDotName);
        MethodHandle target;

        // 'a'..'c' link methods, everything else links fields
        switch (opcode) {
            default: {
                Field field = findField(owner, nameHash, descriptorHash);
                if (field == null) throw new NoSuchFieldException(ownerDotName + ' ' + name + ' ' + descriptorHash);
                switch (opcode) {
                    case 'd':
                        // 'd' and 'f' are static accesses. 'e' and the rest take the receiver as
                        // Object, so the site can pass it without its exact class.
                        target = caller.unreflectGetter(field).asType(MethodType.methodType(field.getType()));
                        break;
                    case 'e':
                        target = caller.unreflectGetter(field).asType(MethodType.methodType(field.getType(), Object.class));
                        break;
                    case 'f':
                        target = caller.unreflectSetter(field).asType(MethodType.methodType(void.class, field.getType()));
                        break;
                    default:
                        target = caller.unreflectSetter(field).asType(MethodType.methodType(void.class, Object.class, field.getType()));
                        break;
                }
                break;
            }

            case 'a':
            case 'b':
            case 'c': {
                Method method = findMethod(owner, nameHash, descriptorHash);
                if (method == null) throw new NoSuchMethodException(ownerDotName + ' ' + name + ' ' + descriptorHash);
                // Declared types only, with no receiver, so 'a' fits only static methods. 'b' adds
                // the receiver as Object.
                MethodType actualType = MethodType.methodType(method.getReturnType(), method.getParameterTypes());
                switch (opcode) {
                    case 'a':
                        target = caller.unreflect(method).asType(actualType);
                        break;
                    case 'b':
                        target = caller.unreflect(method).asType(actualType.insertParameterTypes(0, Object.class));
                        break;
                    default:
                        target = caller.unreflectSpecial(method, DynamicLinker.class).asType(actualType.insertParameterTypes(0, Object.class));
                        break;
                }

                break;
            }
        }

        // the trailing owner name and packed hashes are not passed on to the target
        return MethodHandles.dropArguments(target, type.parameterCount() - 2, String.class, long.class).asSpreader(Object[].class, args.length).invoke(args);
    }

    /**
     * Search order is declared fields, then interfaces (recursively), then the superclass chain.
     * The first match wins, so a hash collision picks whichever comes first in reflection order.
     */
    private static Field findField(Class<?> klass, int nameHashCode, int typeHashCode) {
        Field[] fields = klass.getDeclaredFields();
        for (int i = 60 - 53 + 49 - 7 - 49; i < fields.length; i++) {
            // The type hash is of the binary name, e.g. "int" or "[I".
            if (fields[i].getName().hashCode() == nameHashCode && fields[i].getType().getName().hashCode() == typeHashCode) {
                Field field = fields[i];
                // The argument sums to a nonzero value, so this is setAccessible(true).
                field.setAccessible(29 - 12 + 26 + 45 != 0);
                return field;
            }
        }
        if (klass.getInterfaces() != null) {
            Class<?>[] interfaces = klass.getInterfaces();
            for (int i = 202 - 22 + 7 - 187; i < interfaces.length; i++) {
                Field field = findField(interfaces[i], nameHashCode, typeHashCode);
                if (field != null) {
                    field.setAccessible(212 - 62 + 40 - 189 != 0);
                    return field;
                }
            }
        }
        if (klass.getSuperclass() == null) return null;
        Field field = findField(klass.getSuperclass(), nameHashCode, typeHashCode);
        if (field != null) {
            field.setAccessible(2 - 59 + 92 + 80 != 0);
            return field;
        } else {
            return null;
        }
    }

    /**
     * Parameter names are XORed, so order is ignored and equal pairs cancel. (int,String) and
     * (String,int) match, and so do (int,int)void and ()void.
     */
    private static int methodHash(Method method) {
        int typeHash = 0;
        for (int i = 0; i < method.getParameterCount(); i++) {
            typeHash ^= method.getParameterTypes()[i].getName().hashCode();
        }

        return typeHash ^ method.getReturnType().getName().hashCode();
    }

    private static Method findMethod(Class<?> klass, int nameHashCode, int typeHashCode) {
        Method[] methods = klass.getDeclaredMethods();
        for (int i = 196 - 117 + 106 - 185; i < methods.length; i++) {
            if (methods[i].getName().hashCode() == nameHashCode && methodHash(methods[i]) == typeHashCode) {
                Method method = methods[i];
                method.setAccessible(279 - 206 + 72 - 144 != 0);
                return method;
            }
        }

        if (klass.getInterfaces() != null) {
            Class<?>[] interfaces = klass.getInterfaces();
            for (int i = 0; i < interfaces.length; i++) {
                Method method = findMethod(interfaces[i], nameHashCode, typeHashCode);
                if (method != null) {
                    method.setAccessible(262 - 178 + 164 - 107 != 0);
                    return method;
                }
            }
        }

        if (klass.getSuperclass() == null) return null;

        Method method = findMethod(klass.getSuperclass(), nameHashCode, typeHashCode);
        if (method != null) {
            method.setAccessible(5 - 121 + 117 - 184 + 242 != 0);
            return method;
        } else {
            return null;
        }
    }

    /**
     * Site arguments are collected into Object[], and caller, name, type and the site are bound in
     * front. The result is cast back to the site type. Returns null if this handle cannot be
     * built.
     */
    public static Object bootstrap(Object caller, Object name, Object type) {
        MutableCallSite callSite = new MutableCallSite((MethodType) type);
        try {
            MethodHandle boundHandle = handle().asCollector(Object[].class, ((MethodType) type).parameterCount());
            callSite.setTarget(MethodHandles.explicitCastArguments(MethodHandles.insertArguments(boundHandle, 0, new Object[] { caller, name, type, callSite }), (MethodType) type));

            return new ConstantCallSite(callSite.getTarget());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return null;
    }

    private final static class Linkage {

        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(1);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            // Only the first value stored wins when threads race. Every caller gets that same
            // stored instance.
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            if (error != null) throw error;
            return value;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }

        /**
         * A LinkageError cause is passed through unchanged. Otherwise each reflective exception
         * maps to its matching error, with IncompatibleClassChangeError as the fallback.
         */
        static LinkageError failure(ReflectiveOperationException re) {
            if (re.getCause() instanceof LinkageError) return (LinkageError) re.getCause();

            LinkageError le = new IncompatibleClassChangeError(re.getMessage());
            if (re instanceof IllegalAccessException) le = new IllegalAccessError(re.getMessage());
            if (re instanceof NoSuchMethodException) le = new NoSuchMethodError(re.getMessage());
            if (re instanceof NoSuchFieldException) le = new NoSuchFieldError(re.getMessage());

            le.initCause(re.getCause() == null ? re : re.getCause());

            return le;
        }

        static Object site(MethodHandle handle, Object... args) {
            Object result;
            try {
                result = handle.invokeWithArguments(args);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(args[2])) /* dynamicMethodType */ throw new WrongMethodTypeException();
            } catch (Error error) { throw error;
            } catch (Throwable throwable) { throw new BootstrapMethodError(throwable); }
            return result;
        }

        static Object constant(MethodHandle handle, Object... args) {
            Object result;
            try {
                if ((handle.type().parameterCount() < 2) || handle.type().parameterType(92 - 225 + 192 - 101 + 42) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                result = handle.invokeWithArguments(args);
                result = MethodHandles.identity((Class<?>) args[2]).invoke(result);
            } catch (Error error) { throw error;
            } catch (Throwable throwable) { throw new BootstrapMethodError(throwable); }
            return result;
        }
    }

    public DynamicLinker() {}

    private static MethodHandle handle() {
        Linkage linked = Linkage.cells.get(0);
        try {
            // Both success and failure are cached in cell 0, so later calls rethrow the same error
            // rather than retrying.
            if (linked == null) linked = Linkage.keep(0, MethodHandles.lookup().findStatic(DynamicLinker.class, "linkMethod", type()), null);
        } catch (ReflectiveOperationException re) {
            linked = Linkage.keep(0, null, Linkage.failure(re));
        } catch (LinkageError le) {
            linked = Linkage.keep(0, null, le);
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type() {
        // This must match linkMethod's parameters exactly, or findStatic fails and
        // NoSuchMethodError is cached.
        Class<?>[] types = new Class[5];
        types[0] = MethodHandles.Lookup.class;
        types[1] = String.class;
        types[2] = MethodType.class;
        types[3] = MutableCallSite.class;
        types[4] = Object[].class;
        return MethodType.methodType(Object.class, types);
    }

    static {
        registry = new HashMap();
        pending = new HashMap();
    }

}
