/*
 * Maps PracticeQuestion models to the practice_questions table and back. Each question belongs to
 * a practice through practice_id and holds English and Russian question and answer texts, plus two
 * pairs of sound columns, each with a plain and a _local variant. The id and updated_at come from
 * the model rather than from the database, so a row keeps whatever id and timestamp the caller
 * supplies. toContentValues and fromCursor handle the same eleven columns in the same order.
 */
package com.dortaria.engster.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.model.PracticeQuestion;

public class PracticeQuestionsTable extends DBTable<PracticeQuestion> {
    private static final String TABLE = "practice_questions";

    public static final String UPDATED_AT = "updated_at";

    public static final String PRACTICE_ID = "practice_id";

    public static final String QUESTION_EN = "question_en";

    public static final String QUESTION_RU = "question_ru";

    public static final String ANSWER_EN = "answer_en";

    public static final String ANSWER_RU = "answer_ru";

    public static final String QUESTION_SOUND = "question_sound";
    /**
     * The plain and _local columns of each sound are stored and read independently, and nothing
     * here keeps them in step.
     */
    public static final String QUESTION_SOUND_LOCAL = "question_sound_local";

    public static final String ANSWER_SOUND = "answer_sound";
    public static final String ANSWER_SOUND_LOCAL = "answer_sound_local";


    public PracticeQuestionsTable(SQLiteOpenHelper helper) {
        super(helper);
        // Goes with toContentValues, which writes the model's own id.
        setAssignIdOnInsert(false);
    }

    @Override
    protected void onCreateTable(SQLiteDatabase db) {
        // The id is a primary key without autoincrement, since ids come from the model. updated_at
        // is a plain integer with no default and no trigger, unlike in the cards and tasks tables,
        // so a row's timestamp is whatever the model carried when it was written.
        db.execSQL(new DBTableBuilder(getTableName())
                .addIntColumn("id").setPrimaryKey()
                .addIntColumn(PRACTICE_ID)
                .addTextColumn(QUESTION_EN)
                .addTextColumn(QUESTION_RU)
                .addTextColumn(ANSWER_EN)
                .addTextColumn(ANSWER_RU)
                .addTextColumn(QUESTION_SOUND)
                .addTextColumn(QUESTION_SOUND_LOCAL)
                .addTextColumn(ANSWER_SOUND)
                .addTextColumn(ANSWER_SOUND_LOCAL)
                .addIntColumn(UPDATED_AT)
                .build());
    }

    @Override
    protected ContentValues toContentValues(PracticeQuestion model) {
        ContentValues cv = new ContentValues();

        // Because id is written too, inserting a question whose id is already stored collides with
        // the primary key.
        cv.put("id", model.getId());
        cv.put(PRACTICE_ID, model.getPracticeId());
        cv.put(QUESTION_EN, model.getQuestionEn());
        cv.put(QUESTION_RU, model.getQuestionRu());
        cv.put(ANSWER_EN, model.getAnswerEn());
        cv.put(ANSWER_RU, model.getAnswerRu());
        cv.put(QUESTION_SOUND, model.getQuestionSound());
        cv.put(QUESTION_SOUND_LOCAL, model.getQuestionSoundLocal());
        cv.put(ANSWER_SOUND, model.getAnswerSound());
        cv.put(ANSWER_SOUND_LOCAL, model.getAnswerSoundLocal());
        cv.put(UPDATED_AT, model.getUpdatedAt());

        return cv;
    }

    @Override
    protected PracticeQuestion fromCursor(Cursor cursor) {
        PracticeQuestion model = new PracticeQuestion();

        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        model.setPracticeId(cursor.getInt(cursor.getColumnIndex(PRACTICE_ID)));
        model.setQuestionEn(cursor.getString(cursor.getColumnIndex(QUESTION_EN)));
        model.setQuestionRu(cursor.getString(cursor.getColumnIndex(QUESTION_RU)));
        model.setAnswerEn(cursor.getString(cursor.getColumnIndex(ANSWER_EN)));
        model.setAnswerRu(cursor.getString(cursor.getColumnIndex(ANSWER_RU)));
        model.setQuestionSound(cursor.getString(cursor.getColumnIndex(QUESTION_SOUND)));
        model.setQuestionSoundLocal(cursor.getString(cursor.getColumnIndex(QUESTION_SOUND_LOCAL)));
        model.setAnswerSound(cursor.getString(cursor.getColumnIndex(ANSWER_SOUND)));
        model.setAnswerSoundLocal(cursor.getString(cursor.getColumnIndex(ANSWER_SOUND_LOCAL)));
        // Read as a long; a NULL text column comes back from getString as null, while a NULL here
        // reads as 0.
        model.setUpdatedAt(cursor.getLong(cursor.getColumnIndex(UPDATED_AT)));

        return model;
    }

    @Override
    protected String getTableName() {
        return TABLE;
    }
}
