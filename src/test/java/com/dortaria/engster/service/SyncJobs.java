package com.dortaria.engster.service;

import android.app.job.JobScheduler;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertNotNull;

/**
 * Robolectric's job scheduler keeps the sync work the app enqueues but never runs it: this takes
 * it and runs it off the main thread, as the system would.
 */
public class SyncJobs {

    /** Drops JobIntentService's enqueuers, which hold the job scheduler of the test that made them. */
    public static void forgetEnqueuers() throws Exception {
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    public static Thread runEnqueued(boolean force) {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        assertNotNull("no sync enqueued", scheduler.getPendingJob(1000));
        scheduler.cancel(1000);
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        Thread thread = new Thread(() -> service.onHandleWork(new Intent().putExtra(SyncService.FORCE, force)));
        thread.start();
        return thread;
    }
}
