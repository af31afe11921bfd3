// Stand-in for authlib's BaseMinecraftSessionService (outside library, not served): a session service bound to its authentication service.
package com.mojang.authlib.minecraft;

import com.mojang.authlib.AuthenticationService;

public abstract class BaseMinecraftSessionService implements MinecraftSessionService {
	private final AuthenticationService authenticationService;

	protected BaseMinecraftSessionService(AuthenticationService authenticationService) {
		this.authenticationService = authenticationService;
	}

	public AuthenticationService getAuthenticationService() {
		return authenticationService;
	}
}
