/*
 * Builds the list for a word translation screen: a header row holding the search field and
 * controls, followed by one row for each looked-up word. Each change of input (setSearchText,
 * setWords, clear) rebuilds the whole item list through getIListItems and passes it to setData.
 * Text to show and the focus request are held as one-shot flags that are used up at build time or
 * at header bind time. Row view holders call back through the four listener interfaces, which may
 * be left unset.
 */
package com.dortaria.engster.view.adapter;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.dortaria.engster.Flavor;
import com.dortaria.engster.R;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.Source;
import com.dortaria.engster.utils.Typefaces;
import com.dortaria.engster.utils.Utils;
import com.dortaria.engster.utils.WordUtils;
import com.dortaria.engster.utils.span.FontSpan;
import com.dortaria.engster.utils.span.SpanningUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TranslateWordAdapter extends RecyclerItemsAdapter {

    /**
     * The two type constants are returned by getType so the header and word rows get different
     * view holders.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_WORD = 1;
    /**
     * A single header item is reused for every rebuild, so search text handed to it survives until
     * its holder is bound.
     */
    private HeaderItem mHeaderItem = new HeaderItem();
    /**
     * One-shot text: getIListItems moves it into the header item and resets it to null.
     */
    private String mForceSearchText;
    private WordsRepository mWordsRepository;
    private List<Word> mWords;
    private String mQuery;
    /**
     * Set by clear and reset by the next header bind, so focus and the keyboard are requested only
     * once for each clear.
     */
    private boolean mForceRequestFocus;
    private OnTranslateClickListener mOnTranslateClickListener;
    private OnLearnWordClickListener mOnLearnWordClickListener;
    private OnVoiceClickListener mOnVoiceClickListener;
    private OnClearClickListener mOnClearClickListener;


    @Inject
    public TranslateWordAdapter(WordsRepository wordsRepository) {
        mWordsRepository = wordsRepository;
        // The list starts with the header only, because no words are set yet.
        setData(getIListItems());
    }

    public void setSearchText(String text) {
        mForceSearchText = text;
        setData(getIListItems());
    }

    public void setWords(String query, List<Word> words) {
        mQuery = query;
        mWords = words;
        // The query is also pushed into the search field, so the header shows the text that
        // produced these words.
        mForceSearchText = query;
        setData(getIListItems());
    }

    public void clear() {
        mForceRequestFocus = true;
        // An empty query with null words leaves only the header row and empties the search field.
        setWords("", null);
    }

    public void setOnTranslateClickListener(OnTranslateClickListener onTranslateClickListener) {
        mOnTranslateClickListener = onTranslateClickListener;
    }

    public void setOnLearnWordClickListener(OnLearnWordClickListener onLearnWordClickListener) {
        mOnLearnWordClickListener = onLearnWordClickListener;
    }

    public void setOnVoiceClickListener(OnVoiceClickListener onVoiceClickListener) {
        mOnVoiceClickListener = onVoiceClickListener;
    }

    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        mOnClearClickListener = onClearClickListener;
    }

    /**
     * The header is always the first item, and words follow in list order; with null or empty
     * mWords the result has just the header.
     */
    private List<IListItem> getIListItems() {
        List<IListItem> data = new ArrayList<>();
        data.add(mHeaderItem);
        if (mForceSearchText != null) {
            mHeaderItem.setForceSearchText(mForceSearchText);
            mForceSearchText = null;
        }
        if (mWords != null) {
            for (Word word : mWords) {
                data.add(new WordItem(word));
            }
        }
        return data;
    }

    public class HeaderItem implements IListItem {

        private CharSequence mSearchText;

        @Override
        public AbsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new HeaderViewHolder(inflater.inflate(R.layout.list_item_translate_word_header, parent, false));
        }

        @Override
        public int getType() {
            return TYPE_HEADER;
        }

        public void setForceSearchText(CharSequence text) {
            mSearchText = text;
        }

        public class HeaderViewHolder extends AbsViewHolder implements TextWatcher {

            @BindView(R.id.word_edit_text)
            AutoCompleteTextView mWordEditText;
            @BindView(R.id.hint)
            TextView mHintView;
            @BindView(R.id.word_list_title)
            TextView mWordListTitle;
            @BindView(R.id.voice_btn)
            View mVoiceButton;
            @BindView(R.id.clear_btn)
            View mClearButton;

            public HeaderViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bind(IListItem item) {
                final WordsAutoCompleteAdapter adapter = new WordsAutoCompleteAdapter(mWordsRepository);
                // The title is shown only when at least one word exists, so for null or an empty
                // list it is GONE.
                boolean visible = mWords != null && mWords.size() > 0;
                mWordListTitle.setVisibility(visible ? View.VISIBLE : View.GONE);

                // Suggestions appear only after two characters have been typed.
                mWordEditText.setThreshold(2);
                mWordEditText.setAdapter(adapter); // setting the adapter data into the AutoCompleteTextView
                // Removing before adding keeps a rebound holder from registering itself as a
                // watcher twice.
                mWordEditText.removeTextChangedListener(this);
                mWordEditText.addTextChangedListener(this);
                mWordEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen suggestion replaces the typed text, and the translation runs
                        // at once without waiting for the Done key.
                        mWordEditText.setText(adapter.getItem(position));
                        performTranslate(mWordEditText.getText().toString());
                    }
                });

                if (mSearchText != null) {
                    mWordEditText.setText(mSearchText);
                    // Clearing the pending text after use keeps later rebinds from overwriting
                    // what the user typed since.
                    mSearchText = null;
                }

                SpannableString ss = new SpannableString(itemView.getContext().getString(R.string.hint_search));

                List<Object> spans = new ArrayList<>();

                // On this build flavor the hint is drawn in a bold font; otherwise the span list
                // stays empty.
                if (Flavor.isBeeline()) {
                    spans.add(new FontSpan(Typefaces.getTypeface(itemView.getContext(), R.string.font_officina_bold)));
                }
                // The spans cover the whole hint string.
                SpanningUtils.applySpans(ss, ss.toString(), spans.toArray(new Object[spans.size()]));

                mHintView.setText(ss);

                if (mForceRequestFocus) {
                    mForceRequestFocus = false;
                    mWordEditText.requestFocus();
                    // Showing the keyboard is posted to the view's queue, so it runs after this
                    // bind returns rather than inside it.
                    mWordEditText.post(new Runnable() {
                        @Override
                        public void run() {
                            Utils.showKeyboard(mWordEditText);
                        }
                    });
                }
            }

            @OnEditorAction(R.id.word_edit_text)
            public boolean OnEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the Done action triggers a translation and is consumed; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    performTranslate(v.getText().toString());
                    return true;
                }
                return false;
            }

            @OnClick(R.id.clear_btn)
            public void onClearBtnClick(View v) {
                // Emptying the field also fires onTextChanged, which shows the voice button and
                // hint again and hides this button.
                mWordEditText.setText(null);
                if (mOnClearClickListener != null) {
                    mOnClearClickListener.onClearClick();
                }
            }

            @OnClick(R.id.voice_btn)
            public void onVoiceClick(View view) {
                if (mOnVoiceClickListener != null) {
                    mOnVoiceClickListener.onVoiceClick();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The voice button and hint appear only while the field is empty, and the clear
                // button only while it has text; for example, typing "a" hides voice and hint and
                // shows clear.
                mVoiceButton.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                mClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mHintView.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            private void performTranslate(String text) {
                // With no listener set, nothing happens, and the keyboard stays open.
                if (mOnTranslateClickListener != null) {
                    Utils.hideKeyboard(mWordEditText);
                    mOnTranslateClickListener.onTranslateClick(text);
                }
            }
        }
    }

    public class WordItem implements IListItem {
        private Word mWord;

        public WordItem(Word word) {
            mWord = word;
        }

        public Word getWord() {
            return mWord;
        }

        @Override
        public AbsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new WordViewHolder(inflater.inflate(R.layout.list_item_word, parent, false));
        }

        @Override
        public int getType() {
            return TYPE_WORD;
        }

        public class WordViewHolder extends AbsViewHolder {

            @BindView(R.id.word_text_view)
            TextView mWordView;
            @BindView(R.id.learn_btn)
            Button mLearnBtn;
            private Word mWord;

            public WordViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void bind(IListItem item) {
                mWord = ((WordItem) item).getWord();
                // When Source.source reports "en" for the current query, the row shows the
                // translation, otherwise the word itself.
                String text = "en".equals(Source.source(mQuery)) ? mWord.getTranslation() : mWord.getWord();

                boolean isInLearning = mWord.isLearning();

                // A word can be learned only if it is not already being learned and WordUtils
                // accepts it.
                boolean isActive = !isInLearning && WordUtils.isValidToLearn(mWord);

                mWordView.setText(text);
                mLearnBtn.setEnabled(isActive);
                itemView.setEnabled(isActive);
                // INVISIBLE rather than GONE keeps the button's space, so text stays aligned
                // across rows.
                mLearnBtn.setVisibility(isActive ? View.VISIBLE : View.INVISIBLE);
            }

            @OnClick(R.id.learn_btn)
            public void onLearnClick(View view) {
                // The word object itself is changed, so the same Word shared with mWords now
                // reports learning.
                mWord.setLearning(true);

                // The list is refreshed before the listener runs, so the rows are bound again with
                // the updated learning state.
                notifyDataSetChanged();

                if (mOnLearnWordClickListener != null) {
                    mOnLearnWordClickListener.onLearnWordClick(mWord);
                }
            }
        }
    }

    public interface OnTranslateClickListener {
        void onTranslateClick(String query);
    }

    public interface OnLearnWordClickListener {
        void onLearnWordClick(Word word);
    }

    public interface OnVoiceClickListener {
        void onVoiceClick();
    }

    public interface OnClearClickListener {
        void onClearClick();
    }
}
