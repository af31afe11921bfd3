package ru.oblavan.launcher;

final class NumberAdapter
extends TypeAdapter<Number> {
    public static boolean guard;

    NumberAdapter() {
    }

    @Override
    public Number read(JsonReader jsonReader) {
        boolean bl = guard;
        if (!bl && !bl) {
            JsonToken jsonToken = jsonReader.peek();
            switch (SwitchMaps.$SwitchMap$ru$oblavan$launcher$JsonToken[jsonToken.ordinal()]) {
                case 1: 
                case 3: {
                    return new ReadValue(jsonReader.nextString());
                }
                case 4: {
                    jsonReader.skipValue();
                    return null;
                }
            }
            throw new LauncherException2(StringConstants.decode("", ((0x1C99DE2C | 0x3BCC2F3) ^ 0x592D30C | 0x14356F2) << 4 ^ 0x4C94FA2A) + jsonToken);
        }
        return null;
    }

    static {
        if (!NumberAdapter.guard) {
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Number number) {
        boolean bl = guard;
        if (!bl && !bl) {
            jsonWriter.writeNumber(number);
            if (bl) return;
            return;
        }
    }
}
