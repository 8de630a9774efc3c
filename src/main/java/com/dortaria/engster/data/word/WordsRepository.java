/*
 * Shared word access that forwards to WordsLocalDataSource and caches getByTheme results per theme
 * id. Each write method first calls the data source and then clears the whole cache, so the next
 * getByTheme reloads from the database. getDownloadable and getCount(int) build on getByTheme and
 * read through the same cache; the other reads always query.
 */
package com.dortaria.engster.data.word;

import android.util.SparseArray;

import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.WordUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WordsRepository implements WordsDataSource {

    private WordsDataSource mLocalDataSource;
    /**
     * Maps a theme id to the list getByTheme last loaded for it; an empty list counts as missing
     * and is queried again. Callers get the cached list itself.
     */
    private SparseArray<List<Word>> mByThemeCache = new SparseArray<>();

    @Inject
    public WordsRepository(WordsLocalDataSource localDataSource) {
        mLocalDataSource = localDataSource;
    }

    @Override
    public List<Word> getNotLearning(int theme) {
        return mLocalDataSource.getNotLearning(theme);
    }

    @Override
    public List<Word> getAlreadyKnown(int theme) {
        return mLocalDataSource.getAlreadyKnown(theme);
    }

    @Override
    public List<Word> searchEqualsWord(String word) {
        return mLocalDataSource.searchEqualsWord(word);
    }

    @Override
    public List<Word> searchContainsWord(String word, int limit) {
        return mLocalDataSource.searchContainsWord(word, limit);
    }

    @Override
    public List<Word> getByTheme(int id) {
        // Example: the first getByTheme(4) queries and stores the list under 4, and later calls
        // return it until a write clears the cache.
        List<Word> list = mByThemeCache.get(id);
        if (list == null || list.size() == 0) {
            list = mLocalDataSource.getByTheme(id);
            mByThemeCache.put(id, list);
        }
        return list;
    }

    @Override
    public List<Word> getBabylonWords(List<Word> exclude) {
        return mLocalDataSource.getBabylonWords(exclude);
    }

    @Override
    public List<Word> getWords(Integer[] ids) {
        return mLocalDataSource.getWords(ids);
    }

    @Override
    public void clearAlreadyKnowMark(int theme) {
        mLocalDataSource.clearAlreadyKnowMark(theme);
        // Cleared because the Word objects in the cached lists would still show the old known
        // marks and actuality.
        clearCache();
    }

    @Override
    public void updateActuality(int theme, int actuality) {
        mLocalDataSource.updateActuality(theme, actuality);
        clearCache();
    }

    @Override
    public int getCount() {
        return mLocalDataSource.getCount();
    }

    @Override
    public void put(List<Word> words) {
        mLocalDataSource.put(words);
        // Any write clears the cache for every theme, since a word's theme may have changed.
        clearCache();
    }

    @Override
    public void add(Word word) {
        mLocalDataSource.add(word);
        clearCache();
    }

    @Override
    public void update(Word word, boolean local) {
        mLocalDataSource.update(word, local);
        clearCache();
    }

    @Override
    public void remove(Word word) {
        mLocalDataSource.remove(word);
        clearCache();
    }

    /**
     * Words of the theme for which WordUtils.needDownload returns true, in getByTheme order; the
     * result is an empty list when none match.
     */
    public List<Word> getDownloadable(int theme) {
        List<Word> list = getByTheme(theme);
        List<Word> result = new ArrayList<>();
        for (Word word : list) {
            if (WordUtils.needDownload(word)) {
                result.add(word);
            }
        }
        return result;
    }

    /**
     * Size of the cached visible-word list for one theme, unlike getCount(), which counts visible
     * words of every theme in the database.
     */
    public int getCount(int theme) {
        return getByTheme(theme).size();
    }

    private void clearCache() {
        mByThemeCache.clear();
    }
}
