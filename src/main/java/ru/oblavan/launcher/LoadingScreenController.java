/*
 * Drives the launcher's loading screen, which runs background JavaFX tasks for login, bootstrap
 * and launching a process while showing their progress. Each task goes through bindTask: the
 * status label follows the task's message, and on success the label is unbound and the task's
 * value goes to a caller-supplied consumer. On failure, showError logs the exception and switches
 * the view to the error image and a message text. The failure path may then run a retry action,
 * either directly or through the overlay manager. initView must run first, because every other
 * method reads the nodes and images it fills in.
 */
package ru.oblavan.launcher;

import java.nio.file.Path;
import java.util.function.Consumer;

import javafx.concurrent.Task;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.ActionEvent;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;

public class LoadingScreenController {

    // Guards for branches that never run; DISABLED is always false
    private static final boolean ENABLED = true;
    private static final boolean DISABLED = !ENABLED;
    /**
     * Package-private because runWithConsumer reads it through Screens.loadingScreen.rootPane. It
     * stays null until initView runs.
     */
    Pane rootPane;
    private ImageView imageView;
    Label statusLabel;
    /**
     * Both images are loaded once in initView. showError switches imageView to errorImage, and
     * resetView switches it back to loadingImage.
     */
    private Image errorImage;
    private Image loadingImage;

    /**
     * Static so the task lambda in launchProcess captures only its arguments. It passes the debug
     * flag from Launcher.isDebug() on to Environment.launch and returns the resulting Process as
     * the task's value.
     */
    private static Process startProcess(Path path, ButtonBinding<DirectoryNode> assets, ButtonBinding<DirectoryNode> client, ButtonBinding<ProcessInput> profile, LaunchOptions options, boolean strict) {
        if (DISABLED) {
            return null;
        }
        return Environment.launch(
                path,
                assets,
                client,
                profile,
                options,
                Launcher.isDebug(),
                strict
        );
    }

    /**
     * Success handler installed by bindTask. The raw Consumer and Task types work because bindTask
     * pairs a Task<T> with a Consumer<T>, so getValue matches what the consumer accepts.
     */
    private void onTaskSucceeded(Consumer consumer, Task task, WorkerStateEvent workerStateEvent) {
        if (DISABLED) {
            return;
        }
        if (statusLabel != null) {
            if (DISABLED) {
                return;
            }
            // Unbinding freezes the last task message on the label and lets later setText calls
            // run, since JavaFX rejects setting a bound property.
            statusLabel.textProperty().unbind();
            if (DISABLED) {
                return;
            }
        }
        if (DISABLED) {
            return;
        }
        if (consumer != null) {
            if (DISABLED) {
                return;
            }
            // A null consumer, as some callers may pass, simply drops the task result.
            consumer.accept(task.getValue());
            if (DISABLED) {
                return;
            }
        }
    }

    <T> void bindTask(Task<T> task, Consumer<T> consumer, Runnable runnable, boolean delayRetry) {
        if (DISABLED) {
            return;
        }
        // Binding happens before callers call setMessage, so the label shows the task's first
        // message. The null check covers initView's lookup finding no label.
        if (statusLabel != null) {
            if (DISABLED) {
                return;
            }
            statusLabel.textProperty().bind(task.messageProperty());
            if (DISABLED) {
                return;
            }
        }
        if (DISABLED) {
            return;
        }
        // JavaFX calls these handlers on the application thread, so they can touch the label and
        // image directly. The flag and runnable are captured here for onTaskFailed.
        task.setOnFailed(workerStateEvent -> this.onTaskFailed(task, delayRetry, runnable, workerStateEvent));
        if (DISABLED) {
            return;
        }
        task.setOnSucceeded(workerStateEvent -> this.onTaskSucceeded(consumer, task, workerStateEvent));
        if (DISABLED) {
            return;
        }
    }

    /**
     * Retry action for executeCommand. It shows the loading pane through the overlay manager, and
     * the pane's action callback starts the same command again with the same consumer and message.
     */
    private void runWithConsumer(Consumer consumer, String message) {
        if (ENABLED) {
            Screens.overlays.showPaneAt((826 >> 1 & 0xa) >> 3 ^ 0x9c5, Screens.loadingScreen.rootPane, actionEvent -> this.onActionEvent(consumer, message, actionEvent));
        }
        if (ENABLED) {
            return;
        }
    }

