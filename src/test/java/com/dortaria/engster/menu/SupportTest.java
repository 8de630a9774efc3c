/*
 * Signs in and rates the app from the main screen's rating bar. A rating of 3 is stored and opens
 * a mail chooser to support whose subject carries the app version, the Android release and the
 * account. A rating of 3.5 opens the app's store page instead. Finally the drawer opens the FAQ
 * screen, which shows the FAQ text.
 */
package com.dortaria.engster.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.RatingBar;

import com.dortaria.engster.R;
import com.dortaria.engster.rating.ScoreTest;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.view.activity.FaqActivity;
import com.dortaria.engster.view.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SupportTest extends ScoreTest {

    @Test
    public void fewStarsWriteToSupportManyOpenTheStoreAndTheFaqOpens() throws Exception {
        signIn("375297400171");
        MainActivity main = startMain();
        RatingBar stars = main.findViewById(R.id.ratingBar);

        stars.setRating(3f);
        // The app reacts to the rating after a delay, so the clock is run 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(3f, Prefs.get(app()).getFloat("app_rate", 0), 0);
        // The mail intent is wrapped in a chooser and is found as its EXTRA_INTENT.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.fromParts("mailto", "support@example.com", null), mail.getData());
        // The subject is the report_subject string filled with "1.6", 122, the Android release and
        // the signed-in account.
        assertEquals(main.getString(R.string.report_subject, "1.6", 122, Build.VERSION.RELEASE, "375297400171"),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Half stars count up: 3.5 is a good mark.
        stars.setRating(3.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A good mark opens the store page for this app's package instead of mail.
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + app().getPackageName()), store.getData());

        tapDrawerRow(main, R.string.title_faq);
        FaqActivity faq = startNext(FaqActivity.class);
        // Searches the whole FAQ window for the FAQ text.
        assertFalse(find(faq.getWindow().getDecorView(), main.getString(R.string.faq_text)).isEmpty());
    }
}
