/*
 * Reads and writes video lesson themes directly through the VideoLessonThemeTable obtained from
 * DatabaseHelper, with no caching. LessonThemesRepository wraps it with an in-memory cache.
 */
package com.dortaria.engster.data.lesson;

import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.db.tables.VideoLessonThemeTable;
import com.dortaria.engster.model.VideoLessonTheme;

import java.util.List;

import javax.inject.Inject;

public class LessonThemesLocalDataSource implements LessonThemesDataSource
{

    private VideoLessonThemeTable mLessonThemeTable;


    @Inject
    public LessonThemesLocalDataSource(DatabaseHelper databaseHelper) {
        mLessonThemeTable = databaseHelper.table(VideoLessonThemeTable.class);
    }

    @Override
    public List<VideoLessonTheme> getAll() {
        // Every call goes to the table, so each result reflects the latest stored rows.
        return mLessonThemeTable.queryAll();
    }

    @Override
    public void put(List<VideoLessonTheme> themes) {
        mLessonThemeTable.insertOrUpdate(themes, null, true);
    }
}
