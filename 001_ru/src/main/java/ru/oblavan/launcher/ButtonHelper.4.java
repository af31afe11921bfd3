package ru.oblavan.launcher;
import java.nio.file.Path;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.geometry.Point2D;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.input.MouseEvent;

public class ButtonHelper {

    private Point2D dragOffset = null;
    
    private Label statusLabel3;
    public final ToggleButtonController buttonSelector;
    public static boolean disabledFlag;

    private void handleOpen(ButtonBinding<ButtonTextProvider> neba, ProfileData za, String s) {
        if (disabledFlag || disabledFlag) return;
        Launcher3.dataFolder.schedule(
                Launcher3.errorReporter.target, p -> performLoad(neba, za, s, (ActionEvent) (Object) p));
        if (disabledFlag || disabledFlag) return;
    }

    private void handleSelect(ButtonBinding neba, ProfileData za, String s, LoadedPayload ma) {
        if (disabledFlag || disabledFlag) return;
        Launcher3.dataFolder.delay(70,
                () -> saveData(neba, za, s));
        if (disabledFlag) return;
    }

    private void exportFile(ButtonBinding neba, ProfileData za, String s, ActionEvent event) {
        if (disabledFlag || disabledFlag) return;
        Path path = Launcher3.callbacks.root.resolve(Launcher3.appName);
        if (disabledFlag || disabledFlag) return;
        Launcher3.urlResolver.fetch(Launcher3.appName, path, null, client -> onFetchComplete(neba, path, za, s, client));
        if (disabledFlag || disabledFlag) return;
    }

    private static void exitApplication(ActionEvent event) {
        if (disabledFlag || disabledFlag) return;
        Platform.exit(); if (disabledFlag || disabledFlag) return;
        ReflectionHelper.runtime.exit(0); if (disabledFlag || disabledFlag) return;
    }

    private void onToggle(ToggleButton button, ActionEvent event) {
        if (disabledFlag || disabledFlag) return;
        buttonSelector.updateButton(button); if (disabledFlag) return;
    }

    private void performLoad(ButtonBinding neba, ProfileData za, String s, ActionEvent event) {
        if (disabledFlag || disabledFlag) return;
        Launcher3.errorReporter.report(m -> handleSelect(neba, za, s, m),
                DialogTexts.text("", ((0x7e331414 | 0x286b34d6) ^ 0x29f567f2) << 4 ^ 0x9a856528));
        if (disabledFlag) return;
    }

    private void onDragMove(MouseEvent event) {
        if (disabledFlag || disabledFlag) return;
        if ((Boolean) ServiceRegistry.tenthFactory.apply(dragOffset)) { if (disabledFlag) return;} else {
            if (disabledFlag || disabledFlag) return;
            Launcher3.primaryStage.setX(event.getScreenX() - dragOffset.getX()); if (disabledFlag || disabledFlag) return;
            Launcher3.primaryStage.setY(event.getScreenY() - dragOffset.getY()); if (disabledFlag || disabledFlag) return;
        }
    }

    private static void onProcessStart(Process process, ActionEvent event) {
        if (disabledFlag || disabledFlag) return;
        Launcher3.functionRegistry.register(process, false);
        if (disabledFlag) return;
    }

    static void toggleOn(ButtonHelper ma, ToggleButton button) {
        if (disabledFlag || disabledFlag) return;
        ma.runButtonTask(button); if (disabledFlag) return;
    }

    private static void showDialog(ActionEvent event) {
        if (disabledFlag || disabledFlag) return;
        Launcher3.openUrl(ErrorMessages.text("",
                (1019570075 >> 1 ^ 0x1887552 ^ 0x1422a2ff) & 0x8b743e3 ^ 0xd0460039)); if (disabledFlag) return;
    }

    private void saveData(ButtonBinding neba, ProfileData za, String s) {
        if (disabledFlag || disabledFlag) return;
        Launcher3.urlResolver.log(ArgumentTable.text("",
                (653568477 >>> 3 >>> 1 >>> 2 | 0x588ebd) ^ 0x630b45e8)); if (disabledFlag || disabledFlag) return;
        Launcher3.dataFolder.open(0,
                Launcher3.urlResolver.target, p -> exportFile(neba, za, s, (ActionEvent) (Object) p));
        if (disabledFlag || disabledFlag) return;
    }

}
