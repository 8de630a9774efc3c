/*
 * A build-the-word question in which the learner hears the word instead of reading it. The sound
 * plays once the view is created and again on each sound-button tap, and reset removes the last
 * chosen item from the adapter. Each selection change copies the built text into the word view;
 * once its length reaches the view's capacity, the text is compared with the word and reported
 * with whether a prompt was used. A prompt uses up one of the task's prompts and reveals the
 * translation layout, and a correct result shows the translation.
 */
package com.dortaria.engster.view.fragment.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.SoundPlayer;

/**
 * UI for {@link com.dortaria.engster.view.activity.task.TaskActivity}.
 */
public class FragmentBuildWordSound extends FragmentBuildWord {
    /**
     * The value onShowResult returns in place of the parent's own result.
     */
    protected static final int DELAY = 2000;

    View mWordRuPromptLayout;
    View mWordRuLayout;
    View mPromptLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_build_word_sound, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playSound();
    }

    public void onSoundClick(View view) {
        playSound();
    }

    private void playSound() {
        SoundPlayer.getSharedInstance().playSound(getContext(), getCurrentWord().getSoundLocal());
    }

    @Override
    public void onResetClick() {
        mAdapter.removeLast();
    }

    @Override
    protected void showPrompt() {
        // Lowers the prompt count by one from the task's value, for example 3 becomes 2.
        setPromptCount(getTask().getPromptCount()-1);

        // The flag travels with the answer to onAnswer, so a word built after a prompt is reported
        // as prompted.
        mUsedPrompt = true;
        mPromptLayout.setVisibility(View.INVISIBLE);
        mWordRuPromptLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hidePrompt() {
        mPromptLayout.setVisibility(View.VISIBLE);
        mWordRuPromptLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSelectionChanged(String value, boolean isSelected) {
        mWordTextView.setText(value);

        // The check runs only when the text fills the view. With capacity 5, "app" is just
        // displayed, while "apple" is compared with the word.
        if (value.length() == mWordTextView.getCapacity()) {
            boolean isCorrect = getCurrentWord().getWord().equals(value);
            onAnswer(isCorrect, mUsedPrompt);
        }
    }

    @Override
    protected int onShowResult(boolean isCorrect) {
        if (isCorrect) {
            mWordRuLayout.setVisibility(View.VISIBLE);
        }

        // The parent's return value is ignored; DELAY is returned instead.
        super.onShowResult(isCorrect);

        return DELAY;
    }

    @Override
    protected void reset() {
        super.reset();
        mWordRuLayout.setVisibility(View.GONE);
        // Besides hiding the translation, restores the prompt button and hides the prompted
        // translation.
        hidePrompt();
    }
}
