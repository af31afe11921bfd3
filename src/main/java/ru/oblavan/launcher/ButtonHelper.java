/*
 * Builds the launcher's main window behaviour: setupUi looks up controls in the loaded scene and
 * binds window dragging, close, minimize, tabs, folder, refresh and clear actions, and
 * rebuildButtons fills a pane with one toggle button per profile binding. Selecting a button
 * starts a task that queries that profile's server status and writes the formatted answer to a
 * status label. Saving the login starts a chain of overlay callbacks: showLogIn, logIn,
 * handleOpen, performLoad, handleSelect, saveData, exportFile, onFetchComplete, importArchive,
 * registerArchive, launchWithCallbacks, startGame and runProcessAndShow. buttonBindings and
 * statusQueries are kept in step by addItemButton and rebuildButtons. Most methods first check the
 * static disabledFlag and return at once, or return null, when it is set.
 */
package ru.oblavan.launcher;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javafx.application.Platform;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Worker.State;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.Pane;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import org.w3c.dom.NodeList;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.html.HTMLAnchorElement;

public class ButtonHelper {

    // --- UI elements ---
    private FlowPane buttonPane;

    /**
     * Starts as null; onClearClick checks for null before clearing it, and onSaveClicked skips all
     * password handling while the field is disabled.
     */
    private TextField passwordField = null;

    private TextField loginField = null;

    /**
     * Its selection decides whether onSaveClicked keeps the encrypted password in the settings or
     * clears it.
     */
    private CheckBox rememberCheckBox = null;

    /**
     * Assigned in setupUi from the second scroll pane's content; handed out by getStatusLabel2.
     */
    private Label statusLabel;

    /**
     * Assigned in setupUi from contentDiv; setStatusText writes each status answer or failure text
     * here.
     */
    private Label statusLabel2;

    /**
     * Assigned in setupUi from contentDiv; handed out by getStatusLabel3.
     */
    private Label converter;

    /**
     * Assigned in setupUi next to statusLabel; handed out by getTitleLabel.
     */
    private Label addressLabel;

    /**
     * Tracks the selected profile toggle; status results and logIn compare against or read its
     * selectedButton.
     */
    public final ToggleButtonController buttonSelector = new ToggleButtonController(this);

    // --- Data ---
    private final Map statusQueries;

    /**
     * Maps each profile toggle button to the ButtonBinding it was created from; cleared and
     * refilled by rebuildButtons.
     */
    public Map buttonBindings = new HashMap<>();

    /**
     * Refreshed with the tab toggle chosen in setupUi, selectButtonIn or onToggleAction.
     */
    private final ToggleStateUpdater tabSwitcher = new ToggleStateUpdater(this);

    private LauncherController controller;

    // --- Internal state ---
    private Point2D dragOffset = null;

    /**
     * Assigned in setupUi from contentDiv; handed out by getStatusLabel, whose name does not
     * follow the field's number.
     */
    private Label statusLabel3;

    /**
     * Static, so it is shared by every instance; while true, nearly every handler returns before
     * acting and the label getters return null.
     */
    public static boolean disabledFlag;

    /**
     * Runs a LoadTask for this helper on the loading screen, together with a decoded text;
     * installEventHandler binds it as the loading screen's action.
     */
    private void onStartAction(final ActionEvent event) {
        Screens.loadingScreen.executeCommand(new LoadTask(this),
                StringConstants.decode("q\uaa42R\u3026]\uaa48Z\u3025W\uaa46\u044f\u3059P\uaa4b.\u3022_\uae53.\u302d/\uaa41Z\u3058Q\uaa41",
                        (719654792 >> 4 | 0x7da131) ^ 0x1c00c89 ^ 0x161e3c6 ^ 0x25bd438 ^ 0xc7fdce61));
    }

    private void addItemButton(final ButtonBinding item) {
        // item.target must be a ProcessInput or the cast throws; adding the same target
        // again replaces its entry.
        statusQueries.put(item.target, new ServerStatusQuery(((ProcessInput) item.target).host(), ((ProcessInput) item.target).port()));
        // The button is labelled with the binding's toString, and buttonBindings is keyed by the
        // button, so two equal labels still get separate entries.
        final ToggleButton button = new ToggleButton(item.toString());
        buttonBindings.put(button, item);
        // Pressing the button only updates buttonSelector; the status query itself runs elsewhere,
        // for example via toggleOn or refreshEntry.
        button.setOnAction(event -> onToggle(button, event));
        buttonPane.getChildren().add(button);
    }

    /**
     * The status answer and the failure text both end up here, so each result overwrites the last
     * one.
     */
    private void setStatusText(final String text) {
        statusLabel2.setText(text);
    }

