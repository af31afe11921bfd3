/*
 * Resolves player names to game profiles by querying PermissionHelper in pages of up to 128 names
 * and reporting each result through the lookup callback. If a page's query throws, every name in
 * that page is reported as failed with that exception, and the loop waits 500 ms before moving on
 * to the next page. A null entry in a reply is reported as a ProfileNotFoundException. Setting the
 * static repositoryReady flag stops both lookups and pauses.
 */
package com.mojang.authlib.yggdrasil;

import ru.oblavan.launcher.StringConstants;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.ProfileLookupCallback;

import java.util.Arrays;

import ru.oblavan.launcher.PermissionHelper;
import ru.oblavan.launcher.Launcher;
import ru.oblavan.launcher.ProfileData;

public final class YggdrasilGameProfileRepository implements GameProfileRepository {

	public static boolean repositoryReady;

	/**
	 * Pause after each page that was answered, so successful requests are spaced at least 100 ms
	 * apart.
	 */
	private static final long PAGE_DELAY_MS = 100L;

	public YggdrasilGameProfileRepository(final YggdrasilAuthenticationService yggdrasilAuthenticationService) {
		Launcher.logMessage(StringConstants.decode("", 961814320));
	}

	public YggdrasilGameProfileRepository() {
		Launcher.logMessage(StringConstants.decode("", -492198193));
	}

	private static void sleep(final long millis) {
		if (!repositoryReady) {
			try {
				if (repositoryReady) {
					return;
				}
				Thread.sleep(millis);
			} catch (InterruptedException e) {
				if (!repositoryReady) {
					Launcher.logException(e);
				}
			}
		}
	}

	@Override
	public void findProfilesByNames(final String[] names, final Agent agent, final ProfileLookupCallback profileLookupCallback) {
		if (!repositoryReady) {
			int start = 0;
			while (!repositoryReady) {
				if (start >= names.length || repositoryReady) {
					return;
				}
				// names are looked up in pages of 128
				final String[] page = Arrays.copyOfRange(names, start, Math.min(start + 128, names.length));
				// For example, 300 names give pages of 0–127, 128–255 and 256–299, with the last
				// page cut short by Math.min.
				start += 128;
				ProfileData[] profiles;
				try {
					profiles = PermissionHelper.getPermissionsForNames(page);
				} catch (Exception ex) {
					for (final String name : page) {
						profileLookupCallback.onProfileLookupFailed(new GameProfile(null, name), ex);
					}
					sleep(500L);
					continue;
				}
				// Index i pairs each reply entry with page[i], so this relies on the reply
				// following the page's order.
				for (int i = 0; i < profiles.length; i++) {
					final ProfileData profileData = profiles[i];
					if (profileData == null) {
						profileLookupCallback.onProfileLookupFailed(new GameProfile(null, page[i]), new ProfileNotFoundException(StringConstants.decode("", 2071873143)));
					} else {
						profileLookupCallback.onProfileLookupSucceeded(YggdrasilMinecraftSessionService.toGameProfile(profileData));
					}
				}
				sleep(PAGE_DELAY_MS);
			}
		}
	}

}
