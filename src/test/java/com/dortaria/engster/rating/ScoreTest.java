package com.dortaria.engster.rating;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.App;
import com.dortaria.engster.FlowTest;
import com.dortaria.engster.R;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.job.common.Job;
import com.dortaria.engster.job.common.JobDbHelper;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.sheduler.Schedulers;
import com.dortaria.engster.utils.DateUtils;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.view.activity.MainActivity;

import java.time.Duration;
import java.util.TimeZone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the score, rating and achievement tests.
 */
public abstract class ScoreTest extends FlowTest {

    /**
     * Signs a user in as AppTest.signIn does, each user here on a device of its own: the rating key
     * the last user's device cached is not kept.
     */
    protected static UserManager signIn(String msisdn) throws Exception {
        Prefs.get(app()).putString("prefs_rating_key", null);
        return signInUser(msisdn, false);
    }

    /** Runs a result job of the signed-in user at once, as the app's job queue would. */
    protected static void post(Job job) {
        App.get().inject(job);
        assertTrue(job.execute());
    }

    /** The signed-in user's points on today's leaderboard of the server. */
    protected static int pointsToday() throws Exception {
        String date = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd", TimeZone.getTimeZone("Europe/Moscow"));
        return Graph.get(ApiService.class).getRating(date).execute().body().getData().getMyPoints();
    }

    /** The jobs stored in the app's queue once the jobs already handed to it have run. */
    protected static int queued() throws Exception {
        Schedulers.remote().submit(() -> { }).get();
        JobDbHelper jobs = new JobDbHelper(app());
        try {
            return jobs.getJobs().size();
        } finally {
            jobs.close();
        }
    }

    /** A descendant text view showing the text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View view = withText(((ViewGroup) root).getChildAt(i), text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The list row holding the view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the drawer row with the title and waits out the drawer's closing. */
    protected static void tapDrawerRow(MainActivity main, int title) {
        RecyclerView menu = main.findViewById(R.id.menu_fragment);
        if (withText(menu, main.getString(title)) == null) {
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        row(withText(menu, main.getString(title))).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
