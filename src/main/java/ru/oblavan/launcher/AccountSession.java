package ru.oblavan.launcher;

import java.util.Locale;
import java.util.UUID;

/**
 * Request JOIN: the player (id, name) with the access token from log-in joins a game server
 * (server id); the reply says whether the server accepted it. SessionHandler checks the join.
 */
public final class AccountSession extends BaseHandler {
    private final UUID playerId;
    private final String name;
    private final String token;
    private final String serverId;

    public AccountSession(UUID playerId, String name, String token, String serverId) {
        this.playerId = playerId;
        this.name = Validations.checkIdentifier(name);
        this.token = token;
        this.serverId = normalizeServerId(serverId);
    }

    /** The server id in the one form both JOIN and SESSION send (hex is case-blind). */
    public static String normalizeServerId(String serverId) {
        return serverId.toLowerCase(Locale.ROOT);
    }

    @Override
    protected Object openStream(ProtocolReader in, DataWriter out) {
        out.writeUuid(playerId);
        out.writeString(name, 64);
        out.writeString(token, -32);
        out.writeString(serverId, 41);
        out.flush();
        checkResponse(in, true);
        return in.readBoolean();
    }

    @Override
    public RequestKind getKind() {
        return RequestKind.JOIN;
    }
}