    void launchProcess(Path path, ButtonBinding<DirectoryNode> assets, ButtonBinding<DirectoryNode> client, ButtonBinding<ProcessInput> profile, LaunchOptions options, Consumer<Process> consumer, boolean strict) {
        if (DISABLED) {
            return;
        }
        // The task body only calls startProcess. Its value is the Process handed to the consumer
        // on success.
        DelegatingTask task = Screens.createTask(() -> LoadingScreenController.startProcess(path, assets, client, profile, options, strict));
        if (DISABLED) {
            return;
        }
        // Passes a null runnable, so a failed launch shows the error and retries nothing.
        this.bindTask(task, consumer, null, ((0 & 0x12199f36) << 1 >> 3 & 0x65244f4b ^ 1) != 0);
        if (DISABLED) {
            return;
        }
        task.setMessage(StringConstants.decode("", (0x306921f5 ^ 0x88b736) << 2 >> 1 ^ 0xb0e44253));
        if (DISABLED) {
            return;
        }
        // The task starts only after its handlers and message are in place, so no state change can
        // be missed.
        Screens.runTask(task);
        if (DISABLED) {
            return;
        }
    }

    /**
     * Loads the screen's node tree and stylesheet, then finds the image view and status label by
     * selector. A selector that matches nothing leaves that field null, which the other methods
     * check for. A node of the wrong type throws ClassCastException here.
     */
    void initView() {
        if (DISABLED) {
            return;
        }
        rootPane = (Pane) Screens.loadNode(StringConstants.decode("", 2049078861 >>> 4 >>> 2 >>> 2 & 0x5b0912 ^ 0xe2a5faf8));
        if (DISABLED) {
            return;
        }
        rootPane.getStylesheets().add(StringConstants.decode("", (0x7fe0ce36 & 0x75cbb899 & 0x6c5f9436 | 0x270d8069) << 2 << 1 ^ 0x94197164));
        if (DISABLED) {
            return;
        }
        imageView = (ImageView) rootPane.lookup(StringConstants.decode("", 87058414 >>> 3 >> 1 ^ 0x5d91240e));
        if (DISABLED) {
            return;
        }
        statusLabel = (Label) rootPane.lookup(StringConstants.decode("", 601833520 >> 1 >>> 2 ^ 0x3c8234e ^ 0x9559899c));
        if (DISABLED) {
            return;
        }
        // findResource's result is turned into a URL string, because the Image constructor used
        // here takes a URL.
        loadingImage = new Image(Screens.findResource(StringConstants.decode("", (25116405 >> 4 ^ 0x10df7f) >> 1 ^ 0x1c4f029)).toString());
        if (DISABLED) {
            return;
        }
        errorImage = new Image(Screens.findResource(StringConstants.decode("", (0x2d833e2d & 0x12de714a | 0x3dffb) & 0x3e378e ^ 0xfe18c0e8)).toString());
        if (DISABLED) {
            return;
        }
    }

    /**
     * Runs a LauncherBootstrap and passes the resulting LoadedPayload to the consumer.
     */
    void executeCommand(Consumer<LoadedPayload> consumer, String message) {
        if (DISABLED) {
            return;
        }
        DelegatingTask task = Screens.wrapSource(new LauncherBootstrap((((0x1b44ed09 ^ 0x17f357aa) & 0x60c47bf | 0x1945f6e) ^ 0x5945fef) != 0));
        if (DISABLED) {
            return;
        }
        // The retry runnable leads back into executeCommand through runWithConsumer and
        // onActionEvent, so each failure can offer another full attempt.
        this.bindTask(task, consumer, () -> this.runWithConsumer(consumer, message), ((0x12163c11 | 0xfffc97f | 0x1b73c299) & 0x17989da7 ^ 0x10d3803c ^ 0x74b1d9b) != 0);
        if (DISABLED) {
            return;
        }
        // Unlike the other task starters, the status text here comes from the caller.
        task.setMessage(message);
        if (DISABLED) {
            return;
        }
        Screens.runTask(task);
        if (DISABLED) {
            return;
        }
    }

