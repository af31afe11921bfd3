package ru.oblavan.launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProtocolTest {
    static final byte[] PASSWORD = {7, 1, 2, 3};
    static final ProfileData ALEX = new ProfileData(new UUID(5, 6), "Alex", new ProfileSection("http://127.0.0.1/skin"), null);
    static final ProfileData STEVE = new ProfileData(new UUID(7, 8), "Steve", null, null);
    static LauncherServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new LauncherServer().account(ALEX, PASSWORD).account(STEVE, null);
        BaseHandler.address = server.address();
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
        BaseHandler.address = null;
    }

    static ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    static DataWriter writer() {
        bytes = new ByteArrayOutputStream();
        return new DataWriter(bytes);
    }

    static DataReader reader() {
        return new DataReader(new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test
    void logIn() {
        LoginResult login = (LoginResult) new LoginRequest("Alex", PASSWORD).create();
        assertEquals(ALEX.uuid, login.profile.uuid);
        assertEquals("Alex", login.profile.name);
        assertEquals(ALEX.primaryPart.url, login.profile.primaryPart.url);
        assertNull(login.profile.secondaryPart);
        assertEquals(32, login.accessToken.length());
    }

    @Test
    void profilesByNames() {
        ProfileData[] found = PermissionHelper.getPermissionsForNames(new String[] {"Steve", "Alex", "Nobody"});
        assertEquals(3, found.length);
        assertEquals(STEVE.uuid, found[0].uuid);
        assertEquals(ALEX.uuid, found[1].uuid);
        assertNull(found[2]);
    }

    @Test
    void sessionCheck() {
        String token = ((LoginResult) new LoginRequest("Alex", PASSWORD).create()).accessToken;
        assertEquals(true, new AccountSession(ALEX.uuid, "Alex", token, "1F2E").create());
        assertEquals(ALEX.uuid, PermissionHelper.getPermission(ALEX.uuid, "Alex", "1f2e").uuid);
        assertNull(PermissionHelper.getPermission(null, "Alex", "other"));
    }

    @Test
    void profileNodeMapFromBytes() {
        List<AbstractTypedValue<?>> rules = new ArrayList<>(List.of(new StringNode("mods/*", false, 0), new StringNode("config/*", false, 0)));
        Map<String, AbstractTypedValue<?>> entries = new LinkedHashMap<>();
        entries.put("title", new StringNode("Main", false, 0));
        entries.put("port", new IntNode(25565, false, 0));
        entries.put("debug", new BooleanNode(true, false, 0));
        entries.put("rules", new NodeList(rules, false, 0));
        AbstractTypedValue.writeTo(new NodeMap(entries, false, 0), writer());

        NodeMap map = (NodeMap) AbstractTypedValue.create(reader(), true);
        assertEquals("Main", map.getOrThrow("title", StringNode.class).getValue());
        assertEquals(25565, map.getOrThrow("port", IntNode.class).getValue());
        assertTrue(map.getOrThrow("debug", BooleanNode.class).getValue());
        assertEquals(List.of("mods/*", "config/*"),
                map.getOrThrow("rules", NodeList.class).castElements(StringNode.class).collect(Collectors.toList()));
        assertFalse(map.getOrCreate("enabled", BooleanNode.class, () -> new BooleanNode(false, false, 0)).getValue());
        assertThrows(UnsupportedOperationException.class, () -> map.getValue().clear());
    }

    @Test
    void profileAndLaunchConfigRoundTrip() {
        ALEX.write(writer());
        ProfileData profile = new ProfileData(reader());
        assertEquals(ALEX.uuid, profile.uuid);
        assertEquals(ALEX.name, profile.name);
        assertEquals(ALEX.primaryPart.url, profile.primaryPart.url);
        assertNull(profile.secondaryPart);

        byte[] signature = new byte[256];
        signature[9] = 42;
        String token = "0123456789abcdef0123456789abcdef";
        new LaunchConfig(signature, Path.of("game"), Path.of("assets"), STEVE, token, true, false, 9, 3, 2, false, true).write(writer());
        LaunchConfig config = new LaunchConfig(reader());
        assertArrayEquals(signature, LaunchConfig.getSignature(config));
        assertEquals(Path.of("game"), config.filePath);
        assertEquals(Path.of("assets"), config.baseDir);
        assertEquals(STEVE.uuid, config.player.uuid);
        assertEquals(FileHasher.normalize(token), config.token);
        assertTrue(config.debug && !config.strict && !config.verbose && config.dirty);
        assertEquals(3, config.offset);
        assertEquals(2, config.mode);
        assertEquals(0, config.counter);
    }

    @Test
    void lengthPastLimitIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new LoginRequest("Alex", new byte[2049]).create());
        assertThrows(IllegalArgumentException.class, () -> new SessionHandler(null, "x".repeat(65), "ab").create());
        writer().writeUuid(ALEX.uuid);
        bytes.writeBytes(new byte[] {65});
        bytes.writeBytes("x".repeat(65).getBytes());
        assertThrows(IllegalArgumentException.class, () -> new ProfileData(reader()));
    }

    @Test
    void wrongFixedLengthIsRefused() {
        LaunchConfig config = new LaunchConfig(new byte[255], Path.of("game"), Path.of("assets"), STEVE, "0".repeat(32), true, false, 0, 0, 0, false, false);
        assertThrows(IllegalArgumentException.class, () -> config.write(writer()));
        LaunchConfig shortToken = new LaunchConfig(new byte[256], Path.of("game"), Path.of("assets"), STEVE, "0".repeat(31), true, false, 0, 0, 0, false, false);
        assertThrows(IllegalArgumentException.class, () -> shortToken.write(writer()));
        writer().writeString("0".repeat(31), -31);
        assertThrows(java.io.EOFException.class, () -> reader().readString(-32));
    }

    @Test
    void requestRefusedByServer() {
        assertThrows(LauncherException.class, () -> new LoginRequest("Alex", new byte[] {9}).create());
        assertThrows(LauncherException.class, () -> new LoginRequest("Steve", PASSWORD).create());
        assertEquals(false, new AccountSession(STEVE.uuid, "Steve", "0".repeat(32), "ab").create());
    }
}
