package com.mojang.authlib;

import com.mojang.authlib.legacy.LegacyAuthenticationService;
import com.mojang.authlib.legacy.LegacyMinecraftSessionService;
import com.mojang.authlib.legacy.LegacyUserAuthentication;
import com.mojang.authlib.yggdrasil.ProfileNotFoundException;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;
import com.mojang.authlib.yggdrasil.YggdrasilGameProfileRepository;
import com.mojang.authlib.yggdrasil.YggdrasilMinecraftSessionService;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import ru.oblavan.launcher.BaseHandler;
import ru.oblavan.launcher.LauncherServer;
import ru.oblavan.launcher.ProfileData;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class AuthlibTest {
    static LauncherServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new LauncherServer();
        for (int i = 0; i < 130; i++)
            server.account(new ProfileData(new UUID(0, i), "p" + i, null, null), null);
        BaseHandler.address = server.address();
    }

    @AfterAll
    static void stop() throws Exception {
        BaseHandler.address = null;
        server.close();
    }

    static final class Results implements ProfileLookupCallback {
        final List<GameProfile> found = new ArrayList<>();
        final List<GameProfile> failed = new ArrayList<>();
        final List<Exception> errors = new ArrayList<>();

        @Override
        public void onProfileLookupSucceeded(GameProfile profile) {
            found.add(profile);
        }

        @Override
        public void onProfileLookupFailed(GameProfile profile, Exception exception) {
            failed.add(profile);
            errors.add(exception);
        }
    }

    static Results lookUp(String... names) {
        Results results = new Results();
        new YggdrasilAuthenticationService(Proxy.NO_PROXY, "client").createProfileRepository()
                .findProfilesByNames(names, Agent.MINECRAFT, results);
        return results;
    }

    @Test
    void findsProfilesByNamesInPagesOf128() {
        String[] names = new String[131];
        for (int i = 0; i < 130; i++)
            names[i] = "p" + i;
        names[130] = "nobody";
        Results results = lookUp(names);

        assertEquals(130, results.found.size());
        assertEquals("p129", results.found.get(129).getName());
        assertEquals(new UUID(0, 129), results.found.get(129).getId());
        assertEquals(1, results.failed.size());
        assertEquals("nobody", results.failed.get(0).getName());
        assertNull(results.failed.get(0).getId());
        assertInstanceOf(ProfileNotFoundException.class, results.errors.get(0));
    }

    @Test
    void failedPageFailsEveryNameInItAndTheNextPageIsStillAsked() {
        String[] names = new String[129];
        for (int i = 0; i < 128; i++)
            names[i] = "p" + i;
        names[5] = "not a name";
        names[128] = "p128";
        Results results = lookUp(names);

        assertEquals(128, results.failed.size());
        assertEquals("not a name", results.failed.get(5).getName());
        assertEquals("p127", results.failed.get(127).getName());
        assertInstanceOf(IllegalArgumentException.class, results.errors.get(0));
        assertTrue(results.errors.stream().allMatch(e -> e == results.errors.get(0)));
        assertEquals(1, results.found.size());
        assertEquals("p128", results.found.get(0).getName());
    }

    @Test
    void servicesHandOutTheirServicesAndYggdrasilRefusesUserAuthentication() {
        YggdrasilAuthenticationService yggdrasil = new YggdrasilAuthenticationService(Proxy.NO_PROXY, "client");
        YggdrasilMinecraftSessionService session = (YggdrasilMinecraftSessionService) yggdrasil.createMinecraftSessionService();
        assertSame(yggdrasil, session.getAuthenticationService());
        assertInstanceOf(YggdrasilGameProfileRepository.class, yggdrasil.createProfileRepository());
        assertThrows(UnsupportedOperationException.class, () -> yggdrasil.createUserAuthentication(Agent.MINECRAFT));

        LegacyAuthenticationService legacy = new LegacyAuthenticationService(Proxy.NO_PROXY) {};
        LegacyMinecraftSessionService legacySession = legacy.createMinecraftSessionService();
        assertSame(legacy, legacySession.getAuthenticationService());
        assertInstanceOf(LegacyUserAuthentication.class, legacy.createUserAuthentication(Agent.MINECRAFT));
        assertThrows(IllegalArgumentException.class, () -> legacy.createUserAuthentication(Agent.SCROLLS));
        assertThrows(UnsupportedOperationException.class, legacy::createProfileRepository);
    }
}
