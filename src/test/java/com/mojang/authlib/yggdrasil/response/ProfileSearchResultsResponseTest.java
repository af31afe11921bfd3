package com.mojang.authlib.yggdrasil.response;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.authlib.GameProfile;
import java.util.UUID;
import org.junit.jupiter.api.Test;

class ProfileSearchResultsResponseTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(ProfileSearchResultsResponse.class, new ProfileSearchResultsResponse.Serializer())
            .create();

    @Test
    void arrayBecomesProfiles() {
        UUID id = UUID.randomUUID();
        String json = gson.toJson(new GameProfile[] {new GameProfile(id, "Steve")});
        GameProfile[] profiles = gson.fromJson(json, ProfileSearchResultsResponse.class).getProfiles();
        assertEquals(1, profiles.length);
        assertEquals(id, profiles[0].getId());
        assertEquals("Steve", profiles[0].getName());
    }

    @Test
    void objectIsReadAsAnErrorNotAsProfiles() {
        // An object is never handed to the profile array reader, which would refuse it.
        ProfileSearchResultsResponse response = gson.fromJson("{\"x\":1}", ProfileSearchResultsResponse.class);
        assertNull(response.getProfiles());
    }
}
