package ru.oblavan.launcher;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.Writer;

/** Bodies of KeyedTypeAdapter's nullSafe and toJson(Writer, Object). */
final class AdapterWrappers {
    private AdapterWrappers() {}

    /** An adapter that writes and reads JSON null itself and hands every other value to adapter. */
    static Object nullSafe(KeyedTypeAdapter adapter, int key, AdapterKeyState context) {
        return new KeyedTypeAdapter() {
            @Override
            public void write(JsonWriter out, Object value, AdapterKeyState context) {
                try {
                    if (value == null) out.nullValue();
                    else adapter.write(out, value, context);
                } catch (IOException e) {
                    ReflectionHelper.propagate(e);
                }
            }

            @Override
            public Object read(JsonReader reader, AdapterKeyState context) {
                try {
                    if (reader.peek() != JsonToken.NULL) return adapter.read(reader, context);
                    reader.nextNull();
                    return null;
                } catch (IOException e) {
                    return ReflectionHelper.propagate(e);
                }
            }
        };
    }

    static void toJson(KeyedTypeAdapter adapter, Writer out, Object value, int key, AdapterKeyState context) {
        adapter.write(new JsonWriter(out), value, context);
    }
}