    /**
     * Resets the loading screen, then shows it with a handler that calls startGame with every
     * value received here, so no launch step runs until that overlay fires its event.
     */
    private void launchWithCallbacks(
            final Path assetPath,
            final ButtonBinding<DirectoryNode> assets,
            final Path rootPath,
            final Path clientPath,
            final ButtonBinding<DirectoryNode> client,
            final ButtonBinding<ProcessInput> profile,
            final ProfileData player,
            final String token
    ) {
        Screens.loadingScreen.resetView();
        Screens.overlays.showPaneAt(
                (0x5042fe80 | 0x4ddb65b8) << 1 & 0x3f0aa6c4 ^ 0x3b02a640, Screens.loadingScreen.rootPane,
                event -> startGame(assetPath, assets, client, profile, rootPath, clientPath, player, token, event)
        );
    }

    /**
     * The early return at the top fires while the overlay has a current pane, because NOT of
     * IS_NULL is true for a non-null pane; only with no pane shown is the login read and saved.
     */
    private void onSaveClicked(final Object ignored) {
        // When this check on the overlay's current pane holds, the save stops before the login field is
        // read and no state changes.
        if ((boolean) ServiceRegistry.NOT.apply(ServiceRegistry.IS_NULL.apply(Screens.overlays.currentPane))) return;

        final String login = loginField.getText();
        // An empty login ends the save here, so neither the stored data nor the stored login is
        // touched.
        if (login.isEmpty()) return;

        byte[] encryptedData = null;

        // With the password field disabled, the stored data is kept as is and showLogIn receives
        // null.
        if (!passwordField.isDisable()) {
            final String password = passwordField.getText();

            if (password.isEmpty()) {
                // no new input: fall back to the stored data, if any
                if (!(boolean) ServiceRegistry.NOT.apply(ServiceRegistry.IS_NULL.apply(Screens.settings.encryptedPassword))) return;
                encryptedData = Screens.settings.encryptedPassword;
            } else {
                try {
                    // If encoding throws, encryptedData stays null, so the stored data is cleared
                    // below and showLogIn gets null.
                    encryptedData = Screens.settings.encryptPassword(password);
                } catch (final Exception e) {
                    // encoding failed: continue without data
                }
            }

            // keep the data only when the check box is selected
            Screens.settings.encryptedPassword = rememberCheckBox.isSelected() ? encryptedData : null;
        }

        // The login is stored and the log-in runs for any non-empty login, even when the data
        // is null.
        Screens.settings.login = login;
        showLogIn(login, encryptedData);
    }

