package ru.oblavan.launcher;

import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Links the constant sites of CharStreamReader, CallSiteWriter, KeyComparator and KeyedTypeAdapter. */
public final class Bootstrap {
    private Bootstrap() {}

    /** A ()int or ()long site whose constant is built from the two ints of the site. */
    public static Object a(Object lookup, Object name, Object type, Object caller, int first, int second) {
        Class<?> returnType = ((MethodType) type).returnType();
        Object value = first ^ second;
        if (returnType == long.class) value = (long) first << 32 | second & 0xffffffffL;
        return new ConstantCallSite(MethodHandles.constant(returnType, value));
    }

    /** The same, for sites that also pass a type tag (already given by type). */
    public static Object a(Object lookup, Object name, Object type, Object caller, int first, int second, int tag) {
        return a(lookup, name, type, caller, first, second);
    }
}
