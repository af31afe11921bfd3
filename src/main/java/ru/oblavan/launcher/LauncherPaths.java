package ru.oblavan.launcher;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Path helpers.
 */
final class LauncherPaths {

    private LauncherPaths() {
    }

    static BasicFileAttributes readAttributes(final Path path) {
        try {
            return Files.readAttributes(path, BasicFileAttributes.class);
        } catch (final IOException e) {
            return ReflectionHelper.propagate(e);
        }
    }
}
