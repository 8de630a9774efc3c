/*
 * Checks that a task result job waits in the job queue while the user is signed out and while
 * offline. Once signed in and online it is sent, either by a sync or by a connectivity broadcast
 * alone. The points counted for today grow by each job's last argument, 12 and then 8, reaching
 * 20.
 */
package com.dortaria.engster.job;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.rating.ScoreTest;
import com.dortaria.engster.service.SyncService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ResultQueueTest extends ScoreTest {

    @Test
    public void resultsWaitInTheQueueSignedOutOrOfflineAndGoOutWithTheSyncOrTheConnection() throws Exception {
        JobManager jobs = get(JobManager.class);
        // Signed out, the job stays queued.
        jobs.execute(new PostTaskResultJob(7, 9141, 80, 12));
        assertEquals(1, queued());

        signIn("375297400141");
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The broadcast tells the app the network is gone, and idling the main looper lets its
        // receiver run before the sync.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        SyncService.performSync(app(), false);
        runSync(false);
        assertEquals(1, queued());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        SyncService.performSync(app(), false);
        runSync(false);
        // Sending runs in the background, so the test polls until the queue is empty.
        waitFor(() -> queued() == 0);
        assertEquals(12, pointsToday());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Queued while offline; the next step sends it through the connectivity broadcast alone,
        // with no explicit sync.
        jobs.execute(new PostTaskResultJob(7, 9141, 80, 8));
        assertEquals(1, queued());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> queued() == 0);
        assertEquals(20, pointsToday());
    }
}
