/*
 * Abstract base implementing AuthenticationService, adding only a shared, writable static disabled
 * flag.
 */
package com.mojang.authlib;

public abstract class BaseAuthenticationService implements AuthenticationService {
	public static boolean disabled;
}
