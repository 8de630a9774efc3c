/*
 * Maps VideoLessonTheme objects to rows of the video_lesson_themes SQLite table and back, as one
 * concrete table built on the DBTable base class. onCreateTable declares the schema,
 * toContentValues turns a theme into column values for writing, and fromCursor rebuilds a theme
 * from the current cursor row. All three must use the same column names, which the constants below
 * hold.
 */
package com.dortaria.engster.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.model.VideoLessonTheme;

public class VideoLessonThemeTable extends DBTable<VideoLessonTheme> {
    private static final String TABLE = "video_lesson_themes";
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";
    private static final String IS_PREMIUM = "is_premium";

    public VideoLessonThemeTable(SQLiteOpenHelper dbHelper) {
        super(dbHelper);
        // Passes false to the base class's id-assignment switch; toContentValues writes each
        // theme's own id into the id column, so rows keep the ids the model objects carry.
        setAssignIdOnInsert(false);
    }

    @Override
    protected void onCreateTable(SQLiteDatabase db) {
        db.execSQL(new DBTableBuilder(getTableName())
                .addIntColumn("id").setPrimaryKey()
                .addTextColumn(TITLE)
                .addTextColumn(DESCRIPTION)
                .addIntColumn(IS_PREMIUM)
                .build());
    }

    @Override
    protected ContentValues toContentValues(VideoLessonTheme videoLessonTheme) {
        ContentValues values = new ContentValues();
        values.put("id", videoLessonTheme.getId());
        values.put(TITLE, videoLessonTheme.getTitle());
        values.put(DESCRIPTION, videoLessonTheme.getDescription());
        values.put(IS_PREMIUM, videoLessonTheme.isPremium());
        return values;
    }

    @Override
    protected VideoLessonTheme fromCursor(Cursor c) {
        VideoLessonTheme videoLessonTheme = new VideoLessonTheme();
        videoLessonTheme.setId(c.getInt(c.getColumnIndex("id")));
        videoLessonTheme.setTitle(c.getString(c.getColumnIndex(TITLE)));
        videoLessonTheme.setDescription(c.getString(c.getColumnIndex(DESCRIPTION)));
        // The premium flag sits in an int column, and only a stored 1 gives true; 0 or any other
        // value gives false.
        videoLessonTheme.setPremium(c.getInt(c.getColumnIndex(IS_PREMIUM)) == 1);
        return videoLessonTheme;
    }

    @Override
    protected String getTableName() {
        return TABLE;
    }
}
