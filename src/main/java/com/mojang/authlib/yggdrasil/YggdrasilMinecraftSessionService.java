package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.BaseMinecraftSessionService;

import ru.oblavan.launcher.ProfileData;

/** The launcher's session service: profiles come from the launcher's server through PermissionHelper. */
public final class YggdrasilMinecraftSessionService extends BaseMinecraftSessionService {

	public YggdrasilMinecraftSessionService(final YggdrasilAuthenticationService yggdrasilAuthenticationService) {
		super(yggdrasilAuthenticationService);
	}

	/** Turns a profile of the launcher's server into the game's profile. */
	public static GameProfile toGameProfile(final ProfileData profileData) {
		return new GameProfile(profileData.uuid, profileData.name);
	}
}
