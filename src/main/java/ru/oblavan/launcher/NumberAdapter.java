/*
 * A Gson adapter for Number. Reading accepts JSON numbers and strings, keeps the text as a
 * LazilyParsedNumber so parsing is deferred, and returns null for JSON null. Any other token
 * throws LauncherSyntaxException with the token appended. Writing hands the number to JsonWriter.
 * When the static guard is set, both methods do nothing and read returns null.
 */
package ru.oblavan.launcher;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.internal.LazilyParsedNumber;
import java.io.IOException;

final class NumberAdapter
extends TypeAdapter<Number> {
    public static boolean guard;

    NumberAdapter() {
    }

    @Override
    public Number read(JsonReader jsonReader) throws IOException {
        if (!guard) {
            JsonToken jsonToken = jsonReader.peek();
            switch (jsonToken) {
                case NUMBER: 
                case STRING: {
                    // A quoted string is accepted here too, and its text is kept unparsed.
                    return new LazilyParsedNumber(jsonReader.nextString());
                }
                case NULL: {
                    // The null token is consumed so the reader moves past it.
                    jsonReader.skipValue();
                    return null;
                }
            }
            throw new LauncherSyntaxException(StringConstants.decode("", ((0x1C99DE2C | 0x3BCC2F3) ^ 0x592D30C | 0x14356F2) << 4 ^ 0x4C94FA2A) + jsonToken);
        }
        return null;
    }

    @Override
    public void write(JsonWriter jsonWriter, Number number) throws IOException {
        if (!guard) {
            jsonWriter.value(number);
        }
    }
}
