/*
 * A true-or-false question. It shows the current word's translation and image next to a suggested
 * word, and the learner says whether the pair matches. The suggestion is picked at random in
 * generateSuggestion: either the word itself or a distractor. Each answer button passes through
 * onAnswer. onShowResult blocks further taps, fades in a correct or incorrect label, marks the
 * pressed button and animates the suggestion's text color. reset undoes each of these steps.
 */
package com.dortaria.engster.view.fragment.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dortaria.engster.R;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.AnimationUtils;
import com.dortaria.engster.view.anim.ColorTransition;
import com.dortaria.engster.view.widget.AnswerButton;

import java.util.List;
import java.util.Random;

public class FragmentCheckTranslation extends FragmentCardQuestion {
    ImageView mImageView;
    TextView mWordView;
    TextView mTranslationView;
    TextView mAnswerView;
    AnswerButton mCorrectButton;
    AnswerButton mWrongButton;
    int mColorCorrect;
    int mColorWrong;

    /**
     * Chosen in onCreate rather than onViewCreated, so a recreated view shows the same suggestion
     * for this fragment instance.
     */
    String mSuggestionText;
    private boolean mShowingResult;
    /**
     * Remembered so onShowResult and reset act on the button that was pressed.
     */
    AnswerButton mAnsweredButton;
    /**
     * Created in onShowResult and reversed in reset, so reset needs onShowResult to have run
     * first.
     */
    ColorTransition mTextColorTransition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSuggestionText = generateSuggestion();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_translation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The word view shows the translation and the translation view shows the suggested word;
        // the learner judges whether they match.
        mWordView.setText(getCurrentWord().getTranslation());
        mTranslationView.setText(mSuggestionText);

        // A local image is loaded with the placeholder on error; with no image path the
        // placeholder is set directly.
        if (!TextUtils.isEmpty(getCurrentWord().getImageLocal())) {
            Picasso.with(getContext())
                    .load(getCurrentWord().getImageLocal())
                    .error(R.drawable.placeholder_image)
                    .into(mImageView);
        } else {
            mImageView.setImageResource(R.drawable.placeholder_image);
        }
    }

    public void onCorrectClick(View view) {
        // Taps are ignored while a result is shown, until reset clears the flag.
        if (mShowingResult) return;

        mAnsweredButton = (AnswerButton) view;
        // "Correct" is right when the suggestion equals the word: with word "cat" and suggestion
        // "cat" it counts as correct, and with suggestion "dog" as wrong.
        onAnswer(getCurrentWord().getWord().equals(mSuggestionText));
    }

    public void onWrongClick(View view) {
        if (mShowingResult) return;

        mAnsweredButton = (AnswerButton) view;
        // The mirror of onCorrectClick: with word "cat" and suggestion "dog" this tap counts as
        // correct.
        onAnswer(!getCurrentWord().getWord().equals(mSuggestionText));
    }

    @Override
    protected int onShowResult(boolean isCorrect) {
        mShowingResult = true;

        int textColor = isCorrect ? mColorCorrect : mColorWrong;
        String answerText = isCorrect ? getString(R.string.correct) : getString(R.string.incorrect);
        mAnswerView.setText(answerText);
        mAnswerView.setTextColor(textColor);
        AnimationUtils.fadeIn(mAnswerView, 200);

        mAnsweredButton.setEnabled(false);
        mAnsweredButton.setAnswered(true);
        mAnsweredButton.setCorrect(isCorrect);

        // Fades the suggestion from its current color to the result color over 200, the same
        // duration as the label fade.
        mTextColorTransition = new ColorTransition(mTranslationView, mTranslationView.getCurrentTextColor(), textColor);
        mTextColorTransition.startTransition(200);

        return super.onShowResult(isCorrect);
    }

    @Override
    protected void reset() {
        mShowingResult = false;
        AnimationUtils.fadeOut(mAnswerView, 200);

        mTextColorTransition.reverseTransition(200);

        mAnsweredButton.setAnswered(false);
        mAnsweredButton.setEnabled(true);
    }

    private String generateSuggestion() {
        Word currentWord = getCurrentWord();
        // nextInt(2) yields 0 or 1, so the true word is shown about half the time.
        boolean isCorrect = new Random().nextInt(2) == 1;

        if (isCorrect)
            return currentWord.getWord();
        else {
            // The word's own stored alternatives are preferred as distractors.
            if (currentWord.getAnswers() != null && currentWord.getAnswers().length > 0) {
                // choose one of the word's answers
                return currentWord.getAnswers()[new Random().nextInt(currentWord.getAnswers().length)];
            } else {
                // choose one of the cards in task
                List<Card> cards = getTask().getCards();

                // Any card may be drawn, including the current one. Because the clicks compare
                // strings, that case is still scored as a matching pair.
                int randomIdx = new Random().nextInt(cards.size());

                return cards.get(randomIdx).getWord().getWord();
            }
        }
    }
}
