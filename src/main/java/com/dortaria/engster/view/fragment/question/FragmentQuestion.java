/*
 * Base for question screens. onAnswer plays a sound, records the outcome and lets the subclass
 * show the result through onShowResult. After the delay that method returns, onPostShowResult
 * runs; by default it moves on for a right answer and calls reset for a wrong one. Moving on
 * passes the recorded outcomes to the host activity through Callback, which is set only when the
 * attached context implements it.
 */
package com.dortaria.engster.view.fragment.question;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.SoundPlayer;
import com.dortaria.engster.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentQuestion extends BaseFragment {

    public static final String ANSWERS = "answers";
    /**
     * Grows by one entry per answer given to this question, so a wrong try followed by a right one
     * gives [-1, 1].
     */
    protected List<Integer> mAnswers = new ArrayList<>();
    protected static final int ANIM_DURATION = 200;
    protected static final int DELAY = 1000;

    private Callback mCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof Callback) {
            mCallback = (Callback) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(mCallback != null) {
            mCallback.invalidateTitle();
        }
    }

    /**
     * @param isRightAnswer - answer correct or wrong
     */
    public void onAnswer(final boolean isRightAnswer) {
        onAnswer(isRightAnswer, false);
    }

    /**
     * @param isRightAnswer - answer correct or wrong
     * @param isFirstTry - recorded as 0 instead of 1 for a correct answer
     */
    public void onAnswer(final boolean isRightAnswer, boolean isFirstTry) {
        SoundPlayer.playSound(getContext(),
                isRightAnswer ? R.raw.right_answer_task : R.raw.wrong_answer);

        // correct answers are recorded as 0 or 1, wrong ones as -1
        mAnswers.add(isRightAnswer ? (isFirstTry ? 0 : 1) : -1);

        int delay = onShowResult(isRightAnswer);

        // The follow-up runs on the calling thread's looper after the subclass's delay, and is
        // skipped if isFragmentAlive reports false by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isFragmentAlive()) {
                    onPostShowResult(isRightAnswer);
                }
            }
        }, delay);
    }

    /**
     * @param isRightAnswer - answer correct or wrong
     */
    protected void onPostShowResult(boolean isRightAnswer) {
        if(isRightAnswer) {
            showNextQuestion();
        } else {
            reset();
        }
    }

    protected void showNextQuestion() {

        Bundle answers = new Bundle();
        // The list is copied into the bundle, so later answers do not change what the callback
        // received.
        answers.putIntegerArrayList(ANSWERS, new ArrayList<>(mAnswers));

        if(mCallback != null) {
            mCallback.onAnswerQuestion(answers);
        }
    }

    /**
     * @param isRightAnswer - result of answer
     * @return timeout before clearing result
     */
    protected int onShowResult(boolean isRightAnswer) {
        // Subclasses can return 0 to continue at once, or chain to this default of one second.
        return DELAY;
    }

    protected void reset() {}


    public interface Callback {
        void onAnswerQuestion(Bundle answers);
        void invalidateTitle();
    }
}
