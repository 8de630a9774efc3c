/*
 * Makes lesson 2 and every practice premium, then checks the rows in the lesson and practice tabs.
 * Signed out, a premium row is locked and tapping it opens sign-in. Signed in without payment it
 * is still locked and opens the subscription screen. After signing in with true it is unlocked. A
 * free lesson is unlocked throughout, and tabRow builds a fresh main screen for each check.
 */
package com.dortaria.engster.lesson;

import android.view.View;

import com.dortaria.engster.R;
import com.dortaria.engster.view.activity.AuthActivity;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.SubscribeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PremiumLockTest extends ContentTest {

    @Test
    public void premiumLessonsAndPracticesAreLockedUntilPaid() throws Exception {
        loadDictionary();
        exec("UPDATE video_lessons SET is_premium = ? WHERE id = ?", 1, 2);
        exec("UPDATE practice SET is_premium = ?", 1);

        View lesson = tabRow(R.id.nav_lessons, "Present Continuous");
        assertLocked(lesson, true);
        assertLocked(tabRow(R.id.nav_lessons, "Present Simple"), false);
        lesson.findViewById(R.id.open_btn).performClick();
        nextScreen(AuthActivity.class);

        // The boolean passed to signIn decides, per the checks that follow, whether the account
        // counts as paid.
        signIn("375293000101", false);
        View practice = tabRow(R.id.nav_practice, "At the café");
        assertLocked(practice, true);
        assertTrue(practice.findViewById(R.id.lock_icon).isShown());
        practice.findViewById(R.id.open_btn).performClick();
        nextScreen(SubscribeActivity.class);

        signIn("375293000102", true);
        assertLocked(tabRow(R.id.nav_lessons, "Present Continuous"), false);
        assertLocked(tabRow(R.id.nav_practice, "At the café"), false);
    }

    /** The row in a fresh main screen's tab, after what the app opened by itself on start. */
    static View tabRow(int tab, String text) throws Exception {
        MainActivity main = startMain();
        // Drains the activities the app started by itself on launch, so nextScreen afterwards sees
        // only what the tap opened.
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        main.findViewById(tab).performClick();
        return row(main, text);
    }

    static void assertLocked(View row, boolean locked) {
        // A locked row shows its open button and is disabled; an unlocked row is the reverse.
        assertEquals(locked, row.findViewById(R.id.open_btn).isShown());
        assertEquals(!locked, row.isEnabled());
    }
}
