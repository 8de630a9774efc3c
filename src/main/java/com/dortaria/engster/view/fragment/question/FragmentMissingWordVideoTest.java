/*
 * Fills the gap in a missing-word video test question. The placeholder in the inherited question
 * view is sized to the longest possible answer and drawn in the highlight font. When a result is
 * shown, the placeholder displays the answer coloured as right or wrong, and reset empties it and
 * gives it the view's own text colour again.
 */
package com.dortaria.engster.view.fragment.question;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.Typefaces;
import com.dortaria.engster.view.widget.PlaceHolderTextView;

import java.util.List;

public class FragmentMissingWordVideoTest extends FragmentVideoTest {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_missing_word_video_test, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Typeface typeface = Typefaces.getTypeface(getContext(), getString(R.string.font_highlight));

        ((PlaceHolderTextView)mQuestionView).setPlaceholderMaxText(getTheMaxAnswer());
        ((PlaceHolderTextView)mQuestionView).setPlaceholderFont(typeface);

    }

    @Override
    protected int onShowResult(boolean isRightAnswer) {
        int delay = super.onShowResult(isRightAnswer);
        // The parent's delay is returned unchanged; this override only adds the placeholder text
        // and colour.
        int color = isRightAnswer ? mCorrectAnswerColor : mWrongAnswerColor;
        ((PlaceHolderTextView)mQuestionView).setPlaceholderText(getAnswer());
        ((PlaceHolderTextView)mQuestionView).setPlaceholderTextColor(color);
        return delay;
    }

    @Override
    protected void reset() {
        super.reset();
        ((PlaceHolderTextView)mQuestionView).setPlaceholderText(null);
        ((PlaceHolderTextView)mQuestionView).setPlaceholderTextColor(mQuestionView.getCurrentTextColor());
    }

    /**
     * Returns the longest answer and keeps the first one on ties: for go, went, gone it gives
     * went. The answers list must hold at least one entry, since the search starts from index 0.
     */
    private String getTheMaxAnswer() {
        List<String> answers = getAnswers();
        String result = answers.get(0);
        for(String word: answers) {
            if(word.length() > result.length()) {
                result = word;
            }
        }
        return result;
    }
}
