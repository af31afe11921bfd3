/*
 * Gson adapter that reads JSON numbers as shorts and writes numbers unchanged. While the static
 * guard is set, writing does nothing and reading returns null.
 */
package ru.oblavan.launcher;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import java.io.IOException;

final class NumberTypeAdapter extends TypeAdapter {
   public static boolean guard;

   public void writeNumber(JsonWriter writer, Number value) throws IOException {
      if (!guard) {
         writer.value(value);
      }
   }

   @Override
   public Object read(JsonReader reader) throws IOException {
      return !guard ? this.readNumber(reader) : null;
   }

   // Reads a value as a short; a null token is skipped and yields null.
   public Number readNumber(JsonReader reader) throws IOException {
      if (!guard) {
         if (reader.peek() != JsonToken.NULL) {
            try {
               if (!guard) {
                  // nextInt is narrowed to short, so out-of-range values wrap: 70000 becomes 4464.
                  return (short)reader.nextInt();
               }

               return null;
            } catch (NumberFormatException e) {
               if (guard) {
                  return null;
               }

               // Bad number text comes out as the launcher's own syntax error.
               throw new LauncherSyntaxException(e);
            }
         }

         if (!guard) {
            reader.skipValue();
            if (guard) {
               return null;
            }
         }
      }

      return null;
   }

   @Override
   public void write(JsonWriter writer, Object value) throws IOException {
      if (!guard) {
         // The cast needs a Number; any other value fails here.
         this.writeNumber(writer, (Number)value);
      }
   }
}
