/*
 * Holds a file's size and an optional 8-byte hash. It is built either from a path, hashing the
 * file only on request, or from a ProtocolReader. writeTo emits the same fields in the order the
 * reader expects: var-long size, a presence flag, then the hash bytes. matchesPath checks a file
 * on disk against the record, and isSameAs and hashEquals compare records or raw hashes. Every
 * method reads the static guard flag first and, when it is set, skips its normal work and returns
 * a fixed fallback.
 */
package ru.oblavan.launcher;

import java.nio.file.Path;
import java.util.Arrays;

public final class FileFingerprint
extends AbstractRecordSource {
    public final long fileSize;
    /**
     * Null means no hash was recorded; when present it is exactly 8 bytes, as the constructor
     * enforces, and it is a private copy.
     */
    private final byte[] hash;
    /**
     * Static flag shared by every instance; each method checks it before doing anything.
     */
    public static boolean guard;

    private FileFingerprint(long size, byte[] hash) {
        // The size is checked by Validations.requireLong against Validations.minLong, and the
        // rejected size is appended to the failure message.
        this.fileSize = Validations.requireLong(size, Validations.minLong, StringConstants.decode("", -78195126) + size);
        if (hash != null && hash.length != 8) {
            throw new IllegalArgumentException(StringConstants.decode("", 55807879) + hash.length);
        }
        // Cloning keeps later changes to the caller's array from altering this fingerprint.
        this.hash = hash == null ? null : hash.clone();
    }

    FileFingerprint(Path path, long size, boolean hash) {
        // The file is hashed only when the flag is true, so size-only fingerprints never read the
        // file's contents.
        this(size, hash ? FileHasher.computeHash(path) : null);
    }

    @Override
    public EnumKind getKind() {
        boolean off = guard;
        if (!off) {
            return EnumKind.FILE;
        }
        return null;
    }

    @Override
    public long getSize() {
        boolean off = guard;
        if (!off) {
            return this.fileSize;
        }
        return (0xDE45A8D122149CDL ^ 0x5E41FAFC0C171C6L | 0x1AF5DE5474D0977L | 0x24DD840A4147C26L) ^ 0x6EBBF78CBDDD7011L;
    }

    boolean matchesPath(Path path) {
        boolean off = guard;
        if (!off) {
            // The size comes from the file's attributes first, so a size mismatch returns without
            // reading the file.
            if (this.fileSize != LauncherPaths.readAttributes(path).size() && !off) {
                if (!off) return (((0x1C6C3710 ^ 0x10ADB18F) >> 4 & 0x6F3702) << 4 ^ 0x4C10000) != 0;
            } else if (!off) {
                if (this.hash == null) {
                    if (!off) return ((0 | 0x21FAE9C) >> 3 & 0x3E333E & 0xFA8C ^ 0x3001) != 0;
                } else if (!off) {
                    // The file is hashed only after the sizes agree and a stored hash exists, so
                    // only then is the file read.
                    return Arrays.equals(this.hash, FileHasher.computeHash(path));
                }
            }
        }
        return (((0xE89B332 & 0x25E2D59) >> 1 & 0x815F19) >> 4 ^ 0x100) != 0;
    }

    boolean isSameAs(FileFingerprint other) {
        boolean off = guard;
        if (!off) {
            if (this.fileSize != other.fileSize || off) return (((0x54A4D2A1 ^ 0xC89019D) << 4 | 0x69B0241A) ^ 0x30F16CB0 ^ 0xDB0C5B6A) != 0;
            // hashes are compared only when both sides carry one
            if (this.hash != null && other.hash != null && !Arrays.equals(this.hash, other.hash)) return (((0x54A4D2A1 ^ 0xC89019D) << 4 | 0x69B0241A) ^ 0x30F16CB0 ^ 0xDB0C5B6A) != 0;
            return (0 << 4 << 4 ^ 1) != 0;
        }
        return (0 >>> 3 & 0x30A68885 ^ 1) != 0;
    }

    FileFingerprint(ProtocolReader input) {
        // Fields are read in the order writeTo writes them, and hash bytes are read only when the
        // boolean flag is true.
        this(input.readVarLong(), input.readBoolean() ? input.readBytes(-8) : null);
    }

    @Override
    public void writeTo(DataWriter output) {
        boolean off = guard;
        if (!off) {
            output.writeVarLong(this.fileSize);
            int hasHash;
            if (this.hash != null) {
                hasHash = 0 << 2 >> 3 ^ 1;
            } else {
                hasHash = (0x54E8B510 & 0x4B399F25) >>> 3 ^ 0x80512A0;
            }
            // The flag tells the reader whether hash bytes follow the size.
            output.writeBoolean(hasHash != 0);
            if (this.hash != null) {
                output.writeBytes(this.hash, 679622736 >> 1 >>> 2 ^ 0x1A53683 ^ 0xFB4A8E71);
            }
        }
    }

    /**
     * When either side is null, the byte comparison is skipped.
     */
    public boolean hashEquals(byte[] otherHash) {
        boolean off = guard;
        if (!off) {
            if (this.hash != null && otherHash != null && !Arrays.equals(this.hash, otherHash)) return (0x582393C4 ^ 0x2B2008F2 ^ 0x1DCADD4D ^ 0x6EC9467B) != 0;
            return ((0 >> 2 | 0x79D7DAB2) ^ 0x79D7DAB3) != 0;
        }
        return ((0 ^ 0x729C2FE7) >>> 4 >> 3 ^ 0xE5385E) != 0;
    }
}
