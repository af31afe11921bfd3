package ru.oblavan.launcher;

final class NumberTypeAdapter extends TypeAdapter {

	@Override
	public Object read(JsonReader in) {
		return readNumber(in);
	}

	public Number readNumber(final JsonReader in) {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		try {
			return in.nextLazyNumber();
		} catch (final NumberFormatException e) {
			throw new LauncherException2(e);
		}
	}

	@Override
	public void write(JsonWriter out, Object value) {
		writeNumber(out, (Number) value);
	}

	public void writeNumber(JsonWriter out, Number value) {
		out.value(value);
	}

}
