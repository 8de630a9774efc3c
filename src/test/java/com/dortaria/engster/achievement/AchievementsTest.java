/*
 * Checks how badges are earned, shown and kept, through AchievementsManager, the badge screens,
 * the prefs and the server. Earned keys are stored in the "achievements" pref as a comma-separated
 * list in the order they were earned. The keys seen here are "a" followed by the badge's place in
 * Achievement.values(), so the held keys a8, a23 and a24 match list rows 8, 23 and 24. The first
 * test follows the pop-ups and the list, the second a sync after signing in, and the third the
 * counts and places that earn each badge.
 */
package com.dortaria.engster.achievement;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.R;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.model.Achievement;
import com.dortaria.engster.model.BabylonResult;
import com.dortaria.engster.model.RatingList;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.rating.ScoreTest;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.view.activity.AchievementActivity;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.StatsActivity;
import com.dortaria.engster.view.fragment.FragmentAchievements;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AchievementsTest extends ScoreTest {

    /**
     * Reads the keys the server holds through a blocking call; a response without a body makes
     * getData() throw.
     */
    private static List<String> serverKeys() throws Exception {
        List<String> keys = new ArrayList<>();
        for (Achievement achievement : get(ApiService.class).getAchievements().execute().body().getData()) {
            keys.add(achievement.key());
        }
        return keys;
    }

    @Test
    public void newAchievementsPopUpOneAtATimeAndTheListShowsWhichAreHeld() throws Exception {
        signIn("375297400181");
        // The eleventh start of the app.
        Prefs.get(app()).putInt("open_app_count", 10);
        MainActivity main = startMain();
        // The badge screen the main activity started is built from that intent and set up.
        ActivityController<AchievementActivity> shown = Robolectric.buildActivity(AchievementActivity.class,
                nextScreen(AchievementActivity.class)).setup();
        assertEquals(main.getString(Achievement.titleAchieved(Achievement.OpenApp10)), text(shown.get(), R.id.achieved_title));
        assertEquals(main.getString(Achievement.label(Achievement.OpenApp10)), text(shown.get(), R.id.achieve_label));
        // The key is stored locally as soon as it is earned; the server gets it later, which is
        // why waitFor follows.
        assertEquals("a8", Prefs.get(app()).getString("achievements", null));
        waitFor(() -> serverKeys().contains("a8"));

        // Two more arrive while it shows: they wait behind it.
        get(AchievementsManager.class).onBabylonGame(new BabylonResult(3, 10, 10, null, null));
        // (The latest started screen comes first here.)
        Intent third = nextScreen(AchievementActivity.class);
        // Both new intents go to the screen already showing, which keeps showing OpenApp10, so the
        // newer badges queue behind it.
        shown.newIntent(nextScreen(AchievementActivity.class));
        shown.newIntent(third);
        assertEquals(main.getString(Achievement.titleAchieved(Achievement.OpenApp10)), text(shown.get(), R.id.achieved_title));
        // Backing out finishes the screen and starts the next queued badge: Babylon, then
        // Babylon3Level, then nothing.
        shown.get().onBackPressed();
        assertTrue(shown.get().isFinishing());
        AchievementActivity next = startNext(AchievementActivity.class);
        assertEquals(main.getString(Achievement.titleAchieved(Achievement.Babylon)), text(next, R.id.achieved_title));
        next.onBackPressed();
        AchievementActivity last = startNext(AchievementActivity.class);
        assertEquals(main.getString(Achievement.titleAchieved(Achievement.Babylon3Level)), text(last, R.id.achieved_title));
        last.onBackPressed();
        assertNull(shadowOf(app()).getNextStartedActivity());
        // The pref keeps earning order: OpenApp10 first, then the two badges from the level-3
        // game.
        assertEquals("a8,a23,a24", Prefs.get(app()).getString("achievements", null));

        tapDrawerRow(main, R.string.title_achieves);
        StatsActivity stats = startNext(StatsActivity.class);
        RecyclerView list = null;
        // The stats screen holds several fragments; the achievements one has the list as its view.
        for (Fragment fragment : stats.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentAchievements) {
                list = (RecyclerView) fragment.getView();
            }
        }
        // There is one row for each Achievement value, held or not.
        assertEquals(27, list.getAdapter().getItemCount());
        // Scrolling to row 8 lays out the rows near it, so the loop below checks a held row and
        // its neighbours.
        list.scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            assertEquals(main.getString(Achievement.title(Achievement.values()[position])),
                    text(row, R.id.achieve_title));
            // A full-alpha icon marks a held badge, and every other laid-out row must be dimmed.
            assertEquals(position == 8 || position == 23 || position == 24, row.findViewById(R.id.achieve_icon).getAlpha() == 1f);
        }
        // Row 8 must be among the laid-out rows, so the loop cannot have passed by checking
        // nothing.
        assertTrue(list.findViewHolderForAdapterPosition(8) != null);
    }

    @Test
    public void achievementsEarnedSignedOutReachTheServerOnTheNextSync() throws Exception {
        AchievementsManager achievements = get(AchievementsManager.class);
        // A level-2 game earns only Babylon, stored while no user is signed in.
        assertArrayEquals(new Achievement[]{Achievement.Babylon}, achievements.onBabylonGame(new BabylonResult(2, 5, 5, null, null)));
        drainRemote();
        signIn("375297400182");
        get(ApiService.class).addAchievement("a0").execute();
        achievements.performSync();
        assertTrue(serverKeys().contains("a23"));
        assertTrue(achievements.hasAchievement(Achievement.FirstBlock));
        // The pulled key is appended after the local one.
        assertEquals("a23,a0", Prefs.get(app()).getString("achievements", null));
    }

    @Test
    public void thresholds() throws Exception {
        AchievementsManager achievements = get(AchievementsManager.class);
        // App starts: the 11th, 51st and 101st earn a badge, the others none.
        int[] counts = {9, 10, 11, 50, 100, 101};
        // Each entry is what onAppOpen must return for the stored count at the same index; a
        // stored 10 means ten earlier starts, so this is the eleventh.
        Achievement[] earned = {null, Achievement.OpenApp10, null, Achievement.OpenApp50, Achievement.OpenApp100, null};
        for (int i = 0; i < counts.length; i++) {
            Prefs.get(app()).putInt("open_app_count", counts[i]);
            assertEquals(earned[i], achievements.onAppOpen());
            // Every start raises the count by one, whether or not it earns a badge: a stored 100
            // becomes 101 while returning OpenApp100.
            assertEquals(counts[i] + 1, Prefs.get(app()).getInt("open_app_count", 0));
        }
        // Babylon places: top 50, then top 5; each badge once.
        RatingList rating = new RatingList();
        rating.setMyPosition(51);
        // Place 51 is outside the top 50, so null, not an empty array, comes back.
        assertNull(achievements.onBabylonGameRating(rating));
        rating.setMyPosition(50);
        assertArrayEquals(new Achievement[]{Achievement.BabylonTop50}, achievements.onBabylonGameRating(rating));
        rating.setMyPosition(5);
        // Place 5 falls in both ranges, but only BabylonTop5 is returned because BabylonTop50 is
        // already held.
        assertArrayEquals(new Achievement[]{Achievement.BabylonTop5}, achievements.onBabylonGameRating(rating));
        // A held badge is not earned again, so the same place now yields null.
        assertNull(achievements.onBabylonGameRating(rating));
        // Games: any game, then one reaching level 3.
        assertArrayEquals(new Achievement[]{Achievement.Babylon}, achievements.onBabylonGame(new BabylonResult(2, 5, 5, null, null)));
        // Babylon is already held from the level-2 game, so the level-3 game returns only the new
        // badge.
        assertArrayEquals(new Achievement[]{Achievement.Babylon3Level}, achievements.onBabylonGame(new BabylonResult(3, 5, 5, null, null)));
        // Blocks of new words: the first, then the tenth (100 words).
        Task block = new Task();
        block.setType(0);
        block.setBlockNumber(1);
        assertArrayEquals(new Achievement[]{Achievement.FirstBlock}, achievements.onTaskComplete(block));
        block.setBlockNumber(10);
        // Only the block number changed on the same task object, and it alone earns the second
        // badge.
        assertArrayEquals(new Achievement[]{Achievement.First100WordsAdded}, achievements.onTaskComplete(block));
        // Completing blocks adds words; it does not earn the badge for learning a block.
        assertFalse(achievements.hasAchievement(Achievement.FirstBlockLearned));
    }
}
