package ru.oblavan.launcher;

import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

/** Bodies of KeyedTypeAdapter's reading and converting entry points. */
final class AdapterConversions {
    private AdapterConversions() {}

    static Object fromJson(KeyedTypeAdapter adapter, Reader in, int key, AdapterKeyState context) {
        return adapter.read(new JsonReader(in), context);
    }

    static Object fromJson(KeyedTypeAdapter adapter, String json, int key, AdapterKeyState context) {
        return adapter.fromJson(new StringReader(json), context);
    }

    /** toJson(Object): the JSON text. */
    static Object toJson(KeyedTypeAdapter adapter, Object value, int key, AdapterKeyState context) {
        StringWriter out = new StringWriter();
        adapter.toJson(out, value, context);
        return out.toString();
    }

    static Object fromJsonTree(KeyedTypeAdapter adapter, JsonElement tree, int key, AdapterKeyState context) {
        return adapter.read(new JsonTreeReader(tree), context);
    }

    /** toJsonTree(Object): the tree. */
    static Object toJsonTree(KeyedTypeAdapter adapter, Object value, int key, AdapterKeyState context) {
        JsonTreeWriter out = new JsonTreeWriter();
        adapter.write(out, value, context);
        return out.get();
    }
}
