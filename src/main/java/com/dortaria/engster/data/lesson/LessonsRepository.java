/*
 * Singleton front for lesson data that adds in-memory caches by id and by theme on top of the
 * local data source, while getAll and getCompleted always go to the source. Each write passes
 * through to the source and then empties both caches, so the next cached read loads fresh objects
 * from the table. Listener registration and notifyChanged pass straight through.
 */
package com.dortaria.engster.data.lesson;

import android.util.SparseArray;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.model.VideoLesson;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LessonsRepository implements LessonsDataSource {

    private LessonsLocalDataSource mLocalDataSource;
    /**
     * Maps a theme id to the lesson list last loaded for it; emptied on every put and update.
     */
    private SparseArray<List<VideoLesson>> mByThemeCache = new SparseArray<>();
    private SparseArray<VideoLesson> mByIdCache = new SparseArray<>();

    @Inject
    public LessonsRepository(LessonsLocalDataSource localDataSource) {
        this.mLocalDataSource = localDataSource;
    }

    @Override
    public List<VideoLesson> getAll() {
        return mLocalDataSource.getAll();
    }

    @Override
    public VideoLesson getById(int lessonId) {
        // SparseArray.get returns null for an id that was never stored, which sends the lookup to
        // the data source.
        VideoLesson lesson = mByIdCache.get(lessonId);

        if (lesson == null) {
            lesson = mLocalDataSource.getById(lessonId);
            // The entry is keyed by the id the loaded lesson reports, not by the lessonId
            // argument.
            mByIdCache.put(lesson.getId(), lesson);
        }

        return lesson;
    }

    @Override
    public List<VideoLesson> getByTheme(int themeId) {
        List<VideoLesson> lessons = mByThemeCache.get(themeId);

        // An empty cached list counts as a miss, so a theme with no matching lessons is queried
        // again on every call and the fresh result replaces the entry.
        if (lessons == null || lessons.size() == 0) {
            lessons = mLocalDataSource.getByTheme(themeId);
            mByThemeCache.put(themeId, lessons);
        }

        return lessons;
    }

    @Override
    public List<VideoLesson> getCompleted() {
        return mLocalDataSource.getCompleted();
    }

    @Override
    public void put(List<VideoLesson> videoLessons) {
        mLocalDataSource.put(videoLessons);
        // Clearing after the write keeps the cached lessons and theme lists from holding data
        // older than the table.
        clearCache();
    }

    @Override
    public void update(VideoLesson lesson, boolean isSync) {
        mLocalDataSource.update(lesson, isSync);
        clearCache();
    }

    public void addChangeListener(DBTable.OnChangeListener onChangeListener) {
        mLocalDataSource.addChangeListener(onChangeListener);
    }

    public void removeChangeListener(DBTable.OnChangeListener onChangeListener) {
        mLocalDataSource.removeChangeListener(onChangeListener);
    }

    public int getCount() {
        // Both counts load the full list on each call, since neither getAll nor getCompleted is
        // cached.
        return getAll().size();
    }

    public int getCompletedCount() {
        return getCompleted().size();
    }

    private void clearCache() {
        mByThemeCache.clear();
        mByIdCache.clear();
    }

    @Override
    public void notifyChanged() {
        mLocalDataSource.notifyChanged();
    }
}
