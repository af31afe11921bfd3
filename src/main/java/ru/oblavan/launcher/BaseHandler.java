package ru.oblavan.launcher;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A request to the launcher's server. create() connects, sends the request kind (var-int ordinal),
 * lets the subclass write its body and read the reply, and returns the result. A reply that can be
 * refused starts with a boolean (true: accepted; false: refused, followed by the server's text).
 */
public abstract class BaseHandler {
    /** Where requests go; null means ServerConfig.serverAddress. */
    public static volatile InetSocketAddress address;

    protected abstract Object openStream(ProtocolReader in, DataWriter out);

    public abstract RequestKind getKind();

    /**
     * Reads the reply status; a refusal throws, with the server's text when serverText is set,
     * else as the launcher's own LauncherException.
     */
    protected void checkResponse(ProtocolReader in, boolean serverText) {
        if (in.readBoolean())
            return;
        String message = in.readString(0);
        throw serverText ? new IllegalStateException(message) : new LauncherException();
    }

    public Object create() {
        InetSocketAddress target = address != null ? address : ServerConfig.serverAddress;
        try (Socket socket = new Socket(target.getHostString(), target.getPort())) {
            DataWriter out = new DataWriter(new BufferedOutputStream(socket.getOutputStream()));
            out.writeVarInt(getKind().ordinal());
            return openStream(new ProtocolReader(socket.getInputStream()), out);
        } catch (IOException e) {
            return ReflectionHelper.propagate(e);
        }
    }
}
