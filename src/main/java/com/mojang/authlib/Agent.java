/*
 * Holds an agent name and version, with two shared instances built from looked-up strings and
 * computed integers; a class-wide disabled flag makes every reader return fallback values instead.
 */
package com.mojang.authlib;

import ru.oblavan.launcher.StringConstants;
import ru.oblavan.launcher.AppConstants;

public class Agent {
	private final String name;
	private final int version;
	public static final Agent MINECRAFT = new Agent(AppConstants.resolve("",
			(0x6B1E9458 ^ 0x5D5C3F14 | 0x1720BD0) << 1 ^ 0x832AC9CA), (0 | 0x539C7D85) >> 1 ^ 0x29CE3EC3);

	public static final Agent SCROLLS = new Agent(StringConstants.decode("",
			(0x2AE89162 ^ 0xA044194) >>> 1 ^ 0x809FE574), (0 >> 3 >> 3 ^ 0x52BCA44) >> 2 ^ 0x14AF290);

	public int getVersion() {
		// While disabled, yields a computed constant instead of the stored version.
		return disabled ? (566375118 >>> 4 >> 3 | 0x24AA2E) >>> 2 ^ 0xEEB099D6 : version;
	}

	@Override
	public String toString() {
		// Null while disabled; otherwise decoded text, name, a character, more decoded text,
		// version and a closing character.
		return disabled ? null
				: StringConstants.decode("",
						(0x39B22167 | 0x14792E26 | 0x3BA17606 | 0x1920F33D) & 0x2534D863 ^ 0xE9C4DD46) + name
						+ (char) (((0xA ^ 4) >>> 1 | 6) ^ 0x20)
						+ StringConstants.decode("",
								(0xB608DF0 ^ 0x7A70F8D) & 0x785C39B ^ 0x125F4A1B)
						+ version + (char) ((0x48 ^ 7) >>> 1 ^ 0x1A ^ 0x2C ^ 0x6C);
	}

	public String getName() {
		return disabled ? null : name;
	}

	public Agent(String name, int version) {
		this.name = name;
		this.version = version;
	}

	public static boolean disabled;
}
