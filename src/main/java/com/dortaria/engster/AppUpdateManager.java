/*
 * Update manager whose constructor, checkUpdates and dispose do nothing.
 */
package com.dortaria.engster;

import android.app.Activity;

public class AppUpdateManager {

    public AppUpdateManager(Activity activity) {
    }

    public void checkUpdates() {}
    public void dispose() {}
}
