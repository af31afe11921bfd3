// Stand-in for authlib's LegacyUserAuthentication (outside library, not served): the legacy service's user log-in.
package com.mojang.authlib.legacy;

import com.mojang.authlib.UserAuthentication;

public class LegacyUserAuthentication implements UserAuthentication {
	private final LegacyAuthenticationService authenticationService;

	protected LegacyUserAuthentication(LegacyAuthenticationService authenticationService) {
		this.authenticationService = authenticationService;
	}
}
