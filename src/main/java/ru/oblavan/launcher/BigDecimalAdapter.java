/*
 * Converts JSON values to and from BigDecimal for Gson. read and write hand off to readDecimal and
 * writeDecimal, which parse the token text with the BigDecimal string constructor and emit the
 * value through JsonWriter. While the static guard flag is set, every method returns null or
 * writes nothing.
 */
package ru.oblavan.launcher;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import java.io.IOException;

import java.math.BigDecimal;

final class BigDecimalAdapter extends TypeAdapter {
    public static boolean guard = false;

	@Override
	public Object read(JsonReader reader) throws IOException {
		if (BigDecimalAdapter.guard) {
			return null;
		}
		return this.readDecimal(reader);
	}

	@Override
	public void write(JsonWriter writer, Object value) throws IOException {
		if (BigDecimalAdapter.guard) {
			return;
		}
		this.writeDecimal(writer, (BigDecimal) value);
	}

	public BigDecimal readDecimal(JsonReader reader) throws IOException {
		if (BigDecimalAdapter.guard) {
			return null;
		}
		// A JSON null is consumed, not left in the stream, so the reader moves on to the next
		// token.
		if (reader.peek() == JsonToken.NULL) {
			if (BigDecimalAdapter.guard) {
				return null;
			}
			reader.nextNull();
			return null;
		}
		try {
			if (BigDecimalAdapter.guard) {
				return null;
			}
			// nextString also accepts number tokens, so both 12.50 and "12.50" parse with scale 2
			// kept.
			return new BigDecimal(reader.nextString());
		}
		catch (final NumberFormatException e) {
			if (BigDecimalAdapter.guard) {
				return null;
			}
			// Text that is not a decimal number, such as "abc", surfaces as LauncherSyntaxException.
			throw new LauncherSyntaxException(e);
		}
	}

	public void writeDecimal(final JsonWriter writer, final BigDecimal value) throws IOException {
		if (BigDecimalAdapter.guard) {
			return;
		}
		writer.value(value);
	}
}
