/*
 * Runs a spelling question in which the letters of the current word lie along a connected path
 * through a 5x5 letter grid, the other cells holding random letters, while the word's translation
 * is shown. onViewCreated binds the views, builds the grid with generateChars and starts a pulse
 * on the cell of the first letter. Each selection change from the adapter is copied into
 * mWordTextView and, once it reaches the word's length, judged through onAnswer along with whether
 * a prompt was used. A prompt spends one of the task's prompts and shows the whole word for five
 * seconds. onShowResult and reset switch the grid, text color and answer and prompt views between
 * result and retry states.
 */
package com.dortaria.engster.view.fragment.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.AnimationUtils;
import com.dortaria.engster.utils.RandomUtils;
import com.dortaria.engster.view.activity.task.TaskActivity;
import com.dortaria.engster.view.anim.ColorTransition;
import com.dortaria.engster.view.widget.CharsGridLayout;
import com.dortaria.engster.view.widget.PulseCharManager;
import com.dortaria.engster.view.widget.SnakeGridLayout;
import com.dortaria.engster.view.widget.WordTextView;

import java.util.Random;

/**
 * Snake
 *
 * Word would coil like a snake
 */
public class FragmentSnake extends FragmentCardQuestion implements CharsGridLayout.CharsGridAdapter.OnSelectionChangedListener {

	private static final int COLUMN_COUNT = 5;
	private static final int ROW_COUNT = 5;
	/**
	 * Milliseconds the revealed word stays visible before mHidePromptRunnable clears it.
	 */
	private static final int PROMPT_DURATION = 5000;

	SnakeGridLayout mGridLayout;
	WordTextView mWordTextView;
	TextView mWordRuView;
	TextView mAnswerView;
	View mPromptLayout;
	TextView mPromptCount;

	private SnakeGridLayout.SnakeGridAdapter mAdapter;

	/**
	 * Passed to onAnswer with every full-length selection; reset does not clear it.
	 */
	boolean mUsedPrompt;//if prompt was used

	/**
	 * Stops showPrompt from spending a second prompt while the word is on screen, and tells
	 * hidePrompt whether there is anything to clear.
	 */
	boolean mShowingPrompt;

	/**
	 * Kept in a field so that showPrompt can remove this exact instance from the view's queue
	 * before posting it again.
	 */
	private final Runnable mHidePromptRunnable = new Runnable() {
		@Override
		public void run() {
			hidePrompt();
		}
	};

	private PulseCharManager mPulseCharManager;

	int mColorCorrect;
	int mColorWrong;
	int mDefaultTextColor;
	int mPromptColor;
	private ColorTransition mColorTransition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPlaySoundOnSuccess(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_snake, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);

		//setup question
		mWordRuView.setText(getCurrentWord().getTranslation());

		//set text view capacity
		mWordTextView.setCapacity(getCurrentWord().getWord().length());
		mPromptCount.setText(String.valueOf(getTask().getPromptCount()));

		// Captured before any prompt or result color is applied, so hidePrompt and
		// onSelectionChanged can restore it.
		mDefaultTextColor = mWordTextView.getCurrentTextColor();

		GenerateResult data = generateChars();

