package ru.oblavan.launcher;

import java.nio.file.Path;
import java.util.List;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.geometry.Point2D;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;

public class ButtonHelper {

    private javafx.geometry.Point2D dragOffset = null;
    private Label statusLabel;
    private CheckBox enableCheckBox;
    // When set, the methods below do nothing.
    public static boolean um;

    /**
     * Stores thirdBinding under key before refreshing the profile menu, so the refresh can see the
     * new entry; launching comes last.
     */
    private void registerArchive(String key, Path sourcePath, ButtonBinding binding, Path targetPath, Path resolvedPath, ButtonBinding secondBinding, ProfileData options, String title, ButtonBinding thirdBinding) {
        // The flag is checked again before every step, so setting it partway through skips all the
        // steps that remain.
        if(um) return;
        Launcher3.callbacks.errorReporter.put(key, thirdBinding);
        if(um) return;
        Launcher3.profileMenu.refresh();
        if(um) return;
        launchWithCallbacks(sourcePath, binding, targetPath, resolvedPath, thirdBinding, secondBinding, options, title);
    }
    
    private void importArchive(String key, ButtonBinding binding, Path sourcePath, ButtonBinding secondBinding, Path targetPath, ProfileData options, String title, ButtonBinding thirdBinding) {
        if(um) return;
        Launcher3.callbacks.errorReporter.put(key, thirdBinding);
        if(um) return;
        Launcher3.urlResolver.registerSource(TextTable.resolveText(
            "\u3d62\u9f6b\u3d41\u1cff\u3d4e\u9f61\u3d49\u1cfc\u3d44\u9f6f\u395c\u1c85\u3d4c\u9f63\u3d47\u1cff\u3d4e\u9b7a\u3d46\u1cfa\u3d44\u9f6f\u3d41\u1c83\u3d4c",
            733378097 >>> 2 >>> 2 >> 2 ^ 0x1a4ae7 ^ 0xbd1552ef
        ));
        if(um) return;
        // This port value is both the file name resolved against the current scene and the key
        // that the archive result is later stored under.
        String port = (String) ((ButtonTextProvider) binding.payload).textSource.loadValue(
            AssertMessages.resolveText("\u36a5\u9cb4\u36b3", (1695677 >>> 4 & 0xfd6b) << 2 ^ 0x1079a ^ 0x764477), ValueAdapter.class);
        if(um) return;
        Path destinationJson = Launcher3.callbacks.currentScene.resolve(port);
        if(um) return;
        RuleMatcher ruleMatcher = ((ButtonTextProvider) binding.payload).getMatcher();
        if(um) return;
        // When the archive resolves, secondBinding and binding trade places, and the result
        // becomes thirdBinding.
        Launcher3.urlResolver.resolveArchive(port, destinationJson, ruleMatcher, ha ->
            registerArchive(port, sourcePath, secondBinding, targetPath, destinationJson, binding, options, title, ha));
    }
    
    private static void resetState() {
        if(um) return;
        Launcher3.showScene(Launcher3.leftScene);
    }
    
    private static void onExitClicked(ActionEvent event) {
        if(um) return;
        Platform.exit();
    }
    
    private void onDragStarted(MouseEvent event) {
        if(um) return;
        // Records the press point in scene coordinates; onMousePressed stores the same offset.
        dragOffset = new javafx.geometry.Point2D(event.getSceneX(), event.getSceneY());
    }
    
    private void onMousePressed(MouseEvent event) {
        if(um) return;
        dragOffset = new javafx.geometry.Point2D(event.getSceneX(), event.getSceneY());
    }

    static Label getStatusLabel2(ButtonHelper helper) {
        // Returns null instead of the label while the flag is set.
        if(um) return null;
        return helper.statusLabel;
    }

    static void applyList(ButtonHelper helper, List list) {
        if(um) return;
        helper.rebuildButtons(list);
    }
}
