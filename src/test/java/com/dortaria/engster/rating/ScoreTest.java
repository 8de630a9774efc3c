package com.dortaria.engster.rating;

import android.os.Looper;
import android.os.SystemClock;

import com.dortaria.engster.FlowTest;
import com.dortaria.engster.managers.DictionaryManager;
import com.dortaria.engster.utils.Prefs;

import org.junit.Before;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the score, rating and achievement tests: each test starts with the preferences of its
 * own app and a device clock showing the real time the server reads.
 */
public abstract class ScoreTest extends FlowTest {

    @Before
    public void freshDevice() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Field instance = Prefs.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static void loadDictionary() {
        get(DictionaryManager.class).performSync();
    }

    /** Lets device time pass while background work goes on, until the condition holds. */
    protected static void playUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 20000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(1);
        }
        fail("timed out");
    }
}
