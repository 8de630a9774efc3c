/*
 * A multiple-choice question for a video lesson. The current VideoLessonQuestion, fetched from the
 * hosting activity on every call, supplies the title, question text, help text and answers. The
 * correct answer and all the wrong answers are shuffled onto the buttons, and a click is judged
 * against the question's correct answer. On a result a colored correct or incorrect label appears;
 * reset hides it after the base class restores the buttons.
 */
package com.dortaria.engster.view.fragment.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortaria.engster.R;
import com.dortaria.engster.model.VideoLessonQuestion;
import com.dortaria.engster.view.activity.task.VideoLessonTestActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FragmentVideoTest extends FragmentTest
{
	TextView mResultView;
	TextView mHelpView;

	int mCorrectAnswerColor;
	int mWrongAnswerColor;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_video_test, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mQuestionTitleView.setText(getQuestion().getTitle());
		mQuestionView.setText(getQuestion().getQuestion());
		mHelpView.setText(getQuestion().getHelp());
	}

	@Override
	protected List<String> getAnswers() {
		VideoLessonQuestion question = getQuestion();
		List<String> answers = new ArrayList<>();
		answers.add(question.getCorrectAnswer());
		answers.addAll(Arrays.asList(question.getWrongAnswers()));

		// The order is random on every call; the base class calls this once in onViewCreated, so
		// the button order stays fixed while the view exists.
		Collections.shuffle(answers);

		return answers;
	}

	@Override
	protected int onShowResult(boolean right) {
		mResultView.setTextColor(right ? mCorrectAnswerColor : mWrongAnswerColor);
		mResultView.setText(getString(right ? R.string.correct : R.string.incorrect));
		mResultView.setVisibility(View.VISIBLE);
		// The label is shown before the base class marks the chosen button.
		return super.onShowResult(right);
	}

	@Override
	protected void reset() {
		super.reset();
		mResultView.setVisibility(View.GONE);
	}

	@Override
	protected String getCorrectAnswer() {
		return getQuestion().getCorrectAnswer();
	}

	public VideoLessonQuestion getQuestion() {
		// The host must be a VideoLessonTestActivity for the cast to work; the question is read
		// anew on every call rather than stored.
		return ((VideoLessonTestActivity) getActivity()).getCurrentQuestion();
	}
}
