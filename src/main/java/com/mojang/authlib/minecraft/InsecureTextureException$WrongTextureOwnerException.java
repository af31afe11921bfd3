/*
 * Unchecked exception for a texture whose owner differs from the expected profile; the message
 * joins the expected id and name with the result id and name, and all three inputs are kept.
 */
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import ru.oblavan.launcher.StringConstants;

public class InsecureTextureException$WrongTextureOwnerException extends InsecureTextureException {
	private final GameProfile expected;
	private final UUID resultId;
	private final String resultName;
	public static boolean initialized;

	public InsecureTextureException$WrongTextureOwnerException(GameProfile expected, UUID resultId, String resultName) {
		// expected must be non-null because getId and getName are called on it; a null resultId or
		// resultName is written as null.
		super(StringConstants.decode("", 219138686) + expected.getId() + StringConstants.decode("", 1655800836) + expected.getName()
			+ StringConstants.decode("", 1282365688) + resultId + StringConstants.decode("", 1247125013) + resultName + StringConstants.decode("", 738630570));
		this.expected = expected;
		this.resultId = resultId;
		this.resultName = resultName;
	}
}
