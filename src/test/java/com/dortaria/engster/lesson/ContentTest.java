package com.dortaria.engster.lesson;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortaria.engster.App;
import com.dortaria.engster.AppTest;
import com.dortaria.engster.R;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.AuthResponse;
import com.dortaria.engster.Settings;
import com.dortaria.engster.managers.DictionaryManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.VideoLessonActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Screens over the dictionary content (lessons, practices), started as the app starts them.
 */
public abstract class ContentTest extends AppTest {

    /**
     * State that outlives a test in this process is reset: Prefs keeps the first context it is given,
     * and ButterKnife ignores clicks until a post (dropped with the test's looper) allows them again.
     * The device clock, which the framework reads (e.g. DateUtils.isToday), shows the time the app reads.
     */
    @Before
    public void freshDevice() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Field instance = Prefs.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** AppTest.signIn, with the API client taken from the dictionary manager (the graph has no entry for it). */
    protected static UserManager signIn(String msisdn, boolean paid) throws Exception {
        Field field = DictionaryManager.class.getDeclaredField("mApiService");
        field.setAccessible(true);
        ApiService api = (ApiService) field.get(App.get().getAppGraph().get(DictionaryManager.class));
        api.authMsisdnCode(msisdn).execute();
        AuthResponse auth = api.authMsisdn(msisdn, sServer.getSmsCode(msisdn)).execute().body();
        sServer.findUser(msisdn).mPremium = paid;
        UserManager userManager = App.get().getAppGraph().get(UserManager.class);
        userManager.setAuthToken(auth.getToken());
        userManager.setUser(api.getUser(auth.getId()).execute().body().getData());
        return userManager;
    }

    protected static void loadDictionary() {
        App.get().getAppGraph().get(DictionaryManager.class).performSync();
    }

    /** Runs SQL on the app's database, for state that no screen sets. */
    protected static void exec(String sql) {
        try (SQLiteDatabase db = db()) {
            db.execSQL(sql);
        }
    }

    /** The rows of a query on the app's database, each with its columns joined by spaces. */
    protected static List<String> select(String sql) {
        List<String> rows = new ArrayList<>();
        try (SQLiteDatabase db = db(); Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                String[] row = new String[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cursor.getString(i);
                }
                rows.add(String.join(" ", row));
            }
        }
        return rows;
    }

    private static SQLiteDatabase db() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("engster.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Loads the dictionary, opens the lessons tab and taps the lesson. */
    protected static ActivityController<VideoLessonActivity> openLesson(String title) throws Exception {
        loadDictionary();
        MainActivity main = startMain();
        main.findViewById(R.id.nav_lessons).performClick();
        row(main, title).performClick();
        return Robolectric.buildActivity(VideoLessonActivity.class, next(VideoLessonActivity.class)).setup();
    }

    /** The next activity started of this class, skipping others. */
    protected static Intent next(Class<? extends Activity> screen) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    protected static MainActivity startMain() {
        Settings.setNeedShowSplash(RuntimeEnvironment.getApplication(), false);
        Settings.setNeedShowStartWelcome(RuntimeEnvironment.getApplication(), false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list row (a direct child of the screen's list) that shows the text. */
    protected static View row(Activity activity, String text) throws Exception {
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        View[] found = new View[1];
        until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).isShown() && contains(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static boolean contains(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (contains(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Like waitFor, but lets the clock run so that layout passes and delayed posts happen. */
    protected static void until(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            idle(20);
            return condition.call();
        });
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
