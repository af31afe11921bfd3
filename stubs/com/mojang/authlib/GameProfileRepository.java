// Stand-in for authlib's GameProfileRepository (outside library, not served): looks profiles up by name.
package com.mojang.authlib;

public interface GameProfileRepository {
	void findProfilesByNames(String[] names, Agent agent, ProfileLookupCallback callback);
}
