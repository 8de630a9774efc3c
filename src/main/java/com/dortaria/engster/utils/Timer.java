/*
 * Counts down whole seconds on the creating thread's Looper and reports each new remaining value
 * through onTick.
 */
package com.dortaria.engster.utils;

import android.os.Handler;

public class Timer {
    private int mTime;
    private Handler mHandler;
    private Callback mCallback;
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The first tick runs at once with time−1; start(3) ticks 2, 1, 0 one second apart,
            // then stops reposting. start(0) ticks nothing.
            if (mTime - 1 >= 0) {
                notifyTick(--mTime);
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public Timer() {
        // new Handler() binds to the current thread's Looper, so a Timer must be built on a thread
        // that has one, such as the main thread.
        mHandler = new Handler();
    }

    public interface Callback {
        void onTick(int time);
    }

    public void start(int time, Callback callback) {
        mTime = time;
        mCallback = callback;
        mHandler.post(mRunnable);
    }

    /**
     * Cancels the pending tick and drops the callback, so no further onTick arrives.
     */
    public void stop() {
        mTime = 0;
        mCallback = null;
        mHandler.removeCallbacks(mRunnable);
    }

    private void notifyTick(int time) {
        if (mCallback != null) {
            mCallback.onTick(time);
        }
    }
}
