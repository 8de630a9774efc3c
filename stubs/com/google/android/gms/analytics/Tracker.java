package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Analytics tracker: keeps the hits it is given in memory and sends nothing.
 */
public class Tracker {
    private final List<Map<String, String>> mHits = new ArrayList<>();
    private String mScreenName;

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> copy = new HashMap<>(hit);
        if (mScreenName != null) {
            copy.put("&cd", mScreenName);
        }
        mHits.add(copy);
    }
}
