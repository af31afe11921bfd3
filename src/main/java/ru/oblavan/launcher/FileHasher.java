package ru.oblavan.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Hashing and signature helpers.
 */
public final class FileHasher {

    private FileHasher() {
    }

    // The one form of a hex token (LaunchConfig.name) on both of its paths.
    public static String normalize(final String token) { return token.toLowerCase(java.util.Locale.ROOT); }

    // The server's RSA public key from its X.509 encoding.
    public static RSAPublicKey toPublicKey(final byte[] encoded) throws InvalidKeySpecException {
        try {
            return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (final java.security.NoSuchAlgorithmException e) {
            throw new InvalidKeySpecException(e);
        }
    }

    // True when the signature over data holds for the key; the caller refuses the payload otherwise.
    // A missing key or a malformed signature throws, and the caller refuses the payload too.
    public static boolean verify(final byte[] data, final byte[] signature, final RSAPublicKey key) throws GeneralSecurityException {
        final Signature check = Signature.getInstance("SHA256withRSA");
        check.initVerify(key);
        check.update(data);
        return check.verify(signature);
    }

    // Streams the file through a Digester; the hash is the first 8 bytes of the digest.
    public static byte[] computeHash(final Path path) {
        final Digester digester = new Digester();
        final byte[] buffer = new byte[8192];
        try (InputStream input = Files.newInputStream(path)) {
            for (int read; (read = input.read(buffer)) >= 0; )
                digester.updateLength(buffer, read);
        } catch (final IOException e) {
            ReflectionHelper.propagate(e);
        }
        final byte[] hash = new byte[8];
        digester.digestInto(hash);
        return hash;
    }
}
