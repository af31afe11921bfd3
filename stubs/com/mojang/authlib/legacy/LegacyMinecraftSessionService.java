// Stand-in for authlib's LegacyMinecraftSessionService (outside library, not served): the legacy service's session service.
package com.mojang.authlib.legacy;

import com.mojang.authlib.minecraft.HttpMinecraftSessionService;

public class LegacyMinecraftSessionService extends HttpMinecraftSessionService {
	protected LegacyMinecraftSessionService(LegacyAuthenticationService authenticationService) {
		super(authenticationService);
	}
}
