/*
 * Maps PracticeTheme models, each an id with a title and a subtitle, to the practice_theme table
 * and back, with the id taken from the model. toContentValues and fromCursor copy the same three
 * columns each way.
 */
package com.dortaria.engster.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.model.PracticeTheme;

public class PracticeThemeTable extends DBTable<PracticeTheme> {
    public static final String TABLE = "practice_theme";

    /**
     * The column names are private, so other code cannot build queries on them through this class.
     */
    private static final String TITLE = "title";

    private static final String SUBTITLE = "subtitle";

    public PracticeThemeTable(SQLiteOpenHelper helper) {
        super(helper);
        // Goes with toContentValues, which writes the model's own id.
        setAssignIdOnInsert(false);
    }

    @Override
    protected void onCreateTable(SQLiteDatabase db) {
        db.execSQL(new DBTableBuilder(getTableName())
                .addIntColumn("id")
                .setPrimaryKey()
                .addTextColumn(TITLE)
                .addTextColumn(SUBTITLE)
                .build());
    }

    @Override
    protected ContentValues toContentValues(PracticeTheme model) {
        ContentValues cv = new ContentValues();

        // Inserting a theme whose id is already stored collides with the primary key.
        cv.put("id", model.getId());
        cv.put(TITLE, model.getTitle());
        cv.put(SUBTITLE, model.getSubtitle());

        return cv;
    }

    @Override
    protected PracticeTheme fromCursor(Cursor cursor) {
        PracticeTheme model = new PracticeTheme();

        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        model.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
        model.setSubtitle(cursor.getString(cursor.getColumnIndex(SUBTITLE)));

        return model;
    }

    @Override
    protected String getTableName() {
        return TABLE;
    }
}
