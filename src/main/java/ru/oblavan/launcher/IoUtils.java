package ru.oblavan.launcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public final class IoUtils {

    private IoUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * An EOFException before peek completes yields JsonNull.INSTANCE. Once it has
     * completed, EOF and parse or number errors become LauncherSyntaxException and other IOExceptions
     * become JsonIOException.
     */
    public static JsonElement read(JsonReader reader) {
        // non-zero while nothing has been read from the input yet
        int empty = 1;

        try {
            reader.peek();
            empty = 0;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (final EOFException e) {
            if (empty != 0)
                return JsonNull.INSTANCE;
            throw new LauncherSyntaxException(e);
        } catch (final MalformedJsonException e) {
            throw new LauncherSyntaxException(e);
        } catch (final IOException e) {
            throw new JsonIOException(e);
        } catch (final NumberFormatException e) {
            throw new LauncherSyntaxException(e);
        }
    }

    public static void write(JsonElement value, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, value);
    }

    public static Writer asWriter(Appendable appendable) {
        // Writers are returned as they are; any other Appendable gets wrapped.
        if (appendable instanceof Writer) {
            return (Writer) appendable;
        } else {
            return new AppendableWriter(appendable);
        }
    }

}
