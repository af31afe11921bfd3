package ru.oblavan.launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.io.EOFException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartupTest {

    @Test
    void knownExceptionGetsTableTextOthersTheFallback() {
        assertNotEquals("fallback", ExceptionMessages.messageFor(EOFException.class, () -> "fallback"));
        // exact-class lookup: a subclass of a known exception falls back
        assertEquals("fallback", ExceptionMessages.messageFor(NoSuchFileException.class, () -> "fallback"));
    }

    @Test
    void signatureCheckRefusesAllButTheServersSignature() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair server = generator.generateKeyPair();
        RSAPublicKey key = FileHasher.toPublicKey(server.getPublic().getEncoded());
        byte[] data = new byte[64];
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(server.getPrivate());
        signer.update(data);
        byte[] signature = signer.sign();

        assertTrue(FileHasher.verify(data, signature, key));
        assertFalse(FileHasher.verify(data, signature, (RSAPublicKey) generator.generateKeyPair().getPublic()));
        assertFalse(FileHasher.verify(new byte[65], signature, key));
        signature[10] ^= 1;
        assertFalse(FileHasher.verify(data, signature, key));
        // no key, or a signature of the wrong size: an exception, which the caller refuses too
        assertThrows(Exception.class, () -> FileHasher.verify(data, signature, null));
        assertThrows(Exception.class, () -> FileHasher.verify(data, new byte[5], key));
    }

    @Test
    void recordsReachTheLogFile(@TempDir Path folder) throws Exception {
        Profiler.addListener(new FileSink(folder.resolve("logs").toFile()));
        Profiler profiler = new Profiler("test");
        profiler.start("block");
        profiler.recordInfo("same line");
        profiler.recordInfo("same line");
        profiler.recordError("failed");
        profiler.end();

        List<Path> files;
        try (var list = Files.list(folder.resolve("logs"))) {
            files = list.toList();
        }
        assertEquals(1, files.size());
        List<String> lines = Files.readAllLines(files.get(0));
        assertTrue(lines.stream().anyMatch(l -> l.contains("[TEST]") && l.endsWith("> block")), lines::toString);
        assertTrue(lines.stream().anyMatch(l -> l.contains("EVENT") && l.endsWith("same line (x2)")), lines::toString);
        assertTrue(lines.stream().anyMatch(l -> l.contains("ERROR") && l.endsWith("failed")), lines::toString);
        assertTrue(lines.stream().anyMatch(l -> l.contains("< block (")), lines::toString);
    }
}
