package ru.oblavan.launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.application.Platform;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The loading overlay: retry of the launcher request, and the failure paths beneath it. A failed
 * launcher request is retried without end, so the login test runs before the tests that start it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ScreensTest {
    private ServerSocket server;
    private final AtomicInteger logins = new AtomicInteger();
    private volatile ConnectionState kind = ConnectionState.LAUNCHER;
    private volatile CountDownLatch accepted = new CountDownLatch(1);

    @BeforeAll
    static void startToolkit() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        try {
            Platform.startup(started::countDown);
        } catch (IllegalStateException alreadyStarted) {
            started.countDown();
        }
        assertTrue(started.await(10, TimeUnit.SECONDS));
    }

    /** A loopback server that reads each request's kind and hangs up without an answer. */
    @BeforeEach
    void setUp() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    ConnectionState state = ConnectionState.values()[socket.getInputStream().read()];
                    if (state == ConnectionState.READY)
                        logins.incrementAndGet();
                    if (state == kind)
                        accepted.countDown();
                } catch (Exception closed) {
                    return;
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        BaseHandler.address = new InetSocketAddress(InetAddress.getLoopbackAddress(), server.getLocalPort());
        onFx(() -> {
            Launcher3.lookupPane = new Pane();
            Launcher3.leftPane = new Pane();
            Launcher3.loadingPane = new Pane();
            Launcher3.dataFolder.currentPane = null;
            Launcher3.errorReporter.rootPane = new Pane();
            Launcher3.errorReporter.statusLabel = new Label();
            return null;
        });
    }

    @AfterEach
    void tearDown() throws Exception {
        server.close();
        BaseHandler.address = null;
    }

    private static <T> T onFx(java.util.concurrent.Callable<T> step) throws Exception {
        FutureTask<T> task = new FutureTask<>(step);
        Platform.runLater(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    @Test
    @Order(3)
    void failedLauncherRequestIsSentAgain() throws Exception {
        accepted = new CountDownLatch(2);
        onFx(() -> {
            Launcher3.dataFolder.displayPane(Launcher3.errorReporter.rootPane,
                    event -> Launcher3.errorReporter.executeCommand(payload -> fail("no payload expected"), "request"));
            return null;
        });
        assertTrue(accepted.await(20, TimeUnit.SECONDS), "the request is retried after its failure");
    }

    @Test
    @Order(2)
    void failedRequestShowsItsReasonAndKeepsTheOverlay() throws Exception {
        onFx(() -> {
            Launcher3.dataFolder.displayPane(Launcher3.errorReporter.rootPane,
                    event -> Launcher3.errorReporter.executeCommand(payload -> fail("no payload expected"), "request"));
            return null;
        });
        assertTrue(accepted.await(10, TimeUnit.SECONDS));
        Label label = Launcher3.errorReporter.statusLabel;
        long end = System.currentTimeMillis() + 5000;
        while (onFx(() -> label.getText() == null || label.getText().isEmpty() || label.textProperty().isBound())
                && System.currentTimeMillis() < end)
            Thread.sleep(50);
        assertFalse(onFx(() -> label.textProperty().isBound()));
        assertTrue(onFx(label::getText).contains("Exception"), onFx(label::getText));
        assertSame(Launcher3.errorReporter.rootPane, onFx(() -> Launcher3.dataFolder.currentPane));
        assertTrue(onFx(() -> Launcher3.leftPane.isDisabled()));
    }

    @Test
    @Order(1)
    void failedLoginClosesTheOverlayWithoutRetry() throws Exception {
        kind = ConnectionState.READY;
        onFx(() -> {
            Launcher3.dataFolder.displayPane(Launcher3.errorReporter.rootPane,
                    event -> Launcher3.errorReporter.runWithBytes("player", new byte[] {1}, location -> fail("no session expected")));
            return null;
        });
        assertTrue(accepted.await(10, TimeUnit.SECONDS));
        long end = System.currentTimeMillis() + 10000;
        while (onFx(() -> Launcher3.dataFolder.currentPane != null) && System.currentTimeMillis() < end)
            Thread.sleep(100);
        assertNull(onFx(() -> Launcher3.dataFolder.currentPane), "the overlay is dismissed");
        assertFalse(onFx(() -> Launcher3.leftPane.isDisabled()));
        Thread.sleep(500);
        assertEquals(1, logins.get(), "a failed login is not sent again");
    }
}
