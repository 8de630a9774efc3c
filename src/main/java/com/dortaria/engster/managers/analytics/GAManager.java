/*
 * Sends Google Analytics events and screen views through one Tracker, which is created on first
 * use from the global_tracker XML config. initInstance stores a shared instance for getInstance,
 * which throws if it is called first. Every event uses the category read from ga_category at
 * construction. The resource-id overloads resolve the string and delegate to the String versions.
 */
package com.dortaria.engster.managers.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dortaria.engster.R;

public class GAManager {

    private static GAManager sInstance;

    private Tracker mTracker;
    private Context mContext;
    private String mCategory;

    public GAManager(Context context) {
        mContext = context;
        mCategory = context.getString(R.string.ga_category);
    }

    public static void initInstance(Context context) {
        sInstance = new GAManager(context);
    }

    public static GAManager getInstance() {
        if (sInstance == null)
            throw new IllegalStateException("Call initInstance() first");
        return sInstance;
    }

    public void trackEvent(int labelResId) {
        trackEvent(mContext.getString(labelResId));
    }

    public void trackEvent(String label) {
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(mCategory)
                .setAction(label)
                .build());

    }

    public void trackScreen(int labelResId) {
        trackScreen(mContext.getString(labelResId));
    }

    public void trackScreen(String screenName) {
        // The screen name set on the tracker stays set, so the view hit sent next and later hits
        // are recorded under it.
        getTracker().setScreenName(screenName);
        getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Synchronized so that two concurrent first calls cannot create two trackers. Dry run is
     * switched off so hits are actually dispatched.
     */
    synchronized Tracker getTracker() {
        if (mTracker == null) {
            GoogleAnalytics ga = GoogleAnalytics.getInstance(mContext);
            ga.setDryRun(false);
            mTracker = ga.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }


}
