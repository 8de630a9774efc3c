/*
 * Maps Practice models to the practice table and back, with the id taken from the model rather
 * than generated. A practice holds a title, description, theme id, background, companion name and
 * companion image; each image has a plain and a _local text column. It also holds progress fields:
 * premium and complete flags, best result, best day result and last result date. toContentValues
 * writes every column. fromCursor reads them back, using the base class's getInt and getLong
 * helpers for the progress fields, and treats a flag as set only when it reads 1.
 */
package com.dortaria.engster.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.model.Practice;

public class PracticeTable extends DBTable<Practice> {
    public static final String TABLE = "practice";

    public static final String TITLE = "title";

    public static final String DESCRIPTION = "description";

    /**
     * Holds an int theme id (getThemeId and setThemeId), not a theme object.
     */
    public static final String THEME = "theme";

    public static final String BACKGROUND = "background";
    public static final String BACKGROUND_LOCAL = "background_local";

    public static final String COMPANION = "companion";

    public static final String COMPANION_IMAGE = "companion_image";
    public static final String COMPANION_IMAGE_LOCAL = "companion_image_local";

    public static final String IS_PREMIUM = "is_premium";

    public static final String IS_COMPLETE = "is_complete";

    public static final String BEST_RESULT = "best_result";

    public static final String BEST_DAY_RESULT = "best_day_result";

    public static final String LAST_RESULT_DATE = "last_result_date";


    public PracticeTable(SQLiteOpenHelper helper) {
        super(helper);
        // Goes with toContentValues, which writes the model's own id.
        setAssignIdOnInsert(false);
    }

    @Override
    protected void onCreateTable(SQLiteDatabase db) {
        // The primary key has no autoincrement, so a row keeps the id the model supplied, and
        // inserting an id already stored collides with it.
        db.execSQL(new DBTableBuilder(getTableName())
                .addIntColumn("id")
                .setPrimaryKey()
                .addTextColumn(TITLE)
                .addTextColumn(DESCRIPTION)
                .addIntColumn(THEME)
                .addTextColumn(BACKGROUND)
                .addTextColumn(BACKGROUND_LOCAL)
                .addTextColumn(COMPANION)
                .addTextColumn(COMPANION_IMAGE)
                .addTextColumn(COMPANION_IMAGE_LOCAL)
                .addIntColumn(IS_PREMIUM)
                .addTextColumn(IS_COMPLETE)
                .addIntColumn(BEST_RESULT)
                .addIntColumn(BEST_DAY_RESULT)
                .addIntColumn(LAST_RESULT_DATE)
                .build());
    }

    @Override
    protected ContentValues toContentValues(Practice model) {
        ContentValues cv = new ContentValues();

        cv.put("id", model.getId());
        cv.put(TITLE, model.getTitle());
        cv.put(DESCRIPTION, model.getDescription());
        cv.put(THEME, model.getThemeId());
        cv.put(BACKGROUND, model.getBackgroundImage());
        cv.put(BACKGROUND_LOCAL, model.getBackgroundImageLocal());
        cv.put(COMPANION, model.getCompanion());
        cv.put(COMPANION_IMAGE, model.getCompanionImage());
        cv.put(COMPANION_IMAGE_LOCAL, model.getCompanionImageLocal());
        // Booleans are put as 1 or 0, and fromCursor turns them back into flags by comparing with
        // 1.
        cv.put(IS_PREMIUM, model.isPremium());
        cv.put(IS_COMPLETE, model.isComplete());
        cv.put(BEST_RESULT, model.getBestResult());
        cv.put(BEST_DAY_RESULT, model.getBestDayResult());
        // Stored in an integer column and read back with getLong, so values beyond the int range
        // survive the round trip.
        cv.put(LAST_RESULT_DATE, model.getLastResultDate());

        return cv;
    }

    @Override
    protected Practice fromCursor(Cursor cursor) {
        Practice model = new Practice();

        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        model.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
        model.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
        model.setThemeId(cursor.getInt(cursor.getColumnIndex(THEME)));
        model.setBackgroundImage(cursor.getString(cursor.getColumnIndex(BACKGROUND)));
        model.setBackgroundImageLocal(cursor.getString(cursor.getColumnIndex(BACKGROUND_LOCAL)));
        model.setCompanion(cursor.getString(cursor.getColumnIndex(COMPANION)));
        model.setCompanionImage(cursor.getString(cursor.getColumnIndex(COMPANION_IMAGE)));
        model.setCompanionImageLocal(cursor.getString(cursor.getColumnIndex(COMPANION_IMAGE_LOCAL)));
        // Any stored value other than 1 gives false.
        model.setPremium(getInt(cursor, IS_PREMIUM) == 1);
        model.setComplete(getInt(cursor, IS_COMPLETE) == 1);
        // Best result and best day result are kept as separate ints, and nothing here compares
        // them or keeps one at least as high as the other.
        model.setBestResult(getInt(cursor, BEST_RESULT));
        model.setBestDayResult(getInt(cursor, BEST_DAY_RESULT));
        model.setLastResultDate(getLong(cursor, LAST_RESULT_DATE));

        return model;
    }

    @Override
    protected String getTableName() {
        return TABLE;
    }
}
