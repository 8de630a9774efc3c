package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the Flurry analytics SDK, which cannot be had here: starting it sends nothing anywhere.
 */
public final class FlurryAgent {
    private static String sApiKey;

    private FlurryAgent() {
    }

    public static class Builder {
        private boolean mLogEnabled;

        public Builder withLogEnabled(boolean logEnabled) {
            mLogEnabled = logEnabled;
            return this;
        }

        public void build(Context context, String apiKey) {
            sApiKey = apiKey;
        }
    }
}
