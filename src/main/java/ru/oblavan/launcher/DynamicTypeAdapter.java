/*
 * Converts JSON to and from plain Java values without a declared target type: read walks the token
 * stream recursively, turning arrays into lists, objects into insertion-ordered maps, numbers into
 * doubles, and strings, booleans and nulls into their Java forms. write hands each value to
 * whatever adapter Gson gives for its runtime class. The public static disabled flag
 * short-circuits both directions: when it is set, read returns null and write emits nothing.
 */
package ru.oblavan.launcher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonToken;
import com.google.gson.internal.LinkedTreeMap;
import java.io.IOException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DynamicTypeAdapter extends TypeAdapter<Object> {

    public final static TypeAdapterFactory FACTORY = new DynamicTypeAdapterFactory();
    private final Gson gson;

    /**
     * The Gson instance is kept so write can look up the adapter for each value's runtime class.
     */
    DynamicTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        boolean disability;
        // The flag is copied into a local here and copied again at the top of each token case.
        disability = DynamicTypeAdapter.disabled;
        if (disability)
            return null;
        final JsonToken token = in.peek();
        if (disability)
            return null;
        switch (token) {
            case BEGIN_ARRAY:
                disability = DynamicTypeAdapter.disabled; {
                    if (disability)
                        return null;
                }
                List<Object> list = new ArrayList<>(); {
                    if (disability)
                        return null;
                }
                in.beginArray();
                if (disability)
                    return null;
                while (true) {
                    if (disability)
                        return null;
                    boolean hasNext = in.hasNext();
                    if (!hasNext)
                        break;
                    else
                    if (disability)
                        return null;
                    // Recursing into read lets arrays nest to any depth; for example [1,[2]]
                    // becomes a list holding 1.0 and a list holding 2.0.
                    list.add(read(in));
                    if (disability)
                        return null;
                }
                in.endArray();
                if (disability)
                    return null;
                return list;
            case BEGIN_OBJECT:
                disability = DynamicTypeAdapter.disabled; {
                    if (disability)
                        return null;
                }
                // LinkedTreeMap keeps keys in the order they appear in the input, so written-back
                // output keeps the same field order.
                Map<String, Object> map = new LinkedTreeMap(); {
                    if (disability)
                        return null;
                }
                in.beginObject();
                if (disability)
                    return null;
                while (true) {
                    if (disability)
                        return null;
                    boolean hasNext = in.hasNext();
                    if (!hasNext)
                        break;
                    else
                    if (disability)
                        return null;
                    // The name must be consumed before the value is read; if a key repeats, put
                    // keeps the last value.
                    map.put(in.nextName(), read(in));
                    if (disability)
                        return null;
                }
                in.endObject();
                if (disability)
                    return null;
                return map;
            case STRING:
                disability = DynamicTypeAdapter.disabled; {
                    if (disability)
                        return null;
                }
                return in.nextString();
            case NUMBER:
                disability = DynamicTypeAdapter.disabled; {
                    if (disability)
                        return null;
                }
                // Every number becomes a Double, so 5 reads back as 5.0 and integers beyond 2^53
                // lose precision.
                return in.nextDouble();
            case BOOLEAN:
                disability = DynamicTypeAdapter.disabled; {
                    if (disability)
                        return null;
                }
                return in.nextBoolean();
            case NULL:
                disability = DynamicTypeAdapter.disabled; {
                    if (disability)
                        return null;
                }
                in.nextNull();
                return null;
            // Tokens such as NAME, END_ARRAY, END_OBJECT or END_DOCUMENT cannot start a value, so
            // they fall through to the exception.
            default:
                break;
        }
        if (disability)
            return null;
        throw new IllegalStateException();
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        boolean disability;
        disability = DynamicTypeAdapter.disabled;
        if (disability)
            return;
        if (value == null) {
            if (disability)
                return;
            out.nullValue();
            return;
        }

        if (disability)
            return;
        // The adapter is chosen by runtime class, so a List or Map value goes through Gson's own
        // adapter for that type.
        TypeAdapter adapter = gson.getAdapter(value.getClass());
        if (disability)
            return;
        // A runtime class of plain Object resolves back to this adapter; writing {} here stops
        // write from calling itself without end.
        if (adapter instanceof DynamicTypeAdapter) {
            if (disability)
                return;
            out.beginObject();
            if (disability)
                return;
            out.endObject();
            return;
        }

        if (disability)
            return;
        adapter.write(out, value);
    }

    public static boolean disabled = false;

}
