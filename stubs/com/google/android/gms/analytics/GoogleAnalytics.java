package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics, a remote reporting service: this one hands out trackers that send nothing.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    private boolean mDryRun;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public void setDryRun(boolean dryRun) {
        mDryRun = dryRun;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
