package com.mojang.authlib.yggdrasil;

import ru.oblavan.launcher.StringConstants;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.ProfileLookupCallback;

import java.util.Arrays;
import java.util.UUID;

import ru.oblavan.launcher.PermissionHelper;
import ru.oblavan.launcher.Launcher;
import ru.oblavan.launcher.ProfileData;

public final class YggdrasilGameProfileRepository implements GameProfileRepository {

	public static boolean repositoryReady;

	private static final long BUSY_WAIT_MS = 100L;

	static {
		if (!repositoryReady) {
		}
	}

	public YggdrasilGameProfileRepository(final YggdrasilAuthenticationService yggdrasilAuthenticationService) {
		Launcher.logMessage(StringConstants.decode("", 961814320));
	}

	public YggdrasilGameProfileRepository() {
		Launcher.logMessage(StringConstants.decode("", -492198193));
	}

	private static void busyWait(final long n) {
		if (!repositoryReady) {
			try {
				if (repositoryReady) {
					return;
				}
				Thread.sleep(n);
				if (!repositoryReady && !repositoryReady) {
					return;
				}
			} catch (InterruptedException obj) {
				if (!repositoryReady && !repositoryReady) {
					Launcher.logException(obj);
					if (!repositoryReady) {
						return;
					}
				}
			}
		}
	}

	@Override
	public void findProfilesByNames(final String[] array, final Agent agent, final ProfileLookupCallback profileLookupCallback) {
		if (!repositoryReady && !repositoryReady) {
			int n = 0;
			while (!repositoryReady && !repositoryReady) {
				if (n >= array.length || repositoryReady) {
					return;
				}
				// names are looked up in pages of 128
				final String[] copyOfRange = Arrays.copyOfRange(array, n, Math.min(n + 128, array.length));
				n += 128;
				ProfileData[] permissionsForNames;
				try {
					permissionsForNames = PermissionHelper.getPermissionsForNames(copyOfRange);
				} catch (Exception ex) {
					for (final String name : copyOfRange) {
						profileLookupCallback.onProfileLookupFailed(new GameProfile((UUID) null, name), ex);
					}
					busyWait(500L);
					continue;
				}
				for (int i = 0; i < permissionsForNames.length; i++) {
					final ProfileData profileData = permissionsForNames[i];
					if (profileData == null) {
						final String s = copyOfRange[i];
						profileLookupCallback.onProfileLookupFailed(new GameProfile((UUID) null, s), new ProfileNotFoundException(StringConstants.decode("", 2071873143)));
					} else {
						profileLookupCallback.onProfileLookupSucceeded(YggdrasilMinecraftSessionService.toGameProfile(profileData));
					}
				}
				busyWait(BUSY_WAIT_MS);
			}
		}
	}

}
