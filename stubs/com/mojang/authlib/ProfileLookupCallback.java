// Stand-in for authlib's ProfileLookupCallback (outside library, not served): told the outcome of each name looked up.
package com.mojang.authlib;

public interface ProfileLookupCallback {
	void onProfileLookupSucceeded(GameProfile profile);

	void onProfileLookupFailed(GameProfile profile, Exception exception);
}
