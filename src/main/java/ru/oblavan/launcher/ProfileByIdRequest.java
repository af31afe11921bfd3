package ru.oblavan.launcher;

import java.util.UUID;

/** Request PROFILE: the profile of a player id, or null when the server knows none. */
public final class ProfileByIdRequest extends BaseHandler {
    private final UUID playerId;

    public ProfileByIdRequest(UUID playerId) {
        this.playerId = playerId;
    }

    @Override
    protected Object openStream(ProtocolReader in, DataWriter out) {
        out.writeUuid(playerId);
        out.flush();
        checkResponse(in, true);
        return in.readBoolean() ? new ProfileData(in) : null;
    }

    @Override
    public RequestKind getKind() {
        return RequestKind.PROFILE;
    }
}
