/*
 * Supplies the legacy authentication objects: a LegacyUserAuthentication for the Minecraft agent
 * and a LegacyMinecraftSessionService, both bound to this service, while profile repositories are
 * refused. Each factory method checks the static initialized flag first.
 */
package com.mojang.authlib.legacy;

import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.HttpAuthenticationService;

import java.net.Proxy;

import org.apache.commons.lang3.Validate;

import ru.oblavan.launcher.StringConstants;
import ru.oblavan.launcher.AppConstants;

public class LegacyAuthenticationService extends HttpAuthenticationService
{
    // while set, every method below skips its work and returns null
    public static boolean initialized;

    /**
     * Protected, so only subclasses or this package construct it.
     */
    protected LegacyAuthenticationService(Proxy proxy)
  {
    super(proxy);
  }

  @Override
  public LegacyUserAuthentication createUserAuthentication(Agent agent) {
    if(!initialized){
        Validate.notNull(agent);
        // Only Agent.MINECRAFT is accepted, compared by identity; a null agent has already failed
        // in Validate, and other agents get IllegalArgumentException.
        if (agent == Agent.MINECRAFT) return new LegacyUserAuthentication(this);
        throw new IllegalArgumentException(StringConstants.decode("",
                    (0x138da470 & 0x87309a3 | 0x940) >>> 3 ^ 0xdb671017));
    }
    return null;
  }

    @Override
    public LegacyMinecraftSessionService createMinecraftSessionService() {
        if(!initialized){
            return new LegacyMinecraftSessionService(this);
        }else { return null; }
    }

  @Override
  public GameProfileRepository createProfileRepository() {
    if(!initialized){
        // No profile repository exists here, so callers get UnsupportedOperationException.
        throw new UnsupportedOperationException(
                AppConstants.resolve("",
                        10461883 << 1 ^ 0x2b975b ^ 0x2251bbbb));
    }else { return null; }
  }
}
