/*
 * Writes PracticeToDic records into their table and offers no way to read them back.
 */
package com.dortaria.engster.data.practice;

import android.database.sqlite.SQLiteDatabase;

import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.db.tables.PracticeToDicTable;
import com.dortaria.engster.model.PracticeToDic;

import java.util.List;

import javax.inject.Inject;

public class PracticeToDicRepository implements PracticeToDicDataSource {

    private PracticeToDicTable mTable;

    @Inject
    public PracticeToDicRepository(DatabaseHelper db) {
        this.mTable = db.table(PracticeToDicTable.class);
    }

    @Override
    public void put(List<PracticeToDic> list) {
        // CONFLICT_IGNORE tells SQLite to skip any row that would violate a constraint, such as a
        // duplicate key, and keep the existing row instead of failing the insert.
        mTable.insertWithOnConflict(list, SQLiteDatabase.CONFLICT_IGNORE, false);
    }
}
