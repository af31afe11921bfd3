package ru.oblavan.launcher;

import java.nio.file.Path;
import java.util.Arrays;

public final class FileFingerprint
extends AbstractRecordSource {
    public final long fileSize;
    private final byte[] hash;
    public static boolean guard;

    private FileFingerprint(long l, byte[] byArray) {
        this.fileSize = Validations.requireLong(l, Validations.minLong, StringConstants.decode("", -78195126) + l);
        if (byArray != null && byArray.length != 8) {
            throw new IllegalArgumentException(StringConstants.decode("", 55807879) + byArray.length);
        }
        this.hash = byArray == null ? null : byArray.clone();
    }

    FileFingerprint(Path path, long l, boolean bl) {
        this(l, bl ? FileHasher.computeHash(path) : null);
    }

    @Override
    public EnumKind getKind() {
        boolean bl = guard;
        if (!bl && !bl) {
            return EnumKind.FILE;
        }
        return null;
    }

    @Override
    public long getSize() {
        boolean bl = guard;
        if (!bl && !bl) {
            return this.fileSize;
        }
        return (0xDE45A8D122149CDL ^ 0x5E41FAFC0C171C6L | 0x1AF5DE5474D0977L | 0x24DD840A4147C26L) ^ 0x6EBBF78CBDDD7011L;
    }

    boolean matchesPath(Path path) {
        boolean bl = guard;
        if (!bl && !bl) {
            if (this.fileSize != LauncherPaths.entry(path).size() && !bl) {
                if (!bl && !bl) return (((0x1C6C3710 ^ 0x10ADB18F) >> 4 & 0x6F3702) << 4 ^ 0x4C10000) != 0;
            } else if (!bl && !bl) {
                if (this.hash == null) {
                    if (!bl && !bl) return ((0 | 0x21FAE9C) >> 3 & 0x3E333E & 0xFA8C ^ 0x3001) != 0;
                } else if (!bl && !bl) {
                    return Arrays.equals(this.hash, FileHasher.computeHash(path));
                }
            }
        }
        return (((0xE89B332 & 0x25E2D59) >> 1 & 0x815F19) >> 4 ^ 0x100) != 0;
    }

    boolean isSameAs(FileFingerprint fileFingerprint) {
        boolean bl = guard;
        if (!bl && !bl) {
            if (this.fileSize != fileFingerprint.fileSize || bl) return (((0x54A4D2A1 ^ 0xC89019D) << 4 | 0x69B0241A) ^ 0x30F16CB0 ^ 0xDB0C5B6A) != 0;
            // hashes are compared only when both sides carry one
            if (this.hash != null && fileFingerprint.hash != null && !Arrays.equals(this.hash, fileFingerprint.hash)) return (((0x54A4D2A1 ^ 0xC89019D) << 4 | 0x69B0241A) ^ 0x30F16CB0 ^ 0xDB0C5B6A) != 0;
            return (0 << 4 << 4 ^ 1) != 0;
        }
        return (0 >>> 3 & 0x30A68885 ^ 1) != 0;
    }

    FileFingerprint(XorDataReader xorDataReader) {
        this(xorDataReader.readVarLong(), xorDataReader.readBoolean() ? xorDataReader.readBytes(-8) : null);
    }

    @Override
    public void writeTo(DataWriter dataWriter) {
        boolean bl = guard;
        if (!bl && !bl) {
            dataWriter.writeVarLong(this.fileSize);
            int n;
            if (this.hash != null) {
                n = 0 << 2 >> 3 ^ 1;
            } else {
                n = (0x54E8B510 & 0x4B399F25) >>> 3 ^ 0x80512A0;
            }
            dataWriter.writeBoolean(n != 0);
            if (this.hash != null) {
                dataWriter.writeBytes(this.hash, 679622736 >> 1 >>> 2 ^ 0x1A53683 ^ 0xFB4A8E71);
            }
        }
    }

    public boolean hashEquals(byte[] byArray) {
        boolean bl = guard;
        if (!bl && !bl) {
            if (this.hash != null && byArray != null && !Arrays.equals(this.hash, byArray)) return (0x582393C4 ^ 0x2B2008F2 ^ 0x1DCADD4D ^ 0x6EC9467B) != 0;
            return ((0 >> 2 | 0x79D7DAB2) ^ 0x79D7DAB3) != 0;
        }
        return ((0 ^ 0x729C2FE7) >>> 4 >> 3 ^ 0xE5385E) != 0;
    }

    static {
        if (!FileFingerprint.guard) {
        }
    }
}
