// Stand-in for the game's side of authlib (the host, which is not rebuilt): it creates the two
// authentication services, asks them for their services, and looks up the profiles of the names
// it is given through the launcher's server (BaseHandler.address, or ServerConfig.serverAddress).
package host;

import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.ProfileLookupCallback;
import com.mojang.authlib.legacy.LegacyAuthenticationService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import java.net.Proxy;
import java.util.UUID;

public final class AuthlibHost {
	public static void main(String[] names) {
		YggdrasilAuthenticationService yggdrasil = new YggdrasilAuthenticationService(Proxy.NO_PROXY, UUID.randomUUID().toString());
		LegacyAuthenticationService legacy = new LegacyAuthenticationService(Proxy.NO_PROXY) {};
		System.out.println(yggdrasil.createMinecraftSessionService() + " " + legacy.createMinecraftSessionService()
				+ " " + legacy.createUserAuthentication(Agent.MINECRAFT));
		GameProfileRepository repository = yggdrasil.createProfileRepository();
		repository.findProfilesByNames(names, Agent.MINECRAFT, new ProfileLookupCallback() {
			@Override
			public void onProfileLookupSucceeded(GameProfile profile) {
				System.out.println(profile.getName() + " " + profile.getId());
			}

			@Override
			public void onProfileLookupFailed(GameProfile profile, Exception exception) {
				System.out.println(profile.getName() + " " + exception);
			}
		});
	}
}
