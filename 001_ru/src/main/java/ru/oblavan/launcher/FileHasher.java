package ru.oblavan.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Hashing and signature helpers.
 */
public final class FileHasher {

    private FileHasher() {
    }

    // The one form of a hex token (LaunchConfig.name) on both of its paths.
    public static String normalize(final String token) { return token.toLowerCase(java.util.Locale.ROOT); }

    // Streams the file through a Digester; the hash is the first 8 bytes of the digest.
    public static byte[] computeHash(final Path path) {
        final Digester digester = new Digester();
        final byte[] buffer = new byte[8192];
        try (InputStream input = Files.newInputStream(path)) {
            for (int read; (read = input.read(buffer)) >= 0; )
                digester.updateLength(buffer, read);
        } catch (final IOException e) {
            throw ByteEncoder.rethrow(e);
        }
        final byte[] hash = new byte[8];
        digester.digestInto(hash);
        return hash;
    }
}
