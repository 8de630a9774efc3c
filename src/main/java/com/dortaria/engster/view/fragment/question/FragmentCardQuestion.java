/*
 * Base for question screens that read the current card from the task held by the hosting
 * TaskActivity. It owns a SoundPlayer, created in onCreate and released in onDestroy. When
 * setPlaySoundOnSuccess is on, a correct answer first plays the word's sound and moves to the next
 * question once playback completes or fails. In all other cases result handling passes to the
 * parent. getCurrentCard clamps the task's card index to the last card, and onViewCreated reports
 * an out-of-range index to Crashlytics.
 */
package com.dortaria.engster.view.fragment.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.SoundPlayer;
import com.dortaria.engster.view.activity.task.TaskActivity;

import java.util.List;

public abstract class FragmentCardQuestion extends FragmentQuestion {
    private boolean mPlaySoundOnSuccess;
    private SoundPlayer mSoundPlayer;
    /**
     * Completion and error both advance, so a sound that fails to play does not stall the task.
     * The alive check keeps a finished fragment from moving on.
     */
    private SoundPlayer.Callback mPlayerCallback = new SoundPlayer.CallbackImpl() {
        @Override
        public void onCompletion() {
            if (isFragmentAlive())
                showNextQuestion();
        }

        @Override
        public void onError() {
            if (isFragmentAlive())
                showNextQuestion();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSoundPlayer = new SoundPlayer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The index is only reported here; the screen still shows the clamped last card through
        // getCurrentCard.
        if (getTask().getCurrentCardIdx()>= getTask().getCards().size()) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Index out of bounds; savedInstanceState:" + savedInstanceState));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSoundPlayer.release();
    }

    @Override
    protected void onPostShowResult(boolean isCorrect) {
        // Falls back to the parent when the answer is wrong, the flag is off, or the word has no
        // local sound (null or empty).
        if (isCorrect && mPlaySoundOnSuccess && !TextUtils.isEmpty(getCurrentWord().getSoundLocal())) {
            mSoundPlayer.playSound(getContext(), getCurrentWord().getSoundLocal(), mPlayerCallback);
        } else {
            super.onPostShowResult(isCorrect);
        }
    }

    protected abstract void reset();

    protected Task getTask() {
        // The host must be a TaskActivity; any other activity makes this cast throw.
        return ((TaskActivity) getActivity()).getTask();
    }

    protected Word getCurrentWord() {
        return getCurrentCard().getWord();
    }

    protected Card getCurrentCard() {
        List<Card> cards = getTask().getCards();
        int currentCardIdx = getTask().getCurrentCardIdx();
        // With 5 cards and index 5, the index becomes 4. With an empty list it becomes -1 and get
        // throws.
        if (currentCardIdx >= cards.size()) currentCardIdx = cards.size() - 1;
        return cards.get(currentCardIdx);
    }

    protected void setPlaySoundOnSuccess(boolean playSoundOnSuccess) {
        mPlaySoundOnSuccess = playSoundOnSuccess;
    }

    protected boolean isPlaySoundOnSuccess() {
        return mPlaySoundOnSuccess;
    }
}
