package ru.oblavan.launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.FileTime;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameLaunchTest {
    @TempDir
    Path temp;

    private static void jar(Path file, String mainClass) throws Exception {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        if (mainClass != null)
            manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, mainClass);
        Files.createDirectories(file.getParent());
        try (OutputStream out = new JarOutputStream(Files.newOutputStream(file), manifest)) {
            out.flush();
        }
    }

    private static Process launch(Path client) {
        return launch(client, "0123456789abcdef0123456789abcdef");
    }

    private static Process launch(Path client, String token) {
        byte[] signature = new byte[256];
        Arrays.fill(signature, (byte) 7);
        ProfileData player = new ProfileData(new UUID(1, 2), "Player", null, null);
        return Environment.launch(client, null, null, new ButtonBinding<>(null, signature),
                new LaunchOptions(player, token), true, false);
    }

    @Test
    void launchesTheStandInGameFromTheClientFolder() throws Exception {
        Path client = temp.resolve("client");
        jar(client.resolve("libraries/library.jar"), null);
        jar(client.resolve("game.jar"), StandInGame.class.getName());
        Process game = launch(client);
        String output;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(game.getInputStream()))) {
            output = reader.lines().collect(Collectors.joining("\n"));
        }
        assertTrue(game.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, game.exitValue(), output);
        assertTrue(output.contains("folder " + client), output);
        assertTrue(output.contains("player Player " + new UUID(1, 2)), output);
        assertTrue(output.contains("signature 256"), output);
        assertTrue(output.contains("debug true strict false"), output);
        assertTrue(output.contains("local true"), output);
    }

    @Test
    void aLaunchWithoutAGameFails() throws Exception {
        Path client = temp.resolve("client");
        jar(client.resolve("library.jar"), null);
        assertThrows(FileNotFoundException.class, () -> launch(client));
        assertThrows(NoSuchFileException.class, () -> launch(temp.resolve("missing")));
        // launch data the game would refuse: no game is left running
        jar(client.resolve("game.jar"), StandInGame.class.getName());
        Set<Long> before = ProcessHandle.current().children().map(ProcessHandle::pid).collect(Collectors.toSet());
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> launch(client, "short"));
        assertEquals("Expected 32 bytes, got 5", refused.getMessage());
        assertTrue(ProcessHandle.current().children().allMatch(child -> before.contains(child.pid())));
    }

    /**
     * Runs a watcher over a scanned folder in its own JVM, since a reported change ends the JVM.
     * The scan records sizes only: the digest's algorithm name is a hidden string.
     */
    public static final class Watch {
        public static void main(String[] args) {
            Path root = Paths.get(args[0]);
            RuleMatcher guarded = new RuleMatcher(new String[0], new String[] {"guarded"}, new String[0]);
            DirectoryWatcher watcher = new DirectoryWatcher(root, new DirectoryNode(root, null, false, true), guarded);
            System.out.println("watching");
            watcher.run();
        }
    }

    private static String classPath() throws Exception {
        Set<String> parts = new LinkedHashSet<>(Arrays.asList(System.getProperty("java.class.path").split(File.pathSeparator)));
        for (ClassLoader loader = GameLaunchTest.class.getClassLoader(); loader != null; loader = loader.getParent())
            if (loader instanceof URLClassLoader)
                for (URL url : ((URLClassLoader) loader).getURLs())
                    parts.add(Paths.get(url.toURI()).toString());
        return String.join(File.pathSeparator, parts);
    }

    @Test
    void watcherIgnoresAllowedChangesAndReportsAChangedGuardedFile() throws Exception {
        Path root = Files.createDirectories(temp.resolve("client"));
        Path free = Files.write(root.resolve("options.txt"), "a".getBytes(StandardCharsets.UTF_8));
        Path guarded = Files.write(Files.createDirectories(root.resolve("guarded")).resolve("game.bin"), new byte[] {1, 2, 3});
        Process watcher = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.home=" + Files.createDirectories(temp.resolve("home")), "-cp", classPath(), Watch.class.getName(), root.toString())
                .redirectErrorStream(true).start();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        List<String> output = new CopyOnWriteArrayList<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(watcher.getInputStream())).lines().forEach(line -> {
            output.add(line);
            lines.add(line);
        }));
        reader.setDaemon(true);
        reader.start();
        try {
            String line;
            while ((line = lines.poll(30, TimeUnit.SECONDS)) != null && !line.equals("watching")) {
            }
            assertEquals("watching", line, String.join("\n", output));
            // outside the guarded group, and a guarded file touched but unchanged
            Files.write(free, "b".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
            Files.setLastModifiedTime(guarded, FileTime.fromMillis(System.currentTimeMillis() + 5000));
            assertFalse(watcher.waitFor(2, TimeUnit.SECONDS), String.join("\n", output));

            Files.write(guarded, new byte[] {4}, StandardOpenOption.APPEND);
            assertTrue(watcher.waitFor(30, TimeUnit.SECONDS));
            // the watcher's exit status, cut to the 8 bits a process exit code keeps
            assertEquals(12522 & 0xff, watcher.exitValue(), String.join("\n", output));
        } finally {
            watcher.destroyForcibly();
        }
    }
}
