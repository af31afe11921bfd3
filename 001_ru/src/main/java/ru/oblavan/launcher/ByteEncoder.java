package ru.oblavan.launcher;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;

/**
 * File and range helpers.
 */
public final class ByteEncoder {

    private ByteEncoder() {
    }

    // Walks the whole tree under root, following links when asked.
    public static void walkTree(final Path root, final FileVisitor<Path> visitor, final boolean followLinks) {
        try {
            Files.walkFileTree(root, followLinks ? EnumSet.of(FileVisitOption.FOLLOW_LINKS) : EnumSet.noneOf(FileVisitOption.class), Integer.MAX_VALUE, visitor);
        } catch (final IOException e) {
            throw rethrow(e);
        }
    }

    // A name read from a tree must be one plain path segment, so it cannot reach outside its folder.
    public static String convert(final String name) {
        if (name.isEmpty() || name.equals(".") || name.equals("..") || name.indexOf('/') >= 0 || name.indexOf('\\') >= 0 || name.indexOf('\0') >= 0)
            throw new IllegalArgumentException("Invalid file name: " + name);
        return name;
    }

    // A count must lie in 0..max.
    public static int requireRange(final int length, final int max) {
        return XorDataReader.checkLength(length, max);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
