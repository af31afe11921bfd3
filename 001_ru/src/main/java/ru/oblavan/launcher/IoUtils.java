package ru.oblavan.launcher;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public final class IoUtils {

    private IoUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * An EOFException before skipValue completes yields SingletonValue.INSTANCE. Once it has
     * completed, EOF and parse or number errors become LauncherException2 and other IOExceptions
     * become WrappedIoException.
     */
    public static JsonValue read(JsonReader reader) {
        // non-zero while nothing has been read from the input yet
        int result = 1;

        try {
            reader.skipValue();
            result = 0;
            return JsonHolder.serializer.read(reader);
        } catch (final EOFException ex) {
            if (result != 0)
                return SingletonValue.INSTANCE;
            throw new LauncherException2(ex);
        } catch (final JsonParseException ex2) {
            throw new LauncherException2(ex2);
        } catch (final IOException e) {
            throw new WrappedIoException(e);
        } catch (final NumberFormatException e2) {
            throw new LauncherException2(e2);
        }
    }

    public static void write(JsonValue value, JsonWriter writer) {
        JsonHolder.serializer.write(writer, value);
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