    // Lookup keys, style classes and the news address are kept encoded and decoded at runtime.
    void setupUi() {
        // setupUi expects Screens.mainPane to be loaded already; each lookup result is cast and
        // then used, so a missing node shows up as an exception at its first use.
        if (disabledFlag) return;

        // The press stores the pointer offset that onDragMove needs; without it, drags are ignored
        // because dragOffset stays null.
        Screens.mainPane.setOnMousePressed(this::onMousePressed);
        if (disabledFlag) return;

        Screens.mainPane.setOnMouseDragged(this::onDragMove);
        if (disabledFlag) return;

        Button closeBtn = (Button) Screens.mainPane.lookup(StringConstants.decode("",
                (1086767986 << 2 << 3 ^ 0xb4428cd) >>> 1 ^ 0x9410540f));
        closeBtn.setOnAction(ButtonHelper::onExitClicked);
        if (disabledFlag) return;

        Button minimizeBtn = (Button) Screens.mainPane.lookup(StringConstants.decode("",
                (849106664 >>> 1 | 0xcc3997e | 0x1abae388) << 1 ^ 0x66c68380));
        minimizeBtn.setOnAction(ButtonHelper::onMinimizeAction);
        if (disabledFlag) return;

        Pane rootPane = (Pane) Screens.mainPane.lookup(StringConstants.decode("",
                1753447964 >>> 2 >> 4 ^ 0xc92edb ^ 0xc0eeb518));
        // Later lookups in this method search inside this pane, and other code can reach it
        // through Screens.centerPane.
        Screens.centerPane = rootPane;
        if (disabledFlag) return;

        ToggleButton nav1 = (ToggleButton) rootPane.lookup(StringConstants.decode("",
                (0x1aac97bb ^ 0x5711cf5) >> 1 & 0x7d28cab ^ 0x412ec95f));
        // The first tab button refreshes the switcher with itself as the pressed source, while the
        // second (onToggleAction) always refreshes with one fixed looked-up toggle.
        nav1.setOnAction(evt -> selectButtonIn(rootPane, evt));
        if (disabledFlag) return;

        ToggleButton nav2 = (ToggleButton) rootPane.lookup(StringConstants.decode("",
                31176184 << 2 ^ 0x16e90fa ^ 0x12b4fbe ^ 0x36dd91b));
        nav2.setOnAction(evt -> onToggleAction(rootPane, evt));
        if (disabledFlag) return;

        // Sets the initial tab state before the user clicks anything.
        tabSwitcher.refresh((ToggleButton) rootPane.lookup(StringConstants.decode("",
                (1798487698 >> 4 & 0x3d4e321 ^ 0x2baab6 | 0x15e7d4) ^ 0xbd080ce8)));
        if (disabledFlag) return;

        // The style class is only added for one of the four known directory values.
        appDirectoryCheck:
        if (Screens.settings.appDirectory != null) {
            if (disabledFlag) return;
            // Each of the four matching branches does nothing more than check the flag; matching
            // any one of them falls through to the style class below.
            if (Screens.settings.appDirectory.equals(StringConstants.decode("",
                    1218032854 << 2 & 0x18cebd85 ^ 0xe1f0a70d))) {
                if (disabledFlag) return;

            } else if (Screens.settings.appDirectory.equals(StringConstants.decode("",
                    0x12c73d66 & 0xcd50003 & 0x9ab8dd & 0x7a7be0 ^ 0x180d55d2))) {
                if (disabledFlag) return;

            } else if (Screens.settings.appDirectory.equals(StringConstants.decode("",
                    (((0x64c693cd ^ 0x5c7e1921) & 0xa08e0b4) >>> 4 | 0x7b3c01) ^ 0x17c20 ^ 0x89bc8e8f))) {
                if (disabledFlag) return;

            } else if (Screens.settings.appDirectory.equals(StringConstants.decode("",
                    ((0x3df66076 & 0x2e632ad) << 2 | 0x371964c) >> 1 >> 4 ^ 0xa60f0821))) {
                if (disabledFlag) return;

            } else {
                // Any other directory value leaves the labelled block here, so the extra style
                // class is not added.
                break appDirectoryCheck;
            }
            if (disabledFlag) return;

            Node betaLabel = rootPane.lookup(StringConstants.decode("",
                    (0x385b0c10 & 0x2a16bae0) >> 1 ^ 0x692ab2b ^ 0xe4375f6c));
            betaLabel.getStyleClass().add(StringConstants.decode("",
                    ((0x1efb0eab ^ 0x14185048) << 3 << 2 | 0x28065849) ^ 0x5b30b34e));
            if (disabledFlag) return;

        }
        Button folderBtn = (Button) rootPane.lookup(StringConstants.decode("",
                ((0x7d08a2a7 & 0x13f9d039) << 2 | 0x1b7bc1bb) ^ 0x2cf58da8 ^ 0x8510c56b));
        folderBtn.setOnAction(this::onOpenFolder);
        if (disabledFlag) return;

        // The embedded page is loaded once here; its links are hooked by onWebViewStateChanged
        // after each successful load.
        WebEngine engine = ((WebView) rootPane.lookup(StringConstants.decode("",
                ((0x6aadb47b | 0x1c87ff81) ^ 0x5954c641) << 4 ^ 0xae8c6ee3))).getEngine();
        if (disabledFlag) return;

        engine.load(StringConstants.decode("",
                1246735942 >> 3 ^ 0x1e6af80 ^ 0xcdae862c));
        if (disabledFlag) return;

        ((WebView) rootPane.lookup(StringConstants.decode("",
                (((0x50b7aad | 0x4a7ba1) ^ 0x519b106) >>> 3 | 0x19ebf) ^ 0xb9858f86))).getEngine().getLoadWorker().stateProperty()
                .addListener((obs, oldState, newState) -> onWebViewStateChanged(rootPane, obs, oldState, newState));
        if (disabledFlag) return;

        ScrollPane scroll = (ScrollPane) rootPane.lookup(StringConstants.decode("",
                (231163829 >> 2 & 0x22d8d37) << 2 ^ 0x2b6de339));
        // buttonPane must be set before rebuildButtons or addItemButton run, since both add
        // children to it.
        buttonPane = (FlowPane) scroll.getContent();
        if (disabledFlag) return;

        // This second scroll pane's content holds the two labels assigned next, found by lookup
        // within that content only.
        Node resultArea = ((ScrollPane) rootPane.lookup(StringConstants.decode("",
                1414114428 << 4 << 3 ^ 0x4326204d))).getContent();
        if (disabledFlag) return;

        statusLabel = (Label) resultArea.lookup(StringConstants.decode("",
                (0x1077e247 & 0x51f81c5) << 3 << 3 >>> 1 ^ 0x13f6cc56));
        if (disabledFlag) return;

        addressLabel = (Label) resultArea.lookup(StringConstants.decode("",
                ((0xe587e3c & 0x767d0cf) >>> 2 | 0x57e9d5) << 3 ^ 0x3b3e53d9));
        if (disabledFlag) return;

        // contentDiv holds three labels and the refresh button; those lookups do not search the
        // rest of rootPane.
        Pane contentDiv = (Pane) rootPane.lookup(StringConstants.decode("",
                (229696701 << 4 ^ 0x6a6e392c) >> 3 ^ 0xec31dd6e));
        if (disabledFlag) return;

        statusLabel3 = (Label) contentDiv.lookup(StringConstants.decode("",
                400770393 >>> 3 & 0x127489e ^ 0x76777d67));
        if (disabledFlag) return;

        converter = (Label) contentDiv.lookup(StringConstants.decode("",
                (0x6f035d70 & 0x672e9c3a) >>> 4 ^ 0xcb491212));
        if (disabledFlag) return;

        statusLabel2 = (Label) contentDiv.lookup(StringConstants.decode("",
                552060791 << 3 << 1 ^ 0xe649fa5 ^ 0x2ab9c3ad));
        if (disabledFlag) return;

        Button refreshButton = (Button) contentDiv.lookup(StringConstants.decode("",
                (1855418263 >>> 3 ^ 0x9a49dca) >> 3 >>> 2 ^ 0x8f382406));
        if (disabledFlag) return;

        refreshButton.setOnAction(this::refreshEntry);
        // Unlike the refresh button, the clear button is looked up in rootPane as a whole.
        Button clearButton = (Button) rootPane.lookup(StringConstants.decode("",
                (0xf8f46c0 & 0xa757c05) >>> 4 >> 3 << 1 ^ 0x68d59e32));
        if (disabledFlag) return;

        clearButton.setOnAction(this::onClearClick);
    }

