package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics, a remote crash reporting service: this one sends nothing and
 * keeps no more than the last recorded exception in memory.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics sInstance = new FirebaseCrashlytics();

    private Throwable mLastException;

    public static FirebaseCrashlytics getInstance() {
        return sInstance;
    }

    public void recordException(Throwable throwable) {
        mLastException = throwable;
    }
}
