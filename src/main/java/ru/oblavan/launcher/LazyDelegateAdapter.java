/*
 * Wraps a Gson TypeAdapter whose delegate, from gson.getDelegateAdapter with the stored excluder
 * and type token, is looked up on first use and cached. Reads and writes forward to it unless the
 * matching skip flag holds, which yields null in either direction. While the static disabled flag
 * is set, read returns null and write outputs nothing.
 */
package ru.oblavan.launcher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;

class LazyDelegateAdapter<T> extends TypeAdapter<T> {

    public static boolean disabled;

    final Gson gson;
    final TypeToken typeToken;
    final boolean skipSerialize;
    final boolean skipDeserialize;
    final Excluder excluder;

    /**
     * Stays null until the first read or write that is not skipped, so constructing the adapter
     * never triggers a lookup.
     */
    private TypeAdapter<T> cachedDelegate;

    @Override
    public T read(JsonReader in) throws IOException {
        if (!disabled) {
            if (skipDeserialize) {
                // reading is excluded: consume the value and yield null
                in.skipValue();
                return null;
            }
            return resolveDelegate()
                    .read(in);
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (!disabled) {
            if (skipSerialize) {
                // writing is excluded: emit null instead of the value
                out.nullValue();
                return;
            }
            resolveDelegate()
                    .write(out, value);
        }
    }

    LazyDelegateAdapter(Excluder excluder, boolean skipDeserialize, boolean skipSerialize, Gson gson, TypeToken typeToken) {
        this.excluder = excluder;
        this.skipDeserialize = skipDeserialize;
        this.skipSerialize = skipSerialize;
        this.gson = gson;
        this.typeToken = typeToken;
    }

    private TypeAdapter<T> resolveDelegate() {
        if (!disabled) {
            TypeAdapter<T> cached = cachedDelegate;
            // The assignment inside the conditional stores the looked-up delegate and returns it
            // in one step.
            return cached != null
                    ? cached
                    : (cachedDelegate = gson.getDelegateAdapter(excluder, typeToken));
        }
        return null;
    }
}
