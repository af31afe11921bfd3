/*
 * Sends a validated login name and a byte payload, then reads back a profile and a token. The
 * constructor clones the payload, so later changes to the caller's array do not alter what is
 * sent. openStream passes control to beginStream, which writes both fields, flushes, calls
 * checkResponse and then reads ProfileData and a token string, in that order, from the same
 * reader.
 */
package ru.oblavan.launcher;

public final class LoginRequest extends BaseHandler {

    private final byte[] payload;
    private final String login;
    public static boolean guard;

    public LoginRequest(String login, byte[] payload) {
        this.login = Validations.require(login, Validations.nameValidator, StringConstants.decode("", 1227279463));
        this.payload = payload.clone();
    }

    @Override
    protected Object openStream(ProtocolReader in, DataWriter out) {
        if (guard) return null;
        return this.beginStream(in, out);
    }

    protected LoginResult beginStream(ProtocolReader in, DataWriter out) {
        if (guard) return null;
        out.writeString(login, (0x80 | 0x56) & 0x90 ^ 0x6f);
        if (guard) return null;
        out.writeBytes(payload, (0x673 & 0x402 & 0x7b) << 4 ^ 0x820);
        if (guard) return null;
        // Flushing first pushes the buffered request out before the reads below wait for the
        // reply.
        out.flush();
        if (guard) return null;
        checkResponse(in, ((1153417066 << 3 << 1 | 0x2fdbc786) ^ 0x6ffbf7a6) != 0);
        if (guard) return null;
        // ProfileData consumes its fields from in before the token is read, so reordering these
        // reads would misalign the stream.
        ProfileData profile = new ProfileData(in);
        if (guard) return null;
        String token = in.readString(289072821 >>> 1 >>> 2 & 0x1b9fa8c ^ 0xffdea764);
        if (guard) return null;
        return new LoginResult(profile, token);
    }

    @Override
    public RequestKind getKind() {
        if (guard) return null;
        // Each LoginRequest reports READY, whatever its login or payload.
        return RequestKind.READY;
    }
}
