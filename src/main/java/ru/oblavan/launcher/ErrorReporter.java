package ru.oblavan.launcher;

/** Reports an error that ends a job: it goes to the log. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Launcher.logException(error);
    }
}
