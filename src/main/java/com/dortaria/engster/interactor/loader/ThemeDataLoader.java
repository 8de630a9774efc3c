/*
 * Loads a theme's word lists in the background: words not being learned and words marked already
 * known. It caches the result, so a restart redelivers it without a new query. onStartLoading
 * reloads only when nothing is cached or content has changed, deliverResult stores each result and
 * passes it on while started, and onReset clears the cache.
 */
package com.dortaria.engster.interactor.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dortaria.engster.App;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.misc.ThemeData;

import javax.inject.Inject;

public class ThemeDataLoader extends AsyncTaskLoader<ThemeData> {

    private int mThemeId;
    /**
     * Last delivered result; null before the first load and again after reset.
     */
    private ThemeData mThemeData;

    @Inject
    WordsRepository mWordsRepository;

    public ThemeDataLoader(Context context, int themeId) {
        super(context);
        App.get().inject(this);
        mThemeId = themeId;
    }

    @Override
    public ThemeData loadInBackground() {
        ThemeData result = new ThemeData();
        result.words = mWordsRepository.getNotLearning(mThemeId);
        result.alreadyKnowWords = mWordsRepository.getAlreadyKnown(mThemeId);
        return result;
    }

    @Override
    protected void onStartLoading() {
        if (mThemeData != null) {
            deliverResult(mThemeData);
        }

        // takeContentChanged also clears the changed flag, so one change causes only one reload.
        if (takeContentChanged() || mThemeData == null) {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(ThemeData data) {
        // Results that arrive after reset are dropped, so the cache stays empty.
        if (isReset()) {
            return;
        }
        mThemeData = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStopLoading() {
        // Stopping cancels a running load but keeps the cache for the next start.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        mThemeData = null;
    }
}
