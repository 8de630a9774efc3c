/*
 * Follows a first start: MainActivity hands over to SplashActivity, the splash returns to
 * MainActivity, which then shows the start welcome, and a later start goes straight to the task
 * list.
 */
package com.dortaria.engster;

import android.content.Intent;
import android.os.Looper;

import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.SplashActivity;
import com.dortaria.engster.view.fragment.FragmentStartWelcome;
import com.dortaria.engster.view.fragment.FragmentTasks;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstStartShowsSplashThenWelcomeThenTasks() throws Exception {
        // Nothing is stored yet in this test's process, so MainActivity finishes itself and asks
        // for the splash.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(first.isFinishing());
        Intent splash = nextScreen(SplashActivity.class);

        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // Three seconds pass the splash's 2000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = nextScreen(MainActivity.class);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentStartWelcome);

        // Started without the splash's intent, as a relaunch; the welcome must not come back.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentTasks);
    }
}
