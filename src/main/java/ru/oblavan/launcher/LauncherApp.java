/*
 * Sets up the launcher's JavaFX windows in two stages, both run on the FX application thread
 * through Platform.runLater. Because init runs before start and runLater keeps submission order,
 * buildScene is queued ahead of showStage. buildScene registers classes, stores host services,
 * loads the start pane, loads settings and arranges for them to be saved at shutdown. showStage
 * then sets up the transparent stage, builds the start and main scenes and shows the start scene.
 * All shared state lives in static fields of Screens, which each step writes for the next.
 */
package ru.oblavan.launcher;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class LauncherApp extends Application {
    // Checked before every step; when set, the remaining steps are skipped.
    public static boolean guardFlag;

    /**
     * Runs on the launcher thread, so scene work is handed off to the FX thread instead of being
     * done here.
     */
    @Override
    public void init() {
        boolean flag = LauncherApp.guardFlag;
        if (!flag) {
            Platform.runLater(this::buildScene);
            if (!flag) return;
        }
    }

    /**
     * Runs once on the FX thread before showStage; an exception thrown outside the settings block
     * propagates out of the runLater task and stops the remaining steps.
     */
    private void buildScene() {
        boolean flag = LauncherApp.guardFlag;
        if (!flag) {
            // Four classes are passed to ClassRegistry.register in a fixed order before any UI
            // resource is touched.
            ClassRegistry.register(LauncherApp.class);
            if (!flag) {
                ClassRegistry.register(Screens.class);
                if (!flag) {
                    ClassRegistry.register(Digester.class);
                    if (!flag) {
                        ClassRegistry.register(ClassRegistry.class);
                        if (!flag) {
                            // Host services come from the Application instance, so they are copied
                            // into a static field for code that has no reference to this object.
                            Screens.hostServices = this.getHostServices();
                            if (!flag) {
                                // The loaded root must be a Pane; any other node type fails with a
                                // ClassCastException at this cast.
                                Screens.startPane = (Pane) Screens.loadNode(StringConstants.decode("", 1679533680 >> 1 << 3 ^ 0x152a561a ^ 0x32ede4e5));
                                if (!flag) {
                                    Screens.startPane.getStylesheets().add(StringConstants.decode("", (2071880614 >> 3 | 0xb7d4bdb | 0x42b8cde) ^ 0xe88fbb0d));
                                    if (!flag) {
                                        loadSettings:
                                        {
                                            // Loading settings is the only step here whose failure
                                            // is caught, so a bad or missing settings source does
                                            // not stop startup.
                                            try {
                                                Screens.settings.load();
                                                if (flag) return;
                                            } catch (Throwable t) {
                                                if (!flag) {
                                                    // On failure the exception is logged and console
                                                    // output flushed, then the break leads on to the
                                                    // shutdown hook, so settings are still saved later.
                                                    Launcher.logException(t);
                                                    if (!flag) {
                                                        ConsoleLogger.flushOutput();
                                                        if (!flag) break loadSettings;
                                                        return;
                                                    }
                                                }
                                                return;
                                            }
                                            if (flag) throw null;
                                        }
                                        if (!flag) {
                                            // Reached whether loading succeeded or failed, so the
                                            // current settings are saved when the JVM shuts down.
                                            ReflectionHelper.addShutdownHook(Screens.settings::save);
                                            if (!flag) return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by JavaFX after init on the FX thread; the stage setup is queued again so it runs
     * after the already queued buildScene.
     */
    public void start(Stage primaryStage) {
        boolean flag = LauncherApp.guardFlag;
        if (!flag) {
            Platform.runLater(() -> LauncherApp.showStage(primaryStage));
            if (!flag) return;
        }
    }

    /**
     * Order matters here: the stage style must be set before the stage is first shown, and both
     * panes must exist before their scenes are built.
     */
    private static void showStage(Stage primaryStage) {
        boolean flag = LauncherApp.guardFlag;
        if (!flag) {
            Launcher.logLine(StringConstants.decode("", ((643894239 >>> 2 & 0x239a7c9) >> 4 & 0x258a) >>> 2 ^ 0x31d2a52b));
            if (!flag) {
                Screens.primaryStage = primaryStage;
                if (!flag) {
                    // initStyle throws IllegalStateException once a stage has been shown, so it
                    // comes before any showScene call.
                    Screens.primaryStage.initStyle(StageStyle.TRANSPARENT);
                    if (!flag) {
                        Screens.primaryStage.setResizable((((0x6b1d48cd | 0x359cf83e) >>> 4 >>> 2 | 0x55a69a) >> 4 ^ 0x1fff7f) != 0);
                        if (!flag) {
                            Screens.primaryStage.setTitle(StringConstants.decode("", (696386784 >> 2 << 4 | 0x7f02a17f) ^ 0x93bbba97));
                            if (!flag) {
                                loadIcon:
                                {
                                    try {
                                        // The icon bytes are read fully into memory and decoded
                                        // from there; an IOException prints its trace, skips only
                                        // the icon and continues.
                                        Screens.primaryStage.getIcons().add(new Image(new ByteArrayInputStream(FileUtils.readBytes(Screens.findResource(StringConstants.decode("", (770660860 >> 1 & 0x126a46b9) >>> 3 ^ 0x7be644cd))))));
                                        if (flag) return;
                                    } catch (IOException ioException) {
                                        if (!flag) {
                                            ioException.printStackTrace();
                                            if (!flag) break loadIcon;
                                        }
                                        return;
                                    }
                                    if (flag) throw null;
                                }
                                if (!flag) {
                                    // Replaces the start pane built in buildScene with a freshly
                                    // loaded one, so the stylesheet is added again to the new
                                    // pane.
                                    Screens.startPane = (Pane) Screens.loadNode(StringConstants.decode("", (0x71d92682 | 0x2ac65120) >> 4 ^ 0x5dbfcb8 ^ 0x1dbad3e ^ 0xe21b9917));
                                    if (!flag) {
                                        Screens.startPane.getStylesheets().add(StringConstants.decode("", (((0xef6340c | 0x9592321) & 0x1c7d549) >> 2 | 0x2be9c) ^ 0x6935ea63));
                                        if (!flag) {
                                            Screens.mainPane = (Pane) Screens.loadNode(StringConstants.decode("", (13499872 << 3 ^ 0x26c8529) >>> 2 << 4 ^ 0x1674be6f));
                                            if (!flag) {
                                                Screens.mainPane.getStylesheets().add(StringConstants.decode("", ((0x62576c7d & 0x444607e6) >>> 1 >> 1 >>> 1 | 0x69a08e8) ^ 0x6166cda3));
                                                if (!flag) {
                                                    // A node can be the root of only one scene, which is
                                                    // why each pane gets its own scene.
                                                    Screens.startScene = new Scene(Screens.startPane);
                                                    if (!flag) {
                                                        // With the TRANSPARENT stage style, a transparent
                                                        // scene fill lets only the pane's own painted areas
                                                        // appear as the window.
                                                        Screens.startScene.setFill(Color.TRANSPARENT);
                                                        if (!flag) {
                                                            Screens.mainScene = new Scene(Screens.mainPane);
                                                            if (!flag) {
                                                                Screens.mainScene.setFill(Color.TRANSPARENT);
                                                                if (!flag) {
                                                                    // Only the start scene is shown here; the main scene
                                                                    // stays stored in Screens.mainScene.
                                                                    Screens.showScene(Screens.startScene);
                                                                    if (!flag) {
                                                                        refreshScreens:
                                                                        {
                                                                            try {
                                                                                // Any Throwable from refresh is printed and ends the
                                                                                // method, as it is the last step anyway.
                                                                                Screens.instance.refresh();
                                                                                if (flag) return;
                                                                            } catch (Throwable t) {
                                                                                if (!flag) {
                                                                                    t.printStackTrace();
                                                                                    if (!flag) break refreshScreens;
                                                                                }
                                                                                return;
                                                                            }
                                                                            if (flag) throw null;
                                                                        }
                                                                        if (!flag) return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
