package ru.oblavan.launcher;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javafx.animation.FadeTransition;
import javafx.application.Application;
import javafx.application.HostServices;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.util.Duration;

/** The launcher's screens: the window, its panes and scenes, the overlays and the main-screen controller. */
public final class Screens {
    static HostServices hostServices;
    static Stage primaryStage;
    static Pane startPane;
    static Pane mainPane;
    static Pane centerPane;
    static Scene startScene;
    static Scene mainScene;
    /** The overlay layer of the main screen, and the part behind it. */
    static Pane overlayPane;
    static Node coveredPane;
    static Node focusPane;
    static String appName;
    static final Config settings = LauncherMain.settings;
    static final PaneOverlayManager overlays = new PaneOverlayManager();
    static final LoadingScreenController loadingScreen = new LoadingScreenController();
    static final Screens instance = new Screens();
    /** The update and game console overlays; made with the window, as controls need the toolkit. */
    static UrlResolver urlResolver;
    static GameConsole gameConsole;

    private Screens() {
    }

    public static void main(String[] args) {
        Application.launch(LauncherApp.class, args);
    }

    /** Joins the loaded panes to their controllers; the last step of showing the window. */
    void refresh() {
        loadingScreen.initView();
        urlResolver = new UrlResolver();
        gameConsole = new GameConsole();
        overlayPane = new Pane();
        overlayPane.setPrefSize(mainPane.getPrefWidth(), mainPane.getPrefHeight());
        overlayPane.setVisible(false);
        mainPane.getChildren().add(overlayPane);
        focusPane = mainPane;
        ButtonHelper mainScreen = new ButtonHelper();
        mainScreen.setupUi();
        coveredPane = centerPane;
        mainScreen.installEventHandler();
    }

    static URL findResource(String name) {
        URL url = Screens.class.getResource(name);
        if (url == null)
            throw new UncheckedIOException(new IOException(name));
        return url;
    }

    static Parent loadNode(String name) {
        try {
            return FXMLLoader.load(findResource(name));
        } catch (IOException e) {
            return ReflectionHelper.propagate(e);
        }
    }

    static void showScene(Scene scene) {
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    static DelegatingTask createTask(Action action) {
        return new RunnableTask(action);
    }

    static DelegatingTask wrapSource(BaseHandler request) {
        return createTask(request::create);
    }

    static void runTask(DelegatingTask task) {
        ThreadUtils.newThread(true, task).start();
    }

    static void openUrl(String url) {
        hostServices.showDocument(url);
    }

    /** Fades the node from one opacity to another after the delay; with no node, only the handler runs. */
    static void playFade(Node node, double delayMs, double from, double to, EventHandler<ActionEvent> handler) {
        FadeTransition fade = new FadeTransition(Duration.millis(250), node);
        fade.setDelay(Duration.millis(delayMs));
        fade.setFromValue(from);
        fade.setToValue(to);
        fade.setOnFinished(handler);
        fade.play();
    }
}
