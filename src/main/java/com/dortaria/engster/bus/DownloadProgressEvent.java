/*
 * Holds one int progress value, set once and read through a getter.
 */
package com.dortaria.engster.bus;

public class DownloadProgressEvent {
    private int mProgress;

    public DownloadProgressEvent(int progress){
        mProgress = progress;
    }

    public int getProgress() {
        return mProgress;
    }
}
