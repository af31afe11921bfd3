package ru.oblavan.launcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import javafx.application.Platform;
import javafx.scene.control.TextArea;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;

/** The game console overlay (Screens.gameConsole): the running game's output, shown in debug mode. */
final class GameConsole {
    private final TextArea output = new TextArea();
    final Pane pane = new StackPane(output);

    GameConsole() {
        output.setEditable(false);
    }

    /** Empties the console before the next game. */
    void refresh() {
        output.clear();
    }

    /** Follows the game on a worker thread. */
    void register(final Process process, final boolean quiet) {
        ThreadUtils.newThread(true, createRunnable(process, quiet)).start();
    }

    /** Logs the game's output, and unless quiet shows it in the console, until the game ends. */
    Runnable createRunnable(final Process process, final boolean quiet) {
        return () -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    Launcher.logLine(line);
                    if (!quiet) {
                        final String text = line + System.lineSeparator();
                        Platform.runLater(() -> output.appendText(text));
                    }
                }
                Launcher.logFormatted("Game exited with code %d", process.waitFor());
            } catch (final Exception error) {
                Launcher.logException(error);
            }
        };
    }
}
