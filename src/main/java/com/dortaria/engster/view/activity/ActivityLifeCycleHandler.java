/*
 * Keeps a process-wide count of started activities, raised in onActivityStarted and lowered in
 * onActivityStopped; isApplicationVisible() is true while the count is above zero.
 */
package com.dortaria.engster.view.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities, so the app is visible while any of them is on screen.
 */
public class ActivityLifeCycleHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * When one activity opens another, the new one starts before the old one stops, so the count
     * stays positive through the switch.
     */
    private static int sStarted;

    public static boolean isApplicationVisible() {
        return sStarted > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        sStarted++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        sStarted--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