		// The adapter receives the 25 letters in row-major order, laid out COLUMN_COUNT to a row.
		mAdapter = new SnakeGridLayout.SnakeGridAdapter(mGridLayout, data.chars, COLUMN_COUNT);
		mGridLayout.setSelectionCapacity(getCurrentWord().getWord().length());
		mGridLayout.setAdapter(mAdapter);
		mAdapter.addOnSelectionChangedListener(this);
		mPulseCharManager = new PulseCharManager();
		mPulseCharManager.attach(mGridLayout);
		// The pulse starts on the cell holding the word's first letter, marking where the path
		// begins.
		mPulseCharManager.start(data.firstPosition);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mPulseCharManager.release();
	}

	public void onPromptClick(View view) {
		// With no prompts left, the click does nothing.
		if (getTask().getPromptCount() > 0) {
			showPrompt();
		}
	}

	@Override
	public void onSelectionChanged(String selection, boolean selected) {
		// Any selection change ends a visible prompt first, so the selection replaces the revealed
		// word and its prompt color.
		hidePrompt();
		mWordTextView.setTextColor(mDefaultTextColor);
		mWordTextView.setText(selection);

		// Capacity was set to the word length, so for "cat" the answer is judged when the third
		// letter is selected, right or wrong.
		if (selection.length() == mWordTextView.getCapacity()) {
			String answer = getCurrentWord().getWord();
			boolean correct = answer.equals(selection);

			onAnswer(correct, mUsedPrompt);
		}
	}

	@Override
	protected int onShowResult(boolean correct) {
		int color = correct ? mColorCorrect : mColorWrong;
		String res = correct ? getString(R.string.correct) : getString(R.string.incorrect);

		// 1 marks correct and 0 marks wrong; reset passes -1 to clear the mark.
		mAdapter.setIsCorrect(correct ? 1 : 0);

		// The transition is kept so reset can run it backwards to the color shown before the
		// result.
		mColorTransition = new ColorTransition(mWordTextView, mWordTextView.getCurrentTextColor(), color);
		mColorTransition.startTransition(200);
		AnimationUtils.fadeIn(mAnswerView, 200);
		AnimationUtils.fadeOut(mPromptLayout, 200);

		mAnswerView.setTextColor(color);
		mAnswerView.setText(res);
		return super.onShowResult(correct);
	}

	@Override
	protected void reset() {
		mAdapter.setIsCorrect(-1);
		mAdapter.resetSelection();
		mColorTransition.reverseTransition(200);
		AnimationUtils.fadeOut(mAnswerView, 200);
		AnimationUtils.fadeIn(mPromptLayout, 200);
	}

	private void showPrompt() {
		// Repeated taps while the word is shown spend no extra prompts.
		if (mShowingPrompt) return;

		setPromptCount(getTask().getPromptCount() - 1);

		mAdapter.resetSelection();
		mWordTextView.setText(getCurrentWord().getWord());
		mWordTextView.setTextColor(mPromptColor);

		// A selection change can hide a prompt while its runnable is still queued, so the old
		// runnable is removed first; otherwise it could hide a newer prompt before its five
		// seconds are up.
		mWordTextView.removeCallbacks(mHidePromptRunnable);
		mWordTextView.postDelayed(mHidePromptRunnable, PROMPT_DURATION);

		mUsedPrompt = true;
		mShowingPrompt = true;
	}

	private void hidePrompt() {
		// Does nothing when no prompt is shown, so an ordinary selection change leaves the text
		// alone.
		if (mShowingPrompt) {
			mShowingPrompt = false;
			mWordTextView.setText(null);
			mWordTextView.setTextColor(mDefaultTextColor);
		}
	}

	/**
	 * The new count goes to the hosting activity, which must be a TaskActivity for the cast to
	 * work, and the label shows the same value.
	 */
	private void setPromptCount(int promptCount) {
		((TaskActivity) getActivity()).setPromptCount(promptCount);
		mPromptCount.setText(String.valueOf(promptCount));
	}

	/*
		Generate result with chars
	 */
	private GenerateResult generateChars() {
		Random random = new Random();

		char[] word = getCurrentWord().getWord().toCharArray();
		char[] chars = new char[ROW_COUNT * COLUMN_COUNT];

		// The first letter goes into any of the 25 cells, chosen at random.
		int pos = random.nextInt(ROW_COUNT * COLUMN_COUNT);
		int startPos = pos;
		int nextPos;

		chars[pos] = word[0];

		// Each following letter goes into an empty cell beside the previous one (left, right,
		// above or below), so the word forms a connected path with no cell used twice.
		for(int i = 1; i < word.length; i++) {
			int dir = random.nextInt(4); //get random direction

			//try to add char in place
			//if failed try next
			if ((nextPos = canMove(dir, pos, chars)) != pos) {
				chars[nextPos] = word[i];
				pos = nextPos;
			}
			else if ((nextPos = canMove((dir + 1) % 4, pos, chars)) != pos){
				chars[nextPos] = word[i];
				pos = nextPos;
			}
			else if ((nextPos = canMove((dir + 2) % 4, pos, chars)) != pos){
				chars[nextPos] = word[i];
				pos = nextPos;
			}
			else if ((nextPos = canMove((dir + 3) % 4, pos, chars)) != pos){
				chars[nextPos] = word[i];
				pos = nextPos;
			} else {
				//regenerate
				return generateChars();
			}
		}

		for(int i = 0; i < chars.length; i++) {
			// A zero char marks a cell the path did not use; only those cells get random filler
			// letters.
			if (chars[i] == 0) {
				chars[i] = RandomUtils.randomChar();
			}
		}

		GenerateResult result = new GenerateResult();
		result.chars = chars;
		result.firstPosition = startPos;
		return result;
	}

	// Directions fall through: 0 left, 1 up, 2 right, 3 down
	private int canMove(int dir, int pos, char[] chars) {
		// The expression equals pos / COLUMN_COUNT: for pos 7 it gives 8/5 = 1, plus 1 because 8%5
		// > 0, minus 1, which is row 1; for pos 4 it gives 1 + 0 - 1, which is row 0.
		int row = ((pos + 1) / COLUMN_COUNT + ((pos + 1) % COLUMN_COUNT > 0 ? 1 : 0)) - 1;
		int col = pos % COLUMN_COUNT;

		// The cases have no breaks, so a blocked direction falls through to the next one and dir
		// only picks where the search starts. Case 3 does not wrap back to 0, so dir 3 tries only
		// down. The method returns pos unchanged when none of the tried cells is free.
		switch (dir) {
			case 0:
				if (col - 1 >= 0 && chars[pos - 1] == 0) return pos - 1;
			case 1:
				if (row - 1 >= 0 && chars[pos - COLUMN_COUNT] == 0) return pos - COLUMN_COUNT;
			case 2:
				if (col + 1 < COLUMN_COUNT && chars[pos + 1] == 0) return pos + 1;
			case 3:
				if (row + 1 < ROW_COUNT && chars[pos + COLUMN_COUNT] == 0) return pos + COLUMN_COUNT;
		}
		return pos;
	}

	/**
	 * Pairs the filled grid with the index of the first letter, which the pulse starts from.
	 */
	private class GenerateResult {
		public int firstPosition;
		public char[] chars;
	}
}
