/*
 * Checks the server's rules for posted results. A result signed with a rating key the server did
 * not issue stays queued until that key expires and a new one is fetched. The better-than percent
 * in LessonResultEvent compares the user with others who have a result of the same type on the
 * same lesson.
 */
package com.dortaria.engster.rating;

import com.dortaria.engster.bus.LessonResultEvent;
import com.dortaria.engster.job.PostTaskResultJob;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.utils.Prefs;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

public class ResultRulesTest extends ScoreTest {

    @Test
    public void aResultSignedWithAKeyTheServerNeverGaveIsRefusedAndKeptUntilTheKeyExpires() throws Exception {
        signIn("375297400151");
        Prefs prefs = Prefs.get(app());
        prefs.putString("prefs_rating_key", "forged");
        // The forged key is marked valid for ever, so it is not replaced while the refused job
        // waits.
        prefs.putLong("prefs_rating_key_valid_till", Long.MAX_VALUE);
        JobManager jobs = get(JobManager.class);
        jobs.execute(new PostTaskResultJob(7, 9151, 80, 5));
        assertEquals(1, queued());
        assertEquals(0, pointsToday());

        // Once the key counts as expired, rerunning the pending job fetches a fresh key and the 5
        // points are counted.
        prefs.putLong("prefs_rating_key_valid_till", 0);
        jobs.executePendingJobs();
        assertEquals(0, queued());
        assertEquals(5, pointsToday());
        String key = prefs.getString("prefs_rating_key", null);
        assertNotEquals("forged", key);
        // The key is kept while it is valid.
        post(new PostTaskResultJob(7, 9151, 80, 3));
        assertEquals(key, prefs.getString("prefs_rating_key", null));
        // 5 from the first result plus 3 from this one.
        assertEquals(8, pointsToday());
    }

    @Test
    public void betterThanCountsOtherUsersWhoseBestOnTheSameLessonIsLower() throws Exception {
        signIn("375297400161");
        post(new PostTaskResultJob(6, 9161, 30, 0));
        post(new PostTaskResultJob(6, 9161, 90, 0));
        signIn("375297400162");
        post(new PostTaskResultJob(6, 9161, 50, 0));
        post(new PostTaskResultJob(6, 9162, 10, 0));
        signIn("375297400163");
        post(new PostTaskResultJob(7, 9161, 10, 0));
        UserManager me = signIn("375297400164");
        List<LessonResultEvent> events = new ArrayList<>();
        get(Bus.class).register(new Object() {
            @Subscribe
            public void onResult(LessonResultEvent event) {
                events.add(event);
            }
        });
        post(new PostTaskResultJob(6, 9161, 60, 6));
        post(new PostTaskResultJob(6, 9163, 60, 6));
        // The other users' bests on lesson 9161 with this type are 90 and 50, and 60 beats one of
        // the two, giving 50 percent. The type 7 result is not compared.
        assertEquals(9161, events.get(0).getId());
        assertEquals(50, events.get(0).getResponse().getData().getPercent());
        // No one else has a result on lesson 9163, giving 0.
        assertEquals(0, events.get(1).getResponse().getData().getPercent());

        // Signed out, the result gives no comparison.
        me.clear();
        get(JobManager.class).execute(new PostTaskResultJob(6, 9161, 60, 6));
        // Run through the job manager, the event arrives later, so the test waits for it.
        waitFor(() -> events.size() == 3);
        assertNull(events.get(2).getResponse());
    }
}
