package ru.oblavan.launcher;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The game's process. The launcher starts it in the client folder: a JVM running the Main-Class that
 * a jar of the folder names, with every jar of the folder and the launcher itself (the game uses its
 * session API, PermissionHelper) on the class path. The launch data goes to the game's standard
 * input as a LaunchConfig, which the game side reads back with receive.
 */
final class Environment {
    // The launch data this process was started with, when it is a game the launcher started
    private static LaunchConfig received;

    private Environment() {
    }

    /** True in a game the launcher started: session checks then go to the launcher's server. */
    static boolean isLocal() {
        return received != null;
    }

    /** The game side: reads the launch data the launcher wrote to the game's standard input. */
    static LaunchConfig receive(final InputStream input) {
        return received = new LaunchConfig(new DataReader(input));
    }

    /** Starts the game and hands it its launch data; its output (standard error too) is the process's input stream. */
    static Process launch(final Path path, final ButtonBinding<DirectoryNode> assets, final ButtonBinding<DirectoryNode> client,
                          final ButtonBinding<ProcessInput> profile, final LaunchOptions options, final boolean debug, final boolean strict) {
        try {
            final List<Path> jars;
            try (Stream<Path> files = Files.walk(path)) {
                jars = files.filter(file -> file.toString().endsWith(".jar")).sorted().collect(Collectors.toList());
            }
            String mainClass = null;
            for (final Path jar : jars) {
                try (JarFile file = new JarFile(jar.toFile())) {
                    final Manifest manifest = file.getManifest();
                    if (mainClass == null && manifest != null)
                        mainClass = manifest.getMainAttributes().getValue(Attributes.Name.MAIN_CLASS);
                }
            }
            if (mainClass == null)
                throw new FileNotFoundException("No jar of " + path + " names a Main-Class");
            final List<String> classPath = jars.stream().map(Path::toString).collect(Collectors.toList());
            classPath.add(Paths.get(Environment.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString());
            final List<String> command = new ArrayList<>();
            command.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
            command.add("-cp");
            command.add(String.join(java.io.File.pathSeparator, classPath));
            command.add(mainClass);
            // Built before the game starts, so that launch data it would refuse starts no game.
            // The launcher has no setting yet for the config's counts and last two switches
            final ByteArrayOutputStream data = new ByteArrayOutputStream();
            new LaunchConfig(profile.signature, path, path.getParent(), options.player, options.token, debug, strict,
                    0, 0, 0, false, false).write(new DataWriter(data));
            final Process process = new ProcessBuilder(command).directory(path.toFile()).redirectErrorStream(true).start();
            try (OutputStream input = process.getOutputStream()) {
                data.writeTo(input);
            }
            return process;
        } catch (final Throwable error) {
            return ReflectionHelper.propagate(error);
        }
    }
}
