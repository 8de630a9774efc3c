/*
 * Base screen for a build-the-word card question: the current word's letters are shuffled into a
 * five-column grid, picks fill a WordTextView, and once they reach the word's length the selection
 * is compared with the word and reported through onAnswer. A prompt shows the word for a limited
 * time at the cost of one prompt count, updates the host TaskActivity, and marks the answer as
 * prompted. onShowResult and reset switch between the answer view and the letter grid.
 */
package com.dortaria.engster.view.fragment.question;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.AnimationUtils;
import com.dortaria.engster.utils.RandomUtils;
import com.dortaria.engster.view.activity.task.TaskActivity;
import com.dortaria.engster.view.widget.CharsGridLayout;
import com.dortaria.engster.view.widget.PulseCharManager;
import com.dortaria.engster.view.widget.WordTextView;

public abstract class FragmentBuildWord extends FragmentCardQuestion implements CharsGridLayout.CharsGridAdapter.OnSelectionChangedListener {

    private static final int COLUMN_COUNT = 5;
    /**
     * Milliseconds the prompt stays visible before mHidePromptRunnable clears it.
     */
    private static final int PROMPT_DURATION = 5000;

    TextView mWordRuPromptView;
    TextView mWordRuView;
    WordTextView mWordTextView;
    CharsGridLayout mGridLayout;
    TextView mAnswerView;
    View mBottomLayout;
    TextView mPromptCount;

    /**
     * mDefaultTextColor is read from the word view before any color change and restored after
     * prompts and resets; mPromptColor is filled by the view binder.
     */
    int mDefaultTextColor;
    int mPromptColor;

    CharsGridLayout.CharsGridAdapter mAdapter;
    PulseCharManager mPulseCharManager;

    /**
     * mUsedPrompt records that a prompt was shown and is passed to onAnswer; mShowingPrompt stops
     * a prompt being shown or hidden twice.
     */
    boolean mUsedPrompt;
    boolean mShowingPrompt;

    private final Runnable mHidePromptRunnable = new Runnable() {
        @Override
        public void run() {
            hidePrompt();
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (mWordRuView != null) {
            mWordRuView.setText(getCurrentWord().getTranslation());
        }

        if (mWordRuPromptView != null) {
            mWordRuPromptView.setText(getCurrentWord().getTranslation());
        }

        mPromptCount.setText(String.valueOf(getTask().getPromptCount()));
        // The word length sets both the text view's capacity and the grid's selection limit;
        // onSelectionChanged answers when the selection reaches that capacity.
        mWordTextView.setCapacity(getCurrentWord().getWord().length());
        mDefaultTextColor = mWordTextView.getCurrentTextColor();

        mAdapter = new CharsGridLayout.CharsGridAdapter(generateCharacters(), COLUMN_COUNT);
        mGridLayout.setSelectionCapacity(getCurrentWord().getWord().length());
        mGridLayout.setAdapter(mAdapter);
        mAdapter.addOnSelectionChangedListener(this);
        mPulseCharManager = new PulseCharManager();
        // The pulse manager is attached to the grid, started with the target word and released in
        // onDestroy.
        mPulseCharManager.attach(mGridLayout);
        mPulseCharManager.start(getCurrentWord().getWord());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPulseCharManager.release();
    }

    public void onResetClick() {
        mAdapter.removeLast();
    }

    public void onPromptClick() {
        // A tap with no prompts left does nothing; otherwise showPrompt spends one, so a count of
        // 2 becomes 1.
        if (getTask().getPromptCount() > 0) {
            showPrompt();
        }
    }

    @Override
    public void onSelectionChanged(String selection, boolean fromUser) {
        // Any change in selection first removes a visible prompt and restores the default color.
        hidePrompt();
        mWordTextView.setTextColor(mDefaultTextColor);
        mWordTextView.setText(selection);

        // For the word "cat" the capacity is 3, so picking "tac" ends the round with
        // onAnswer(false, mUsedPrompt).
        if (selection.length() == mWordTextView.getCapacity()) {
            onAnswer(getCurrentWord().getWord().equals(selection), mUsedPrompt);
        }
    }

    @Override
    protected int onShowResult(boolean isCorrect) {
        int newColor = getResources().getColor(isCorrect ? R.color.colorCorrectAnswer : R.color.colorWrongAnswer);
        String answer = getString(isCorrect ? R.string.correct : R.string.incorrect);


        // All result animations run for 200 ms; the text color animates from its current value,
        // which may still be the prompt color.
        AnimationUtils.animateTextColor(mWordTextView, mWordTextView.getCurrentTextColor(), newColor, 200);

        AnimationUtils.fadeOut(mGridLayout, 200);
        AnimationUtils.fadeOut(mBottomLayout, 200);
        AnimationUtils.fadeIn(mAnswerView, 200);

        mAnswerView.setTextColor(newColor);

        mAnswerView.setText(answer);

        return super.onShowResult(isCorrect);
    }

    @Override
    protected void reset() {
        mAdapter.resetSelection();

        AnimationUtils.animateTextColor(mWordTextView, mWordTextView.getCurrentTextColor(), mDefaultTextColor, 200);

        AnimationUtils.fadeIn(mGridLayout, 200);
        AnimationUtils.fadeIn(mBottomLayout, 200);
        AnimationUtils.fadeOut(mAnswerView, 200);
    }

    /**
     * shows a prompt - correct answer
     */
    protected void showPrompt() {
        // While a prompt is visible, further taps neither spend a prompt nor restart the timer.
        if (mShowingPrompt) return;

        setPromptCount(getTask().getPromptCount() - 1);
        mAdapter.resetSelection();

        mWordTextView.setText(getCurrentWord().getWord());
        mWordTextView.setTextColor(mPromptColor);

        // Removing the pending runnable first keeps only one hide scheduled at a time.
        mWordTextView.removeCallbacks(mHidePromptRunnable);
        mWordTextView.postDelayed(mHidePromptRunnable, PROMPT_DURATION);

        mUsedPrompt = true;
        mShowingPrompt = true;
    }

    /**
     * hides prompt
     */
    protected void hidePrompt() {
        if (mShowingPrompt) {
            mShowingPrompt = false;
            mWordTextView.setText(null);
            mWordTextView.setTextColor(mDefaultTextColor);
        }
    }

    /**
     * sets the prompt count
     *
     * @param count - the value to set
     */
    protected void setPromptCount(int count) {
        // The host activity must be a TaskActivity, otherwise this cast throws ClassCastException.
        TaskActivity taskActivity = (TaskActivity) getActivity();
        taskActivity.setPromptCount(count);
        mPromptCount.setText(String.valueOf(count));
    }

    /**
     * generate characters for grid layout
     *
     * @return chars in random order
     */
    private char[] generateCharacters() {
        String word = getCurrentWord().getWord();
        return RandomUtils.shuffle(word, word.length());
    }
}
