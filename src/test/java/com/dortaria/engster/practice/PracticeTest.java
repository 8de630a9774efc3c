/*
 * Plays a practice dialogue end to end under Robolectric. Content is synced and a speech
 * recognition service is registered. A first run of the practice is abandoned after a skip, and a
 * second run is answered through the shadow recognizer until the result screen shows the score.
 * say feeds one spoken answer into the running screen, and installRecognizer runs before the
 * practice is opened.
 */
package com.dortaria.engster.practice;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.SpeechRecognizer;

import com.dortaria.engster.R;
import com.dortaria.engster.lesson.ContentTest;
import com.dortaria.engster.service.SyncService;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.PracticeActivity;
import com.dortaria.engster.view.fragment.result.FragmentPracticeResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends ContentTest {

    @Test
    public void practiseDialogueBySpeaking() throws Exception {
        SyncService.performSync(app(), false);
        runSync(false);
        // Waits until all four question sounds are stored as local file: URIs, so the dialogue has
        // them before it opens.
        until(() -> select("SELECT id FROM practice_questions WHERE question_sound_local LIKE ?", "file:%").size() == 4);
        installRecognizer();
        MainActivity main = startMain();
        main.findViewById(R.id.nav_practice).performClick();
        row(main, "At the café").performClick();
        // The first run gets its own controller so it can be ended by hand below.
        ActivityController<PracticeActivity> left = Robolectric.buildActivity(PracticeActivity.class, nextScreen(PracticeActivity.class)).setup();
        idle(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
        // The first line is skipped and the dialogue left half-way: the next run counts none of it.
        until(() -> left.get().findViewById(R.id.skip_btn).isEnabled());
        left.get().findViewById(R.id.skip_btn).performClick();
        // Ends the first run without finishing it, before the practice is opened again.
        left.pause().stop().destroy();

        row(main, "At the café").performClick();
        PracticeActivity practice = startNext(PracticeActivity.class);
        say(practice, "a cup of coffee please");
        // A wrong answer still moves the progress on, as the next check shows.
        say(practice, "I like tea");
        assertEquals("2 из 4", text(practice, R.id.task_progress_view));
        say(practice, "yes please and some sugar");
        until(() -> practice.findViewById(R.id.skip_btn).isEnabled());
        practice.findViewById(R.id.skip_btn).performClick();
        say(practice, "can I have the bill please");

        Intent result = nextScreen(MainActivity.class);
        // The score reaches the home screen in the fragment arguments of the intent the practice
        // starts.
        assertEquals(60, result.getBundleExtra(MainActivity.EXTRA_FRAGMENT_ARGS).getInt("points"));
        // Best result, best result of the day and the completion flag, in that column order.
        assertEquals("[60 60 1]", select("SELECT best_result, best_day_result, is_complete FROM practice").toString());
        ActivityController<MainActivity> home = mainController();
        // Delivering the result intent to the running home screen should bring up the practice
        // result fragment.
        home.newIntent(result);
        until(() -> home.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentPracticeResult);
        assertEquals("60%", text(home.get(), R.id.percent_view));
    }

    /** Waits for the companion's line to play, taps the mic and has the recognizer hear the words. */
    static void say(PracticeActivity practice, String words) throws Exception {
        until(() -> practice.findViewById(R.id.voice_btn).isEnabled() && !practice.findViewById(R.id.voice_btn).isSelected());
        practice.findViewById(R.id.voice_btn).performClick();
        Bundle results = new Bundle();
        // Each answer comes with a second, unrelated variant, so the screen has to choose among
        // the recognizer's results.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words, "something else")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        idle(0);
    }

    /** The device's speech recognition service, and the app allowed to record. */
    static void installRecognizer() {
        ComponentName service = new ComponentName("com.google.android.googlequicksearchbox",
                "com.google.android.voicesearch.serviceapi.GoogleRecognitionService");
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        // Registering the service with the RecognitionService intent filter lets a lookup of
        // speech recognition services find it.
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter("android.speech.RecognitionService"));
        // RECORD_AUDIO is granted so the permission check for the microphone passes.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }
}
