package com.dortaria.engster;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.AuthResponse;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.service.SyncJobs;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.view.activity.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;
import dagger.Lazy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for tests that follow a user through the app's screens.
 */
public abstract class FlowTest extends AppTest {

    /**
     * Each test has its own application, but Prefs and JobIntentService keep what they took from
     * the first one for the whole process: both are pointed at this test's application (Prefs in
     * one step, as work left over from an earlier test may still read it). ButterKnife's click
     * debouncing waits for a main looper message that an earlier test may have left unrun.
     */
    @Before
    public void renewProcessCaches() throws Exception {
        Constructor<Prefs> constructor = Prefs.class.getDeclaredConstructor(Context.class);
        constructor.setAccessible(true);
        Field prefs = Prefs.class.getDeclaredField("sInstance");
        prefs.setAccessible(true);
        prefs.set(null, constructor.newInstance(app()));
        SyncJobs.forgetEnqueuers();
        Field debouncing = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debouncing.setAccessible(true);
        debouncing.setBoolean(null, true);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T> T get(Class<T> type) {
        return App.get().getAppGraph().get(type);
    }

    /** The app's API client as its user manager holds it: the graph gives it to no outside class. */
    @SuppressWarnings("unchecked")
    protected static ApiService api() throws Exception {
        Field field = UserManager.class.getDeclaredField("mApiService");
        field.setAccessible(true);
        return ((Lazy<ApiService>) field.get(get(UserManager.class))).get();
    }

    /**
     * AppTest.signIn, with the client from api(): signs a user in through the app's API client and
     * stores it as the app does; paid=true makes the user paid in the server's store.
     */
    protected static UserManager signInUser(String msisdn, boolean paid) throws Exception {
        api().authMsisdnCode(msisdn).execute();
        AuthResponse auth = api().authMsisdn(msisdn, sServer.getSmsCode(msisdn)).execute().body();
        sServer.findUser(msisdn).mPremium = paid;
        UserManager userManager = get(UserManager.class);
        userManager.setAuthToken(auth.getToken());
        userManager.setUser(api().getUser(auth.getId()).execute().body().getData());
        return userManager;
    }

    /** The main screen as the launcher opens it once the splash and the start welcome were seen. */
    protected static MainActivity openMain() {
        Settings.setNeedShowSplash(app(), false);
        Settings.setNeedShowStartWelcome(app(), false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the drawer header (the account row) and waits out the drawer's closing. */
    protected static void tapDrawerHeader(MainActivity main) {
        main.findViewById(R.id.profile_content_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Waits for the app to start its next screen and checks which one it is. */
    protected static Intent nextScreen(Class<? extends Activity> type) throws Exception {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Runs the sync the app enqueued and waits for its end. */
    protected static void runSync(boolean force) throws Exception {
        Thread sync = SyncJobs.runEnqueued(force);
        waitFor(() -> !sync.isAlive());
    }
}
