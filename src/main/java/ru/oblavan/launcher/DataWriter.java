package ru.oblavan.launcher;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Binary writer of the launcher protocol; ProtocolReader reads the same format back. Counts are
 * var-ints; strings are UTF-8 byte arrays. For strings and arrays a positive limit is a maximum
 * (with a count in front), a negative one a fixed length (no count), 0 no limit.
 */
public class DataWriter {
    private final OutputStream output;

    public DataWriter(OutputStream output) {
        this.output = output;
    }

    public void writeLength(int length, int max) {
        writeVarInt(ProtocolReader.checkLength(length, max));
    }

    public void writeVarInt(int value) {
        writeVarLong(value & 0xFFFFFFFFL);
    }

    public void writeVarLong(long value) {
        while ((value & ~0x7FL) != 0) {
            write((int) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        write((int) value);
    }

    public void writeBoolean(boolean value) {
        write(value ? 1 : 0);
    }

    private void writeLong(long value) {
        for (int shift = 56; shift >= 0; shift -= 8)
            write((int) (value >>> shift));
    }

    public void writeUuid(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
    }

    public void writeBytes(byte[] bytes, int limit) {
        if (limit < 0) {
            if (bytes.length != -limit)
                throw new IllegalArgumentException("Expected " + -limit + " bytes, got " + bytes.length);
        } else {
            writeLength(bytes.length, limit);
        }
        try {
            output.write(bytes);
        } catch (IOException e) {
            ReflectionHelper.propagate(e);
        }
    }

    public void writeString(String value, int limit) {
        writeBytes(value.getBytes(StandardCharsets.UTF_8), limit);
    }

    public void flush() {
        try {
            output.flush();
        } catch (IOException e) {
            ReflectionHelper.propagate(e);
        }
    }

    private void write(int b) {
        try {
            output.write(b);
        } catch (IOException e) {
            ReflectionHelper.propagate(e);
        }
    }
}
