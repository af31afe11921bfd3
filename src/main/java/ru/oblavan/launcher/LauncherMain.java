/*
 * Starts the launcher: it registers this class, then either passes the arguments to Screens.main
 * or dispatches through ServiceRegistry.ACCEPT with ReflectionHelper::process. Any Throwable is
 * printed, shown in a Swing dialog and ends the process.
 */
package ru.oblavan.launcher;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public class LauncherMain {
    /**
     * Resolved once at class load, below FileUtils.BASE_DIR.
     */
    public static final Path basePath = FileUtils.BASE_DIR.resolve(StringConstants.decode("", 1537465015));

    public static final Config settings;
    static {
        settings = new Config();

        System.getProperties().getProperty(StringConstants.decode("", -244991316), null);
        System.getProperties().getProperty(StringConstants.decode("", -117344840), null);
        System.getProperties().getProperty(StringConstants.decode("", 511125964), StringConstants.decode("", -249861875));
    }

    public static void main(String[] args) {
        try {
            // Runs before either launch path, so both paths start after registration.
            ClassRegistry.register(LauncherMain.class);
            List<String> list = Arrays.asList("", "");
            if (list.contains(StringConstants.decode("", -1906566460))) {
                if (list.contains(StringConstants.decode("", 1313668182))) {
                    // Returning here skips the ServiceRegistry dispatch below.
                    Screens.main(args);
                    return;
                }
            }
            ((Function) ServiceRegistry.ACCEPT.apply((Consumer<Integer>) ReflectionHelper::process)).apply(501000313);
        } catch (Throwable t) {
            t.printStackTrace();
            String title = StringConstants.decode("", -80778308);
            String message;
            // The null check comes first so contains is never called on a null message.
            if (t instanceof NoClassDefFoundError && t.getMessage() != null && t.getMessage().contains(StringConstants.decode("", 1970883347))) {
                message = StringConstants.decode("", -1005959697);
            } else {
                // The Throwable's own text is appended so the dialog shows its type and message.
                message = StringConstants.decode("", 508020642) + t;
            }
            SwingDialogs.showMessage(title, message, 0);
            // Exit status 4 is used for every startup failure caught here.
            System.exit(4);
        }
    }
}
