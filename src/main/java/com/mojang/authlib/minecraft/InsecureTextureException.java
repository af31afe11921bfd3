package com.mojang.authlib.minecraft;

public class InsecureTextureException extends RuntimeException {
	static  {
		if (!InsecureTextureException.initialized) {
		}
	}

	public static boolean initialized;

	public InsecureTextureException(String message) {
		super(message);
	}
}
