/*
 * Maps Word objects to rows of the words table and back, one column per field. The fields are the
 * word with its translation, transcription, hint and examples, its answer options, display order,
 * image and sound values each with a _local counterpart, helper text, theme id, and the learner's
 * known flag, actuality and game count. onCreateTable, toContentValues and fromCursor each list
 * the same 24 columns, id included, so a new column has to be added to all three. Answers are the
 * one list field, stored as comma-joined text.
 */
package com.dortaria.engster.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.ArrayUtils;

public class WordsTable extends DBTable<Word> {
    public static final String TABLE = "words";

    public static final String LEVEL = "level";
    public static final String WORD = "word";
    public static final String TRANSLATION = "translation";
    public static final String TRANSCRIPTION = "transcription";
    public static final String HINT = "hint";
    public static final String EN_EXAMPLE = "en_example";
    public static final String RU_EXAMPLE = "ru_example";
    public static final String FULL_EXAMPLE = "full_example";
    public static final String ANSWERS = "answers";
    /**
     * Column name is _order rather than order, since ORDER is a reserved SQL keyword and would
     * need quoting in CREATE TABLE and in queries.
     */
    public static final String ORDER = "_order";
    public static final String IS_HIDDEN = "is_hidden";
    public static final String IMAGE = "image";
    /**
     * Each media column has a _local twin; the two are stored and restored independently, and
     * nothing in this table fills one from the other.
     */
    public static final String IMAGE_LOCAL = "image_local";
    public static final String SOUND = "sound";
    public static final String SOUND_LOCAL = "sound_local";
    public static final String SOUND_RU = "sound_ru";
    public static final String SOUND_RU_LOCAL = "sound_ru_local";
    public static final String BABYLON_HELPER = "babylon_helper";
    public static final String ADDITIONAL_INFO = "additional_info";
    /**
     * Int column holding the value from getTheme, the id of the word's theme.
     */
    public static final String THEME = "theme";
    public static final String ALREADY_KNOW = "already_know";
    public static final String ACTUALITY = "actuality";
    public static final String BABYLON_GAMES_COUNT = "babylon_games_count";

    public WordsTable(SQLiteOpenHelper dbHelper) {
        super(dbHelper);
        // Passes false to the base class's id-assignment switch; the word's own id is written into
        // the id column.
        setAssignIdOnInsert(false);
    }

    @Override
    protected void onCreateTable(SQLiteDatabase db) {
        db.execSQL(new DBTableBuilder(getTableName())
                .addIntColumn("id").setPrimaryKey()
                .addIntColumn(LEVEL)
                .addTextColumn(WORD)
                .addTextColumn(TRANSLATION)
                .addTextColumn(TRANSCRIPTION)
                .addTextColumn(HINT)
                .addTextColumn(EN_EXAMPLE)
                .addTextColumn(RU_EXAMPLE)
                .addTextColumn(FULL_EXAMPLE)
                .addTextColumn(ANSWERS)
                .addIntColumn(ORDER)
                .addIntColumn(IS_HIDDEN)
                .addTextColumn(IMAGE)
                .addTextColumn(IMAGE_LOCAL)
                .addTextColumn(SOUND)
                .addTextColumn(SOUND_LOCAL)
                .addTextColumn(SOUND_RU)
                .addTextColumn(SOUND_RU_LOCAL)
                .addTextColumn(BABYLON_HELPER)
                .addTextColumn(ADDITIONAL_INFO)
                .addIntColumn(THEME)
                .addIntColumn(ALREADY_KNOW)
                .addIntColumn(ACTUALITY)
                .addIntColumn(BABYLON_GAMES_COUNT)
                .build());
    }

    @Override
    protected ContentValues toContentValues(Word word) {
        ContentValues values = new ContentValues();
        values.put("id", word.getId());
        values.put(LEVEL, word.getLevel());
        values.put(WORD, word.getWord());
        values.put(TRANSLATION, word.getTranslation());
        values.put(TRANSCRIPTION, word.getTranscription());
        values.put(HINT, word.getHint());
        values.put(EN_EXAMPLE, word.getEnExample());
        values.put(RU_EXAMPLE, word.getRuExample());
        values.put(FULL_EXAMPLE, word.getFullExample());
        // Answers are strings joined with commas; for example options "cat", "dog" and "cow" are
        // stored as "cat,dog,cow" and split back into three. An answer that contains a comma would
        // come back as two separate answers.
        values.put(ANSWERS, ArrayUtils.join(",", word.getAnswers()));
        values.put(ORDER, word.getOrder());
        // Booleans go into int columns and are read back as true only when the stored value is 1.
        values.put(IS_HIDDEN, word.isHidden());
        values.put(IMAGE, word.getImage());
        values.put(IMAGE_LOCAL, word.getImageLocal());
        values.put(SOUND, word.getSound());
        values.put(SOUND_LOCAL, word.getSoundLocal());
        values.put(SOUND_RU, word.getSoundRu());
        values.put(SOUND_RU_LOCAL, word.getSoundRuLocal());
        values.put(BABYLON_HELPER, word.getBabylonHelper());
        values.put(ADDITIONAL_INFO, word.getAdditionalInfo());
        values.put(THEME, word.getTheme());
        values.put(ALREADY_KNOW, word.isAlreadyKnow());
        values.put(ACTUALITY, word.getActuality());
        values.put(BABYLON_GAMES_COUNT, word.getBabylonGamesCount());

        return values;
    }

    @Override
    protected Word fromCursor(Cursor c) {
        Word word = new Word();
        // Every value is read by its column name, in the same order as the schema.
        word.setId(getInt(c, "id"));
        word.setLevel(getInt(c, LEVEL));
        word.setWord(getString(c, WORD));
        word.setTranslation(getString(c, TRANSLATION));
        word.setTranscription(getString(c, TRANSCRIPTION));
        word.setHint(getString(c, HINT));
        word.setEnExample(getString(c, EN_EXAMPLE));
        word.setRuExample(getString(c, RU_EXAMPLE));
        word.setFullExample(getString(c, FULL_EXAMPLE));
        // Splits on the same comma used in toContentValues; the two separators must stay in step.
        word.setAnswers(ArrayUtils.split(getString(c, ANSWERS), ","));
        word.setOrder(getInt(c, ORDER));
        word.setHidden(getInt(c, IS_HIDDEN) == 1);
        word.setImage(getString(c, IMAGE));
        word.setImageLocal(getString(c, IMAGE_LOCAL));
        word.setSound(getString(c, SOUND));
        word.setSoundLocal(getString(c, SOUND_LOCAL));
        word.setSoundRu(getString(c, SOUND_RU));
        word.setSoundRuLocal(getString(c, SOUND_RU_LOCAL));
        word.setBabylonHelper(getString(c, BABYLON_HELPER));
        word.setAdditionalInfo(getString(c, ADDITIONAL_INFO));
        word.setTheme(getInt(c, THEME));
        word.setAlreadyKnow(getInt(c, ALREADY_KNOW) == 1);
        word.setActuality(getInt(c, ACTUALITY));
        word.setBabylonGamesCount(getInt(c, BABYLON_GAMES_COUNT));

        return word;
    }

    @Override
    protected String getTableName() {
        return TABLE;
    }
}
