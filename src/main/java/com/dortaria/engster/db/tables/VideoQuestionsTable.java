/*
 * Maps VideoLessonQuestion objects to rows of the video_questions table and back. Each row stores
 * a question's texts, level, type, one correct answer and a list of wrong answers, plus a correct
 * count and a wrong count per question. toContentValues flattens the wrong answers into one
 * pipe-separated text value and fromCursor splits it back into an array.
 */
package com.dortaria.engster.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.model.VideoLessonQuestion;
import com.dortaria.engster.utils.ArrayUtils;

public class VideoQuestionsTable extends DBTable<VideoLessonQuestion> {
    public static final String TABLE = "video_questions";
    private static final String QUESTION = "question";
    private static final String TITLE = "title";
    private static final String HELP = "help";
    private static final String LEVEL = "level";
    private static final String CORRECT_ANSWER = "correct_answer";
    private static final String WRONG_ANSWERS = "wrong_answers";
    private static final String CORRECT_COUNT = "correct_count";
    private static final String WRONG_COUNT = "wrong_count";
    private static final String TYPE = "type";

    public VideoQuestionsTable(SQLiteOpenHelper dbHelper) {
        super(dbHelper);
        // Passes false to the base class's id-assignment switch; each row takes the question's own
        // id from toContentValues.
        setAssignIdOnInsert(false);
    }

    @Override
    protected void onCreateTable(SQLiteDatabase db) {
        db.execSQL(new DBTableBuilder(getTableName())
                .addIntColumn("id").setPrimaryKey()
                .addTextColumn(QUESTION)
                .addTextColumn(TITLE)
                .addTextColumn(HELP)
                .addIntColumn(LEVEL)
                .addTextColumn(CORRECT_ANSWER)
                .addTextColumn(WRONG_ANSWERS)
                .addIntColumn(CORRECT_COUNT)
                .addIntColumn(WRONG_COUNT)
                .addIntColumn(TYPE)
                .build());
    }

    @Override
    protected ContentValues toContentValues(VideoLessonQuestion videoLessonQuestion) {
        ContentValues values = new ContentValues();
        values.put("id", videoLessonQuestion.getId());
        values.put(QUESTION, videoLessonQuestion.getQuestion());
        values.put(TITLE, videoLessonQuestion.getTitle());
        values.put(HELP, videoLessonQuestion.getHelp());
        values.put(LEVEL, videoLessonQuestion.getLevel());
        values.put(CORRECT_ANSWER, videoLessonQuestion.getCorrectAnswer());
        // Wrong answers are text, so they use | as separator instead of the commas used for
        // numeric lists; for example "went" and "gone" are stored as "went|gone". An answer that
        // itself contains | would come back as two entries.
        values.put(WRONG_ANSWERS, ArrayUtils.join("|", videoLessonQuestion.getWrongAnswers()));
        values.put(CORRECT_COUNT, videoLessonQuestion.getCorrectCount());
        values.put(WRONG_COUNT, videoLessonQuestion.getWrongCount());
        values.put(TYPE, videoLessonQuestion.getType());
        return values;
    }

    @Override
    protected VideoLessonQuestion fromCursor(Cursor c) {
        VideoLessonQuestion videoLessonQuestion = new VideoLessonQuestion();
        // Each column is located by name with getColumnIndex, so these names must match the ones
        // declared in onCreateTable; an unknown name gives -1.
        videoLessonQuestion.setId(c.getInt(c.getColumnIndex("id")));
        videoLessonQuestion.setQuestion(c.getString(c.getColumnIndex(QUESTION)));
        videoLessonQuestion.setTitle(c.getString(c.getColumnIndex(TITLE)));
        videoLessonQuestion.setHelp(c.getString(c.getColumnIndex(HELP)));
        videoLessonQuestion.setLevel(c.getInt(c.getColumnIndex(LEVEL)));
        videoLessonQuestion.setCorrectAnswer(c.getString(c.getColumnIndex(CORRECT_ANSWER)));
        // The read side passes the escaped pattern \\| while the write side joins with a plain |;
        // changing the separator means changing both places.
        videoLessonQuestion.setWrongAnswers(ArrayUtils.split(getString(c, WRONG_ANSWERS), "\\|"));
        videoLessonQuestion.setCorrectCount(c.getInt(c.getColumnIndex(CORRECT_COUNT)));
        videoLessonQuestion.setWrongCount(c.getInt(c.getColumnIndex(WRONG_COUNT)));
        videoLessonQuestion.setType(c.getInt(c.getColumnIndex(TYPE)));
        return videoLessonQuestion;
    }

    @Override
    protected String getTableName() {
        return TABLE;
    }
}
