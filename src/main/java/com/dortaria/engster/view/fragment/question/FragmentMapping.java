/*
 * Runs a matching question. Up to five cards from the task's current position become rows: the
 * left buttons show each word and the right buttons show translations of the same words in
 * shuffled order. MappingView reports each pairing the user makes, and the fragment records it,
 * checks whether both sides refer to the same word and passes the result to onAnswer. A correct
 * pairing that leaves rows unmatched keeps the view enabled with no delay. A wrong pairing, or the
 * last correct one, is handed to the parent class's result handling.
 */
package com.dortaria.engster.view.fragment.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortaria.engster.R;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.ArrayUtils;
import com.dortaria.engster.view.widget.AnswerButton;
import com.dortaria.engster.view.widget.MappingView;

import java.util.ArrayList;
import java.util.List;

public class FragmentMapping extends FragmentCardQuestion {
    public static final int MAPPING_COUNT = 5;
    List<Pair<Word, Word>> mMapping;

    @BindView(R.id.mapping_view)
    MappingView mMappingView;

    /**
     * Row indexes of the latest pairing, kept so onShowResult and reset can find the two buttons
     * to mark or restore.
     */
    int mCurLeft;
    int mCurRight;

    /**
     * Number of pairings MappingView has reported so far; when it equals the row count, every row
     * is matched.
     */
    int mCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mapping_question, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mMapping = generateMapping();
        mMappingView.setAdapter(new MappingView.Adapter() {
            @Override
            public int getRowsCount() {
                return mMapping.size();
            }

            @Override
            public void onBindViews(int idx, Button leftView, Button rightView) {
                leftView.setText(mMapping.get(idx).first.getWord());
                rightView.setText(mMapping.get(idx).second.getTranslation());
            }
        });
        mMappingView.setOnMappedListener(new MappingView.OnMappedListener() {
            @Override
            public void onMapped(int left, int right, int count) {
                FragmentMapping.this.mCount = count;
                FragmentMapping.this.mCurLeft = left;
                FragmentMapping.this.mCurRight = right;

                // Both sides hold Word objects from the same card list, so the pairing is right
                // when the left row's word equals the word whose translation the right row shows.
                Word word = mMapping.get(mCurLeft).first;
                Word answer = mMapping.get(mCurRight).second;

                FragmentMapping.this.onAnswer(word.equals(answer));
            }
        });
    }

    @Override
    protected int onShowResult(boolean isRightAnswer) {
        mMappingView.setEnabled(false);

        AnswerButton leftButton = (AnswerButton) mMappingView.getLeftViewAt(mCurLeft);
        AnswerButton rightButton = (AnswerButton) mMappingView.getRightViewAt(mCurRight);

        leftButton.setAnswered(true);
        leftButton.setCorrect(isRightAnswer);

        rightButton.setAnswered(true);
        rightButton.setCorrect(isRightAnswer);

        // Example with 5 rows: the 3rd correct pairing has mCount 3, so 0 is returned and the next
        // pairing can follow at once; the 5th correct one, or any wrong one, takes the parent's
        // delay.
        return isRightAnswer && mCount != mMapping.size() ? 0 : super.onShowResult(isRightAnswer);
    }

    @Override
    protected void onPostShowResult(boolean isRightAnswer) {
        // Uses the same condition as onShowResult, so a zero-delay partial success re-enables the
        // view instead of advancing or resetting.
        if (isRightAnswer && mCount != mMapping.size()) {
            mMappingView.setEnabled(true);
        } else {
            super.onPostShowResult(isRightAnswer);
        }
    }

    @Override
    protected void reset() {
        mMappingView.setEnabled(true);

        // Only the latest pairing is cleared here; earlier pairings are left as they are.
        mMappingView.clearMapping(mCurLeft, mCurRight);

        AnswerButton leftButton = (AnswerButton) mMappingView.getLeftViewAt(mCurLeft);
        AnswerButton rightButton = (AnswerButton) mMappingView.getRightViewAt(mCurRight);

        leftButton.setEnabled(true);
        rightButton.setEnabled(true);

        leftButton.setAnswered(false);
        rightButton.setAnswered(false);
    }

    private List<Pair<Word, Word>> generateMapping() {
        int currentCardIdx = getTask().getCurrentCardIdx();

        // Takes at most MAPPING_COUNT cards starting at the current index; with 8 cards and index
        // 6, only 2 rows are built. The index must not exceed the card count, or the array size
        // below becomes negative.
        int mappingCount = Math.min(MAPPING_COUNT, getTask().getCards().size() - currentCardIdx);

        Word[] words = new Word[mappingCount];
        for (int i = 0; i < mappingCount; i++) {
            words[i] = ((Card) getTask().getCards().get(currentCardIdx + i)).getWord();
        }

        Word[] translations = new Word[words.length];
        // The translations array holds the same Word references as words, shuffled, so the right
        // column lists the same words in random order and equality identifies the match.
        System.arraycopy(words, 0, translations, 0, words.length);
        ArrayUtils.shuffleArray(translations);

        List<Pair<Word, Word>> mapping = new ArrayList<>(words.length);

        for (int i = 0; i < words.length; i++) {
            mapping.add(new Pair<>(words[i], translations[i]));
        }

        return mapping;
    }
}
