package ru.oblavan.launcher;

import java.nio.file.Path;
import java.util.function.Consumer;

import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;

/**
 * The update overlay (Screens.urlResolver): tells which folder is being checked and hands the
 * folder's listing on. The protocol has no download request, so the folder is only read.
 */
final class UrlResolver {
    final Label status = new Label();
    final StackPane target = new StackPane(status);

    void log(String text) {
        status.setText(text);
    }

    /** Lists the folder on a worker thread; a failure shows on the loading overlay. */
    void fetch(String name, Path folder, RuleMatcher matcher, Consumer<ButtonBinding<DirectoryNode>> done) {
        DelegatingTask task = Screens.createTask(() -> new ButtonBinding<>(new DirectoryNode(folder, matcher, true, true), null));
        task.setOnSucceeded(event -> done.accept((ButtonBinding<DirectoryNode>) task.getValue()));
        task.setOnFailed(event -> Screens.overlays.showPaneAt(0, Screens.loadingScreen.rootPane,
                shown -> Screens.loadingScreen.showError(task.getException())));
        task.setMessage(name);
        Screens.runTask(task);
    }
}
