/*
 * Backs an auto-complete field with up to four word suggestions from a WordsRepository. The
 * Filter's background step searches the repository for the typed text and maps each Word to its
 * English form or its translation. The publish step stores the query and swaps in the new list.
 * getView then highlights occurrences of the stored query in each suggestion with a foreground
 * color.
 */
package com.dortaria.engster.view.adapter;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortaria.engster.R;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.Source;
import com.dortaria.engster.utils.span.SpanningUtils;

import java.util.ArrayList;
import java.util.List;

public class WordsAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private static final int MAX_RESULTS = 4;
    private WordsRepository mWordsRepository;
    /**
     * The list is replaced whole on each non-empty result and never modified in place.
     */
    private List<String> mData;
    /**
     * mQuery stays null until the first non-null constraint is published. It is read by getView to
     * mark matches.
     */
    private String mQuery;

    public WordsAutoCompleteAdapter(WordsRepository wordsRepository){
        mWordsRepository = wordsRepository;
        mData = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only its text is replaced below.
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_autocomplete_word, parent, false);
        }
        TextView textView = convertView.findViewById(android.R.id.text1);
        SpannableString spannable = new SpannableString(getItem(position));
        int color = ContextCompat.getColor(parent.getContext(), R.color.textColorAutoCompleteSelection);
        SpanningUtils.applySpans(spannable, mQuery,
                new ForegroundColorSpan(color));

        textView.setText(spannable);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence stringPrefix) {
                FilterResults results = new FilterResults();

                // A null prefix leaves results with no values and count 0, which publishResults
                // treats as empty.
                if (stringPrefix != null) {
                    List<String> words = findWords(stringPrefix.toString());
                    results.values = words;
                    results.count = words.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (constraint != null) {
                    mQuery = constraint.toString();
                }
                // On zero results the previous list is kept but the view is invalidated, so the
                // old suggestions remain in mData for getCount.
                if (results != null && results.count > 0) {
                    mData = (List<String>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    private List<String> findWords(String str) {
        // The language of the input picks which side of each Word is shown: "en" shows the word
        // itself, anything else shows its translation.
        String source = Source.source(str);

        List<Word> words = mWordsRepository.searchContainsWord(str, MAX_RESULTS);
        List<String> strings = new ArrayList<>(words.size());

        for (Word word : words) {
            strings.add("en".equals(source) ? word.getWord() : word.getTranslation());
        }

        return strings;
    }
}
