/*
 * Stores LessonToDic pairs that link a lesson id to a dic id, in a table with no id column.
 * toContentValues and fromCursor copy just those two ints each way.
 */
package com.dortaria.engster.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.model.LessonToDic;

public class LessonToDicTable extends DBTable<LessonToDic> {

    public static final String TABLE = "lesson_to_dic";

    public static final String LESSON_ID = "lesson_id";
    public static final String DIC_ID = "dic_id";


    public LessonToDicTable(SQLiteOpenHelper helper) {
        super(helper);
        // Set to false because this table has no id column for the model to take.
        setAssignIdOnInsert(false);
    }


    @Override
    protected void onCreateTable(SQLiteDatabase db) {
        // The unique constraint covers the lesson and dic pair, so inserting the same pair a
        // second time violates it.
        db.execSQL(new DBTableBuilder(getTableName())
                .addIntColumn(LESSON_ID)
                .addIntColumn(DIC_ID)
                .unique(LESSON_ID, DIC_ID)
                .build());
    }

    @Override
    protected void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change just re-runs the create statement, whatever oldVersion and newVersion
        // are, and no rows are migrated here.
        onCreateTable(db);
    }

    @Override
    protected ContentValues toContentValues(LessonToDic model) {
        ContentValues cv = new ContentValues();

        cv.put(LESSON_ID, model.getLessonId());
        cv.put(DIC_ID, model.getDicId());
        return cv;
    }

    @Override
    protected LessonToDic fromCursor(Cursor cursor) {
        LessonToDic dic = new LessonToDic();

        dic.setLessonId(cursor.getInt(cursor.getColumnIndex(LESSON_ID)));
        dic.setDicId(cursor.getInt(cursor.getColumnIndex(DIC_ID)));

        return dic;
    }


    @Override
    protected String getTableName() {
        return TABLE;
    }
}
