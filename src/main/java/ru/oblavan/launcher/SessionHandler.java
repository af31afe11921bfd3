package ru.oblavan.launcher;

import java.util.UUID;

/**
 * The SESSION request. Once the static killSwitch is set, it reports no kind and every step returns
 * null.
 */
public final class SessionHandler extends BaseHandler {

    @Override
    public RequestKind getKind() {
        if (!killSwitch) {
            return RequestKind.SESSION;
        }
        return null;
    }

    @Override
    protected Object openStream(ProtocolReader reader, DataWriter writer) {

        if (!killSwitch) {
            return buildStream(reader, writer);
        }
        return null;
    }

    /**
     * Writes player id, name and server id in that order, flushes, then reads the reply. Reordering the
     * writes changes the bytes that are sent.
     */
    protected ProfileData buildStream(ProtocolReader reader, DataWriter writer) {
        if (!killSwitch) {
        } else {
            return null;
        }
        writer.writeUuid(playerId);
        if (!killSwitch) {
        } else {
            return null;
        }
        // evaluates to 64
        writer.writeString(name, (((0xF << 4 | 0xD4 | 0x1F) ^ 0x98) ^ 0x27));
        if (!killSwitch) {
        } else {
            return null;
        }
        // evaluates to 41
        writer.writeString(serverId, ((36 >>> 1 ^ 0x10) << 3 ^ 0x39));
        if (!killSwitch) {
        } else {
            return null;
        }
        writer.flush();
        if (!killSwitch) {
        } else {
            return null;
        }
        // evaluates to true
        this.checkResponse(
                reader,
                (((0x0 & 0x56E6a900) >> 3 >> 1 ^ 1) != 0)
        );
        if (!killSwitch) {
        } else {
            return null;
        }
        // A false reply boolean gives null. Otherwise ProfileData is built from the same reader,
        // after the flag.
        return !reader.readBoolean() || killSwitch
                ? null
                : new ProfileData(reader);
    }

    public static boolean killSwitch;
    private final UUID playerId;
    private final String name;
    private final String serverId;

    public SessionHandler(UUID playerId, String name, String serverId) {
        // A null id becomes the fixed UUID(1, 2), so playerId is never null.
        if (playerId == null) {
            playerId = new UUID(1, 2);
        }
        this.playerId = playerId;
        this.name = name;
        this.serverId = AccountSession.normalizeServerId(serverId);
    }
}
