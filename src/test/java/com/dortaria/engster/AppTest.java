package com.dortaria.engster;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.AuthResponse;
import com.dortaria.engster.managers.UserManager;

import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the replacement server, started once in this process on a
 * free loopback port and named to the app through the api.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer sServer;

    @BeforeClass
    public static void startServer() throws IOException {
        if (sServer == null) {
            sServer = StubServer.start(0, new File("src/main/assets/dic"));
            System.setProperty("api.url", sServer.getBaseUrl());
        }
    }

    @Before
    public void decodeSounds() {
        // Robolectric decodes no media: every sound the app plays lasts 200 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * Signs a user in through the app's own API client and stores it as the app does; a paid user is
     * made so in the server's store, which only tests may do.
     */
    protected static UserManager signIn(String msisdn, boolean paid) throws Exception {
        ApiService api = App.get().getAppGraph().get(ApiService.class);
        api.authMsisdnCode(msisdn).execute();
        AuthResponse auth = api.authMsisdn(msisdn, sServer.getSmsCode(msisdn)).execute().body();
        sServer.findUser(msisdn).mPremium = paid;
        UserManager userManager = App.get().getAppGraph().get(UserManager.class);
        userManager.setAuthToken(auth.getToken());
        userManager.setUser(api.getUser(auth.getId()).execute().body().getData());
        return userManager;
    }

    /** Runs the main looper while background work goes on, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out");
    }
}
