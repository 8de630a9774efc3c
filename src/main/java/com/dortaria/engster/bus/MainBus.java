/*
 * Extends Otto's Bus so that post() may be called from any thread; off the main thread, the event
 * is handed to a Handler on the main looper.
 */
package com.dortaria.engster.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Delivers events posted from background threads on the main thread.
 */
public class MainBus extends Bus {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // In that case subscribers run after post() has returned, not during the call.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    MainBus.super.post(event);
                }
            });
        }
    }
}
