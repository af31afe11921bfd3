/*
 * Authentication failure subtype whose constructors forward message and cause unchanged to
 * AuthenticationException; UserMigratedException extends it, so one catch here covers both.
 */
package com.mojang.authlib.exceptions;

public class InvalidCredentialsException extends AuthenticationException
{
    public static boolean initialized3;

    public InvalidCredentialsException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public InvalidCredentialsException(Throwable cause) {
    super(cause);
  }

  public InvalidCredentialsException(String message) {
    super(message);
  }

  public InvalidCredentialsException() {
  }
}
