/*
 * Checks that the cards tutorial opens the first time the cards tab is shown, ignores the back
 * key, closes only from its submit button and does not come back.
 */
package com.dortaria.engster.cards;

import android.app.Dialog;
import android.os.Looper;

import com.dortaria.engster.R;
import com.dortaria.engster.task.PlanAppTest;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.dialog.TutorialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TutorialTest extends PlanAppTest {

    @Test
    public void theCardsTutorialShowsOnceAndOnlyItsButtonClosesIt() {
        MainActivity main = startMain();
        main.findViewById(R.id.nav_cards).performClick();
        // The dialog appears after a delay, so device time is moved on before looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial instanceof TutorialDialog);
        // Back must leave the dialog open; only the submit button closes it.
        tutorial.onBackPressed();
        assertTrue(tutorial.isShowing());
        tutorial.findViewById(R.id.submit_btn).performClick();
        assertFalse(tutorial.isShowing());

        main.findViewById(R.id.nav_tasks).performClick();
        main.findViewById(R.id.nav_cards).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The shown dialogs still count one: the second visit to the tab shows no new tutorial.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
