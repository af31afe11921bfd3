/*
 * Wraps another Gson TypeAdapter so that JSON null passes through in both directions without
 * reaching it. read consumes a null token and returns null; write emits a JSON null for a null
 * object. Every other token or value goes to the delegate unchanged. The static disabledFlag is
 * checked before each step, and while it is set read returns null and write emits nothing.
 */
package ru.oblavan.launcher;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import java.io.IOException;

class NullableTypeAdapter extends TypeAdapter {

    /**
     * Set once in the constructor. It receives only non-null values and non-null tokens from this
     * wrapper.
     */
    final TypeAdapter delegate;
    /**
     * Shared by all wrappers, so setting it stops null handling and delegation in every instance.
     */
    public static boolean disabledFlag;

    @Override
    public Object read(final JsonReader reader) throws IOException {
        boolean off = NullableTypeAdapter.disabledFlag;
        if (!off) {
            off = NullableTypeAdapter.disabledFlag;
            if (!off) {
                // peek does not consume the token, so when it is not NULL the delegate still reads
                // the whole value from its start.
                if (reader.peek() == JsonToken.NULL) {
                    off = NullableTypeAdapter.disabledFlag;
                    if (!off) {
                        off = NullableTypeAdapter.disabledFlag;
                        if (!off) {
                            // The null token must be consumed here. Otherwise the reader stays on
                            // it and the next read in the enclosing object or array would fail.
                            // Control then drops to the final return.
                            reader.nextNull();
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
                    off = NullableTypeAdapter.disabledFlag;
                    if (!off) {
                        off = NullableTypeAdapter.disabledFlag;
                        if (!off) {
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
        // Reached after a null token was consumed, so a JSON null always reads back as a Java
        // null.
        return null;
    }

    NullableTypeAdapter(final TypeAdapter delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void write(final JsonWriter writer, final Object value) throws IOException {
        boolean off = NullableTypeAdapter.disabledFlag;
        if (!off) {
            off = NullableTypeAdapter.disabledFlag;
            if (!off) {
                // Handling null here means the delegate's write never receives a null value.
                if (value == null) {
                    off = NullableTypeAdapter.disabledFlag;
                    if (off) {
                        return;
                    }
                    off = NullableTypeAdapter.disabledFlag;
                    if (off) {
                        return;
                    }
                    writer.nullValue();
                    off = NullableTypeAdapter.disabledFlag;
                    if (off) {
                        return;
                    }
                    off = NullableTypeAdapter.disabledFlag;
                    if (off) {
                        throw null;
                    }
                }
                else {
                    off = NullableTypeAdapter.disabledFlag;
                    if (off) {
                        return;
                    }
                    off = NullableTypeAdapter.disabledFlag;
                    if (off) {
                        return;
                    }
                    // A non-null value is written entirely by the delegate, with no wrapping or
                    // extra tokens added.
                    this.delegate.write(writer, value);
                }
            }
            else {
                return;
            }
        }
    }
}
