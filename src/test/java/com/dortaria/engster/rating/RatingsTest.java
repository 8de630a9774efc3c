/*
 * Checks the leaderboards against a server filled with results posted as several users. On the
 * daily ratings page of StatsActivity it covers the day pager, the own-row marker, the sign-in
 * panel and the links to the profile and payment rules. It also covers the game leaderboard of
 * BabylonRatingActivity. In each test the user signed in last is the one whose row is marked, and
 * ratingsPage finds the ratings fragment's view among the activity's fragments.
 */
package com.dortaria.engster.rating;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.R;
import com.dortaria.engster.job.PostBabylonResultJob;
import com.dortaria.engster.job.PostTaskResultJob;
import com.dortaria.engster.managers.AppParamsManager;
import com.dortaria.engster.model.BabylonResult;
import com.dortaria.engster.view.activity.AuthActivity;
import com.dortaria.engster.view.activity.BabylonRatingActivity;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.PaymentRuleActivity;
import com.dortaria.engster.view.activity.ProfileActivity;
import com.dortaria.engster.view.activity.StatsActivity;
import com.dortaria.engster.view.fragment.FragmentRatings;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RatingsTest extends ScoreTest {

    /**
     * Returns the view of the first FragmentRatings attached to the activity, or null when there
     * is none.
     */
    private static View ratingsPage(StatsActivity stats) {
        for (Fragment fragment : stats.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentRatings) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void leaderboardListsTodaysPointsPagesDaysAndOpensTheOwnProfile() throws Exception {
        signIn("375297400101");
        // The last argument is the points this result adds to the user's day, as the expected
        // column below shows.
        post(new PostTaskResultJob(7, 9101, 80, 9000));
        signIn("375297400102");
        post(new PostTaskResultJob(6, 9101, 90, 8000));
        // A second result of the same user adds up: 8000 + 500 = 8500, second place behind 9000.
        post(new PostTaskResultJob(6, 9101, 95, 500));
        signIn("375297400103");
        post(new PostTaskResultJob(7, 9101, 50, 7000));
        get(AppParamsManager.class).performSync();
        MainActivity main = startMain();
        tapDrawerRow(main, R.string.title_rating_prize);
        StatsActivity stats = startNext(StatsActivity.class);
        View page = ratingsPage(stats);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() >= 3);

        // Rows come in falling order of points and carry positions 1 to 3.
        String[] points = {"9000", "8500", "7000"};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(String.valueOf(i + 1), text(row, R.id.rating_position));
            assertEquals(points[i], text(row, R.id.rating_points));
            // Only the third row, belonging to the user signed in last, shows the own-row marker.
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.rating_me).getVisibility());
        }
        assertEquals(View.GONE, page.findViewById(R.id.layout_rating_auth_panel).getVisibility());

        // Today: the countdown and the prize cap; the pager goes back only.
        View header = stats.findViewById(R.id.header_container);
        assertEquals(View.VISIBLE, header.findViewById(R.id.rating_timer).getVisibility());
        // The countdown reads as a 24-hour time and has not yet run out.
        assertTrue(text(header, R.id.rating_timer).matches("([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d"));
        assertNotEquals("00:00:00", text(header, R.id.rating_timer));
        assertEquals(stats.getString(R.string.ratings_reward_text, 0), text(header, R.id.rating_reward));
        assertTrue(text(header, R.id.rating_date).startsWith("Сегодня"));
        // Here rating_next leads to the previous day and rating_prev leads back towards today,
        // which is why prev is disabled on today.
        assertFalse(header.findViewById(R.id.rating_prev).isEnabled());
        header.findViewById(R.id.rating_next).performClick();
        // No one posted the day before, so the list stays empty and only the page's progress view
        // going away shows the load ended.
        waitFor(() -> list.getChildCount() == 0 && page.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        assertTrue(text(header, R.id.rating_date).startsWith("Вчера"));
        // The user has no row that day: the header still leaves its loading state.
        assertEquals(View.GONE, header.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(header.findViewById(R.id.rating_prev).isEnabled());
        header.findViewById(R.id.rating_prev).performClick();
        // Going forward again reloads today's three rows.
        waitFor(() -> list.getChildCount() >= 3);

        // performClick returns false when no listener handles the click, so another user's row
        // does nothing.
        assertFalse(list.getChildAt(0).performClick());
        // The own row opens ProfileActivity.
        list.getChildAt(2).performClick();
        nextScreen(ProfileActivity.class);

        header.findViewById(R.id.payment_rule_btn).performClick();
        PaymentRuleActivity rules = startNext(PaymentRuleActivity.class);
        // The rules text comes from the server, so the test waits until it is shown.
        waitFor(() -> text(rules.getWindow().getDecorView(), R.id.payment_rule_text)
                .equals("Payments are not taken on this server: subscribing is refused."));
        assertEquals(View.GONE, rules.findViewById(R.id.progress_view).getVisibility());
    }

    @Test
    public void signedOutLeaderboardOffersTheLogin() throws Exception {
        // Signs in and then clears the user, leaving the app signed out.
        signIn("375297400104").clear();
        MainActivity main = startMain();
        tapDrawerRow(main, R.string.title_rating);
        StatsActivity stats = startNext(StatsActivity.class);
        View page = ratingsPage(stats);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Signed out, no row is marked as the user's own.
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.rating_me).getVisibility());
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_rating_auth_panel).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.my_rating_view).getVisibility());
        // Without the prize rating, the header has no day pager.
        assertNull(stats.findViewById(R.id.rating_next));
        // The panel's login button leads to AuthActivity.
        page.findViewById(R.id.login_btn).performClick();
        nextScreen(AuthActivity.class);
    }

    @Test
    public void babylonLeaderboardListsEachPlayersBestGameWithoutPrizes() throws Exception {
        signIn("375297400111");
        post(new PostBabylonResultJob(new BabylonResult(3, 6000, 0, null, null)));
        signIn("375297400112");
        post(new PostBabylonResultJob(new BabylonResult(3, 5000, 0, null, null)));
        // The second user's lower game does not count: only each player's best, 5000, is listed.
        post(new PostBabylonResultJob(new BabylonResult(3, 4000, 0, null, null)));
        get(AppParamsManager.class).performSync();
        MainActivity main = startMain();
        main.findViewById(R.id.nav_game).performClick();
        main.findViewById(R.id.rating_btn).performClick();
        BabylonRatingActivity rating = startNext(BabylonRatingActivity.class);
        RecyclerView list = rating.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() >= 2);

        String[] points = {"6000", "5000"};
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            assertEquals(String.valueOf(i + 1), text(row, R.id.rating_position));
            assertEquals(points[i], text(row, R.id.rating_points));
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.rating_me).getVisibility());
            // The game rows have no clickable prize icon.
            assertFalse(row.findViewById(R.id.ic_point).hasOnClickListeners());
        }
    }
}
