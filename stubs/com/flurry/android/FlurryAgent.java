package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for Flurry, a remote reporting service: this one sends nothing.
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
