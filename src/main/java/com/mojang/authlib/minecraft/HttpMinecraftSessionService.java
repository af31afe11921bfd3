/*
 * Abstract base for session services built on an HttpAuthenticationService; its getter returns
 * that service typed as HTTP unless the static initialized5 flag is set, which yields null.
 */
package com.mojang.authlib.minecraft;

import com.mojang.authlib.HttpAuthenticationService;

public abstract class HttpMinecraftSessionService extends BaseMinecraftSessionService
{
    public static boolean initialized5;

    protected HttpMinecraftSessionService(HttpAuthenticationService authenticationService)
  {
    super(authenticationService);
  }

  @Override
  public HttpAuthenticationService getAuthenticationService() {
        if(!initialized5){
    return (HttpAuthenticationService)super.getAuthenticationService(); }
    else { return null; }
  }
}
