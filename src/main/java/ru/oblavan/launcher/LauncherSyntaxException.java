/*
 * Gson JsonParseException subtype that CheckedTypeAdapter throws when a read value has the wrong
 * class; each constructor passes its message and cause straight up.
 */
package ru.oblavan.launcher;

import com.google.gson.JsonParseException;

public final class LauncherSyntaxException extends JsonParseException {

  public static boolean disabled;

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
