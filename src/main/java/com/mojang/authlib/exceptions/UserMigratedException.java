/*
 * Narrowest exception here, extending InvalidCredentialsException, so handlers for either parent
 * or the root AuthenticationException also catch it; constructors only forward arguments.
 */
package com.mojang.authlib.exceptions;

public class UserMigratedException extends InvalidCredentialsException
{
    public static boolean initialized4;

    public UserMigratedException()
  {
  }

  public UserMigratedException(Throwable cause) {
    super(cause);
  }

  public UserMigratedException(String message) {
    super(message);
  }

  public UserMigratedException(String message, Throwable cause) {
    super(message, cause);
  }
}
