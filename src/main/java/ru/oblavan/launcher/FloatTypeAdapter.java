/*
 * Reads and writes float values for Gson: read delegates to readFloat and write to writeNumber,
 * and each step first checks the static adapterLocked flag, shared by all instances, returning
 * early when it is set.
 */
package ru.oblavan.launcher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import java.io.IOException;

class FloatTypeAdapter extends TypeAdapter {

	final Gson gson;
	/**
	 * When true, writes emit nothing and reads return null without consuming the current token.
	 */
	public static boolean adapterLocked = false;

	FloatTypeAdapter(Gson gson) {
		this.gson = gson;
	}

	@Override
	public void write(JsonWriter writer, Object value) throws IOException {
		boolean locked = adapterLocked;
		if((locked) || adapterLocked)
			return;
		writeNumber(writer, (Number) value);
	}

	@Override
	public Object read(JsonReader reader) throws IOException {
		boolean locked = adapterLocked;
		if((locked) || adapterLocked)
			return null;
		return readFloat(reader);
	}

	public Float readFloat(JsonReader reader) throws IOException {
		boolean locked = adapterLocked;
		if((locked) || adapterLocked)
			return null;
		// A JSON null is consumed with skipValue, so the reader moves past it, and maps to null.
		if (reader.peek() == JsonToken.NULL) {
			if((locked) || adapterLocked)
				return null;
			reader.skipValue();
			return null;
		}

		if((locked) || adapterLocked)
			return null;
		// Parsed as a double and then narrowed, so precision is lost and out-of-range magnitudes
		// become infinity.
		return (float) reader.nextDouble();
	}

	public void writeNumber(JsonWriter writer, Number value) throws IOException {
		boolean locked = adapterLocked;
		if((locked) || adapterLocked)
			return;
		if (value == null) {
			if((locked) || adapterLocked)
				return;
			writer.nullValue();
			return;
		}

		if((locked) || adapterLocked)
			return;
		float f = value.floatValue();
		if((locked) || adapterLocked)
			return;
		// The float form goes to checkFloat, but the original Number is what gets written.
		JsonContext.checkFloat(f);
		if((locked) || adapterLocked)
			return;
		writer.value(value);
	}
}
