/*
 * Builds the Flurry agent, with its logging turned off, when the shared instance is created.
 * initInstance must run before getInstance, which throws otherwise, and each further initInstance
 * call builds the agent again.
 */
package com.dortaria.engster.managers.analytics;

import android.content.Context;

import com.flurry.android.FlurryAgent;

public class FlurryManager {
    private static FlurryManager sInstance;

    public static void initInstance(Context context) {
        sInstance = new FlurryManager(context);
    }

    public static FlurryManager getInstance() {
        if (sInstance == null)
            throw new IllegalStateException("Call initInstance() first");
        return sInstance;
    }


    private FlurryManager(Context context) {
        if(isEnabled()) {
            new FlurryAgent.Builder()
                    .withLogEnabled(false)
                    .build(context, "YOUR_FLURRY_API_KEY");
        }
    }

    private boolean isEnabled() {
        // Always true, so the constructor always builds the agent.
        return true;
    }

}
