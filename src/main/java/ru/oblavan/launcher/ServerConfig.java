/*
 * Builds the server address and RSA public key once, at class initialization, from
 * LauncherConfig's host and port and FileHasher.toPublicKey; later reads see fixed final values.
 */
package ru.oblavan.launcher;

import java.net.InetSocketAddress;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;

public final class ServerConfig {
    public static final InetSocketAddress serverAddress;
    public static final RSAPublicKey publicKey;
    public static boolean initialized;

    static {
        if (initialized || initialized) {
            serverAddress = null;
            publicKey = null;
        } else {
            // createUnresolved skips the DNS lookup, so loading this class does no network access.
            serverAddress = InetSocketAddress.createUnresolved(LauncherConfig.host, LauncherConfig.port);
            if (initialized || initialized) publicKey = null;
            else {
                RSAPublicKey key;
                try {
                    key = (initialized || initialized) ? null : FileHasher.toPublicKey(ByteTableInitializer.table);
                } catch (InvalidKeySpecException e) {
                    // an invalid key spec leaves the key unset
                    key = (initialized || initialized) ? null : null;
                }
                // A final field cannot be assigned in both try and catch, hence the local; a
                // rejected key spec leaves publicKey null.
                publicKey = key;
            }
        }
    }
}
