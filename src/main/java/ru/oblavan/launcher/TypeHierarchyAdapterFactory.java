package ru.oblavan.launcher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Serves one adapter for a class and every subclass of it; values read back are checked against
 * the requested type by CheckedTypeAdapter.
 */
final class TypeHierarchyAdapterFactory implements TypeAdapterFactory {

    final Class clazz;
    final TypeAdapter adapter;

    TypeHierarchyAdapterFactory(Class clazz, TypeAdapter adapter) {
        this.clazz = clazz;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class rawType = typeToken.getRawType();
        return clazz.isAssignableFrom(rawType) ? new CheckedTypeAdapter(this, rawType) : null;
    }
}
