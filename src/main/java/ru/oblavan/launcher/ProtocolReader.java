package ru.oblavan.launcher;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Binary reader of the launcher protocol: the counterpart of DataWriter, with the same limits.
 */
public class ProtocolReader {
    private final InputStream input;

    public ProtocolReader(InputStream input) {
        this.input = input.markSupported() ? input : new BufferedInputStream(input);
    }

    /** A count must be 0..max (max 0: no upper bound). */
    static int checkLength(int length, int max) {
        if (length < 0 || max > 0 && length > max)
            throw new IllegalArgumentException("Length " + length + " out of range 0.." + (max > 0 ? max : Integer.MAX_VALUE));
        return length;
    }

    public int checkedSize(int max) {
        return checkLength(readVarInt(), max);
    }

    public int readVarInt() {
        long value = readVarLong();
        if (value >>> 32 != 0)
            throw new IllegalArgumentException("Var-int too long");
        return (int) value;
    }

    public long readVarLong() {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            int b = read();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0)
                return value;
        }
        throw new IllegalArgumentException("Var-long too long");
    }

    public boolean readBoolean() {
        return read() != 0;
    }

    private long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++)
            value = value << 8 | read();
        return value;
    }

    public UUID readUuid() {
        return new UUID(readLong(), readLong());
    }

    public byte[] readBytes(int limit) {
        byte[] bytes = new byte[limit < 0 ? -limit : checkedSize(limit)];
        try {
            int off = 0;
            while (off < bytes.length) {
                int n = input.read(bytes, off, bytes.length - off);
                if (n < 0)
                    throw new EOFException();
                off += n;
            }
        } catch (IOException e) {
            ReflectionHelper.propagate(e);
        }
        return bytes;
    }

    public String readString(int limit) {
        return new String(readBytes(limit), StandardCharsets.UTF_8);
    }

    /** Whether another byte follows; blocks until one arrives or the stream ends. */
    public boolean hasRemaining() {
        try {
            input.mark(1);
            int b = input.read();
            input.reset();
            return b >= 0;
        } catch (IOException e) {
            return ReflectionHelper.propagate(e);
        }
    }

    private int read() {
        try {
            int b = input.read();
            if (b < 0)
                throw new EOFException();
            return b;
        } catch (IOException e) {
            return ReflectionHelper.propagate(e);
        }
    }
}
