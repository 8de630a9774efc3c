/*
 * Singleton front for practices that caches lookups by id and by theme in SparseArrays, while
 * getAll and getCompleted always read the local source. Each put or update writes through and then
 * clears both caches, so later reads reload from the table. Listener registration and
 * notifyChanged pass straight through.
 */
package com.dortaria.engster.data.practice;

import android.util.SparseArray;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.model.Practice;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PracticesRepository implements PracticesDataSource {

    private PracticesLocalDataSource mLocalDataSource;
    private SparseArray<List<Practice>> mByThemeCache = new SparseArray<>();
    private SparseArray<Practice> mByIdCache = new SparseArray<>();

    @Inject
    public PracticesRepository(PracticesLocalDataSource localDataSource) {
        this.mLocalDataSource = localDataSource;
    }

    @Override
    public List<Practice> getAll() {
        return mLocalDataSource.getAll();
    }

    @Override
    public Practice getById(int practiceId) {
        // A missing key reads as null and falls through to the data source.
        Practice practice = mByIdCache.get(practiceId);
        if (practice == null) {
            practice = mLocalDataSource.getById(practiceId);
            // Unlike the lesson repository, the entry is keyed by the requested practiceId. A null
            // result is stored but reads back as null, so that id is looked up again on the next
            // call.
            mByIdCache.put(practiceId, practice);
        }
        return practice;
    }

    @Override
    public List<Practice> getByTheme(int themeId) {
        List<Practice> practice = mByThemeCache.get(themeId);
        // An empty list counts as a miss, so a theme with no practices is queried again on every
        // call.
        if (practice == null || practice.size() == 0) {
            practice = mLocalDataSource.getByTheme(themeId);
            mByThemeCache.put(themeId, practice);
        }
        return practice;
    }

    @Override
    public List<Practice> getCompleted() {
        return mLocalDataSource.getCompleted();
    }

    @Override
    public void update(Practice practice, boolean isSync) {
        mLocalDataSource.update(practice, isSync);
        // Both caches are cleared after every write, so neither returns practices that predate it.
        clearCache();
    }

    @Override
    public void put(List<Practice> practiceList) {
        mLocalDataSource.put(practiceList);
        clearCache();
    }

    public void addOnChangeListener(DBTable.OnChangeListener onChangeListener) {
        mLocalDataSource.addChangeListener(onChangeListener);
    }

    public void removeOnChangeListener(DBTable.OnChangeListener onChangeListener) {
        mLocalDataSource.removeChangeListener(onChangeListener);
    }

    public int getCount() {
        // Loads the full list on each call just to count it, since neither getAll nor getCompleted
        // is cached.
        return getAll().size();
    }

    public int getCompletedCount() {
        return getCompleted().size();
    }

    private void clearCache() {
        mByIdCache.clear();
        mByThemeCache.clear();
    }

    @Override
    public void notifyChanged() {
        mLocalDataSource.notifyChanged();
    }
}
