package com.dortaria.engster.rating;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.App;
import com.dortaria.engster.AppTest;
import com.dortaria.engster.R;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.job.common.Job;
import com.dortaria.engster.job.common.JobDbHelper;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.utils.DateUtils;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.view.activity.MainActivity;

import java.util.TimeZone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the score, rating and achievement tests.
 */
public abstract class ScoreTest extends AppTest {

    /**
     * Signs an unpaid user in as AppTest.signIn does, each user here on a device of its own: the
     * rating key the last user's device cached is not kept.
     */
    protected static UserManager signIn(String msisdn) throws Exception {
        Prefs.get(app()).putString("prefs_rating_key", null);
        return signIn(msisdn, false);
    }

    /** Runs a result job of the signed-in user at once, as the app's job queue would. */
    protected static void post(Job job) {
        App.get().inject(job);
        assertTrue(job.execute());
    }

    /** The signed-in user's points on today's leaderboard of the server. */
    protected static int pointsToday() throws Exception {
        String date = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd", TimeZone.getTimeZone("Europe/Moscow"));
        return get(ApiService.class).getRating(date).execute().body().getData().getMyPoints();
    }

    /** The jobs stored in the app's queue once the jobs already handed to it have run. */
    protected static int queued() throws Exception {
        drainRemote();
        JobDbHelper jobs = new JobDbHelper(app());
        try {
            return jobs.getJobs().size();
        } finally {
            jobs.close();
        }
    }

    /** Taps the drawer row with the title. */
    protected static void tapDrawerRow(MainActivity main, int title) {
        RecyclerView menu = main.findViewById(R.id.menu_fragment);
        if (find(menu, main.getString(title)).isEmpty()) {
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tapInDrawer(row(find(menu, main.getString(title)).get(0)));
    }
}
