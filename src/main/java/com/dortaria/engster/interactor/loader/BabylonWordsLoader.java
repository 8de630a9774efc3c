/*
 * Background loader that chooses up to five words for a Babylon game round and records that each
 * was offered. It asks the repository for candidate words given the words already used and orders
 * them with BabylonIndexComparator for the level. It then keeps the first five and increments and
 * saves each word's game count before returning them.
 */
package com.dortaria.engster.interactor.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dortaria.engster.App;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.model.comparators.BabylonIndexComparator;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class BabylonWordsLoader extends AsyncTaskLoader<List<Word>> {

    /**
     * Level passed to the comparator; it affects only the ordering.
     */
    private int mLevel;

    @Inject
    WordsRepository mWordsRepository;

    private List<Word> mUsedWords;

    public BabylonWordsLoader(Context context, int level, List<Word> usedWords) {
        super(context);
        App.get().inject(this);
        mLevel = level;
        mUsedWords = usedWords;
    }

    @Override
    public List<Word> loadInBackground() {

        List<Word> result = mWordsRepository.getBabylonWords(mUsedWords);
        Collections.sort(result, new BabylonIndexComparator(mLevel));

        // Lists shorter than five are returned whole; subList is a view over the sorted list, so
        // the loop below changes the same Word objects.
        if (result.size() >= 5) {
            result = result.subList(0, 5);
        }

        for (Word word : result) {
            word.setBabylonGamesCount(word.getBabylonGamesCount() + 1);
            // Each chosen word is saved with the higher count, so counts grow by one for every
            // round in which the word appears.
            mWordsRepository.update(word, false);
        }

        return result;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // No result is cached, so every start reloads and increments the counts again.
        forceLoad();
    }
}
