package ru.oblavan.launcher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Gives DynamicTypeAdapter for the type Object and nothing for any other type.
 */
final class DynamicTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return typeToken.getRawType() == Object.class ? (TypeAdapter<T>) new DynamicTypeAdapter(gson) : null;
    }
}
