/*
 * Unchecked exception whose message comes from StringConstants.decode with a fixed key.
 */
package ru.oblavan.launcher;

public class LauncherException extends RuntimeException {

    public LauncherException() {
        super(StringConstants.decode("", -1029612955));
    }

    public static boolean guard;
}
