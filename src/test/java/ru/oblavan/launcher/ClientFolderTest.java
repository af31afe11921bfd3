package ru.oblavan.launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.MessageDigestSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientFolderTest {
    @TempDir
    Path tmp;

    // Digester's algorithm name is a hidden string whose text this source lacks (it yields ""),
    // so the test offers a 16-byte digest under the name Digester asks for.
    public static final class TestDigest extends MessageDigestSpi {
        private final MessageDigest inner;

        public TestDigest() throws NoSuchAlgorithmException {
            inner = MessageDigest.getInstance("SHA-256");
        }

        protected void engineUpdate(byte b) { inner.update(b); }

        protected void engineUpdate(byte[] b, int off, int len) { inner.update(b, off, len); }

        protected byte[] engineDigest() { return Arrays.copyOf(inner.digest(), 16); }

        protected void engineReset() { inner.reset(); }
    }

    @BeforeAll
    static void digest() {
        Security.addProvider(new Provider("ClientFolderTest", "1", "test digest") {{
            put("MessageDigest.", TestDigest.class.getName());
        }});
    }

    private static Path file(Path root, String rel, String text) throws IOException {
        Path p = root.resolve(rel);
        Files.createDirectories(p.getParent());
        return Files.writeString(p, text);
    }

    private static DirectoryNode roundTrip(DirectoryNode node) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        node.writeTo(new DataWriter(bytes));
        return new DirectoryNode(new ProtocolReader(new ByteArrayInputStream(bytes.toByteArray())));
    }

    // Relative paths of the files in a tree; an empty folder shows as "name/".
    private static Set<String> paths(DirectoryNode node) {
        Set<String> out = new TreeSet<>();
        collect(node, "", out);
        return out;
    }

    private static void collect(DirectoryNode node, String prefix, Set<String> out) {
        if (node.isEmpty() && !prefix.isEmpty()) out.add(prefix);
        for (Map.Entry<String, AbstractRecordSource> e : node.getChildren().entrySet())
            if (e.getValue() instanceof DirectoryNode) collect((DirectoryNode) e.getValue(), prefix + e.getKey() + "/", out);
            else out.add(prefix + e.getKey());
    }

    // Deletes what the comparison lists as extra: a whole folder the server lacks, else entry by entry.
    private static void deleteExtras(Path dir, DirectoryNode extra, DirectoryNode server) throws IOException {
        for (Map.Entry<String, AbstractRecordSource> e : extra.getChildren().entrySet()) {
            Path path = dir.resolve(e.getKey());
            AbstractRecordSource there = server.getChildren().get(e.getKey());
            if (e.getValue() instanceof DirectoryNode && there instanceof DirectoryNode)
                deleteExtras(path, (DirectoryNode) e.getValue(), (DirectoryNode) there);
            else Files.walkFileTree(path, new RecursiveDeleter(path, true));
        }
    }

    @Test
    void scansFolderSkippingHiddenAndReadsItBack() throws IOException {
        Path a = file(tmp, "a.txt", "abc");
        Path b = file(tmp, "sub/b.bin", "12345");
        file(tmp, "sub/deep/c.txt", "c");
        file(tmp, ".hidden", "secret");
        file(tmp, ".hdir/x.txt", "x");

        DirectoryNode node = new DirectoryNode(tmp, null, true, true);
        assertEquals(Set.of("a.txt", "sub/b.bin", "sub/deep/c.txt"), paths(node));
        assertEquals(9, node.getSize());
        FileFingerprint fb = (FileFingerprint) node.find(List.of("sub", "b.bin"));
        assertEquals(5, fb.fileSize);
        assertEquals(8, FileHasher.computeHash(b).length);
        assertTrue(fb.hashEquals(FileHasher.computeHash(b)));
        assertFalse(fb.hashEquals(FileHasher.computeHash(a)));
        assertTrue(fb.matchesPath(b));

        DirectoryNode back = roundTrip(node);
        assertEquals(paths(node), paths(back));
        assertEquals(9, back.getSize());
        assertTrue(((FileFingerprint) back.find(List.of("sub", "b.bin"))).hashEquals(FileHasher.computeHash(b)));
        assertFalse(((FileFingerprint) back.find(List.of("a.txt"))).hashEquals(FileHasher.computeHash(b)));
        DirectoryPair same = back.createPair(node, null);
        assertTrue(same.mismatch.isEmpty() && same.extra.isEmpty());

        assertTrue(paths(new DirectoryNode(tmp, null, true, false)).containsAll(Set.of(".hidden", ".hdir/x.txt")));
        assertEquals(Set.of("sub/b.bin", "sub/deep/c.txt"), paths(new DirectoryNode(tmp, new RuleMatcher(new String[] {"sub"}, new String[0], new String[0]), true, true)));
    }

    private DirectoryNode[] serverAndLocal() throws IOException {
        Path server = tmp.resolve("server"), local = tmp.resolve("local");
        file(server, "same.txt", "same");
        file(server, "changed.txt", "hello");
        file(server, "missing.txt", "m");
        file(server, "dir/inner.txt", "inner");
        file(server, "gone/x.txt", "x");
        file(local, "same.txt", "same");
        file(local, "changed.txt", "hello!");
        file(local, "extra.txt", "e");
        file(local, "dir/inner.txt", "inner");
        file(local, "dir/extra2.txt", "e2");
        file(local, "junk/y.txt", "y");
        return new DirectoryNode[] {roundTrip(new DirectoryNode(server, null, true, true)), new DirectoryNode(local, null, true, true)};
    }

    @Test
    void comparesServerTreeWithLocalOne() throws IOException {
        DirectoryNode[] trees = serverAndLocal();
        DirectoryPair pair = trees[0].createPair(trees[1], null);
        assertEquals(Set.of("changed.txt", "missing.txt", "gone/x.txt"), paths(pair.mismatch));
        assertEquals(Set.of("extra.txt", "dir/extra2.txt", "junk/y.txt"), paths(pair.extra));
    }

    @Test
    void deletesExtrasKeepingRoot() throws IOException {
        DirectoryNode[] trees = serverAndLocal();
        Path local = tmp.resolve("local");
        deleteExtras(local, trees[0].createPair(trees[1], null).extra, trees[0]);

        assertFalse(Files.exists(local.resolve("junk")));
        DirectoryPair after = trees[0].createPair(new DirectoryNode(local, null, true, true), null);
        assertTrue(after.extra.isEmpty());
        assertEquals(Set.of("changed.txt", "missing.txt", "gone/x.txt"), paths(after.mismatch));

        Files.walkFileTree(local, new RecursiveDeleter(local, false));
        assertTrue(Files.isDirectory(local));
        try (var list = Files.list(local)) {
            assertEquals(0, list.count());
        }
    }

    @Test
    void changedByteAtSameSizeIsSeenOnlyWithHashes() throws IOException {
        Path server = tmp.resolve("server"), local = tmp.resolve("local");
        file(server, "f.txt", "hello");
        Path changed = file(local, "f.txt", "hellO");
        DirectoryNode hashed = new DirectoryNode(server, null, true, true);

        assertEquals(Set.of("f.txt"), paths(hashed.createPair(new DirectoryNode(local, null, true, true), null).mismatch));
        assertFalse(((FileFingerprint) hashed.find(List.of("f.txt"))).matchesPath(changed));

        DirectoryNode plain = roundTrip(new DirectoryNode(local, null, false, true));
        assertTrue(hashed.createPair(plain, null).mismatch.isEmpty());
        FileFingerprint noHash = (FileFingerprint) plain.find(List.of("f.txt"));
        assertTrue(noHash.matchesPath(changed) && noHash.hashEquals(new byte[8]));

        Files.writeString(changed, "hello!");
        assertFalse(noHash.matchesPath(changed));
        assertEquals(Set.of("f.txt"), paths(hashed.createPair(new DirectoryNode(local, null, false, true), null).mismatch));
    }

    @Test
    void filterDecidesWhichPathsCount() throws IOException {
        Path server = tmp.resolve("server"), local = tmp.resolve("local");
        file(server, "mods/a.jar", "a");
        file(server, "config/c.cfg", "c");
        file(local, "mods/old.jar", "o");
        file(local, "config/old.cfg", "o");
        file(local, "saves/world.dat", "w");
        RuleMatcher rules = new RuleMatcher(new String[] {"mods"}, new String[] {"config"}, new String[] {"config"});
        DirectoryPair pair = new DirectoryNode(server, null, true, true).createPair(new DirectoryNode(local, null, true, true), rules);
        assertEquals(Set.of("mods/a.jar"), paths(pair.mismatch));
        assertEquals(Set.of("mods/old.jar"), paths(pair.extra));
    }

    @Test
    void malformedServerTreeIsRefused() {
        for (String second : new String[] {"a", ".."}) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataWriter out = new DataWriter(bytes);
            out.writeLength(2, 0);
            for (String name : new String[] {"a", second}) {
                out.writeString(name, 255);
                EnumWriter.write(out, EnumKind.FILE);
                out.writeVarLong(1);
                out.writeBoolean(false);
            }
            assertThrows(IllegalArgumentException.class,
                    () -> new DirectoryNode(new ProtocolReader(new ByteArrayInputStream(bytes.toByteArray()))), second);
        }
    }
}
