/*
 * Stores links between video lessons and dictionary entries in LessonToDicTable and answers which
 * entry ids belong to a lesson.
 */
package com.dortaria.engster.data.lesson;

import android.database.sqlite.SQLiteDatabase;

import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.db.common.DBQuery;
import com.dortaria.engster.db.tables.LessonToDicTable;
import com.dortaria.engster.model.LessonToDic;

import java.util.List;

import javax.inject.Inject;

public class LessonToDicRepository implements LessonToDicDataSource
{

    private LessonToDicTable mTable;

    @Inject
    public LessonToDicRepository(DatabaseHelper databaseHelper) {
        mTable = databaseHelper.table(LessonToDicTable.class);
    }

    @Override
    public Integer[] getWords(int lessonId) {
        // Selects only the rows whose lesson_id column equals the given id.
        List<LessonToDic> lessonToDicWords = mTable.query(new DBQuery.Builder().equals("lesson_id", Integer.valueOf(lessonId))
                .build());

        return getWordIds(lessonToDicWords);
    }

    @Override
    public void put(List<LessonToDic> lessons) {
        // CONFLICT_IGNORE makes SQLite skip any row that would violate a table constraint and keep
        // inserting the rest, instead of aborting the batch.
        mTable.insertWithOnConflict(lessons, SQLiteDatabase.CONFLICT_IGNORE, false);
    }

    private Integer[] getWordIds(List<LessonToDic> lessonToDicWords) {
        // The result keeps the query order. For example, rows with dic ids 5, 9 and 12 give [5, 9,
        // 12], and no rows give an empty array.
        int size = lessonToDicWords.size();
        Integer[] dicIds = new Integer[size];

        for (int i = 0; i < size; i++) {
            dicIds[i] = lessonToDicWords.get(i).getDicId();
        }

        return dicIds;
    }
}
