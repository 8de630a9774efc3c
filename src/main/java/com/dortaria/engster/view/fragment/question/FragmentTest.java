/*
 * Base for multiple-choice questions: fills up to four bound answer buttons from the subclass's
 * getAnswers, hides the unused ones, and judges a click by comparing the selected button's text
 * with getCorrectAnswer. Only a button's selected state records the chosen answer. onAnswerClick
 * sets it, getAnsweredView finds it, onShowResult marks that button as answered and right or
 * wrong, and reset clears it for another try.
 */
package com.dortaria.engster.view.fragment.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortaria.engster.R;
import com.dortaria.engster.view.widget.AnswerButton;

import java.util.List;

public abstract class FragmentTest extends FragmentQuestion {

	TextView mQuestionTitleView;
	TextView mQuestionView;
	View mAnswerButtonsLayout;
	AnswerButton[] mAnswerButtons;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_test, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);

		List<String> answers = getAnswers();
		for (int i = 0; i < mAnswerButtons.length; i++) {
			// Buttons past the end of the list are hidden, and answers past the fourth get no
			// button.
			if (i < answers.size()) {
				mAnswerButtons[i].setText(answers.get(i));
				mAnswerButtons[i].setVisibility(View.VISIBLE);
			} else {
				mAnswerButtons[i].setVisibility(View.GONE);
			}
		}
	}

	public void onAnswerClick(View v) {
		// The button is marked selected before onAnswer runs, so getAnswer reads this button's
		// text.
		v.setSelected(true);
		v.setEnabled(false);
		onAnswer(getCorrectAnswer().equals(getAnswer()));
	}

	@Override
	protected int onShowResult(boolean right) {
		mAnswerButtonsLayout.setEnabled(false);

		AnswerButton answeredView = getAnsweredView();
		if (answeredView != null) {
			answeredView.setAnswered(true);
			answeredView.setCorrect(right);
		}

		return super.onShowResult(right);
	}

	@Override
	protected void reset() {
		mAnswerButtonsLayout.setEnabled(true);

		AnswerButton answeredView = getAnsweredView();
		if (answeredView == null) {
			return;
		}

		answeredView.setSelected(false);
		answeredView.setAnswered(false);
		answeredView.setEnabled(true);
	}

	protected String getAnswer() {
		// Returns an empty string when no button is selected, so the comparison with the correct
		// answer fails instead of dereferencing null.
		return getAnsweredView() != null ? getAnsweredView().getText().toString() : "";
	}

	protected AnswerButton getAnsweredView() {
		// Returns the first selected button in array order, or null if none is selected.
		for (AnswerButton view : mAnswerButtons) {
			if (view.isSelected()) return view;
		}
		return null;
	}

	protected abstract List<String> getAnswers();
	protected abstract String getCorrectAnswer();
}
