/*
 * Deserializes a profile search reply with Gson. A JSON object is read as an error reply whose
 * members fill the error fields inherited from Response. Any other element is passed back to the
 * Gson context as a GameProfile array. Gson uses the nested Serializer only when it is registered
 * for ProfileSearchResultsResponse. getProfiles then returns whichever array was stored, which is
 * null for an error reply.
 */
package com.mojang.authlib.yggdrasil.response;

import ru.oblavan.launcher.StringConstants;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ru.oblavan.launcher.AppConstants;
import ru.oblavan.launcher.Messages;

/**
 * Holds either a profile array or the error strings, depending on whether the JSON payload was an
 * object.
 */
public class ProfileSearchResultsResponse extends Response
{
    private GameProfile[] profiles;
    /**
     * When true, getProfiles returns null instead of the stored array; being static, it applies to
     * every instance at once.
     */
    public static boolean profilesGuard;

    public static class Serializer implements JsonDeserializer<ProfileSearchResultsResponse>
    {
        public static boolean serializerGuard;

        @Override
        public ProfileSearchResultsResponse deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context) {
            if (serializerGuard) {
                return null;
            }
            final ProfileSearchResultsResponse response = new ProfileSearchResultsResponse();
            if (serializerGuard) {
                return null;
            }
            if (json instanceof JsonObject) {
                if (serializerGuard) {
                    return null;
                }
                final JsonObject jsonObject = (JsonObject)json;
                if (serializerGuard) {
                    return null;
                }
                // Each setter runs only when its has test succeeds, so a reply lacking a member
                // leaves that field null rather than failing.
                if (jsonObject.has(AppConstants.resolve("\ud96b\uc2ba\ud97c\u6233\ud97c", (0x110ed59e | 0x1091402f) >>> 4 & 0x795053 ^ 0x2d882cda))) {
                    if (serializerGuard) {
                        return null;
                    }
                    response.setError(jsonObject.get(StringConstants.decode("\u8cb9\u459f\u8cae\u9fcd\u8cae", (6376875 >> 1 | 0x2363e2) << 3 ^ 0x50c49a4)).getAsString());
                    if (serializerGuard) {
                        return null;
                    }
                }
                if (serializerGuard) {
                    return null;
                }
                // Each of the three members goes to its own field: error, errorMessage and cause.
                if (jsonObject.has(Messages.resolve("\uc10c\uaf35\uc11b\u9d52\uc11b\uaf0a\uc10c\u9d4e\uc11a\uaf26\uc10e\u9d58", 212205995 >> 2 >> 2 ^ 0x2276b79a))) {
                    if (serializerGuard) {
                        return null;
                    }
                    response.setErrorMessage(jsonObject.get(StringConstants.decode("\u7294\ubbb2\u7283\u61e0\u7283\ubb8d\u7294\u61fc\u7282\ubba1\u7296\u61ea", 1451075792 >>> 1 >> 2 ^ 0xaaa43d2b)).getAsString());
                    if (serializerGuard) {
                        return null;
                    }
                }
                if (serializerGuard) {
                    return null;
                }
                // The value is read with getAsString, so this member is expected to hold a JSON
                // primitive.
                if (jsonObject.has(Messages.resolve("\ubebf\ud093\ubea9\ue2fb\ubeb9", (0x53ffef44 ^ 0x34275229) >> 2 >> 4 ^ 0x5cdbcac0))) {
                    if (serializerGuard) {
                        return null;
                    }
                    response.setCause(jsonObject.get(StringConstants.decode("\u825b\u543d\u824d\u3e55\u825d", (0x5d6f520b ^ 0x36f0f611) >>> 2 << 1 ^ 0x2b75a9 ^ 0x8de23b20)).getAsString());
                    if (serializerGuard) {
                        return null;
                    }
                }
                if (serializerGuard) {
                    return null;
                }
                if (serializerGuard) {
                    throw null;
                }
            }
            else {
                if (serializerGuard) {
                    return null;
                }
                // Non-object input, such as a JSON array, is built element by element by whatever
                // GameProfile adapter the context holds; the error fields stay null.
                response.profiles = context.deserialize(json, GameProfile[].class);
                if (serializerGuard) {
                    return null;
                }
            }
            if (serializerGuard) {
                return null;
            }
            // The response is returned even when an object matched none of the three keys, leaving
            // all of its fields null.
            return response;
        }
    }
    
    /**
     * Returns null both for an error reply and while profilesGuard is set, so the value alone does
     * not tell the two apart.
     */
    public GameProfile[] getProfiles() {
        if (ProfileSearchResultsResponse.profilesGuard) {
            return null;
        }
        return this.profiles;
    }
}
