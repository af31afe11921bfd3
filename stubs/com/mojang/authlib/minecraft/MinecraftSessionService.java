// Stand-in for authlib's MinecraftSessionService (outside library, not served): the game's session service; only the type is used.
package com.mojang.authlib.minecraft;

public interface MinecraftSessionService {
}
