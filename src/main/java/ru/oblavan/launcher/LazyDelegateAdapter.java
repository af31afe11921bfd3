package ru.oblavan.launcher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;

/**
 * Looks up its delegate only when a read or write first needs it, so a direction excluded by its
 * flag never triggers the lookup.
 */
class LazyDelegateAdapter<T> extends TypeAdapter<T> {

    public static boolean disabled;

    static {
        if (!disabled) {

        }
    }

    final Gson factory;
    final TypeToken typeToken;
    final boolean serializeNulls;
    final boolean nullSafe;
    final Excluder context;

    private TypeAdapter<T> cachedDelegate;

    @Override
    public T read(JsonReader in) throws IOException {
        if (!disabled) {
            if (nullSafe) {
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
            if (serializeNulls) {
                // writing is excluded: emit null instead of the value
                out.nullValue();
                return;
            }
            resolveDelegate()
                    .write(out, value);
        }
    }

    LazyDelegateAdapter(Excluder context, boolean nullSafe, boolean serializeNulls, Gson factory, TypeToken typeToken) {
        this.context = context;
        this.nullSafe = nullSafe;
        this.serializeNulls = serializeNulls;
        this.factory = factory;
        this.typeToken = typeToken;
    }

    /**
     * Resolves once on first call and reuses the cached adapter for every later read or write on
     * this instance.
     */
    private TypeAdapter<T> resolveDelegate() {
        if (!disabled) {
            TypeAdapter<T> cached = cachedDelegate;
            return cached != null
                    ? cached
                    : (cachedDelegate = factory.getDelegateAdapter(context, typeToken));
        }
        return null;
    }
}
