/*
 * Stops a speech recognizer once input stays quiet: the start of speech arms a one-second timer,
 * each louder RMS sample while speaking restarts it, and the end of speech cancels it, so
 * stopListening runs one second after the last sample above the threshold.
 */
package com.dortaria.engster.utils.speech;

import android.os.Handler;

public class SpeechRecognitionStopper extends RecognitionListenerAdapter {

    /**
     * Level in dB that a sample must exceed to count as speech and delay the stop.
     */
    private static final int RMS_THRESHOLD = 3;
    private static final int DELAY = 1000;

    private SpeechRecognizerService mSpeechRecognizerService;
    private Handler mHandler;

    public SpeechRecognitionStopper(SpeechRecognizerService speechRecognizerService){
        mSpeechRecognizerService = speechRecognizerService;
        // A no-argument Handler uses the constructing thread's Looper, so this object must be
        // built on such a thread, and the stop runs there.
        mHandler = new Handler();
    }

    private boolean mSpeaking;

    @Override
    public void onBeginningOfSpeech() {
        super.onBeginningOfSpeech();
        mSpeaking = true;
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(mStopRunnable, DELAY);
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        super.onRmsChanged(rmsdB);
        if (mSpeaking){
            if (rmsdB > RMS_THRESHOLD){
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(mStopRunnable, DELAY);
            }
        }
    }

    @Override
    public void onEndOfSpeech() {
        super.onEndOfSpeech();
        mSpeaking = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    private Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            mSpeechRecognizerService.stopListening();
        }
    };

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mSpeechRecognizerService = null;
        mHandler = null;
    }
}
