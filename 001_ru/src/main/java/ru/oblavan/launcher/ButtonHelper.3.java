package ru.oblavan.launcher;
import java.util.HashMap;
import java.util.Map;
import javafx.concurrent.WorkerStateEvent;
import javafx.geometry.Point2D;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.FlowPane;
import org.w3c.dom.html.HTMLAnchorElement;

// Handles window dragging, link clicks and status text.
// setStatusText(String) is declared in another part of this class.
public class ButtonHelper {

    private TextField inputField = null;

    private Point2D dragOffset = null;
    private final Map commands;
    public Map buttonToEntry = null;
    private CheckBox enableCheckBox = null;
    private Label addressLabel;
    private Label statusLabel3;
    private FlowPane buttonPane;
    public final ToggleButtonController buttonSelector = new ToggleButtonController(this);

    public static boolean disabledFlag = false;

    private Label loadingPane;
    private final ToggleStateUpdater eventRouter = new ToggleStateUpdater(this);

    public ButtonHelper() {
        commands = new HashMap<>();
    }

    // Moves the launcher window by the stored drag offset.
    private void onMouseDragged(MouseEvent event) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            if ((Boolean) ItemRegistry.SEARCH_FIELD_SIZE.apply(dragOffset)) {
                return;
            }
            Launcher3.primaryStage.setX(event.getScreenX() - dragOffset.getX());
            Launcher3.primaryStage.setY(event.getScreenY() - dragOffset.getY());
        }
    }

    private void onToggleAction(ToggleButton button, WorkerStateEvent event) {
        boolean abort = disabledFlag;
        if (!abort) {
            if (button == buttonSelector.buttonStateOwner) {
                if (abort) return;
                if (!abort) {
                    setStatusText(LauncherStrings.decode(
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

    private void onSelectAction(DelegatingTask sala, ToggleButton button, WorkerStateEvent event) {
        boolean abort = disabledFlag;
        if (!abort) {
            LaunchParams value = (LaunchParams) sala.getValue();
            if (!abort) {
                if (!abort) {
                    if (button == buttonSelector.buttonStateOwner) {
                        if (abort) return;
                        if (!abort) {
                            String s = ErrorMessages.decode("",
                                    (0x619fc0c | 0x4f1e142 | 0x3d9abc6) ^ 0x91ab96a1);
                            Object[] os = new Object[((0 | 0x6001645a) ^ 0x3ddcc2c1 ^ 0x16699ade) & 0x2af44358 & 0x58cb6fe ^ 0x840042];
                            os[(0x586d63c3 & 0x3913f252 & 0x60d8c1b) >> 1 ^ 0x8001] = value.displayName;
                            os[(0 >> 2 << 1 ^ 0x7892b56a ^ 0x43497107) & 0x19e2989c ^ 0x19c2800d] = value.detail;
                            setStatusText(String.format(s, os));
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

    static Label getTitleLabel(ButtonHelper ma) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            if (true) return ma.addressLabel;
        }
        return null;
    }

    // Opens the clicked link outside the embedded browser.
    private static void onLinkClicked(org.w3c.dom.events.Event event) {
        boolean query = disabledFlag;
        if (!query) {
            if (query) return;
            HTMLAnchorElement currentTarget = (HTMLAnchorElement) event.getCurrentTarget();
            if (query) return;
            String href = currentTarget.getHref();
            if (query) return;
            Launcher3.openUrl(href);
            if (query) return;
            event.preventDefault();
        }
    }

    static Label getStatusLabel(ButtonHelper ma) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            if (true) return ma.statusLabel3;
        }
        return null;
    }

    private LaunchParams lookupItem(ButtonBinding neba) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            if (true) return ((ItemEntry) (commands.get(neba.buttonId))).getEntry();
        }
        return null;
    }

}
