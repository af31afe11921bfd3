package ru.oblavan.launcher;
import java.util.Map;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.Pane;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

public class ButtonHelper {

    public static boolean disabledFlag;

    private final ToggleStateUpdater eventRouter;
    private final Map commands;

    private Label addressLabel;
    private Label converter;
    private Label statusLabel;
    private Label statusLabel2;
    private TextField inputField;
    private Label statusLabel3;
    private FlowPane buttonPane;

    // Lookup keys, style classes and the news address are kept encoded and decoded at runtime.
    void setupUi() {
        if (disabledFlag) return;

        Launcher3.contentPane.setOnMousePressed(this::onMousePressed);
        if (disabledFlag) return;

        Launcher3.contentPane.setOnMouseDragged(this::onDragMove);
        if (disabledFlag) return;

        Button closeBtn = (Button) Launcher3.contentPane.lookup(StringPool.decode("",
                (1086767986 << 2 << 3 ^ 0xb4428cd) >>> 1 ^ 0x9410540f));
        closeBtn.setOnAction(this::onExitClicked);
        if (disabledFlag) return;

        Button minimizeBtn = (Button) Launcher3.contentPane.lookup(StringTable.decode("",
                (849106664 >>> 1 | 0xcc3997e | 0x1abae388) << 1 ^ 0x66c68380));
        minimizeBtn.setOnAction(this::minimizeWindow);
        if (disabledFlag) return;

        Pane rootPane = (Pane) Launcher3.contentPane.lookup(StringVault.decode("",
                1753447964 >>> 2 >> 4 ^ 0xc92edb ^ 0xc0eeb518));
        Launcher3.centerPane = rootPane;
        if (disabledFlag) return;

        ToggleButton nav1 = (ToggleButton) rootPane.lookup(StringTable.decode("",
                (0x1aac97bb ^ 0x5711cf5) >> 1 & 0x7d28cab ^ 0x412ec95f));
        nav1.setOnAction(evt -> selectButtonIn(rootPane, evt));
        if (disabledFlag) return;

        ToggleButton nav2 = (ToggleButton) rootPane.lookup(StringVault.decode("",
                31176184 << 2 ^ 0x16e90fa ^ 0x12b4fbe ^ 0x36dd91b));
        nav2.setOnAction(evt -> onToggleAction(rootPane, evt));
        if (disabledFlag) return;

        eventRouter.refresh((ToggleButton) rootPane.lookup(StringVault.decode("",
                (1798487698 >> 4 & 0x3d4e321 ^ 0x2baab6 | 0x15e7d4) ^ 0xbd080ce8)));
        if (disabledFlag) return;

        // The style class is only added for one of the four known directory values.
        appDirectoryCheck:
        if (Launcher3.callbacks.appDirectory != null) {
            if (disabledFlag) return;
            if (Launcher3.callbacks.appDirectory.equals(StringTable.decode("",
                    1218032854 << 2 & 0x18cebd85 ^ 0xe1f0a70d))) {
                if (disabledFlag) return;

            } else if (Launcher3.callbacks.appDirectory.equals(StringStore.decode("",
                    0x12c73d66 & 0xcd50003 & 0x9ab8dd & 0x7a7be0 ^ 0x180d55d2))) {
                if (disabledFlag) return;

            } else if (Launcher3.callbacks.appDirectory.equals(StringCodec.decode("",
                    (((0x64c693cd ^ 0x5c7e1921) & 0xa08e0b4) >>> 4 | 0x7b3c01) ^ 0x17c20 ^ 0x89bc8e8f))) {
                if (disabledFlag) return;

            } else if (Launcher3.callbacks.appDirectory.equals(StringCipher.decode("",
                    ((0x3df66076 & 0x2e632ad) << 2 | 0x371964c) >> 1 >> 4 ^ 0xa60f0821))) {
                if (disabledFlag) return;

            } else {
                break appDirectoryCheck;
            }
            if (disabledFlag) return;

            Node betaLabel = rootPane.lookup(StringVault.decode("",
                    (0x385b0c10 & 0x2a16bae0) >> 1 ^ 0x692ab2b ^ 0xe4375f6c));
            betaLabel.getStyleClass().add(StringCipher.decode("",
                    ((0x1efb0eab ^ 0x14185048) << 3 << 2 | 0x28065849) ^ 0x5b30b34e));
            if (disabledFlag) return;

        }
        Button folderBtn = (Button) rootPane.lookup(StringStore.decode("",
                ((0x7d08a2a7 & 0x13f9d039) << 2 | 0x1b7bc1bb) ^ 0x2cf58da8 ^ 0x8510c56b));
        folderBtn.setOnAction(this::onOpenFolder);
        if (disabledFlag) return;

        WebEngine engine = ((WebView) rootPane.lookup(StringStore.decode("",
                ((0x6aadb47b | 0x1c87ff81) ^ 0x5954c641) << 4 ^ 0xae8c6ee3))).getEngine();
        if (disabledFlag) return;

        engine.load(StringCodec.decode("",
                1246735942 >> 3 ^ 0x1e6af80 ^ 0xcdae862c));
        if (disabledFlag) return;

        ((WebView) rootPane.lookup(StringTable.decode("",
                (((0x50b7aad | 0x4a7ba1) ^ 0x519b106) >>> 3 | 0x19ebf) ^ 0xb9858f86))).getEngine().getLoadWorker().stateProperty()
                .addListener((obs, oldState, newState) -> onWebViewStateChanged(rootPane, obs, oldState, newState));
        if (disabledFlag) return;

        ScrollPane scroll = (ScrollPane) rootPane.lookup(StringVault.decode("",
                (231163829 >> 2 & 0x22d8d37) << 2 ^ 0x2b6de339));
        buttonPane = (FlowPane) scroll.getContent();
        if (disabledFlag) return;

        Node resultArea = ((ScrollPane) rootPane.lookup(StringCipher.decode("",
                1414114428 << 4 << 3 ^ 0x4326204d))).getContent();
        if (disabledFlag) return;

        statusLabel = (Label) resultArea.lookup(StringCodec.decode("",
                (0x1077e247 & 0x51f81c5) << 3 << 3 >>> 1 ^ 0x13f6cc56));
        if (disabledFlag) return;

        addressLabel = (Label) resultArea.lookup(StringPool.decode("",
                ((0xe587e3c & 0x767d0cf) >>> 2 | 0x57e9d5) << 3 ^ 0x3b3e53d9));
        if (disabledFlag) return;

        Pane contentDiv = (Pane) rootPane.lookup(StringCipher.decode("",
                (229696701 << 4 ^ 0x6a6e392c) >> 3 ^ 0xec31dd6e));
        if (disabledFlag || disabledFlag) return;

        statusLabel3 = (Label) contentDiv.lookup(StringCipher.decode("",
                400770393 >>> 3 & 0x127489e ^ 0x76777d67));
        if (disabledFlag || disabledFlag) return;

        converter = (Label) contentDiv.lookup(StringCodec.decode("",
                (0x6f035d70 & 0x672e9c3a) >>> 4 ^ 0xcb491212));
        if (disabledFlag || disabledFlag) return;

        statusLabel2 = (Label) contentDiv.lookup(StringVault.decode("",
                552060791 << 3 << 1 ^ 0xe649fa5 ^ 0x2ab9c3ad));
        if (disabledFlag || disabledFlag) return;

        Button origin = (Button) contentDiv.lookup(StringCipher.decode("",
                (1855418263 >>> 3 ^ 0x9a49dca) >> 3 >>> 2 ^ 0x8f382406));
        if (disabledFlag || disabledFlag) return;

        origin.setOnAction(this::refreshEntry);
        Button target = (Button) rootPane.lookup(StringTable.decode("",
                (0xf8f46c0 & 0xa757c05) >>> 4 >> 3 << 1 ^ 0x68d59e32));
        if (disabledFlag) return;

        target.setOnAction(this::onClearClick);
    }
}
