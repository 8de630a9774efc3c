/*
 * Shared entry point for themes that keeps the result of getAll in memory and forwards everything
 * else to WordThemesLocalDataSource. put writes first and then drops the cache, so the next getAll
 * reloads from the database.
 */
package com.dortaria.engster.data.word;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.model.Theme;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WordThemesRepository implements WordThemesDataSource {

    /**
     * Null or empty means not loaded, so an empty result is queried again on every getAll. Callers
     * all receive this same list instance.
     */
    private List<Theme> mCache;
    private WordThemesLocalDataSource mLocalDataSource;

    @Inject
    public WordThemesRepository(WordThemesLocalDataSource localDataSource) {
        mLocalDataSource = localDataSource;
    }

    @Override
    public List<Theme> getAll() {
        if (mCache == null || mCache.size() == 0) {
            mCache = mLocalDataSource.getAll();
        }
        return mCache;
    }

    @Override
    public List<Theme> getAdded() {
        // Not cached: each call runs the query.
        return mLocalDataSource.getAdded();
    }

    @Override
    public void put(List<Theme> themes) {
        mLocalDataSource.put(themes);
        clearCache();
    }

    private void clearCache() {
        mCache = null;
    }

    public void addOnChangeListener(DBTable.OnChangeListener listener) {
        mLocalDataSource.addOnChangeListener(listener);
    }

    public void removeOnChangeListener(DBTable.OnChangeListener listener) {
        mLocalDataSource.removeOnChangeListener(listener);
    }
}
