package com.dortaria.engster;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.AuthResponse;
import com.dortaria.engster.managers.DictionaryManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.service.SyncService;
import com.dortaria.engster.sheduler.Schedulers;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.utils.SoundPlayer;
import com.dortaria.engster.view.activity.ActivityLifeCycleHandler;
import com.dortaria.engster.view.activity.MainActivity;

import butterknife.internal.DebouncingOnClickListener;
import dagger.ObjectGraph;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the replacement server, started once in this process on a
 * free loopback port and named to the app through the api.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer sServer;
    private static ObjectGraph sGraph;

    @BeforeClass
    public static void startServer() throws IOException {
        if (sServer == null) {
            sServer = StubServer.start(0, new File("src/main/assets/dic"));
            System.setProperty("api.url", sServer.getBaseUrl());
        }
    }

    /**
     * Each test stands for a new process of the app. Robolectric gives it a new application, but
     * statics outlive the test: the app's singletons start empty again, Prefs is made at once with
     * this test's application (it keeps the first context it is given, and work an earlier test
     * left may still call it), JobIntentService drops its enqueuers (they hold the job scheduler of
     * the test that made them), and ButterKnife takes clicks again (it waits for a main looper post
     * that an earlier test may have left unrun).
     */
    @Before
    public void startProcess() throws Exception {
        // Robolectric decodes no media: every sound the app plays lasts 200 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The device clock, which the framework reads, shows the time the app reads.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Constructor<Prefs> prefs = Prefs.class.getDeclaredConstructor(Context.class);
        prefs.setAccessible(true);
        setStatic(Prefs.class, "sInstance", prefs.newInstance(app()));
        ((Map<?, ?>) getStatic(JobIntentService.class, "sClassWorkEnqueuer")).clear();
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(SoundPlayer.class, "sSharedInstance", null);
        setStatic(ActivityLifeCycleHandler.class, "sStarted", 0);
        sGraph = App.get(app()).getAppGraph().plus(new TestModule());
    }

    /**
     * The work the test left on the app's schedulers and on the loaders' pool ends with it, and so
     * does the work that work hands on.
     */
    @After
    public void endProcess() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) field(Schedulers.threadPool(), "mExecutor");
        ThreadPoolExecutor loaders = (ThreadPoolExecutor) getStatic(Class.forName("androidx.loader.content.ModernAsyncTask"), "THREAD_POOL_EXECUTOR");
        long end = System.currentTimeMillis() + 20000;
        for (long ran = -1; ran != pool.getCompletedTaskCount() + loaders.getCompletedTaskCount(); ) {
            ran = pool.getCompletedTaskCount() + loaders.getCompletedTaskCount();
            Schedulers.local().submit(() -> { }).get(20, TimeUnit.SECONDS);
            Schedulers.remote().submit(() -> { }).get(20, TimeUnit.SECONDS);
            while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || loaders.getActiveCount() > 0 || !loaders.getQueue().isEmpty()) {
                if (System.currentTimeMillis() > end) {
                    fail("background work still running");
                }
                Thread.sleep(10);
            }
        }
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A field of one of the app's objects, for what the app hands out to no other class. */
    protected static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An object of the app's graph, as the app would inject it. */
    protected static <T> T get(Class<T> type) {
        return sGraph.get(type);
    }

    /**
     * Signs a user in through the app's own API client and stores it as the app does; a paid user is
     * made so in the server's store, which only tests may do.
     */
    protected static UserManager signIn(String msisdn, boolean paid) throws Exception {
        ApiService api = get(ApiService.class);
        api.authMsisdnCode(msisdn).execute();
        AuthResponse auth = api.authMsisdn(msisdn, sServer.getSmsCode(msisdn)).execute().body();
        sServer.findUser(msisdn).mPremium = paid;
        UserManager userManager = get(UserManager.class);
        userManager.setAuthToken(auth.getToken());
        userManager.setUser(api.getUser(auth.getId()).execute().body().getData());
        return userManager;
    }

    /** The dictionary import that SyncService starts on each app open. */
    protected static void loadDictionary() {
        get(DictionaryManager.class).performSync();
    }

    /** MainActivity as the launcher starts it once the splash and the start welcome were seen. */
    protected static MainActivity startMain() {
        return mainController().get();
    }

    protected static ActivityController<MainActivity> mainController() {
        Settings.setNeedShowSplash(app(), false);
        Settings.setNeedShowStartWelcome(app(), false);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Waits for the app to start its next screen and checks which one it is. */
    protected static Intent nextScreen(Class<? extends Activity> type) throws Exception {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** The next screen the app starts, built from the intent the app made. */
    protected static <T extends Activity> T startNext(Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, nextScreen(type)).setup().get();
    }

    /** Runs the sync the app enqueued off the main thread, as the system would, and waits for its end. */
    protected static void runSync(boolean force) throws Exception {
        JobScheduler scheduler = app().getSystemService(JobScheduler.class);
        assertNotNull("no sync enqueued", scheduler.getPendingJob(1000));
        scheduler.cancel(1000);
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        Method work = SyncService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        Thread thread = new Thread(() -> {
            try {
                work.invoke(service, new Intent().putExtra(SyncService.FORCE, force));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        thread.start();
        waitFor(() -> !thread.isAlive());
    }

    /** Waits until the remote scheduler has run everything queued on it so far. */
    protected static void drainRemote() throws Exception {
        Future<?> done = Schedulers.remote().submit(() -> { });
        waitFor(done::isDone);
    }

    /** Runs SQL on the app's database, for state that no screen sets. */
    protected static void exec(String sql, Object... args) {
        try (SQLiteDatabase db = db()) {
            db.execSQL(sql, args);
        }
    }

    /** The rows of a query on the app's database, each its columns joined by spaces (one NULL column: null). */
    protected static List<String> select(String sql, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = String.valueOf(args[i]);
        }
        List<String> rows = new ArrayList<>();
        try (SQLiteDatabase db = db(); Cursor cursor = db.rawQuery(sql, values)) {
            while (cursor.moveToNext()) {
                String row = cursor.getString(0);
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    row += " " + cursor.getString(i);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private static SQLiteDatabase db() {
        return SQLiteDatabase.openDatabase(app().getDatabasePath("engster.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * The views showing the text in the root, in layout order, each with all views between it and
     * the root visible (the root itself may be hidden, as a closed drawer is).
     */
    protected static List<View> find(View root, CharSequence text) {
        List<View> found = new ArrayList<>();
        collect(root, text.toString(), found);
        return found;
    }

    private static void collect(View view, String text, List<View> found) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The list row holding the view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps a view of the drawer and waits out the drawer's closing. */
    protected static void tapInDrawer(View view) {
        view.performClick();
        idle(300);
    }

    /** Lets device time pass on the main looper. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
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
