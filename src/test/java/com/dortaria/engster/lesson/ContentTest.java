package com.dortaria.engster.lesson;

import android.app.Activity;
import android.view.View;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.R;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.VideoLessonActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Screens over the dictionary content (lessons, practices), started as the app starts them.
 */
public abstract class ContentTest extends AppTest {

    /** Loads the dictionary, opens the lessons tab and taps the lesson. */
    protected static ActivityController<VideoLessonActivity> openLesson(String title) throws Exception {
        loadDictionary();
        MainActivity main = startMain();
        main.findViewById(R.id.nav_lessons).performClick();
        row(main, title).performClick();
        return Robolectric.buildActivity(VideoLessonActivity.class, nextScreen(VideoLessonActivity.class)).setup();
    }

    /** The shown row of the screen's list that shows the text. */
    protected static View row(Activity activity, String text) throws Exception {
        View list = activity.findViewById(R.id.recycler_view);
        until(() -> list.isShown() && !find(list, text).isEmpty());
        return row(find(list, text).get(0));
    }

    /** Like waitFor, but lets the clock run so that layout passes and delayed posts happen. */
    protected static void until(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            idle(20);
            return condition.call();
        });
    }
}
