/*
 * Checks the user's standing as shown in the app. The drawer subtitle shows today's points and
 * place and reloads after a new result. The better-than lines of the progress page are compared
 * with the server's own comparison and read zero when signed out. placeText builds the expected
 * subtitle and betterThan reads the three progress rows.
 */
package com.dortaria.engster.rating;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.R;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.job.PostBabylonResultJob;
import com.dortaria.engster.job.PostTaskResultJob;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.BabylonResult;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.StatsActivity;
import com.dortaria.engster.view.fragment.FragmentProgress;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class StatusTest extends ScoreTest {

    /**
     * Formats the subtitle as the drawer should, with the plural points text and the place.
     */
    private static String placeText(MainActivity main, int points, int place) {
        Resources res = main.getResources();
        return main.getString(R.string.nav_rating_subtitle, res.getQuantityString(R.plurals.achievedPoints, points, points), String.valueOf(place));
    }

    @Test
    public void drawerShowsTodaysPointsAndPlaceAndReloadsThemAfterAResult() throws Exception {
        UserManager me = signIn("375297400121");
        post(new PostTaskResultJob(7, 9121, 80, 30));
        post(new PostBabylonResultJob(new BabylonResult(3, 40, 0, null, null)));
        // A lower game on the same day, which should not add to the points.
        post(new PostBabylonResultJob(new BabylonResult(3, 25, 0, null, null)));
        MainActivity main = startMain();
        // The day counts every lesson's points and the day's best game.
        waitFor(() -> me.getPoints() == 70 && me.getRating() > 0);
        waitFor(() -> !find(main.findViewById(R.id.menu_fragment), placeText(main, 70, me.getRating())).isEmpty());

        get(JobManager.class).execute(new PostTaskResultJob(6, 9121, 70, 15));
        // Run through the job manager, the new result's 15 points arrive later: 70 + 15 = 85.
        waitFor(() -> me.getPoints() == 85);
        waitFor(() -> !find(main.findViewById(R.id.menu_fragment), placeText(main, 85, me.getRating())).isEmpty());
    }

    /** The "better than" line of each progress row: tasks, lessons, practices. */
    private static String[] betterThan(StatsActivity stats) throws Exception {
        View page = null;
        // Takes the view of the FragmentProgress, the last one if several, which is the list
        // itself and hence the cast below.
        for (Fragment fragment : stats.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentProgress) {
                page = fragment.getView();
            }
        }
        RecyclerView list = (RecyclerView) page;
        // Waits until all three rows are laid out.
        waitFor(() -> list.getChildCount() == 3);
        String[] lines = new String[3];
        for (int i = 0; i < 3; i++) {
            lines[i] = text(list.getChildAt(i), R.id.better_percent);
        }
        return lines;
    }

    @Test
    public void progressComparesMyResultsWithOtherUsersOnlyWhenSignedIn() throws Exception {
        signIn("375297400131");
        post(new PostTaskResultJob(1, 0, 20, 0));
        post(new PostTaskResultJob(6, 9131, 40, 0));
        post(new PostTaskResultJob(7, 9131, 30, 0));
        UserManager me = signIn("375297400132");
        post(new PostTaskResultJob(1, 0, 70, 0));
        post(new PostTaskResultJob(2, 0, 90, 0));
        post(new PostTaskResultJob(6, 9131, 60, 0));
        post(new PostTaskResultJob(7, 9131, 50, 0));
        // The server's own comparison for types 1, 2, 6 and 7, read directly to build the expected
        // lines.
        Map<Integer, Integer> percent = get(ApiService.class).getCompareRating(new Integer[]{1, 2, 6, 7}).execute().body().getData();
        // A nonzero value here keeps the signed-out check for zeros meaningful.
        assertNotEquals(0, (int) percent.get(6));

        MainActivity main = startMain();
        tapDrawerRow(main, R.string.title_progress);
        StatsActivity stats = startNext(StatsActivity.class);
        String[] lines = betterThan(stats);
        // Tasks average the types 1 to 5 the user has results for.
        assertEquals(main.getString(R.string.progress_better_then_other, (percent.get(1) + percent.get(2)) / 2), lines[0]);
        assertEquals(main.getString(R.string.progress_better_then_other, percent.get(6)), lines[1]);
        assertEquals(main.getString(R.string.progress_better_then_other, percent.get(7)), lines[2]);

        // Signed out, every line falls back to 0.
        me.clear();
        tapDrawerRow(main, R.string.title_progress);
        stats = startNext(StatsActivity.class);
        for (String line : betterThan(stats)) {
            assertEquals(main.getString(R.string.progress_better_then_other, 0), line);
        }
    }
}
