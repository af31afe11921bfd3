package ru.oblavan.launcher;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the launcher's own server, which is not part of this program. It listens on a free
 * loopback port and answers each request kind (RequestKind) of BaseHandler from the accounts
 * it is given: log-in (READY), profiles by names (STRING_ARRAY), join (JOIN), join check
 * (SESSION), profile by id (PROFILE), the signed client profile list (LAUNCHER). Point the requests at it with
 * {@code BaseHandler.address = server.address()}.
 */
public final class LauncherServer implements Closeable {
    private final Map<String, ProfileData> profiles = new ConcurrentHashMap<>();
    private final Map<String, byte[]> passwords = new ConcurrentHashMap<>();
    private final Map<UUID, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> joins = new ConcurrentHashMap<>();
    private final List<NodeMap> clients = new ArrayList<>();
    private final List<byte[]> signatures = new ArrayList<>();
    private byte[] listSignature = new byte[256];
    private final ServerSocket server;

    public LauncherServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "launcher-server-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** Adds an account; a null password means it cannot log in. */
    public LauncherServer account(ProfileData profile, byte[] password) {
        profiles.put(profile.name, profile);
        if (password != null)
            passwords.put(profile.name, password.clone());
        return this;
    }

    /** Adds a client profile (the map a ProcessInput is read from) with its 256-byte signature. */
    public synchronized LauncherServer client(NodeMap profile, byte[] signature) {
        clients.add(profile);
        signatures.add(signature.clone());
        return this;
    }

    /** Sets the 256-byte signature sent over the client profile list. */
    public synchronized LauncherServer listSignature(byte[] signature) {
        listSignature = signature.clone();
        return this;
    }

    public InetSocketAddress address() {
        return InetSocketAddress.createUnresolved(server.getInetAddress().getHostAddress(), server.getLocalPort());
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                ProtocolReader in = new ProtocolReader(socket.getInputStream());
                DataWriter out = new DataWriter(new BufferedOutputStream(socket.getOutputStream()));
                answer(RequestKind.values()[in.checkedSize(RequestKind.values().length - 1)], in, out);
                out.flush();
                socket.shutdownOutput();
            } catch (IOException | RuntimeException e) {
                // a broken request only ends its own connection
            }
        }
    }

    private void answer(RequestKind state, ProtocolReader in, DataWriter out) {
        switch (state) {
            case READY: {
                String name = in.readString(255);
                byte[] password = in.readBytes(2048);
                if (!Arrays.equals(password, passwords.get(name))) {
                    refuse(out, "Wrong login or password");
                    return;
                }
                ProfileData profile = profiles.get(name);
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(profile.uuid, token);
                out.writeBoolean(true);
                profile.write(out);
                out.writeString(token, -32);
                return;
            }
            case STRING_ARRAY: {
                String[] names = new String[in.checkedSize(128)];
                for (int i = 0; i < names.length; i++)
                    names[i] = in.readString(64);
                // the reply ends at the first unknown name: the client reads null from there on
                for (String name : names) {
                    ProfileData profile = profiles.get(name);
                    if (profile == null)
                        return;
                    profile.write(out);
                }
                return;
            }
            case JOIN: {
                UUID id = in.readUuid();
                String name = in.readString(64);
                String token = in.readString(-32);
                String serverId = in.readString(41);
                ProfileData profile = profiles.get(name);
                boolean joined = profile != null && profile.uuid.equals(id) && token.equals(tokens.get(id));
                if (joined)
                    joins.put(name, serverId);
                out.writeBoolean(true);
                out.writeBoolean(joined);
                return;
            }
            case SESSION: {
                in.readUuid();
                String name = in.readString(64);
                String serverId = in.readString(41);
                out.writeBoolean(true);
                found(out, serverId.equals(joins.get(name)) ? profiles.get(name) : null);
                return;
            }
            case PROFILE: {
                UUID id = in.readUuid();
                out.writeBoolean(true);
                found(out, profiles.values().stream().filter(p -> p.uuid.equals(id)).findFirst().orElse(null));
                return;
            }
            case LAUNCHER: {
                in.readBoolean();
                synchronized (this) {
                    out.writeBoolean(true);
                    out.writeBytes(listSignature, -256);
                    out.writeLength(clients.size(), 0);
                    for (int i = 0; i < clients.size(); i++) {
                        clients.get(i).writeElements(out);
                        out.writeBytes(signatures.get(i), -256);
                    }
                }
                return;
            }
        }
    }

    private static void found(DataWriter out, ProfileData profile) {
        out.writeBoolean(profile != null);
        if (profile != null)
            profile.write(out);
    }

    private static void refuse(DataWriter out, String message) {
        out.writeBoolean(false);
        out.writeString(message, 0);
    }
}
