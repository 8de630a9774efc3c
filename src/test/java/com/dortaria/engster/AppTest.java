package com.dortaria.engster;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.AuthResponse;
import com.dortaria.engster.managers.DictionaryManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.sheduler.Schedulers;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.utils.SoundPlayer;
import com.dortaria.engster.view.activity.ActivityLifeCycleHandler;

import butterknife.internal.DebouncingOnClickListener;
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
    public void startDevice() {
        // Robolectric decodes no media: every sound the app plays lasts 200 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The device clock, which the framework reads, shows the time the app reads.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /**
     * Each test stands for a new process of the app: the work it left on the app's schedulers ends,
     * and the app's process-wide singletons start empty for the next one.
     */
    @After
    public void endProcess() throws Exception {
        Schedulers.local().submit(() -> { }).get();
        Schedulers.remote().submit(() -> { }).get();
        setStatic(Prefs.class, "sInstance", null);
        setStatic(SoundPlayer.class, "sSharedInstance", null);
        setStatic(ActivityLifeCycleHandler.class, "sStarted", 0);
        // A test that ends right after a click drops the post that takes clicks again.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A field of one of the app's objects, for what the app's graph does not hand out (e.g. its API client). */
    protected static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Signs a user in through the app's own API client and stores it as the app does; a paid user is
     * made so in the server's store, which only tests may do.
     */
    protected static UserManager signIn(String msisdn, boolean paid) throws Exception {
        ApiService api = (ApiService) field(App.get().getAppGraph().get(DictionaryManager.class), "mApiService");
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
