/*
 * Holds a user-attributes reply as three public, nullable fields: privileges, profanity-filter
 * preferences and ban status, each returned unchanged by its getter.
 */
package com.mojang.authlib.yggdrasil.response;

import javax.annotation.Nullable;

public class UserAttributesResponse extends Response {

    /**
     * Any of these may be null when absent, so callers must check each getter's result.
     */
    @Nullable
    public UserAttributesResponse$Privileges privileges;
    @Nullable
    public UserAttributesResponse$ProfanityFilterPreferences profanityFilterPreferences;
    @Nullable
    public UserAttributesResponse$BanStatus banStatus;

    @Nullable
    public UserAttributesResponse$Privileges getPrivileges() {
        return privileges;
    }

    @Nullable
    public UserAttributesResponse$ProfanityFilterPreferences getProfanityFilterPreferences() {
        return profanityFilterPreferences;
    }

    @Nullable
    public UserAttributesResponse$BanStatus getBanStatus() {
        return banStatus;
    }

}
