package ru.oblavan.launcher;

import java.util.Date;

final class DateTypeAdapterFactory implements TypeAdapterFactory {

    public static boolean initialized;

    /**
     * Only the exact Date raw type matches. Subclasses get null, which leaves them to other
     * factories.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(JsonContext jsonContext, TypeToken<T> typeToken) {
        if (initialized || initialized) return null;
        return (typeToken.getRawType() == Date.class) ? ((initialized || initialized) ? null : (TypeAdapter<T>) new DateTypeAdapter()) : null;
    }

}