    private Label loadingPane;

    public ButtonHelper() {
        statusQueries = new HashMap<>();
    }

    // Moves the launcher window by the stored drag offset.
    private void onMouseDragged(MouseEvent event) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            // No offset yet means no press was recorded, so the drag is ignored instead of
            // computing from null.
            if ((Boolean) ServiceRegistry.IS_NULL.apply(dragOffset)) {
                return;
            }
            Screens.primaryStage.setX(event.getScreenX() - dragOffset.getX());
            Screens.primaryStage.setY(event.getScreenY() - dragOffset.getY());
        }
    }

    /**
     * Writes a fixed failure text, but only when this button is still the selected one, so a late
     * failure for another profile does not overwrite the current status.
     */
    private void onStatusFailed(ToggleButton button, WorkerStateEvent event) {
        boolean abort = disabledFlag;
        if (!abort) {
            if (button == buttonSelector.selectedButton) {
                if (abort) return;
                if (!abort) {
                    setStatusText(StringConstants.decode(
                            "",
                            493670192 >>> 4 << 1 << 4 << 1 ^ 0xe4c64402));
                    if (abort) return;
                }
            }
            if (!abort) {
                if (abort) return;
            }
        }
    }

    /**
     * On success the task's value is a ServerStatus; its displayName and detail are placed into
     * the argument array and formatted with a decoded pattern.
     */
    private void onStatusSucceeded(DelegatingTask task, ToggleButton button, WorkerStateEvent event) {
        boolean abort = disabledFlag;
        if (!abort) {
            ServerStatus value = (ServerStatus) task.getValue();
            if (!abort) {
                if (!abort) {
                    // Results for a button that is no longer selected are dropped, so only the
                    // current profile's status is shown.
                    if (button == buttonSelector.selectedButton) {
                        if (abort) return;
                        if (!abort) {
                            String format = StringConstants.decode("",
                                    (0x619fc0c | 0x4f1e142 | 0x3d9abc6) ^ 0x91ab96a1);
                            Object[] args = new Object[((0 | 0x6001645a) ^ 0x3ddcc2c1 ^ 0x16699ade) & 0x2af44358 & 0x58cb6fe ^ 0x840042];
                            args[(0x586d63c3 & 0x3913f252 & 0x60d8c1b) >> 1 ^ 0x8001] = value.displayName;
                            args[(0 >> 2 << 1 ^ 0x7892b56a ^ 0x43497107) & 0x19e2989c ^ 0x19c2800d] = value.detail;
                            setStatusText(String.format(format, args));
                            if (abort) return;
                        }
                    }
                    if (!abort) {
                        if (abort) return;
                    }
                }
            }
        }
    }

    /**
     * Returns the address label, or null while disabledFlag is set.
     */
    static Label getTitleLabel(ButtonHelper helper) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            return helper.addressLabel;
        }
        return null;
    }

    // Opens the clicked link outside the embedded browser.
    private static void onLinkClicked(org.w3c.dom.events.Event event) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            if (disabled) return;
            HTMLAnchorElement currentTarget = (HTMLAnchorElement) event.getCurrentTarget();
            if (disabled) return;
            String href = currentTarget.getHref();
            if (disabled) return;
            Screens.openUrl(href);
            if (disabled) return;
            // preventDefault stops the WebView from following the link itself after
            // Screens.openUrl has handled it.
            event.preventDefault();
        }
    }

    /**
     * Returns statusLabel3, or null while disabledFlag is set.
     */
    static Label getStatusLabel(ButtonHelper helper) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            return helper.statusLabel3;
        }
        return null;
    }

    /**
     * Called inside the task built by runButtonTask; it looks up the query stored under the
     * binding's target by addItemButton.
     */
    private ServerStatus queryStatus(ButtonBinding binding) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            return ((ServerStatusQuery) statusQueries.get(binding.target)).query();
        }
        return null;
    }

    /**
     * Shows the loading screen with a handler that continues to performLoad, carrying the profile
     * binding, player data and token along.
     */
    private void handleOpen(ButtonBinding<ProcessInput> binding, ProfileData player, String token) {
        if (disabledFlag) return;
        Screens.overlays.displayPane(
                Screens.loadingScreen.rootPane, p -> performLoad(binding, player, token, p));
        if (disabledFlag) return;
    }

    /**
     * The payload is not used; after the current overlay is dismissed with 70, saveData continues
     * the chain.
     */
    private void handleSelect(ButtonBinding binding, ProfileData player, String token, LoadedPayload payload) {
        if (disabledFlag) return;
        Screens.overlays.dismissCurrent(70,
                () -> saveData(binding, player, token));
        if (disabledFlag) return;
    }

    /**
     * The asset folder is the application name resolved against the settings root; it is fetched
     * with no rule matcher, and the result goes to onFetchComplete.
     */
    private void exportFile(ButtonBinding binding, ProfileData player, String token, ActionEvent event) {
        if (disabledFlag) return;
        Path path = Screens.settings.root.resolve(Screens.appName);
        if (disabledFlag) return;
        Screens.urlResolver.fetch(Screens.appName, path, null, assets -> onFetchComplete(binding, path, player, token, assets));
        if (disabledFlag) return;
    }

    /**
     * Asks the FX platform to exit, then ends the process through the runtime with status 0.
     */
    private static void exitApplication(ActionEvent event) {
        if (disabledFlag) return;
        Platform.exit(); if (disabledFlag) return;
        ReflectionHelper.runtime.exit(0); if (disabledFlag) return;
    }

    /**
     * Only updates which button buttonSelector holds as selected.
     */
    private void onToggle(ToggleButton button, ActionEvent event) {
        if (disabledFlag) return;
        buttonSelector.updateButton(button); if (disabledFlag) return;
    }

    /**
     * Runs a decoded command on the loading screen, and its payload callback continues to
     * handleSelect.
     */
    private void performLoad(ButtonBinding binding, ProfileData player, String token, ActionEvent event) {
        if (disabledFlag) return;
        Screens.loadingScreen.executeCommand(payload -> handleSelect(binding, player, token, payload),
                StringConstants.decode("", ((0x7e331414 | 0x286b34d6) ^ 0x29f567f2) << 4 ^ 0x9a856528));
        if (disabledFlag) return;
    }

    /**
     * The handler setupUi installs for drags: the stage is placed so that the pressed scene point
     * stays under the pointer.
     */
    private void onDragMove(MouseEvent event) {
        if (disabledFlag) return;
        if ((Boolean) ServiceRegistry.IS_NULL.apply(dragOffset)) { if (disabledFlag) return;} else {
            if (disabledFlag) return;
            Screens.primaryStage.setX(event.getScreenX() - dragOffset.getX()); if (disabledFlag) return;
            Screens.primaryStage.setY(event.getScreenY() - dragOffset.getY()); if (disabledFlag) return;
        }
    }

    /**
     * Registers the started process with the game console, passing false as the flag.
     */
    private static void onProcessStart(Process process, ActionEvent event) {
        if (disabledFlag) return;
        Screens.gameConsole.register(process, false);
        if (disabledFlag) return;
    }

    /**
     * Static entry that runs the status query task for the given button on the given helper.
     */
    static void toggleOn(ButtonHelper helper, ToggleButton button) {
        if (disabledFlag) return;
        helper.runButtonTask(button); if (disabledFlag) return;
    }

    /**
     * Opens one fixed decoded address through Screens.openUrl.
     */
    private static void showDialog(ActionEvent event) {
        if (disabledFlag) return;
        Screens.openUrl(StringConstants.decode("",
                (1019570075 >> 1 ^ 0x1887552 ^ 0x1422a2ff) & 0x8b743e3 ^ 0xd0460039)); if (disabledFlag) return;
    }

    /**
     * Logs a decoded message, then shows the resolver's target pane with a handler that calls
     * exportFile.
     */
    private void saveData(ButtonBinding binding, ProfileData player, String token) {
        if (disabledFlag) return;
        Screens.urlResolver.log(StringConstants.decode("",
                (653568477 >>> 3 >>> 1 >>> 2 | 0x588ebd) ^ 0x630b45e8)); if (disabledFlag) return;
        Screens.overlays.showPaneAt(0,
                Screens.urlResolver.target, p -> exportFile(binding, player, token, p));
        if (disabledFlag) return;
    }

    void installEventHandler() {
        boolean disabled = disabledFlag;
        // The loading screen is reset before its button is bound to the start handler.
        if (!disabled) {
            Screens.loadingScreen.resetView();
            if (!disabled) {
                // The loading screen's action then calls onStartAction, which executes a LoadTask.
                EventHandler eventHandler = event -> onStartAction((ActionEvent) event);
                if (!disabled) {
                    Screens.overlays.displayPane(Screens.loadingScreen.rootPane, eventHandler);
                    if (!disabled) return;
                }
            }
        }
    }

    /**
     * Runs on every load state change of the web view but acts only when the new state is
     * SUCCEEDED, so link listeners are attached only to a fully loaded document.
     */
    private static void onWebViewStateChanged(Pane webViewPane, ObservableValue<? extends State> observable, State oldState, State newState) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            addListeners:
            {
                if (newState == State.SUCCEEDED && !disabled) {
                    // Finds the web view inside the given pane again and collects all elements
                    // with a decoded tag name from its document.
                    NodeList anchors = ((WebView) webViewPane.lookup(StringConstants.decode("\u1250\ub03b\u1216\u33b9\u1200\ub005\u1212\u33a0\u1216", 1010857326 >> 4 & 0x39f6dfb ^ 0x78d4ef8d))).getEngine().getDocument().getElementsByTagName(StringConstants.decode("\u9c76", 605430435 >>> 3 >>> 3 >> 3 ^ 0x2a5c4b85));
                    if (!disabled) {
                        int i = 0;
                        if (!disabled) {
                            while (!disabled) {
                                // When i reaches the list length, control leaves the labelled
                                // block and the method returns; an empty list attaches no
                                // listeners.
                                if (i < anchors.getLength() && !disabled) {
                                    if (disabled) {
                                        break;
                                    }
                                    // Each element gets onLinkClicked for a decoded event type,
                                    // with a capture flag computed from a constant.
                                    org.w3c.dom.Node anchor = anchors.item(i);
                                    if (disabled) {
                                        break;
                                    }
                                    ((EventTarget) anchor).addEventListener(StringConstants.decode("\uc66f\u1a63\uc665\u66bb\uc667", (203851674 << 4 << 4 | 0x1d4b3938) ^ 0x824bbb6e), ButtonHelper::onLinkClicked, (0 >>> 3 << 3 ^ 1) != 0);
                                    if (disabled) {
                                        break;
                                    }
                                    i++;
                                    if (disabled) {
                                        break;
                                    }
                                    if (disabled) {
                                        throw null;
                                    }
                                } else {
                                    break addListeners;
                                }
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
            }
            if (disabled) {
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    static Label getStatusLabel3(ButtonHelper helper) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            return helper.converter;
        }
        return null;
    }

    /**
     * Looks up one fixed toggle inside the pane and refreshes the switcher with it, whichever
     * button fired.
     */
    private void onToggleAction(Pane toggleArea, ActionEvent event) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            ToggleButton toggle = (ToggleButton) toggleArea.lookup(StringConstants.decode("\u01d5\u65d5\u0193\u3a07\u0185\u65d9\u0182\u3a1e", (110611008 >> 1 & 0x9cbc2b) >>> 2 ^ 0x7e8f ^ 0x14ae669b));
            this.tabSwitcher.refresh(toggle);
            if (!disabled) {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Queues the action for the FX application thread; it runs later, not before this method
     * returns.
     */
    private static void runOnFxThread(Runnable action) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            Platform.runLater(action);
            if (!disabled) {
                return;
            }
        }
    }

    /**
     * Sets the stage's iconified state to a boolean computed from constants.
     */
    private static void onMinimizeAction(ActionEvent event) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            boolean iconified = ((0 >> 1 | 0x4e1c0cb8) >>> 2 ^ 0x1387032f) != 0;
            Screens.primaryStage.setIconified(iconified);
            if (!disabled) {
                return;
            }
        }
    }

    private void runProcessAndShow(Process proc) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            // In debug mode, the process is started from the fade callback. Otherwise
            // the window is hidden while the process runnable runs on this thread.
            if (Launcher.isDebug() || disabled) {
                if (disabled) {
                    return;
                }
                Screens.gameConsole.refresh();
                if (disabled) {
                    return;
                }
                // In debug mode the game console is shown, and the process is registered only when
                // that overlay fires its start event.
                Screens.overlays.showPaneAt((1514781985 >> 1 >>> 3 ^ 0x362fec5) & 0x39fdc74 ^ 0x2864414, Screens.gameConsole.pane, startEvent -> onProcessStart(proc, startEvent));
                if (disabled) {
                    return;
                }
            } else {
                if (disabled) {
                    return;
                }
                Screens.overlays.dismissCurrent((1465430735 >> 2 & 0x35b84c1) << 4 & 0x5a6bd18 ^ 0x5200810, null);
                if (disabled) {
                    return;
                }
                // The window stays hidden while the runnable runs on the current thread, and the
                // next line shows it again only after run() returns.
                Screens.primaryStage.hide();
                if (disabled) {
                    return;
                }
                // The runnable is created with a flag computed from constants.
                Screens.gameConsole.createRunnable(proc, (0 >> 4 >>> 3 << 3 << 4 ^ 1) != 0).run();
                if (disabled) {
                    return;
                }
                Screens.primaryStage.show();
                if (disabled) {
                    return;
                }
                if (disabled) {
                    throw null;
                }
            }
            if (!disabled) {
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    private void showLogIn(String name, byte[] data) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            // Resets the loading screen before rebinding its button so that the button logs in with this
            // name and data.
            Screens.loadingScreen.resetView();
            if (!disabled) {
                Screens.overlays.displayPane(Screens.loadingScreen.rootPane, event -> logIn(name, data, event));
                if (disabled) {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Stores client under key before saving the settings, so the saved settings hold the new
     * entry; launching comes last.
     */
    private void registerArchive(String key, Path assetPath, ButtonBinding assets, Path rootPath, Path clientPath, ButtonBinding profile, ProfileData player, String token, ButtonBinding client) {
        if(disabledFlag) return;
        Screens.settings.verifiedTrees.put(key, client);
        if(disabledFlag) return;
        Screens.settings.save();
        if(disabledFlag) return;
        launchWithCallbacks(assetPath, assets, rootPath, clientPath, client, profile, player, token);
    }

    
    /**
     * verifiedTree is stored under key first; with the values from onFetchComplete, that means the
     * asset folder binding is stored under the application name before the client folder is
     * fetched.
     */
    private void importArchive(String key, ButtonBinding profile, Path assetPath, ButtonBinding assets, Path rootPath, ProfileData player, String token, ButtonBinding verifiedTree) {
        if(disabledFlag) return;
        Screens.settings.verifiedTrees.put(key, verifiedTree);
        if(disabledFlag) return;
        Screens.urlResolver.log(StringConstants.decode(
            "\u3d62\u9f6b\u3d41\u1cff\u3d4e\u9f61\u3d49\u1cfc\u3d44\u9f6f\u395c\u1c85\u3d4c\u9f63\u3d47\u1cff\u3d4e\u9b7a\u3d46\u1cfa\u3d44\u9f6f\u3d41\u1c83\u3d4c",
            733378097 >>> 2 >>> 2 >> 2 ^ 0x1a4ae7 ^ 0xbd1552ef
        ));
        if(disabledFlag) return;
        // This client name is both the folder name resolved against the clients folder and the key
        // that the archive result is later stored under.
        String clientName = ((ProcessInput) profile.target).map.getOrThrow(
            StringConstants.decode("\u36a5\u9cb4\u36b3", (1695677 >>> 4 & 0xfd6b) << 2 ^ 0x1079a ^ 0x764477), StringNode.class).getValue();
        if(disabledFlag) return;
        Path clientPath = Screens.settings.clientsFolder.resolve(clientName);
        if(disabledFlag) return;
        // The profile's rules are passed to the fetch, so the client folder is resolved with them,
        // unlike the asset folder.
        RuleMatcher ruleMatcher = ((ProcessInput) profile.target).buildRules();
        if(disabledFlag) return;
        // When the archive resolves, the result goes to registerArchive as client, which
        // stores it under the client name.
        Screens.urlResolver.fetch(clientName, clientPath, ruleMatcher, client ->
            registerArchive(clientName, assetPath, assets, rootPath, clientPath, profile, player, token, client));
    }

    
    /**
     * Returns the window to the main scene.
     */
    private static void resetState() {
        if(disabledFlag) return;
        Screens.showScene(Screens.mainScene);
    }

    
    /**
     * Unlike exitApplication, this only asks the FX platform to exit and does not end the runtime.
     */
    private static void onExitClicked(ActionEvent event) {
        if(disabledFlag) return;
        Platform.exit();
    }

    
    /**
     * Records the pointer's scene position, exactly as onMousePressed does.
     */
    private void onDragStarted(MouseEvent event) {
        if(disabledFlag) return;
        dragOffset = new Point2D(event.getSceneX(), event.getSceneY());
    }

    
    private void onMousePressed(MouseEvent event) {
        if(disabledFlag) return;
        dragOffset = new Point2D(event.getSceneX(), event.getSceneY());
    }

    /**
     * Returns statusLabel, or null while disabledFlag is set.
     */
    static Label getStatusLabel2(ButtonHelper helper) {
        if(disabledFlag) return null;
        return helper.statusLabel;
    }

    /**
     * Static entry point that replaces the helper's profile buttons with those for the given list.
     */
    static void applyList(ButtonHelper helper, List list) {
        if(disabledFlag) return;
        helper.rebuildButtons(list);
    }

    /**
     * All three collections are cleared together so that buttons, bindings and status queries stay
     * in step; with a list of three bindings this leaves three buttons, and fewer status queries
     * if two bindings share a target.
     */
    private void rebuildButtons(List list) {
        if (disabledFlag) return;
        buttonPane.getChildren().clear();
        buttonBindings.clear();
        statusQueries.clear();
        for (Object item : list)
            addItemButton((ButtonBinding) item);
    }

    // Queries the status of the profile behind the button; the answer or the failure goes to the status line.
    private void runButtonTask(ToggleButton button) {
        if (disabledFlag) return;
        // The binding is found through the button, so the button must have been added by
        // addItemButton.
        ButtonBinding binding = (ButtonBinding) buttonBindings.get(button);
        DelegatingTask task = Screens.createTask(() -> queryStatus(binding));
        // Both callbacks receive the button so that they can drop the result if the selection has
        // changed by then.
        task.setOnSucceeded(event -> onStatusSucceeded(task, button, (WorkerStateEvent) event));
        task.setOnFailed(event -> onStatusFailed(button, (WorkerStateEvent) event));
        Screens.runTask(task);
    }

    /**
     * The area argument is not used; the pressed button itself becomes the tab state.
     */
    private void selectButtonIn(Pane toggleArea, ActionEvent event) {
        if (disabledFlag) return;
        tabSwitcher.refresh((ToggleButton) event.getSource());
    }

    /**
     * Opens the settings root folder through its file URI.
     */
    private void onOpenFolder(ActionEvent event) {
        if (disabledFlag) return;
        Screens.openUrl(Screens.settings.root.toUri().toString());
    }

    // Asks again for the status of the selected profile.
    private void refreshEntry(ActionEvent event) {
        // With no selected profile there is nothing to query, so the click is ignored.
        if (disabledFlag || buttonSelector.selectedButton == null) return;
        runButtonTask(buttonSelector.selectedButton);
    }

    // Forgets the stored password.
    private void onClearClick(ActionEvent event) {
        if (disabledFlag) return;
        Screens.settings.encryptedPassword = null;
        // The null check lets this run even when the password field was never assigned.
        if (passwordField != null) passwordField.clear();
    }

    // Logs in; with the session, the selected profile is started once the log-in overlay is gone.
    private void logIn(String name, byte[] data, ActionEvent event) {
        if (disabledFlag) return;
        // Without a selected profile the log-in overlay is only dismissed and nothing is launched.
        if (buttonSelector.selectedButton == null) {
            Screens.overlays.dismissCurrent(70, null);
            return;
        }
        ButtonBinding binding = (ButtonBinding) buttonBindings.get(buttonSelector.selectedButton);
        // The log-in result supplies the profile and access token that travel through the rest of
        // the launch chain.
        Screens.loadingScreen.runWithBytes(name, data, result ->
                Screens.overlays.dismissCurrent(70, () -> handleOpen(binding, result.profile, result.accessToken)));
    }

    // The asset folder is up to date: the client folder of the profile comes next.
    private void onFetchComplete(ButtonBinding profile, Path assetPath, ProfileData player, String token, ButtonBinding assets) {
        if (disabledFlag) return;
        // The application name becomes the key, the assets binding is passed both as the assets
        // and as the tree stored under that key, and the settings root becomes rootPath.
        importArchive(Screens.appName, profile, assetPath, assets, Screens.settings.root, player, token, assets);
    }

    private void startGame(Path assetPath, ButtonBinding<DirectoryNode> assets, ButtonBinding<DirectoryNode> client, ButtonBinding<ProcessInput> profile, Path rootPath, Path clientPath, ProfileData player, String token, ActionEvent event) {
        if (disabledFlag) return;
        // Both verified folders are guarded while the game runs: the assets as scanned, with no rules.
        ThreadUtils.newThread(true, new DirectoryWatcher(assetPath, assets.target, null)).start();
        ThreadUtils.newThread(true, new DirectoryWatcher(clientPath, client.target, profile.target.buildRules())).start();
        // The options carry the player data and token into launchProcess, which hands the started
        // process to runProcessAndShow.
        LaunchOptions options = new LaunchOptions(player, token);
        Screens.loadingScreen.launchProcess(clientPath, assets, client, profile, options, this::runProcessAndShow, true);
    }
}
