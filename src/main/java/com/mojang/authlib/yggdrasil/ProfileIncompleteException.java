/*
 * Unchecked exception for signalling a game profile that lacks required data, offering the four
 * standard RuntimeException constructors; callers need not declare it.
 */
package com.mojang.authlib.yggdrasil;

public class ProfileIncompleteException extends RuntimeException {

	public static boolean initialized;

	public ProfileIncompleteException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public ProfileIncompleteException(final Throwable cause) {
		super(cause);
	}

	public ProfileIncompleteException(final String message) {
		super(message);
	}

	public ProfileIncompleteException() {
	}

}
