package ru.oblavan.launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.io.EOFException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.application.Platform;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The loading overlay with plain panes where the hidden views would be: the launcher request and
 * its retry, and the log-in through the main screen. What the JavaFX thread throws is kept and
 * checked on the test thread.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ScreensTest {
    private static final List<Throwable> fxErrors = new CopyOnWriteArrayList<>();
    private ServerSocket hangUp;
    private LauncherServer server;
    private final AtomicInteger requests = new AtomicInteger();

    @BeforeAll
    static void startToolkit() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        try {
            Platform.startup(started::countDown);
        } catch (IllegalStateException alreadyStarted) {
            started.countDown();
        }
        assertTrue(started.await(10, TimeUnit.SECONDS));
        onFx(() -> {
            Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> fxErrors.add(error));
            return null;
        });
    }

    /** A loopback server that reads a launcher request and hangs up without an answer; and the server stand-in. */
    @BeforeEach
    void setUp() throws Exception {
        fxErrors.clear();
        hangUp = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!hangUp.isClosed()) {
                try (Socket socket = hangUp.accept()) {
                    InputStream in = socket.getInputStream();
                    in.read();
                    in.read();
                    requests.incrementAndGet();
                } catch (Exception closed) {
                    return;
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        server = new LauncherServer().account(ProtocolTest.ALEX, ProtocolTest.PASSWORD);
        BaseHandler.address = server.address();
        onFx(() -> {
            Screens.overlayPane = new Pane();
            Screens.coveredPane = new Pane();
            Screens.focusPane = new Pane();
            Screens.overlays.currentPane = null;
            Screens.loadingScreen.rootPane = new Pane();
            Screens.loadingScreen.statusLabel = new Label();
            Screens.urlResolver = new UrlResolver();
            return null;
        });
    }

    @AfterEach
    void tearDown() throws Exception {
        hangUp.close();
        server.close();
        BaseHandler.address = null;
    }

    private static <T> T onFx(Callable<T> step) throws Exception {
        FutureTask<T> task = new FutureTask<>(step);
        Platform.runLater(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call() && System.currentTimeMillis() < end)
            Thread.sleep(50);
        assertTrue(condition.call(), fxErrors::toString);
    }

    /** The main screen with a profile button selected, or none. */
    private static ButtonHelper screen(boolean selected) throws Exception {
        return onFx(() -> {
            ButtonHelper screen = new ButtonHelper();
            if (selected) {
                ToggleButton profile = new ToggleButton();
                screen.buttonSelector.selectedButton = profile;
                screen.buttonBindings.put(profile, new ButtonBinding<>(null, new byte[256]));
            }
            return screen;
        });
    }

    /** Logs in as the screen does once its log-in form is sent: showLogIn shows the overlay, then logIn. */
    private static void logIn(ButtonHelper screen, byte[] password) throws Exception {
        Method showLogIn = ButtonHelper.class.getDeclaredMethod("showLogIn", String.class, byte[].class);
        showLogIn.setAccessible(true);
        onFx(() -> showLogIn.invoke(screen, ProtocolTest.ALEX.name, password));
    }

    @Test
    @Order(1)
    void launcherRequestToAServerThatHangsUpShowsItsTextAndIsSentAgain() throws Exception {
        BaseHandler.address = new InetSocketAddress(InetAddress.getLoopbackAddress(), hangUp.getLocalPort());
        List<Object> payloads = new CopyOnWriteArrayList<>();
        Label label = Screens.loadingScreen.statusLabel;
        onFx(() -> {
            Screens.overlays.displayPane(Screens.loadingScreen.rootPane,
                    event -> Screens.loadingScreen.executeCommand(payloads::add, "request"));
            return null;
        });
        try {
            // the label follows the request until its failure is shown
            waitFor(() -> requests.get() == 1);
            waitFor(() -> onFx(() -> !label.textProperty().isBound()));
            assertEquals(ExceptionMessages.messageFor(EOFException.class, () -> "no entry"), onFx(label::getText));
            assertSame(Screens.loadingScreen.rootPane, onFx(() -> Screens.overlays.currentPane));
            assertTrue(onFx(() -> Screens.coveredPane.isDisabled()));
            waitFor(() -> requests.get() == 2);
        } finally {
            // the retry ends with an answer
            BaseHandler.address = server.address();
            waitFor(() -> !payloads.isEmpty());
        }
        assertTrue(payloads.get(0) instanceof LoadedPayload);
        assertTrue(fxErrors.isEmpty(), fxErrors::toString);
    }

    @Test
    @Order(2)
    void refusedOrUnsentLogInClosesTheOverlay() throws Exception {
        ButtonHelper screen = screen(true);
        logIn(screen, new byte[] {9});
        waitFor(() -> onFx(() -> Screens.overlays.currentPane == null));
        assertEquals(ExceptionMessages.messageFor(LauncherException.class, () -> "no entry"),
                onFx(Screens.loadingScreen.statusLabel::getText));
        assertFalse(onFx(() -> Screens.coveredPane.isDisabled()));

        // with no profile selected nothing is sent
        logIn(screen(false), ProtocolTest.PASSWORD);
        assertSame(Screens.loadingScreen.rootPane, onFx(() -> Screens.overlays.currentPane));
        waitFor(() -> onFx(() -> Screens.overlays.currentPane == null));
        assertFalse(onFx(() -> Screens.coveredPane.isDisabled()));
        assertTrue(fxErrors.isEmpty(), fxErrors::toString);
    }

    /**
     * Last, since the step after the update overlay (exportFile) reads Screens.appName, which
     * nothing sets, and ends the run there.
     */
    @Test
    @Order(3)
    void logInGoesOnToTheSelectedProfile() throws Exception {
        logIn(screen(true), ProtocolTest.PASSWORD);
        // handleOpen's step: the launcher request again; its answer brings up the update overlay
        waitFor(() -> onFx(() -> Screens.overlays.currentPane == Screens.urlResolver.target));
        assertTrue(fxErrors.isEmpty(), fxErrors::toString);
    }
}