    /**
     * Sends the login and password bytes as a LoginRequest task and gives the LoginResult to the
     * consumer. A failure only shows the error, because no retry runnable is passed.
     */
    void runWithBytes(String login, byte[] password, Consumer<LoginResult> consumer) {
        if (DISABLED) {
            return;
        }
        DelegatingTask task = Screens.wrapSource(new LoginRequest(login, password));
        if (DISABLED) {
            return;
        }
        this.bindTask(task, consumer, null, ((0 | 0x2d6ef43c | 0x22546dbb) >> 1 >> 3 ^ 0x2f7efda) != 0);
        if (DISABLED) {
            return;
        }
        task.setMessage(StringConstants.decode("", 842106800 >> 1 >> 1 >>> 3 ^ 0x94632a96));
        if (DISABLED) {
            return;
        }
        Screens.runTask(task);
        if (DISABLED) {
            return;
        }
    }

    /**
     * Sets the loading image back in place, removes a style class from the status label and
     * replaces its text, undoing what showError leaves visible.
     */
    void resetView() {
        if (DISABLED) {
            return;
        }
        if (imageView != null) {
            if (DISABLED) {
                return;
            }
            imageView.setImage(loadingImage);
            if (DISABLED) {
                return;
            }
        }
        if (DISABLED) {
            return;
        }
        if (statusLabel != null) {
            if (DISABLED) {
                return;
            }
            statusLabel.getStyleClass().remove(StringConstants.decode("", (98396742 >> 2 & 0x120d93a & 0xa5bf3c) << 3 ^ 0x80b10eb));
            if (DISABLED) {
                return;
            }
            statusLabel.setText(StringConstants.decode("", (0x1e5369a4 & 0xa55538f) >>> 1 & 0x2b62f44 ^ 0x9e9d3b0c));
            if (DISABLED) {
                return;
            }
        }
        if (DISABLED) {
            return;
        }
    }

    /**
     * Failure handler. It unbinds the label first so that showError can set the error text.
     */
    private void onTaskFailed(Task task, boolean delayRetry, Runnable runnable, WorkerStateEvent workerStateEvent) {
        if (DISABLED) {
            return;
        }
        if (statusLabel != null) {
            if (DISABLED) {
                return;
            }
            statusLabel.textProperty().unbind();
            if (DISABLED) {
                return;
            }
        }
        if (DISABLED) {
            return;
        }
        this.showError(task.getException());
        if (DISABLED) {
            return;
        }
        // When delayRetry is true, the runnable is handed to the overlay manager's dismissCurrent.
        // Otherwise it runs at once if one was given.
        if (ENABLED && delayRetry) {
            if (DISABLED) {
                return;
            }
            Screens.overlays.dismissCurrent((0x4f1 & 0x137 & 0x15) << 2 ^ 0x980, runnable);
            if (DISABLED) {
                return;
            }
            if (DISABLED) {
                throw null;
            }
        } else {
            if (DISABLED) {
                return;
            }
            if (runnable != null) {
                if (DISABLED) {
                    return;
                }
                runnable.run();
                if (DISABLED) {
                    return;
                }
            }
        }
        if (DISABLED) {
            return;
        }
    }

    /**
     * Package-private, so it can be called without a task. For that reason it unbinds the label
     * itself instead of relying on onTaskFailed.
     */
    void showError(Throwable throwable) {
        if (DISABLED) {
            return;
        }
        // The exception is logged and console output flushed before the view changes.
        Launcher.logException(throwable);
        if (DISABLED) {
            return;
        }
        ConsoleLogger.flushOutput();
        if (DISABLED) {
            return;
        }
        if (imageView != null) {
            if (DISABLED) {
                return;
            }
            imageView.setImage(errorImage);
            if (DISABLED) {
                return;
            }
        }
        if (DISABLED) {
            return;
        }
        if (statusLabel != null) {
            if (DISABLED) {
                return;
            }
            statusLabel.textProperty().unbind();
            if (DISABLED) {
                return;
            }
            // ExceptionMessages receives the exception's class and a supplier of its toString text
            // to build the displayed message.
            statusLabel.setText(ExceptionMessages.messageFor(throwable.getClass(), throwable::toString));
            if (DISABLED) {
                return;
            }
        }
        if (DISABLED) {
            return;
        }
    }

    /**
     * Overlay action callback built in runWithConsumer. It restarts executeCommand with the
     * captured consumer and message.
     */
    private void onActionEvent(Consumer consumer, String message, ActionEvent actionEvent) {
        if (DISABLED) {
            return;
        }
        this.executeCommand(consumer, message);
        if (DISABLED) {
            return;
        }
    }
}
