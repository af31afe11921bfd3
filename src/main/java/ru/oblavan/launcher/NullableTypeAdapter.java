package ru.oblavan.launcher;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import java.io.IOException;

/**
 * Wraps another adapter so that JSON null and Java null map to each other; the wrapped adapter is
 * never handed a null token or a null value.
 */
class NullableTypeAdapter extends TypeAdapter {

    final TypeAdapter delegate;
    public static boolean disabledFlag;

    static {
        if (!NullableTypeAdapter.disabledFlag) {}
    }

    @Override
    public Object read(final JsonReader reader) throws IOException {
        // While disabledFlag is set, read returns null without touching the reader, and write
        // emits nothing.
        boolean disabledFlag2 = NullableTypeAdapter.disabledFlag;
        if (!disabledFlag2) {
            disabledFlag2 = NullableTypeAdapter.disabledFlag;
            if (!disabledFlag2) {
                // Peeking does not consume, so a non-null token reaches the delegate intact. A
                // null token is consumed with nextNull below; otherwise the reader would stay on
                // it and the next read would fail.
                if (reader.peek() == JsonToken.NULL) {
                    disabledFlag2 = NullableTypeAdapter.disabledFlag;
                    if (!disabledFlag2) {
                        disabledFlag2 = NullableTypeAdapter.disabledFlag;
                        if (!disabledFlag2) {
                            reader.nextNull();
                            disabledFlag2 = NullableTypeAdapter.disabledFlag;
                            if (!disabledFlag2) {}
                            else {
                                return null;
                            }
                        }
                        else {
                            return null;
                        }
                    }
                    else {
                        return null;
                    }
                }
                else {
                    disabledFlag2 = NullableTypeAdapter.disabledFlag;
                    if (!disabledFlag2) {
                        disabledFlag2 = NullableTypeAdapter.disabledFlag;
                        if (!disabledFlag2) {
                            // Only non-null tokens get here, so the delegate needs no null
                            // handling of its own.
                            return this.delegate.read(reader);
                        }
                    }
                }
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
        return null;
    }

    NullableTypeAdapter(final TypeAdapter delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void write(final JsonWriter writer, final Object value) throws IOException {
        boolean b = NullableTypeAdapter.disabledFlag;
        if (!b) {
            b = NullableTypeAdapter.disabledFlag;
            if (!b) {
                // A null value is written as JSON null here, because the delegate is only called
                // with non-null values.
                if (value == null) {
                    b = NullableTypeAdapter.disabledFlag;
                    if (b) {
                        return;
                    }
                    b = NullableTypeAdapter.disabledFlag;
                    if (b) {
                        return;
                    }
                    writer.nullValue();
                    b = NullableTypeAdapter.disabledFlag;
                    if (b) {
                        return;
                    }
                    b = NullableTypeAdapter.disabledFlag;
                    if (b) {
                        throw null;
                    }
                }
                else {
                    b = NullableTypeAdapter.disabledFlag;
                    if (b) {
                        return;
                    }
                    b = NullableTypeAdapter.disabledFlag;
                    if (b) {
                        return;
                    }
                    this.delegate.write(writer, value);
                    b = NullableTypeAdapter.disabledFlag;
                    if (b) {
                        return;
                    }
                }
                b = NullableTypeAdapter.disabledFlag;
                if (b) {
                    return;
                }
                b = NullableTypeAdapter.disabledFlag;
                if (b) {}
                else {
                    return;
                }
            }
            else {
                return;
            }
        }
    }
}
