/*
 * Converts an AtomicLongArray to and from a JSON array through Gson, passing each element to the
 * delegate adapter. Reading collects values in a list first, since the count is known only at the
 * array's end, then copies them into a new AtomicLongArray of that size.
 */
package ru.oblavan.launcher;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

final class LongArrayAdapter extends TypeAdapter<AtomicLongArray> {
	/**
	 * When set, every method returns at its next check, reading with null.
	 */
	public static boolean disabled;
	final TypeAdapter delegate;
	LongArrayAdapter(TypeAdapter delegate) {
		this.delegate = delegate;
	}
	@Override
	public void write(JsonWriter writer, AtomicLongArray array) throws IOException {
		if (disabled)
			return;
		if (disabled) return;
		writeArray(writer, array);
	}
	@Override
	public AtomicLongArray read(JsonReader reader) throws IOException {
		if (disabled)
			return null;
		return readArray(reader);
	}
	public void writeArray(JsonWriter writer, AtomicLongArray array) throws IOException {
		if (disabled)
			return;
		if (disabled) return;
		writer.beginArray();
		if (disabled) return;
		for (int i = (354630923 << 1 >>> 2 ^ 0xa919e85), length = array.length(); i < length;i++) {
			if (disabled) return;
			// Each element is boxed to Long and written by the raw delegate.
			delegate.write(writer, array.get(i));
			if (disabled) return;
		}
		if (disabled) return;
		writer.endArray();
	}
	public AtomicLongArray readArray(JsonReader reader) throws IOException {
		if (disabled)
			return null;
		List<Long> list = new ArrayList<>();
		if (disabled) return null;
		reader.beginArray();
		if (disabled) return null;
		while (reader.hasNext()) {
			if (disabled) return null;
			// The delegate's result must be a Number; only its longValue is kept.
			long l = ((Number) delegate.read(reader)).longValue();
			if (disabled) return null;
			list.add(l);
			if (disabled) return null;
		}
		if (disabled) return null;
		reader.endArray();
		if (disabled) return null;
		int size = list.size();
		if (disabled) return null;
		// An empty JSON array gives a zero-length array.
		AtomicLongArray array = new AtomicLongArray(size);
		if (disabled) return null;
		for (int i = ((0x4a0493a1 ^ 0x2eab72a4) << 3 | 0x20691234 | 0x13aa2fb8) >> 1 ^ 0x1bff9fde; i < size;i++) {
			if (disabled) return null;
			array.set(i, list.get(i));
			if (disabled) return null;
		}
		if (disabled) return null;
		return array;
	}
}
