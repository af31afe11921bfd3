package ru.oblavan.launcher;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The launcher's settings: the stored login and encrypted password (kept in a file in the base
 * folder: load reads it, save writes it), the folders, and what the last launcher request and
 * updates gave.
 */
public final class Config {
    private final Path file = LauncherMain.basePath.resolve("settings.bin");
    /** The login. */
    String login;
    /** The password, encrypted with the server's key (encryptPassword); null when none is kept. */
    byte[] encryptedPassword;
    String appDirectory;
    /** The game folder, with the asset folder in it. */
    final Path root = LauncherMain.basePath;
    /** The folder of the client folders. */
    final Path clientsFolder = LauncherMain.basePath;
    /** The verified folder trees, by folder name. */
    final Map<String, ButtonBinding<?>> verifiedTrees = new HashMap<>();
    /** The server's signature over the client profile list, and the list. */
    byte[] profilesSignature;
    List<ButtonBinding<ProcessInput>> profiles;

    /** Loads the stored settings, if any. */
    public void load() throws Exception {
        if (!Files.exists(file))
            return;
        try (InputStream input = Files.newInputStream(file)) {
            ProtocolReader in = new ProtocolReader(input);
            login = in.readBoolean() ? in.readString(255) : null;
            encryptedPassword = in.readBoolean() ? in.readBytes(2048) : null;
            appDirectory = in.readBoolean() ? in.readString(255) : null;
        }
    }

    /** Saves the settings; failures are logged. */
    public void save() {
        try {
            Files.createDirectories(file.getParent());
            try (OutputStream output = Files.newOutputStream(file)) {
                DataWriter out = new DataWriter(output);
                out.writeBoolean(login != null);
                if (login != null)
                    out.writeString(login, 255);
                out.writeBoolean(encryptedPassword != null);
                if (encryptedPassword != null)
                    out.writeBytes(encryptedPassword, 2048);
                out.writeBoolean(appDirectory != null);
                if (appDirectory != null)
                    out.writeString(appDirectory, 255);
                out.flush();
            }
        } catch (Exception e) {
            Launcher.logException(e);
        }
    }

    /** Encrypts the password with the server's public key; only the server can read it. */
    public byte[] encryptPassword(String password) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, ServerConfig.publicKey);
        return cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
    }
}
