package ru.oblavan.launcher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collection;

/**
 * A JSON array as a Collection made by the constructor, each element through the element adapter;
 * an element of a more specific class is written through the adapter of its own class.
 */
final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {

    private final Gson gson;
    private final Type elementType;
    private final TypeAdapter<E> elementAdapter;
    private final ObjectConstructor<? extends Collection<E>> constructor;

    CollectionAdapter(Gson gson, Type elementType, TypeAdapter<E> elementAdapter,
            ObjectConstructor<? extends Collection<E>> constructor) {
        this.gson = gson;
        this.elementType = elementType;
        this.elementAdapter = elementAdapter;
        this.constructor = constructor;
    }

    @Override
    public Collection<E> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Collection<E> collection = constructor.construct();
        in.beginArray();
        while (in.hasNext()) {
            collection.add(elementAdapter.read(in));
        }
        in.endArray();
        return collection;
    }

    @Override
    public void write(JsonWriter out, Collection<E> collection) throws IOException {
        if (collection == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (E element : collection) {
            adapterFor(element).write(out, element);
        }
        out.endArray();
    }

    /**
     * The adapter of the element's own class where the declared type is a class or a type variable
     * and the element's class differs; a reflective one only where the declared adapter is
     * reflective too.
     */
    @SuppressWarnings("unchecked")
    private TypeAdapter<E> adapterFor(E element) {
        if (element == null || element.getClass() == elementType
                || !(elementType instanceof Class || elementType instanceof TypeVariable))
            return elementAdapter;
        TypeAdapter<E> runtimeAdapter = (TypeAdapter<E>) gson.getAdapter(element.getClass());
        if (runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter
                && !(elementAdapter instanceof ReflectiveTypeAdapterFactory.Adapter))
            return elementAdapter;
        return runtimeAdapter;
    }
}
