/*
 * Maps VideoLesson objects to rows of the video_lessons table and back, keeping both lesson
 * content (theme, texts, video data, question ids) and the learner's progress (answers, question
 * queues, completion, results) in one row. Integer lists are flattened to comma-joined text on
 * write and parsed into int arrays on read. fromCursor moves the preview image, video URL and
 * duration into a separate VideoFile attached to the lesson, while toContentValues reads those
 * three from getters on the lesson itself. The public column constants let other code name these
 * columns directly.
 */
package com.dortaria.engster.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.model.VideoFile;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.utils.ArrayUtils;

public class VideoLessonsTable extends DBTable<VideoLesson> {
    public static final String TABLE = "video_lessons";
    /**
     * Int column holding the value from getThemeId, the id of the theme this lesson belongs to.
     */
    public static final String THEME = "theme";
    public static final String TITLE = "title";
    public static final String INFO_SHORT = "info_short";
    public static final String INFO_FULL = "info_full";
    public static final String PREVIEW_IMAGE = "preview_image";
    public static final String VIDEO_URL = "video_url";
    public static final String IS_HIDDEN = "is_hidden";
    public static final String IS_PREMIUM = "is_premium";
    public static final String DURATION = "duration";
    public static final String QUESTIONS = "questions";

    public static final String ANSWERS = "answers";
    public static final String CURRENT_QUESTIONS = "current_questions";
    public static final String USED_QUESTIONS = "used_questions";
    public static final String IS_COMPLETE = "is_complete";
    public static final String BEST_RESULT = "best_result";
    public static final String BEST_DAY_RESULT = "best_day_result";
    /**
     * The constant is named LAST_RESULT_DATE but the column is called last_result; it is declared
     * with addIntColumn and read with getLong in fromCursor.
     */
    public static final String LAST_RESULT_DATE = "last_result";

    public VideoLessonsTable(SQLiteOpenHelper dbHelper) {
        super(dbHelper);
        // Passes false to the base class's id-assignment switch; each row takes the lesson's own
        // id from toContentValues.
        setAssignIdOnInsert(false);
    }

    @Override
    protected void onCreateTable(SQLiteDatabase db) {
        db.execSQL(new DBTableBuilder(getTableName())
                .addIntColumn("id").setPrimaryKey()
                .addIntColumn(THEME)
                .addTextColumn(TITLE)
                .addTextColumn(INFO_SHORT)
                .addTextColumn(INFO_FULL)
                .addTextColumn(PREVIEW_IMAGE)
                .addTextColumn(VIDEO_URL)
                .addIntColumn(IS_HIDDEN)
                .addIntColumn(IS_PREMIUM)
                .addIntColumn(DURATION)
                .addTextColumn(QUESTIONS)

                .addTextColumn(ANSWERS)
                .addTextColumn(CURRENT_QUESTIONS)
                .addTextColumn(USED_QUESTIONS)
                .addIntColumn(IS_COMPLETE)
                .addIntColumn(BEST_RESULT)
                .addIntColumn(BEST_DAY_RESULT)
                .addIntColumn(LAST_RESULT_DATE)
                .build());
    }

    @Override
    protected ContentValues toContentValues(VideoLesson videoLesson) {
        ContentValues values = new ContentValues();
        values.put("id", videoLesson.getId());
        values.put(THEME, videoLesson.getThemeId());
        values.put(TITLE, videoLesson.getTitle());
        values.put(INFO_SHORT, videoLesson.getInfoShort());
        values.put(INFO_FULL, videoLesson.getInfoFull());
        values.put(PREVIEW_IMAGE, videoLesson.getPreviewImage());
        values.put(VIDEO_URL, videoLesson.getVideoUrl());
        values.put(IS_HIDDEN, videoLesson.isHidden());
        values.put(IS_PREMIUM, videoLesson.isPremium());
        values.put(DURATION, videoLesson.getDuration());
        // Each of the four int lists is stored as one text value; for example question ids 4, 9
        // and 15 are joined with commas into "4,9,15", which fromCursor parses back into an int
        // array of the same three numbers.
        values.put(QUESTIONS, ArrayUtils.join(",", videoLesson.getQuestionsIds()));

        values.put(ANSWERS, ArrayUtils.join(",", videoLesson.getAnswers()));
        values.put(CURRENT_QUESTIONS, ArrayUtils.join(",", videoLesson.getCurrentQuestions()));
        values.put(USED_QUESTIONS, ArrayUtils.join(",", videoLesson.getUsedQuestions()));
        values.put(IS_COMPLETE, videoLesson.isComplete());
        values.put(BEST_RESULT, videoLesson.getBestResult());
        values.put(BEST_DAY_RESULT, videoLesson.getBestDayResult());
        values.put(LAST_RESULT_DATE, videoLesson.getLastResultDate());
        return values;
    }

    @Override
    protected VideoLesson fromCursor(Cursor c) {
        VideoLesson videoLesson = new VideoLesson();
        videoLesson.setId(getInt(c, "id"));
        videoLesson.setThemeId(getInt(c, THEME));
        videoLesson.setTitle(getString(c, TITLE));
        videoLesson.setInfoShort(getString(c, INFO_SHORT));
        videoLesson.setInfoFull(getString(c, INFO_FULL));
        // Flags come back true only when the stored value is exactly 1.
        videoLesson.setHidden(getInt(c, IS_HIDDEN) == 1);
        videoLesson.setPremium(getInt(c, IS_PREMIUM) == 1);
        videoLesson.setQuestionsIds(ArrayUtils.splitToIntArray(getString(c, QUESTIONS), ","));

        videoLesson.setAnswers(ArrayUtils.splitToIntArray(getString(c, ANSWERS), ","));
        videoLesson.setCurrentQuestions(ArrayUtils.splitToIntArray(getString(c, CURRENT_QUESTIONS), ","));
        videoLesson.setUsedQuestions(ArrayUtils.splitToIntArray(getString(c, USED_QUESTIONS), ","));
        videoLesson.setComplete(getInt(c, IS_COMPLETE) ==1);
        // These three columns are read through the cursor directly instead of the getInt and
        // getString helpers used above; getColumnIndex returns -1 for a name that is not in the
        // result set.
        videoLesson.setBestResult(c.getInt(c.getColumnIndex(BEST_RESULT)));
        videoLesson.setBestDayResult(c.getInt(c.getColumnIndex(BEST_DAY_RESULT)));
        videoLesson.setLastResultDate(c.getLong(c.getColumnIndex(LAST_RESULT_DATE)));

        // Preview image, video URL and duration are flat columns of this row but are exposed
        // through a VideoFile; every read builds a new VideoFile, even when those columns hold
        // null.
        VideoFile videoFile = new VideoFile();
        videoFile.setImage(getString(c, PREVIEW_IMAGE));
        videoFile.setFile(getString(c, VIDEO_URL));
        videoFile.setDuration(getInt(c, DURATION));
        videoLesson.setVideoFile(videoFile);
        return videoLesson;
    }

    @Override
    protected String getTableName() {
        return TABLE;
    }
}
