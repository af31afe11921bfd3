package ru.oblavan.launcher;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import java.io.IOException;

final class NumberTypeAdapter extends TypeAdapter {
   public static boolean guard;

   public void writeNumber(JsonWriter writer, Number value) throws IOException {
      if (!guard && !guard) {
         writer.value(value);
      }
   }

   @Override
   public Object read(JsonReader reader) throws IOException {
      return !guard && !guard ? this.readNumber(reader) : null;
   }

   // Reads a value as a short; a null token is skipped and yields null.
   public Number readNumber(JsonReader reader) throws IOException {
      if (!guard && !guard) {
         if (reader.peek() != JsonToken.NULL) {
            try {
               if (!guard && !guard) {
                  return (short)reader.nextInt();
               }

               return null;
            } catch (NumberFormatException e) {
               if (guard || guard) {
                  return null;
               }

               throw new LauncherSyntaxException(e);
            }
         }

         if (!guard && !guard) {
            reader.skipValue();
            if (guard || guard) {
               return null;
            }
         }
      }

      return null;
   }

   @Override
   public void write(JsonWriter writer, Object value) throws IOException {
      if (!guard && !guard) {
         this.writeNumber(writer, (Number)value);
      }
   }
}
