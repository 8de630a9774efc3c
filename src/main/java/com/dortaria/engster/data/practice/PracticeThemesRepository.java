/*
 * Singleton that keeps the whole theme list in memory after the first load and drops it after each
 * put, so the next getAll reads the table again.
 */
package com.dortaria.engster.data.practice;

import com.dortaria.engster.model.PracticeTheme;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PracticeThemesRepository implements PracticeThemesDataSource {

    private PracticeThemesDataSource mLocalDataSource;
    private List<PracticeTheme> mCache;

    @Inject
    public PracticeThemesRepository(PracticeThemesLocalDataSource localDataSource) {
        this.mLocalDataSource = localDataSource;
    }

    @Override
    public List<PracticeTheme> getAll() {
        // A null or empty cache triggers a reload, so an empty table is queried on every call, and
        // the same list instance is handed to every caller.
        if (mCache == null || mCache.size() == 0) {
            mCache = mLocalDataSource.getAll();
        }
        return mCache;
    }

    @Override
    public void put(List<PracticeTheme> list) {
        mLocalDataSource.put(list);
        clearCache();
    }

    private void clearCache() {
        mCache = null;
    }
}
