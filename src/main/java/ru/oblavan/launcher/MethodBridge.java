package ru.oblavan.launcher;

import java.lang.reflect.Method;

import javafx.concurrent.Task;

/** Calls Task's protected updaters for DelegatingTask. */
final class MethodBridge {
    private static final Method UPDATE_MESSAGE;
    private static final Method UPDATE_PROGRESS;

    static {
        try {
            UPDATE_MESSAGE = Task.class.getDeclaredMethod("updateMessage", String.class);
            UPDATE_PROGRESS = Task.class.getDeclaredMethod("updateProgress", long.class, long.class);
            UPDATE_MESSAGE.setAccessible(true);
            UPDATE_PROGRESS.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private MethodBridge() {
    }

    static void updateMessage(Object task, String message) {
        invoke(UPDATE_MESSAGE, task, message);
    }

    static void updateProgress(Object task, long done, long max) {
        invoke(UPDATE_PROGRESS, task, done, max);
    }

    private static void invoke(Method method, Object task, Object... args) {
        try {
            method.invoke(task, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
