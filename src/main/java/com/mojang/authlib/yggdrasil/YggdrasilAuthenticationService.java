/*
 * Factory for the session service and the profile repository, which it builds only while the
 * static serviceReady flag is false. The proxy is ignored, and the constructor only logs the
 * client token. User authentication is refused with UnsupportedOperationException while the flag
 * is false. Once serviceReady is true, every factory method returns null instead.
 */
package com.mojang.authlib.yggdrasil;

import ru.oblavan.launcher.StringConstants;
import com.mojang.authlib.Agent;
import com.mojang.authlib.AuthenticationService;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.UserAuthentication;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.net.Proxy;

import ru.oblavan.launcher.Launcher;

public final class YggdrasilAuthenticationService implements AuthenticationService {

	public static boolean serviceReady;

	public YggdrasilAuthenticationService(final Proxy proxy, final String clientToken) {
		Launcher.logFormat(StringConstants.decode("", 242541926), clientToken);
	}

	@Override
	public MinecraftSessionService createMinecraftSessionService() {
		if (!serviceReady) {
			return new YggdrasilMinecraftSessionService(this);
		}
		return null;
	}

	@Override
	public GameProfileRepository createProfileRepository() {
		if (!serviceReady) {
			// The no-argument constructor is used, so the repository keeps no link back to this
			// service.
			return new YggdrasilGameProfileRepository();
		}
		return null;
	}

	@Override
	public UserAuthentication createUserAuthentication(final Agent agent) {
		if (!serviceReady) {
			throw new UnsupportedOperationException(StringConstants.decode("", 656108708));
		}
		return null;
	}

}
