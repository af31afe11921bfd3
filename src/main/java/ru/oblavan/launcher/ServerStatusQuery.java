package ru.oblavan.launcher;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** The status query of one profile's game server: its answer gives the status line's two values. */
final class ServerStatusQuery {
    private final String host;
    private final int port;

    ServerStatusQuery(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** Asks the server for its status (0xFE 0x01) and returns its last two fields. */
    ServerStatus query() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 5000);
            socket.setSoTimeout(5000);
            socket.getOutputStream().write(new byte[] {(byte) 0xFE, 1});
            DataInputStream in = new DataInputStream(socket.getInputStream());
            if (in.read() != 0xFF)
                throw new EOFException();
            char[] chars = new char[in.readUnsignedShort()];
            for (int i = 0; i < chars.length; i++)
                chars[i] = in.readChar();
            String[] fields = new String(chars).split("\0");
            if (fields.length < 2)
                throw new EOFException();
            return new ServerStatus(fields[fields.length - 2], fields[fields.length - 1]);
        } catch (IOException e) {
            return ReflectionHelper.propagate(e);
        }
    }
}
