package ru.oblavan.launcher;

/**
 * Thrown by CheckedTypeAdapter when a read value has the wrong type.
 */
public final class LauncherSyntaxException extends LauncherParseException {

  public static boolean disabled;

  static {
    if (!disabled) {}
  }

  public LauncherSyntaxException(String message) {
    super(message);
  }

  public LauncherSyntaxException(String message, Throwable cause) {
    super(message, cause);
  }

  public LauncherSyntaxException(Throwable cause) {
    super(cause);
  }
}
