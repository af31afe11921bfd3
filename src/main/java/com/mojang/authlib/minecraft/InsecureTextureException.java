/*
 * Base unchecked exception for texture checks; each of the three subclasses here builds its own
 * message and passes it to this constructor.
 */
package com.mojang.authlib.minecraft;

public class InsecureTextureException extends RuntimeException {

	public static boolean initialized;

	public InsecureTextureException(String message) {
		super(message);
	}
}
