/*
 * Opens the Present Simple lesson and checks each of its actions. The video player takes its file
 * URL from the stub server and resumes where an earlier player stopped. Finishing the video
 * returns RESULT_OK, and feeding that back to the lesson opens the first-lesson achievement. The
 * summary screen loads its HTML into a WebView. Words added from the lesson stay marked as learned
 * when the word screen is opened again.
 */
package com.dortaria.engster.lesson;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.VideoView;

import com.dortaria.engster.R;
import com.dortaria.engster.model.Achievement;
import com.dortaria.engster.view.activity.AchievementActivity;
import com.dortaria.engster.view.activity.LearnWordsActivity;
import com.dortaria.engster.view.activity.VideoLessonPrecisActivity;
import com.dortaria.engster.view.activity.VideoLessonActivity;
import com.dortaria.engster.view.activity.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoLessonsTest extends ContentTest {

    @Test
    public void browseLessonsAndWatchVideoToTheEnd() throws Exception {
        ActivityController<VideoLessonActivity> lesson = openLesson("Present Simple");
        // 03:05 is 185 seconds, the same 185000 ms duration given to the players below.
        assertEquals("03:05", text(lesson.get(), R.id.lesson_duration));
        assertEquals("Цель: 85% верных ответов", text(lesson.get(), R.id.lesson_test_percent));
        lesson.get().findViewById(R.id.open_video_btn).performClick();
        // The player is started for a result, and its intent is reused for both players.
        ShadowActivity.IntentForResult player = shadowOf(lesson.get()).getNextStartedActivityForResult();

        ActivityController<VideoPlayerActivity> first = Robolectric.buildActivity(VideoPlayerActivity.class, player.intent).setup();
        VideoView video = first.get().findViewById(R.id.video_view);
        assertEquals(sServer.getBaseUrl().replace("api/", "files/video/video_id1-file.mp4"), shadowOf(video).getVideoURIString());
        // The shadow VideoView plays nothing, so the test sets a duration and calls the prepared
        // listener by hand.
        shadowOf(video).setDuration(185000);
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        // Seeks to 30 seconds and runs the clock, then destroys the player, so the next player
        // built from the same intent has a position to resume.
        video.seekTo(30000);
        idle(1000);
        first.pause().stop().destroy();

        ActivityController<VideoPlayerActivity> again = Robolectric.buildActivity(VideoPlayerActivity.class, player.intent).setup();
        VideoView view = again.get().findViewById(R.id.video_view);
        shadowOf(view).setDuration(185000);
        shadowOf(view).getOnPreparedListener().onPrepared(null);
        // The new player resumes at the 30 seconds reached before.
        assertEquals(30000, view.getCurrentPosition());
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertTrue(again.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again.get()).getResultCode());

        // Passes the player's result back to the lesson; idle(0) runs the work it posts, which
        // opens the achievement screen.
        shadowOf(lesson.get()).receiveResult(player.intent, Activity.RESULT_OK, null);
        idle(0);
        assertEquals(Achievement.FirstLesson, ((Object[]) nextScreen(AchievementActivity.class).getSerializableExtra("achievement"))[0]);
    }

    @Test
    public void readLessonSummary() throws Exception {
        ActivityController<VideoLessonActivity> lesson = openLesson("Present Simple");
        lesson.get().findViewById(R.id.open_precis_btn).performClick();

        VideoLessonPrecisActivity precis = startNext(VideoLessonPrecisActivity.class);
        assertEquals("Present Simple", text(precis, R.id.toolbar_title));
        String html = shadowOf((WebView) precis.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        // The summary is loaded as data with a base URL, and its HTML has the bold examples and a
        // styled block.
        assertTrue(html.contains("<b>I work</b>, <b>she works</b>"));
        assertTrue(html.contains("<div style=\"border-left:4px solid transparent;background:#D0D0D0;padding:8px\">"));
    }

    @Test
    public void addLessonWordsToMyCards() throws Exception {
        ActivityController<VideoLessonActivity> lesson = openLesson("Present Simple");
        lesson.get().findViewById(R.id.learn_words_btn).performClick();
        Intent intent = nextScreen(LearnWordsActivity.class);

        LearnWordsActivity words = Robolectric.buildActivity(LearnWordsActivity.class, intent).setup().get();
        assertTrue(row(words, "often").findViewById(R.id.learn_btn).isShown());
        // Adds "usually" to the cards and waits until its row shows it as learned.
        row(words, "usually").findViewById(R.id.learn_btn).performClick();
        until(() -> row(words, "usually").findViewById(R.id.already_learn).isShown());

        // A second screen built from the same intent shows the same marks, so "usually" is stored
        // as learned while "often" is still offered.
        LearnWordsActivity again = Robolectric.buildActivity(LearnWordsActivity.class, intent).setup().get();
        until(() -> row(again, "usually").findViewById(R.id.already_learn).isShown());
        assertTrue(row(again, "often").findViewById(R.id.learn_btn).isShown());
    }
}
