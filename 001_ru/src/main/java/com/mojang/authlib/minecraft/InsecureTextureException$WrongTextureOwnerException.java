package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import ru.oblavan.launcher.StringConstants;
import ru.oblavan.launcher.StringTable;
import ru.oblavan.launcher.AssertMessages;

public class InsecureTextureException$WrongTextureOwnerException extends InsecureTextureException {
	private final GameProfile expected;
	private final UUID resultId;
	private final String resultName;
	public static boolean initialized;

	static {
		if (!InsecureTextureException$WrongTextureOwnerException.initialized) {}
	}

	public InsecureTextureException$WrongTextureOwnerException(GameProfile expected, UUID resultId, String resultName) {
		super(StringTable.lookup("", 219138686) + expected.getId() + StringConstants.lookup("", 1655800836) + expected.getName()
			+ AssertMessages.lookup("", 1282365688) + resultId + StringTable.lookup("", 1247125013) + resultName + StringTable.lookup("", 738630570));
		this.expected = expected;
		this.resultId = resultId;
		this.resultName = resultName;
	}
}
