/*
 * Serves video lessons straight from the lesson table that the database helper provides, with no
 * cache of its own. Reads become table queries built with DBQuery, and writes go to insertOrUpdate
 * or update. Change listeners are registered on the same table and notified through it.
 */
package com.dortaria.engster.data.lesson;

import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.db.common.DBQuery;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.tables.VideoLessonsTable;
import com.dortaria.engster.model.VideoLesson;

import java.util.List;

import javax.inject.Inject;

public class LessonsLocalDataSource implements LessonsDataSource {
    private VideoLessonsTable mLessonsTable;

    @Inject
    public LessonsLocalDataSource(DatabaseHelper db) {
        // The table object is fetched once at construction, and every method below delegates to
        // it.
        this.mLessonsTable = db.table(VideoLessonsTable.class);
    }

    @Override
    public List<VideoLesson> getAll() {
        return mLessonsTable.queryAll();
    }

    @Override
    public VideoLesson getById(int lessonId) {
        return mLessonsTable.getById(lessonId);
    }

    @Override
    public List<VideoLesson> getByTheme(int themeId) {
        // Builds two equality conditions joined by and: the theme column must equal themeId and
        // is_hidden must equal 0, so rows of the theme with any other is_hidden value are left
        // out.
        return mLessonsTable.query(
                new DBQuery.Builder().equals("theme", themeId).and().equals("is_hidden", 0)
                        .build());
    }

    @Override
    public List<VideoLesson> getCompleted() {
        // Unlike getByTheme, no is_hidden condition is added, so every row with is_complete equal
        // to 1 is returned.
        return mLessonsTable.query(
                new DBQuery.Builder().equals("is_complete", 1).build());
    }

    @Override
    public void put(List<VideoLesson> list) {
        // Column names passed to insertOrUpdate as its excepted columns; adding or removing a name
        // here changes which columns that bulk write treats as excepted.
        String[] exceptColumns = new String[]{
                "answers",
                "best_result",
                "best_day_result",
                "last_result",
                "current_questions",
                "used_questions",
                "is_complete",
        };
        mLessonsTable.insertOrUpdate(list, exceptColumns, true);
    }

    @Override
    public void update(VideoLesson lesson, boolean isSync) {
        mLessonsTable.update(lesson, isSync);
    }

    public void addChangeListener(DBTable.OnChangeListener onChangeListener) {
        mLessonsTable.addChangeListener(onChangeListener);
    }

    public void removeChangeListener(DBTable.OnChangeListener onChangeListener) {
        mLessonsTable.removeChangeListener(onChangeListener);
    }

    @Override
    public void notifyChanged() {
        mLessonsTable.notifyOnChanged();
    }
}
