/*
 * Base for activities that show one question fragment at a time. onCreate first runs the
 * subclass's onDataLoad; if it throws, the error is recorded and the activity finishes before any
 * layout is set. After that the layout is set, views are bound, and on a fresh start the first
 * question is shown. Each answer goes to onAnswer, then showNextQuestion either replaces the
 * fragment with a slide animation or calls onComplete when hasNextQuestion returns false.
 */
package com.dortaria.engster.view.activity.task;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.R;
import com.dortaria.engster.view.activity.BaseActivity;
import com.dortaria.engster.view.fragment.question.FragmentQuestion;
import com.dortaria.engster.view.fragment.utils.FragmentAnimation;

public abstract class QuestionsActivity extends BaseActivity implements FragmentQuestion.Callback {
    @BindView(R.id.task_progress_view)
    TextView mTaskProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            onDataLoad(savedInstanceState);
        } catch (Throwable throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
            finish();
            return;
        }

        setContentView(R.layout.activity_questions);
        setDisplayHomeAsUpEnabled(true);
        injectViews();

        // When state is being restored, the question is not rebuilt here, and no initial fragment
        // is added.
        if (savedInstanceState == null) {
            showNextQuestion(false);
        }
    }

    public void setProgressText(CharSequence text) {
        mTaskProgress.setText(text);
    }

    @Override
    public final void onAnswerQuestion(Bundle data) {
        onAnswer(data);
        showNextQuestion(true);
    }

    private void showNextQuestion(boolean animate) {
        if (!hasNextQuestion()) {
            onComplete();
            return;
        }

        FragmentAnimation anim = (animate ? FragmentAnimation.SLIDE : null);
        FragmentQuestion question = onCreateQuestionFragment();

        // A null fragment leaves the current question in place.
        if (question != null) {
            getFragmentHelper().replace(R.id.fragment_container, question, false, anim);
        }
    }

    protected abstract void onDataLoad(@Nullable Bundle savedInstanceState) throws Throwable;

    protected abstract FragmentQuestion onCreateQuestionFragment();

    protected abstract boolean hasNextQuestion();

    protected abstract void onComplete();

    protected abstract void onAnswer(Bundle data);

}
