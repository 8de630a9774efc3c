/*
 * Maps Card models to rows of the cards table and back, and creates that table along with a
 * trigger that keeps updated_at current. Writing goes through toContentValues, which leaves out id
 * and updated_at so the database fills them in. Reading goes through fromCursor, which also loads
 * each card's word from the WordsTable given to the constructor.
 */
package com.dortaria.engster.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.model.Card;

public class CardsTable extends DBTable<Card> {

    public static final String TABLE = "cards";
    public static final String REMOTE_ID = "remote_id";
    public static final String UPDATED_AT = "updated_at";
    public static final String LEARNED = "learned";
    public static final String WORD_ID = "word_id";
    private static final String UPDATE_TIME_TRIGGER = TABLE + "_update_time_trigger";
    /**
     * After any update of a row, resets that row's updated_at (matched by its old id) to the
     * current time in milliseconds, with whole-second precision. The UPDATED_AT column default
     * uses the same expression, so inserts get the stamp too. For example, 42 seconds past the
     * epoch is stored as 42000.
     */
    private static final String UPDATE_TIME_TRIGGER_SQL =
            "CREATE TRIGGER IF NOT EXISTS  " + UPDATE_TIME_TRIGGER + " AFTER UPDATE ON " + TABLE +
                    " FOR EACH ROW BEGIN UPDATE " + TABLE + " SET updated_at=(strftime('%s', datetime('now', 'localtime'), 'utc') * 1000) WHERE id= old.id; END";

    private WordsTable mWordsTable;

    public CardsTable(SQLiteOpenHelper helper, WordsTable wordsTable) {
        super(helper);
        mWordsTable = wordsTable;
    }


    @Override
    protected void onCreateTable(SQLiteDatabase db) {
        db.execSQL(new DBTableBuilder(getTableName())
                .addIntColumn("id").setPrimaryKey().setAutoincrement()
                .addIntColumn(REMOTE_ID)
                .addColumn(UPDATED_AT, "INTEGER DEFAULT (strftime('%s', datetime('now', 'localtime'), 'utc') * 1000)")
                .addIntColumn(LEARNED)
                .addIntColumn(WORD_ID)
                .build());

        // Runs after the table statement, since the trigger can only be created on a table that
        // already exists.
        db.execSQL(UPDATE_TIME_TRIGGER_SQL);
    }

    @Override
    protected ContentValues toContentValues(Card card) {
        ContentValues cv = new ContentValues();

        cv.put(REMOTE_ID, card.getRemoteId());
        cv.put(LEARNED, card.isLearned());
        cv.put(WORD_ID, card.getWordId());
        return cv;
    }

    @Override
    protected Card fromCursor(Cursor cursor) {
        Card model = new Card();

        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        model.setRemoteId(cursor.getInt(cursor.getColumnIndex(REMOTE_ID)));
        model.setUpdatedAt(cursor.getLong(cursor.getColumnIndex(UPDATED_AT)));

        // The boolean put by toContentValues is stored as 1 or 0, and any stored value other than
        // 1 reads back as not learned.
        model.setLearned(cursor.getInt(cursor.getColumnIndex(LEARNED)) == 1);
        model.setWordId(cursor.getInt(cursor.getColumnIndex(WORD_ID)));
        // Does one WordsTable lookup per card row, keyed by the word id read just above.
        model.setWord(mWordsTable.getById(model.getWordId()));
        return model;
    }


    @Override
    protected String getTableName() {
        return TABLE;
    }
}
