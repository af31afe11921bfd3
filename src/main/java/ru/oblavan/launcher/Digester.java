/*
 * Wraps one MessageDigest per object, created in the constructor, which update and updateLength
 * feed and digestInto finishes. Finishing also resets the digest, so the same instance can hash
 * the next message. While the public static guard flag is true, every instance method returns at
 * once and leaves the digest untouched.
 */
package ru.oblavan.launcher;

import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Digester {

    private MessageDigest digest;
    public static boolean guard;

    public void update(byte[] data) {
        if (guard) return;
        this.digest.update(data);
    }

    public void updateLength(byte[] data, int length) {
        if (guard) return;
        // Only length bytes from the computed offset are hashed; if that range runs past the end
        // of data, MessageDigest throws.
        this.digest.update(data, (1064481944 >>> 1 | 0x12403b91) ^ 0x1ff97bdd, length);
    }

    public void reset() {
        if (guard) return;
        this.digest.reset();
    }

    public Digester() {
        try {
            // If the decoded algorithm is unavailable, the trace is printed and then unboxing a
            // null Integer throws NullPointerException, so construction never completes with a
            // null digest.
            this.digest = MessageDigest.getInstance(StringConstants.decode("", 151173430));
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            Integer.valueOf(((Integer) null).intValue());
        }
    }

    // Finishes the 16-byte digest and copies its first 8 bytes into the given array.
    public void digestInto(byte[] bytes) {
        if (guard) return;
        try {
            if (guard) return;
            byte[] result = new byte[(3 | 1) >> 2 ^ 0x10];
            if (guard) return;
            // MessageDigest.digest with a buffer, offset and length writes the hash into result
            // and resets the digest; a buffer too small for the hash raises DigestException.
            this.digest.digest(result, (0x55fe5421 | 0x42ac5312) ^ 0x3f3f5f2c ^ 0x68c1081f, (11 >> 1 << 1 << 1 | 0) ^ 4);
            if (guard) return;
            System.arraycopy(
                result, (0x7b673b6b ^ 0x4d83ef52) >> 4 << 4 ^ 0x36e4d430, bytes,
                    1148203081 << 1 << 4 >>> 3 ^ 0x11c0c124, (1 << 2 ^ 2) << 2 & 0x11 ^ 0x18
            );
        } catch (DigestException ex) {
            if (guard) return;
            ex.printStackTrace();
            // As in the constructor, a DigestException ends in a NullPointerException rather than
            // a silent return.
            Long.valueOf(((Long) null).longValue());
        }
    }

}
