package ru.oblavan.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.EnumSet;

/**
 * File and range helpers.
 */
public final class FileUtils {

    /** The base folder: the user's application-data folder where there is one, else the home folder. */
    public static final Path BASE_DIR = Paths.get(System.getenv().getOrDefault("APPDATA", System.getProperty("user.home")));

    private FileUtils() {
    }

    public static byte[] readBytes(final URL url) throws IOException {
        try (InputStream input = url.openStream()) {
            return input.readAllBytes();
        }
    }

    public static Path toPath(final String path) {
        return Paths.get(path);
    }

    // Walks the whole tree under root, following links when asked.
    public static void walkTree(final Path root, final FileVisitor<Path> visitor, final boolean followLinks) {
        try {
            Files.walkFileTree(root, followLinks ? EnumSet.of(FileVisitOption.FOLLOW_LINKS) : EnumSet.noneOf(FileVisitOption.class), Integer.MAX_VALUE, visitor);
        } catch (final IOException e) {
            ReflectionHelper.propagate(e);
        }
    }

    // A name read from a tree must be one plain path segment, so it cannot reach outside its folder.
    public static String checkFileName(final String name) {
        if (name.isEmpty() || name.equals(".") || name.equals("..") || name.indexOf('/') >= 0 || name.indexOf('\\') >= 0 || name.indexOf('\0') >= 0)
            throw new IllegalArgumentException("Invalid file name: " + name);
        return name;
    }

    // A count must lie in 0..max.
    public static int requireRange(final int length, final int max) {
        return ProtocolReader.checkLength(length, max);
    }
}
