/*
 * Stores PracticeToDic pairs that link a practice id to a dic id, in a table with no id column.
 * toContentValues and fromCursor copy just the two ints each way.
 */
package com.dortaria.engster.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.model.PracticeToDic;

public class PracticeToDicTable extends DBTable<PracticeToDic> {

    public static final String TABLE = "practice_to_dic";

    public static final String PRACTICE_ID = "practice_id";
    public static final String DIC_ID = "dic_id";


    public PracticeToDicTable(SQLiteOpenHelper helper) {
        super(helper);
    }

    @Override
    protected void onCreateTable(SQLiteDatabase db) {
        // The unique constraint covers the practice and dic pair, so a repeated pair violates it.
        db.execSQL(new DBTableBuilder(getTableName())
                .addIntColumn(PRACTICE_ID)
                .addIntColumn(DIC_ID)
                .unique(PRACTICE_ID, DIC_ID)
                .build());
    }

    @Override
    protected void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change re-runs the create statement regardless of the version numbers, and
        // no rows are migrated here.
        onCreateTable(db);
    }

    @Override
    protected ContentValues toContentValues(PracticeToDic model) {
        ContentValues cv = new ContentValues();

        cv.put(PRACTICE_ID, model.getPracticeId());
        cv.put(DIC_ID, model.getDicId());
        return cv;
    }

    @Override
    protected PracticeToDic fromCursor(Cursor cursor) {
        PracticeToDic model = new PracticeToDic();

        // Only the two link ids are read, so the returned model is given no id.
        model.setPracticeId(cursor.getInt(cursor.getColumnIndex(PRACTICE_ID)));
        model.setDicId(cursor.getInt(cursor.getColumnIndex(DIC_ID)));

        return model;
    }


    @Override
    protected String getTableName() {
        return TABLE;
    }
}
