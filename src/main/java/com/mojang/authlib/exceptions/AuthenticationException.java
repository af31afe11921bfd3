/*
 * Root checked exception for authentication failures; its four constructors pass message and cause
 * straight to Exception, so either may be absent.
 */
package com.mojang.authlib.exceptions;

public class AuthenticationException extends Exception
{
    public static boolean initialized;

    public AuthenticationException(Throwable cause)
  {
    super(cause);
  }

  public AuthenticationException(String message, Throwable cause) {
    super(message, cause);
  }

  public AuthenticationException() {
  }

  public AuthenticationException(String message) {
    super(message);
  }
}
