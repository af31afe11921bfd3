/*
 * Holds the tokens, the selected and available profiles and the user of a refresh reply as
 * read-only fields, alongside the error fields inherited from Response; every getter returns null
 * while the static refreshGuard flag is set.
 */
package com.mojang.authlib.yggdrasil.response;

import com.mojang.authlib.GameProfile;

public class RefreshResponse extends Response
{
    private String accessToken;
    private String clientToken;
    private GameProfile selectedProfile;
    private GameProfile[] availableProfiles;
    private User user;
    /**
     * Shared across all instances, so setting it blanks every getter of every RefreshResponse at
     * once.
     */
    public static boolean refreshGuard;
    
    public GameProfile getSelectedProfile() {
        if (RefreshResponse.refreshGuard) {
            return null;
        }
        return this.selectedProfile;
    }
    
    public User getUser() {
        if (RefreshResponse.refreshGuard) {
            return null;
        }
        return this.user;
    }
    
    public GameProfile[] getAvailableProfiles() {
        if (RefreshResponse.refreshGuard) {
            return null;
        }
        return this.availableProfiles;
    }
    
    public String getAccessToken() {
        if (RefreshResponse.refreshGuard) {
            return null;
        }
        return this.accessToken;
    }
    
    public String getClientToken() {
        if (RefreshResponse.refreshGuard) {
            return null;
        }
        return this.clientToken;
    }
}
