/*
 * Fans one RecognitionListener slot out to many: a SpeechRecognizer can take this object, and each
 * callback goes, with the same arguments, to every registered listener in the order they were
 * added.
 */
package com.dortaria.engster.utils.speech;

import android.os.Bundle;
import android.speech.RecognitionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Forwards every callback to each listener it holds. A listener may remove itself from within a
 * callback.
 */
public class RecognitionListenerDelegator implements RecognitionListener {

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so adding or removing inside a callback does
     * not throw. A listener removed mid-dispatch still gets the current callback, and one added
     * then gets only later callbacks.
     */
    private final List<RecognitionListener> mListeners = new CopyOnWriteArrayList<>();

    public void addRecognitionListener(RecognitionListener listener) {
        // Duplicates are kept, so a listener added twice is called twice for each callback.
        mListeners.add(listener);
    }

    public void removeRecognitionListener(RecognitionListener listener) {
        // Removes one occurrence only; removing a listener that is not held does nothing.
        mListeners.remove(listener);
    }

    public void clear() {
        mListeners.clear();
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        for (RecognitionListener listener : mListeners) listener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        for (RecognitionListener listener : mListeners) listener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        for (RecognitionListener listener : mListeners) listener.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        for (RecognitionListener listener : mListeners) listener.onBufferReceived(buffer);
    }

    @Override
    public void onEndOfSpeech() {
        for (RecognitionListener listener : mListeners) listener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        for (RecognitionListener listener : mListeners) listener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        for (RecognitionListener listener : mListeners) listener.onResults(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        for (RecognitionListener listener : mListeners) listener.onPartialResults(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        for (RecognitionListener listener : mListeners) listener.onEvent(eventType, params);
    }
}
