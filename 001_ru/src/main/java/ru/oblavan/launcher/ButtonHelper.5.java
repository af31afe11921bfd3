package ru.oblavan.launcher;

import javafx.application.Platform;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Worker.State;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.Pane;
import javafx.scene.web.WebView;

import org.w3c.dom.NodeList;
import org.w3c.dom.events.EventTarget;

/*
 * Members used here that are declared in other parts of this class:
 *   private void onStartAction(ActionEvent event)
 *   private static void onLinkClicked(org.w3c.dom.events.Event event)
 *   private void saveFile(String fileName, byte[] data, ActionEvent event)
 *   private static void onProcessStart(Process process, ActionEvent event)
 */
public class ButtonHelper {

    private LauncherController controller;
    /**
     * When set, every method here returns without doing anything, and getStatusLabel3 returns
     * null. Each method reads it once into a local, so a change mid-call has no effect.
     */
    public static boolean disabledFlag;
    private Label label;
    private final ToggleStateUpdater updater;

    private void installEventHandler() {
        boolean z = disabledFlag;
        // The error reporter is reset before its button is bound to the start handler.
        if (!z && !z) {
            Launcher3.errorReporter.reset();
            if (!z && !z) {
                EventHandler eventHandler = event -> onStartAction((ActionEvent) event);
                if (!z && !z) {
                    Launcher3.dataFolder.bindAction(Launcher3.errorReporter.button, eventHandler);
                    if (!z && !z) return;
                }
            }
        }
    }

    private static void onWebViewStateChanged(Pane webViewPane, ObservableValue<? extends State> observable, State oldState, State newState) {
        boolean z = disabledFlag;
        if (!z && !z) {
            l1:
            {
                if (newState == State.SUCCEEDED && !z && !z) {
                    // The document is only queried once loading has SUCCEEDED. Before that, the
                    // engine's document may be null or incomplete, and other states are ignored.
                    NodeList anchors = ((WebView) webViewPane.lookup(SelectorKeys.lookupKey("\u1250\ub03b\u1216\u33b9\u1200\ub005\u1212\u33a0\u1216", 1010857326 >> 4 & 0x39f6dfb ^ 0x78d4ef8d))).getEngine().getDocument().getElementsByTagName(ArgumentTable.lookupKey("\u9c76", 605430435 >>> 3 >>> 3 >> 3 ^ 0x2a5c4b85));
                    if (!z && !z) {
                        int i = 0;
                        if (!z) {
                            while (!z && !z) {
                                // This visits each matching element once. An empty list adds no
                                // listeners, and the loop ends through the labelled break.
                                if (i < anchors.getLength() && !z) {
                                    if (z || z) {
                                        break;
                                    }
                                    org.w3c.dom.Node anchor = anchors.item(i);
                                    if (z || z) {
                                        break;
                                    }
                                    ((EventTarget) anchor).addEventListener(EventKeys.lookupKey("\uc66f\u1a63\uc665\u66bb\uc667", (203851674 << 4 << 4 | 0x1d4b3938) ^ 0x824bbb6e), ButtonHelper::onLinkClicked, (0 >>> 3 << 3 ^ 1) != 0);
                                    if (z || z) {
                                        break;
                                    }
                                    i++;
                                    if (z) {
                                        break;
                                    }
                                    if (z) {
                                        throw null;
                                    }
                                } else {
                                    break l1;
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
            if (z || z) {
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Returns null instead of the label while disabledFlag is set.
     */
    static Label getStatusLabel3(ButtonHelper controller3) {
        boolean z = disabledFlag;
        if (!z && !z) {
            return controller3.label;
        }
        return null;
    }

    private void onToggleAction(Pane toggleArea, ActionEvent event) {
        boolean z = disabledFlag;
        if (!z && !z) {
            ToggleButton toggle = (ToggleButton) toggleArea.lookup(StringConstants.lookupKey("\u01d5\u65d5\u0193\u3a07\u0185\u65d9\u0182\u3a1e", (110611008 >> 1 & 0x9cbc2b) >>> 2 ^ 0x7e8f ^ 0x14ae669b));
            this.updater.refresh(toggle);
            if (!z) {
                return;
            }
        } else {
            return;
        }
    }

    private static void runOnFxThread(Runnable action) {
        boolean z = disabledFlag;
        if (!z && !z) {
            // The action is queued on the JavaFX application thread and this call returns at once,
            // so it can be used from any thread.
            Platform.runLater(action);
            if (!z) {
                return;
            }
        }
    }

    private static void onMinimizeAction(ActionEvent event) {
        boolean z = disabledFlag;
        if (!z && !z) {
            // This evaluates to true: 0x4e1c0cb8 >>> 2 is 0x1387032e, and XOR with 0x1387032f
            // gives 1. The stage is always iconified.
            boolean isminimalize = ((0 >> 1 | 0x4e1c0cb8) >>> 2 ^ 0x1387032f) != 0;
            Launcher3.primaryStage.setIconified(isminimalize);
            if (!z) {
                return;
            }
        }
    }

    private void runProcessAndShow(Process proc) {
        boolean z = disabledFlag;
        if (!z && !z) {
            // With the launcher enabled, the process is started from the fade callback. Otherwise
            // the window is hidden while the process runnable runs on this thread.
            if (Launcher.isEnabled() || z) {
                if (z || z) {
                    return;
                }
                Launcher3.functionRegistry.refresh();
                if (z || z) {
                    return;
                }
                Launcher3.dataFolder.fadeTo((1514781985 >> 1 >>> 3 ^ 0x362fec5) & 0x39fdc74 ^ 0x2864414, Launcher3.functionRegistry.pane, startEvent -> onProcessStart(proc, (ActionEvent) startEvent));
                if (z) {
                    return;
                }
            } else {
                if (z || z) {
                    return;
                }
                Launcher3.dataFolder.setState((1465430735 >> 2 & 0x35b84c1) << 4 & 0x5a6bd18 ^ 0x5200810, null);
                if (z || z) {
                    return;
                }
                Launcher3.primaryStage.hide();
                if (z || z) {
                    return;
                }
                // The flag passed evaluates to true. The stage is shown again only after run()
                // returns.
                Launcher3.functionRegistry.createRunnable(proc, (0 >> 4 >>> 3 << 3 << 4 ^ 1) != 0).run();
                if (z || z) {
                    return;
                }
                Launcher3.primaryStage.show();
                if (z) {
                    return;
                }
                if (z) {
                    throw null;
                }
            }
            if (!z && !z) {
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    private void handleDownload(String name, byte[] data) {
        boolean z = disabledFlag;
        if (!z && !z) {
            // Resets the reporter before rebinding its button so that the button saves this name
            // and data.
            Launcher3.errorReporter.reset();
            if (!z && !z) {
                Launcher3.dataFolder.bindAction(Launcher3.errorReporter.button, event -> saveFile(name, data, (ActionEvent) event));
                if (z || z) {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }
}
