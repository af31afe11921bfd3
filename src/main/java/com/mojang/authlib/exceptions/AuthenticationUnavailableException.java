/*
 * Subtype of AuthenticationException that callers catching the base type also receive; each
 * constructor forwards message and cause unchanged.
 */
package com.mojang.authlib.exceptions;

public class AuthenticationUnavailableException extends AuthenticationException
{
    /**
     * Static flag that these constructors never read.
     */
    public static boolean initialized2;

    public AuthenticationUnavailableException(Throwable cause) {
        super(cause);
  }

  public AuthenticationUnavailableException(String message, Throwable cause) {
    super(message, cause);
  }

  public AuthenticationUnavailableException() {
  }

  public AuthenticationUnavailableException(String message) {
    super(message);
  }
}
