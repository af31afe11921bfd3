/*
 * Unchecked exception that YggdrasilGameProfileRepository passes to the lookup callback when a
 * requested name gets no profile data back.
 */
package com.mojang.authlib.yggdrasil;

public class ProfileNotFoundException extends RuntimeException {

	public static boolean initialized;

	public ProfileNotFoundException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public ProfileNotFoundException() {
	}

	public ProfileNotFoundException(final Throwable cause) {
		super(cause);
	}

	public ProfileNotFoundException(final String message) {
		super(message);
	}

}
