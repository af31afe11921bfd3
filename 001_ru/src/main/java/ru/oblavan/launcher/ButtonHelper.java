package ru.oblavan.launcher;

import java.nio.file.Path;
import java.util.Map;
import javafx.event.ActionEvent;
import javafx.geometry.Point2D;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.FlowPane;

public class ButtonHelper {

    // --- UI elements ---
    private FlowPane buttonPane;
    private TextField inputField;
    private TextField passwordField = null;
    private CheckBox enableCheckBox;
    private Label statusLabel;
    private Label statusLabel2;
    private Label converter;
    private Label addressLabel;

    public final ToggleButtonController buttonSelector;

    // --- Data ---
    private final Map commands;
    public Map buttonToEntry;
    private final ToggleStateUpdater eventRouter;
    private LauncherController controller;

    // --- Internal state ---
    private Point2D dragOffset = null;
    private Label statusLabel3;

    public static boolean disabledFlag = false;
    static {
        if (!disabledFlag);
    }

    // -------------------------------------------------------------------------
    // UI event handlers
    // -------------------------------------------------------------------------

    private void onStartAction(final ActionEvent event) {
        Launcher3.errorReporter.submit(new LoadTask(this),
                StringDecoder.decode("q\uaa42R\u3026]\uaa48Z\u3025W\uaa46\u044f\u3059P\uaa4b.\u3022_\uae53.\u302d/\uaa41Z\u3058Q\uaa41",
                        (719654792 >> 4 | 0x7da131) ^ 0x1c00c89 ^ 0x161e3c6 ^ 0x25bd438 ^ 0xc7fdce61));
    }

    private void addItemButton(final ButtonBinding item) {
        // item.target must be a ButtonTextProvider or the cast throws; adding the same target
        // again replaces its entry.
        commands.put(item.target, new ItemEntry(((ButtonTextProvider) item.target).getTitle(), ((ButtonTextProvider) item.target).getTooltip()));
        final ToggleButton button = new ToggleButton(item.toString());
        buttonToEntry.put(button, item);
        // The lambda captures this button, so the handler knows which toggle fired.
        button.setOnAction(event -> onToggle(button, event));
        buttonPane.getChildren().add(button);
    }

    private void setStatusText(final String text) {
        statusLabel2.setText(text);
    }

    // -------------------------------------------------------------------------
    // Game launch
    // -------------------------------------------------------------------------

    private void launchWithCallbacks(
            final Path osPath,
            final ButtonBinding<OptionTarget> osBinding,
            final Path osPath2,
            final Path addressPath,
            final ButtonBinding<OptionTarget> addressBinding,
            final ButtonBinding<ButtonTextProvider> taskBinding,
            final ProfileData profileData,
            final String artifactName
    ) {
        Launcher3.errorReporter.flush();
        Launcher3.dataFolder.addChild(
                (0x5042fe80 | 0x4ddb65b8) << 1 & 0x3f0aa6c4 ^ 0x3b02a640, Launcher3.errorReporter.handler,
                event -> startGame(osPath, osBinding, addressBinding, taskBinding, osPath2, addressPath, profileData, artifactName, event)
        );
    }

    // -------------------------------------------------------------------------
    // Save clicked handler (onSaveClicked)
    // -------------------------------------------------------------------------

    private void onSaveClicked(final Object ignored) {
        // When this check on the data folder key holds, the save stops before the path field is
        // read and no state changes.
        if ((boolean) CollectionManager.firstFactory.apply(CollectionManager.tenthFactory.apply(Launcher3.dataFolder.key))) return;

        final String path = passwordField.getText();
        // An empty path ends the save here, so neither the stored data nor the file name is
        // touched.
        if (path.isEmpty()) return;

        byte[] encryptedData = null;

        // With the input field disabled, the stored data is kept as is and handleDownload receives
        // null.
        if (!inputField.isDisable()) {
            final String titleText = inputField.getText();

            if (titleText.isEmpty()) {
                // no new input: fall back to the stored data, if any
                if (!(boolean) CollectionManager.firstFactory.apply(CollectionManager.tenthFactory.apply(Launcher3.callbacks.data))) return;
                encryptedData = Launcher3.callbacks.data;
            } else {
                try {
                    // If encoding throws, encryptedData stays null, so the stored data is cleared
                    // below and handleDownload gets null.
                    encryptedData = Launcher3.callbacks.encode(titleText);
                } catch (final Exception e) {
                    // encoding failed: continue without data
                }
            }

            // keep the data only when the check box is selected
            Launcher3.callbacks.data = enableCheckBox.isSelected() ? encryptedData : null;
        }

        // The file name is stored and the download runs for any non-empty path, even when the data
        // is null.
        Launcher3.callbacks.fileName = path;
        handleDownload(path, encryptedData);
    }
}
