/*
 * Gson factory that supplies Gson's built-in DateTypeAdapter for java.util.Date and declines every
 * other type.
 */
package ru.oblavan.launcher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

final class DateTypeAdapterFactory implements TypeAdapterFactory {

    public static boolean disabled;

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (disabled) return null;
        // Exact raw-type match only, so Date subclasses get null and Gson moves on to other
        // factories.
        return (typeToken.getRawType() == Date.class) ? (disabled ? null : (TypeAdapter<T>) new DateTypeAdapter()) : null;
    }

}
