/*
 * Runs one full sync of app data as queued background work. The static performSync puts the force
 * flag into an Intent and queues it under one fixed job id. onCreate fills the @Inject fields,
 * onHandleWork runs the sync on the single remote-scheduler thread and waits for it to end. The
 * sync goes from the dictionary, which runs even offline, to app params, then the parts tied to a
 * signed-in user, and ends with pending jobs and file downloads.
 */
package com.dortaria.engster.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.App;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.AppParamsManager;
import com.dortaria.engster.managers.CardsSyncManger;
import com.dortaria.engster.managers.DictionaryManager;
import com.dortaria.engster.managers.LessonsSyncManager;
import com.dortaria.engster.managers.PracticeSyncManager;
import com.dortaria.engster.managers.TasksSyncManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.sheduler.Schedulers;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.Utils;
import com.dortaria.engster.utils.downloader.CardFilesDownloader;
import com.dortaria.engster.utils.downloader.PracticeFilesDownloader;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class SyncService extends JobIntentService {
    /**
     * enqueueWork expects the same job id on every call for this service class.
     */
    private static final int JOB_ID = 1000;

    @Inject UserManager mUserManager;
    @Inject CardsSyncManger mCardsSyncManger;
    @Inject TasksSyncManager mTasksSyncManager;
    @Inject AchievementsManager mAchievementsManager;
    @Inject LessonsSyncManager mLessonsSyncManager;
    @Inject PracticeSyncManager mPracticeSyncManager;
    @Inject DictionaryManager mDictionaryManager;
    @Inject JobManager mJobManager;
    @Inject AppParamsManager mAppParamsManager;

    @Inject CardFilesDownloader mCardFilesDownloader;
    @Inject PracticeFilesDownloader mPracticeFilesDownloader;

    public static final String FORCE = "force";

    public static void performSync(Context context, boolean force) {
        Intent intent = new Intent();
        intent.putExtra(FORCE, force);
        enqueueWork(context, SyncService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        // Schedulers.remote() has one thread, so this sync runs one task at a time with any other
        // remote work; f.get() blocks the worker thread so the job stays active until the sync
        // returns.
        Future<?> f = Schedulers.remote().submit(new Runnable() {
            @Override
            public void run() {
                performSync(intent);
            }
        });
        try {
            f.get();
        } catch (InterruptedException e) {
            L.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (ExecutionException e) {
            L.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any work is handled, since performSync reads every injected field.
        App.get(this).inject(this);
    }

    /**
     * Sync all data
     */
    private void performSync(Intent intent) {
        // A null intent or a missing extra both give force = false.
        boolean force = intent != null && intent.getBooleanExtra(FORCE, false);

        mDictionaryManager.performSync();

        // Offline, the method returns before pending jobs and downloads too.
        if (!Utils.isConnected(getApplicationContext())) {
            return;
        }

        mAppParamsManager.performSync();

        // A throw in any step skips the steps after it in this block, but pending jobs and
        // downloads below still run.
        if (mUserManager.isAuthorized()) {
            try {
                mUserManager.performSync();
                mCardsSyncManger.performSync();
                mTasksSyncManager.performSync();
                mLessonsSyncManager.performSync(force);
                mPracticeSyncManager.performSync(force);
                mAchievementsManager.performSync();
            } catch (Throwable e) {
                L.e("Error:" + e);
                if (Utils.isConnected(this)) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        // Runs whether or not the user is signed in, as long as the connection check above passed.
        mJobManager.executePendingJobs();
        mPracticeFilesDownloader.downloadFiles();
        mCardFilesDownloader.downloadFiles();
    }

}
