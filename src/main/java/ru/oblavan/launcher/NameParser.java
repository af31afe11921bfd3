package ru.oblavan.launcher;

import java.util.Arrays;

/** A dotted version name such as 1.12.2, held as its number parts. */
public final class NameParser {
    private final int[] parts;

    private NameParser(int[] parts) {
        this.parts = parts;
    }

    public static NameParser parse(String name) {
        return new NameParser(Arrays.stream(name.split("\\.")).mapToInt(Integer::parseInt).toArray());
    }

    @Override
    public String toString() {
        return String.join(".", Arrays.stream(parts).mapToObj(String::valueOf).toArray(String[]::new));
    }
}
