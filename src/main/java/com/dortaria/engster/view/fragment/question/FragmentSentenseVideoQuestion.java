/*
 * Asks the user to build a sentence from shuffled word buttons. The words of the correct answer,
 * stored with | between them, are mixed with the question's wrong words and shown through
 * WordsAdapter. Each tap or removal rebuilds the sentence from the selected words in tap order and
 * checks it. An exact match counts as right, and a non-empty sentence with as many words as the
 * answer counts as wrong. The question comes from the host VideoLessonTestActivity, and the base
 * class drives the result delay and the choice between moving on and reset.
 */
package com.dortaria.engster.view.fragment.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortaria.engster.R;
import com.dortaria.engster.model.VideoLessonQuestion;
import com.dortaria.engster.utils.AnimationUtils;
import com.dortaria.engster.view.activity.task.VideoLessonTestActivity;
import com.dortaria.engster.view.widget.BreakLinearLayout;
import com.dortaria.engster.view.widget.TFButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FragmentSentenseVideoQuestion extends FragmentQuestion {

    @BindView(R.id.question_title)
    TextView mQuestionTitleView;

    @BindView(R.id.question_text)
    TextView mQuestionView;

    @BindView(R.id.words_layout)
    BreakLinearLayout mWordsLayout;

    @BindView(R.id.sentence_text_view)
    TextView mSentenceTextView;

    @BindView(R.id.result_view)
    TextView mResultView;

    @BindView(R.id.remove_word_btn)
    ImageButton mRemoveButton;

    @BindView(R.id.correct_answer_view)
    TextView mCorrectAnswerView;

    @BindView(R.id.correct_answer_btn)
    View mCorrectAnswerBtn;

    @BindView(R.id.correct_answer_layout)
    View mCorrectAnswerLayout;

    @BindColor(R.color.colorCorrectAnswer)
    int mColorCorrect;

    @BindColor(R.color.colorWrongAnswer)
    int mColorWrong;

    @BindColor(R.color.textColor)
    int mColorText;


    WordsAdapter mWordsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tenses_video_question, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mQuestionTitleView.setText(getQuestion().getTitle());
        mQuestionView.setText(getQuestion().getQuestion());
        mCorrectAnswerView.setText(getCorrectAnswer());
        mWordsAdapter = new WordsAdapter(generateWords());
        mWordsAdapter.setOnSelectionChangeListener(new WordsAdapter.OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(String sentence) {
                mSentenceTextView.setText(sentence);

                if(sentence.equals(getCorrectAnswer())) {
                    onAnswer(true);
                } else if(!sentence.isEmpty() && wordsCount(sentence) == wordsCount(getCorrectAnswer())) {
                    onAnswer(false);
                }
            }
        });
        mWordsLayout.setAdapter(mWordsAdapter);
    }

    @Override
    protected int onShowResult(boolean isCorrectAnswer) {

        //disable words
        mWordsLayout.setEnabled(false);
        mRemoveButton.setEnabled(false);

        //get right color
        int color        = isCorrectAnswer ? mColorCorrect : mColorWrong;
        int resultString = isCorrectAnswer ? R.string.correct : R.string.incorrect;

        mSentenceTextView.setTextColor(color);
        // The verdict takes the place of the correct-answer area during the delay; reset swaps
        // them back.
        AnimationUtils.fadeIn (mResultView, 200);
        AnimationUtils.fadeOut(mCorrectAnswerLayout, 200);

        mResultView.setTextColor(color);
        mResultView.setText(getString(resultString));
        return super.onShowResult(isCorrectAnswer);
    }

    @Override
    protected void reset() {

        mWordsLayout.setEnabled(true);
        mRemoveButton.setEnabled(true);
        // Clearing also sends the listener an empty sentence, which blanks the sentence text
        // without counting as an answer.
        mWordsAdapter.clearSelection();

        mSentenceTextView.setTextColor(mColorText);
        AnimationUtils.fadeIn(mCorrectAnswerLayout, 200);
        AnimationUtils.fadeOut(mResultView, 200);
    }

    @OnClick(R.id.remove_word_btn)
    public void onRemoveWordClick(View v) {
        mWordsAdapter.removeLast();
    }

    @OnClick(R.id.correct_answer_btn)
    public void onShowCorrectAnswerCLick(View v) {
        mCorrectAnswerBtn.setVisibility(View.GONE);
        mCorrectAnswerView.setVisibility(View.VISIBLE);
    }

    public VideoLessonQuestion getQuestion() {
        // The host activity must be a VideoLessonTestActivity, or this cast fails.
        return ((VideoLessonTestActivity) getActivity()).getCurrentQuestion();
    }

    private String getCorrectAnswer() {
        String[] words = getQuestion().getCorrectAnswer().split("\\|");
        return TextUtils.join(" ", words);
    }

    private List<String> generateWords() {
        List<String> result = new ArrayList<>();

        // Answer words and wrong words end up in one shuffled list, and its positions are what
        // WordsAdapter records as selections.
        result.addAll(Arrays.asList(getQuestion().getCorrectAnswer().split("\\|")));
        result.addAll(Arrays.asList(getQuestion().getWrongAnswers()));

        Collections.shuffle(result);
        return result;
    }

    private int wordsCount(String text) {
        // Counts space-separated tokens; an empty string still gives 1, which the caller's isEmpty
        // check handles.
        return text.split(" ").length;
    }


    /**
     * Supplies one word button per list entry to BreakLinearLayout and tracks which positions were
     * tapped.
     */
    private static class WordsAdapter extends BreakLinearLayout.Adapter implements View.OnClickListener {
        private List<String> mWords;
        /**
         * Positions of the selected words in tap order; this order defines the sentence, and
         * removeLast drops the most recent one.
         */
        private List<Integer> mSelectedWords = new ArrayList<>();
        private OnSelectionChangeListener mOnSelectionChangeListener;

        public WordsAdapter(List<String> words) {
            mWords = words;
        }

        public void setOnSelectionChangeListener(OnSelectionChangeListener l) {
            mOnSelectionChangeListener = l;
        }

        @Override
        public int getCount() {
            if(mWords != null) {
                return mWords.size();
            }
            return 0;
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_word, parent, false);
            return view;
        }

        @Override
        public void onBindView(int position, View view) {
            String word = mWords.get(position);
            TFButton button = (TFButton) view;
            // Selected words stay visible but disabled, so each word can be used once until it is
            // removed or cleared.
            button.setEnabled(!mSelectedWords.contains(position));
            button.setText(word);
            button.setOnClickListener(this);
            // The position tag lets the single shared click handler tell which word was tapped.
            button.setTag(position);
        }

        @Override
        public void onClick(View v) {
            mSelectedWords.add((Integer) v.getTag());
            onSelectionChanged();
        }

        public void removeLast() {
            // Does nothing when no word is selected, so the listener is not called.
            if(mSelectedWords.size() > 0) {
                mSelectedWords.remove(mSelectedWords.size() - 1);
                onSelectionChanged();
            }
        }

        public void clearSelection() {
            // Unlike removeLast, this notifies the listener even when nothing was selected.
            mSelectedWords.clear();
            onSelectionChanged();
        }

        private void onSelectionChanged() {
            notifyDataChanged();
            if(mOnSelectionChangeListener != null) {
                List<String> words = new ArrayList<>(mSelectedWords.size());

                for(Integer idx: mSelectedWords) {
                    words.add(mWords.get(idx));
                }

                mOnSelectionChangeListener.onSelectionChanged(TextUtils.join(" ", words));
            }
        }

        public interface OnSelectionChangeListener {
            void onSelectionChanged(String sentence);
        }
    }
}
