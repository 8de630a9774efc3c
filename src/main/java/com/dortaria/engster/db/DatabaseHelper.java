/*
 * Opens the app's SQLite database file at schema version 2, building each table object against
 * this helper and registering it so the base helper's create, upgrade and clear loops reach it.
 * Tables that need other tables get those instances in their constructors: cards get the words
 * table, and tasks get cards and video lessons. Registration order, not construction order, sets
 * the order in which tables are created, upgraded and cleared.
 */
package com.dortaria.engster.db;

import android.content.Context;

import com.dortaria.engster.db.common.DBHelper;
import com.dortaria.engster.db.tables.CardsTable;
import com.dortaria.engster.db.tables.LessonToDicTable;
import com.dortaria.engster.db.tables.PracticeQuestionsTable;
import com.dortaria.engster.db.tables.PracticeTable;
import com.dortaria.engster.db.tables.PracticeThemeTable;
import com.dortaria.engster.db.tables.PracticeToDicTable;
import com.dortaria.engster.db.tables.TasksTable;
import com.dortaria.engster.db.tables.VideoLessonThemeTable;
import com.dortaria.engster.db.tables.VideoLessonsTable;
import com.dortaria.engster.db.tables.VideoQuestionsTable;
import com.dortaria.engster.db.tables.WordThemesTable;
import com.dortaria.engster.db.tables.WordsTable;

public class DatabaseHelper extends DBHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database, which
     * DBHelper passes on to every registered table.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "engster.db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        WordThemesTable wordThemesTable=new WordThemesTable(this);
        WordsTable wordsTable=new WordsTable(this);
        // Cards receive the same words instance that is registered below, so both share one
        // object.
        CardsTable cardsTable=new CardsTable(this, wordsTable);
        VideoQuestionsTable videoQuestionsTable=new VideoQuestionsTable(this);
        VideoLessonThemeTable videoLessonThemeTable = new VideoLessonThemeTable(this);
        VideoLessonsTable videoLessonsTable = new VideoLessonsTable(this);
        PracticeQuestionsTable practiceQuestionsTable = new PracticeQuestionsTable(this);
        PracticeTable practiceTable = new PracticeTable(this);
        PracticeThemeTable practiceThemeTable = new PracticeThemeTable(this);
        TasksTable tasksTable = new TasksTable(this, cardsTable, videoLessonsTable);
        LessonToDicTable lessonToDicTable=new LessonToDicTable(this);
        PracticeToDicTable practiceToDicTable=new PracticeToDicTable(this);
        // Words is registered before word themes although it was built after it, and tasks comes
        // before the practice tables, so this sequence decides which tables run first.
        registerTable(wordsTable);
        registerTable(wordThemesTable);
        registerTable(cardsTable);
        registerTable(videoQuestionsTable);
        registerTable(videoLessonThemeTable);
        registerTable(videoLessonsTable);
        registerTable(tasksTable);
        registerTable(practiceTable);
        registerTable(practiceThemeTable);
        registerTable(practiceQuestionsTable);
        registerTable(lessonToDicTable);
        registerTable(practiceToDicTable);
    }
}
