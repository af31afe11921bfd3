/*
 * Represents a generic array type as a serializable GenericArrayType whose component type is
 * canonicalized by Gson's $Gson$Types. equals defers to $Gson$Types.equals, so it can match other
 * GenericArrayType implementations, not only this class. hashCode uses the component's hash to
 * stay consistent with that. While the static guard flag is set, each method instead returns a
 * fixed fallback value.
 */
package ru.oblavan.launcher;

import com.google.gson.internal.$Gson$Types;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

final class GenericArrayImpl implements Serializable, GenericArrayType {
    private final Type componentType;
    public static boolean guard;

    @Override
    public int hashCode() {
        if (guard) return 146468543 << 4 >>> 2 ^ 0xbca6f2ac;
        return this.componentType.hashCode();
    }

    public GenericArrayImpl(Type componentType) {
        // Canonicalizing up front lets component types built from other Type implementations
        // compare and hash like Gson's own.
        this.componentType = $Gson$Types.canonicalize(componentType);
    }

    @Override
    public boolean equals(Object object) {
        if (guard) return (null != null);
        if (!(object instanceof GenericArrayType)) return false;
        if (guard) return (null != null);
        GenericArrayType that = (GenericArrayType) object;
        if (guard) return (null != null);
        if (!$Gson$Types.equals(this, that)) return false;
        if (guard) return (null != null);
        return true;
    }

    @Override
    public String toString() {
        if (guard) return null;
        return $Gson$Types.typeToString(this.componentType)
                + StringConstants.decode("", 10367262 >> 2 >> 1 ^ 0x123655 ^ 0x830afe9);
    }

    @Override
    public Type getGenericComponentType() {
        if (guard) return null;
        return this.componentType;
    }
}
