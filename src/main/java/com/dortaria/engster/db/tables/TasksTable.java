/*
 * Maps Task models to the tasks table and back, and cleans up a task's cards as it is read. Scalar
 * fields map to their own columns, and the answers list is joined into one comma-separated text
 * column. The cards are packed into another text column through the base class's objectsToCV and
 * unpacked with objectsFromCursor and the CardsTable. Reading a task also loads its video lesson
 * when the lesson id is positive, then drops cards whose words fail WordUtils.isValidToLearn and
 * writes the shortened list back, so a read can update the table and fire its updated_at trigger.
 */
package com.dortaria.engster.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.utils.ArrayUtils;
import com.dortaria.engster.utils.WordUtils;

import java.util.Iterator;

public class TasksTable extends DBTable<Task> {

    public static final String CARDS = "cards";
    public static final String ANSWERS = "answers";
    public static final String PROMPT_COUNT = "prompt_count";
    public static final String RESULT = "result";
    public static final String LESSON = "lesson_id";
    public static final String COMPLETE_DATE = "complete_date";
    public static final String IS_COMPLETE = "is_complete";
    public static final String UNLOCK_DATE = "unlock_date";
    public static final String UPDATED_AT = "updated_at";
    public static final String TYPE = "type";
    public static final String BLOCK_NUMBER = "block_number";
    public static final String REMOTE_ID = "remote_id";

    private static final String TABLE = "tasks";
    private static final String UPDATE_TIME_TRIGGER = TABLE + "_update_time_trigger";
    /**
     * After any update of a row, restamps that row's updated_at (matched by the new id) with the
     * current time in milliseconds, with whole-second precision. Inserts get the same value from
     * the column default.
     */
    private static final String UPDATE_TIME_TRIGGER_SQL =
            "CREATE TRIGGER IF NOT EXISTS " + UPDATE_TIME_TRIGGER + " AFTER UPDATE ON " + TABLE + " FOR EACH ROW BEGIN " +
                    "UPDATE " + TABLE + " SET updated_at=(strftime('%s', datetime('now', 'localtime'), 'utc') * 1000) " +
                    "WHERE id=new.id" +
                    "; END;";

    /**
     * Needed by fromCursor to rebuild the cards stored in the CARDS column.
     */
    private CardsTable mCardsTable;
    /**
     * Used only to load the lesson of tasks whose lesson id is positive.
     */
    private VideoLessonsTable mVideoLessonsTable;

    public TasksTable(SQLiteOpenHelper helper, CardsTable cardsTable, VideoLessonsTable videoLessonsTable) {
        super(helper);

        mCardsTable = cardsTable;
        mVideoLessonsTable = videoLessonsTable;
    }

    @Override
    protected void onCreateTable(SQLiteDatabase db) {
        db.execSQL(new DBTableBuilder(getTableName())
                .addIntColumn("id").setPrimaryKey().setAutoincrement()
                .addIntColumn(REMOTE_ID)
                .addIntColumn(TYPE)
                .addIntColumn(UNLOCK_DATE)
                .addColumn(UPDATED_AT, "INTEGER DEFAULT (strftime('%s', datetime('now', 'localtime'), 'utc') * 1000)")
                .addIntColumn(IS_COMPLETE)
                .addIntColumn(COMPLETE_DATE)
                .addIntColumn(BLOCK_NUMBER)
                .addIntColumn(RESULT)
                .addIntColumn(LESSON)
                .addIntColumn(PROMPT_COUNT)
                .addTextColumn(ANSWERS)
                .addTextColumn(CARDS)
                .build());

        db.execSQL(UPDATE_TIME_TRIGGER_SQL);
    }

    @Override
    protected ContentValues toContentValues(Task model) {

        ContentValues cv = new ContentValues();

        cv.put(REMOTE_ID, model.getRemoteId());
        cv.put(TYPE, model.getType());
        cv.put(UNLOCK_DATE, model.getUnlockDate());
        cv.put(IS_COMPLETE, model.isComplete());
        cv.put(COMPLETE_DATE, model.getCompletedDate());
        cv.put(BLOCK_NUMBER, model.getBlockNumber());
        cv.put(RESULT, model.getResult());
        cv.put(LESSON, model.getLessonId());
        cv.put(PROMPT_COUNT, model.getPromptCount());
        // For example, answers 3, 1, 2 are stored as "3,1,2" and split back into ints in
        // fromCursor.
        cv.put(ANSWERS, ArrayUtils.join(",", model.getAnswers()));
        objectsToCV(cv, CARDS, model.getCards());

        return cv;
    }

    @Override
    protected Task fromCursor(Cursor cursor) {
        Task model = new Task();

        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        model.setRemoteId(cursor.getInt(cursor.getColumnIndex(REMOTE_ID)));
        model.setType(cursor.getInt(cursor.getColumnIndex(TYPE)));
        model.setUnlockDate(cursor.getLong(cursor.getColumnIndex(UNLOCK_DATE)));
        model.setUpdatedAt(cursor.getLong(cursor.getColumnIndex(UPDATED_AT)));
        model.setComplete(cursor.getInt(cursor.getColumnIndex(IS_COMPLETE)) == 1);
        model.setCompletedDate(cursor.getLong(cursor.getColumnIndex(COMPLETE_DATE)));
        model.setBlockNumber(cursor.getInt(cursor.getColumnIndex(BLOCK_NUMBER)));
        model.setResult(cursor.getInt(cursor.getColumnIndex(RESULT)));
        model.setLessonId(cursor.getInt(cursor.getColumnIndex(LESSON)));
        model.setPromptCount(cursor.getInt(cursor.getColumnIndex(PROMPT_COUNT)));
        model.setAnswers(ArrayUtils.splitToIntArray(getString(cursor, ANSWERS), ","));
        model.setCards(objectsFromCursor(cursor, CARDS, mCardsTable));

        // A lesson id of 0, which is also what a NULL column reads as, means the task has no
        // lesson, so none is looked up.
        if (model.getLessonId() > 0) {
            model.setLesson(mVideoLessonsTable.getById(model.getLessonId()));
        }

        // Runs last, so that the type and the cards, with their words, are already set.
        removeInvalidCards(model);

        return model;
    }

    /**
     * Removes cards with invalid words
     */
    private void removeInvalidCards(Task model) {
        // Tasks of type TYPE_CREATE_BLOCK keep all their cards, whether their words are valid or
        // not.
        if (model.getType() == Task.TYPE_CREATE_BLOCK) {
            return;
        }
        if (model.getCards() == null) {
            return;
        }
        boolean changed = false;
        // Removal goes through the iterator, so the list returned by getCards must support remove.
        Iterator<Card> iterator = model.getCards().iterator();

        while (iterator.hasNext()) {
            Card card = iterator.next();

            if (!WordUtils.isValidToLearn(card.getWord())) {
                iterator.remove();
                changed = true;
            }
        }

        // Only the CARDS column is written, and only when a card was dropped. The update fires the
        // trigger, so the stored updated_at changes while the returned model keeps the value read
        // earlier.
        if (changed) {
            update(model, new String[]{CARDS}, false);
        }
    }


    @Override
    protected String getTableName() {
        return TABLE;
    }
}
