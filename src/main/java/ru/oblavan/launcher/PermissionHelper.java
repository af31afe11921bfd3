/*
 * Routes permission and profile lookups through request objects and casts each create result to
 * the expected type; hasPermission picks ReflectionHelper or AccountSession by
 * Environment.isLocal. Each method reads the static disabledFlag first, and while it is set
 * returns true or null without any lookup.
 */
package ru.oblavan.launcher;

import java.util.UUID;

public class PermissionHelper {

    public static boolean disabledFlag;

    static {
        if (!PermissionHelper.disabledFlag) {
            // Runs once at class load, and only when disabledFlag is still clear then.
            ConsoleLogger.autoFlush = ((0x53 << 3 ^ 0x265) << 1 ^ 0x2a ^ 0x4) != 0x0;
        }
    }

    /**
     * Outside a local environment the answer comes from ReflectionHelper.lookup; locally it comes
     * from an AccountSession check. While disabledFlag is set it returns true.
     */
    public static boolean hasPermission(final UUID uuid, final String name, final String token, final String serverId) {
        // The flag is copied into a local once, so a change mid-call cannot switch branches.
        final boolean disabledFlag = PermissionHelper.disabledFlag;
        if (!disabledFlag) {
            if (!Environment.isLocal() && !disabledFlag) {
                if (!disabledFlag) {
                    return ReflectionHelper.lookup(0x973bad);
                }
            }
            else if (!disabledFlag) {
                // Unboxing throws NullPointerException if create returns null, and
                // ClassCastException for a non-Boolean result.
                return (Boolean)new AccountSession(uuid, name, token, serverId).create();
            }
        }
        return true;
    }

    public static ProfileData getPermission(final UUID uuid, final String name, final String serverId) {
        final boolean disabledFlag = PermissionHelper.disabledFlag;
        if (!disabledFlag) {
            // Each call constructs a fresh SessionHandler from its arguments.
            return (ProfileData)new SessionHandler(uuid, name, serverId).create();
        }
        return null;
    }

    public static ProfileData getPermissionForUuid(final UUID uuid) {
        final boolean disabledFlag = PermissionHelper.disabledFlag;
        if (!disabledFlag) {
            return (ProfileData)new ProfileByIdRequest(uuid).create();
        }
        return null;
    }

    public static ProfileData[] getPermissionsForNames(final String[] names) {
        final boolean disabledFlag = PermissionHelper.disabledFlag;
        if (!disabledFlag) {
            // create must return a ProfileData[]; any other result type throws ClassCastException
            // here.
            return (ProfileData[])new ProfilesByNamesRequest(names).create();
        }
        return null;
    }
}
