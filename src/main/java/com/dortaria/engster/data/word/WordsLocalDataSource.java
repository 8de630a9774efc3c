/*
 * Runs word reads and writes against the WordsTable taken from DatabaseHelper at construction.
 * Reads build a DBQuery or a formatted raw SQL string. Writes either build ContentValues with a
 * DBSelection or hand whole Word objects to the table. getWords and the two searches apply no
 * is_hidden filter, while the other reads keep only rows with is_hidden 0.
 */
package com.dortaria.engster.data.word;

import android.content.ContentValues;

import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.db.common.DBQuery;
import com.dortaria.engster.db.common.DBSelection;
import com.dortaria.engster.db.tables.WordsTable;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.RandomUtils;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class WordsLocalDataSource implements WordsDataSource {

    /**
     * Digit count handed to RandomUtils.randomInt when add needs an id for a word whose id is 0.
     */
    private static final int CUSTOM_ID_DIGITS = 8;

    /**
     * Formatted in getNotLearning; the NOT IN subquery drops every word that already has a row in
     * cards.
     */
    private static final String SELECTION_NON_LEARNING = "SELECT * FROM %s WHERE %s NOT IN (SELECT %s FROM %s) AND %s=%s AND %s=%s AND %s=%s ORDER BY %s";

    private WordsTable mWordsTable;

    @Inject
    public WordsLocalDataSource(DatabaseHelper dbHelper) {
        mWordsTable = dbHelper.table(WordsTable.class);
    }

    @Override
    public List<Word> getNotLearning(int theme) {
        // With theme 5 the query reads: SELECT * FROM words WHERE id NOT IN (SELECT word_id FROM
        // cards) AND theme=5 AND already_know=0 AND is_hidden=0 ORDER BY _order.
        String query = String.format(SELECTION_NON_LEARNING,
                                     "words",
                                     "id",
                                     "word_id",
                                     "cards",
                                     "theme",
                                     theme,
                                     "already_know",
                                     0,
                                     "is_hidden",
                                     0,
                                     "_order");
        return mWordsTable.rawQuery(query);
    }

    @Override
    public List<Word> getAlreadyKnown(int theme) {
        // Visible words of the theme that carry the already_know mark.
        return mWordsTable.query(new DBQuery.Builder().equals("theme", String.valueOf(theme)).and()
                .equals("already_know", 1).and()
                .equals("is_hidden", 0).build());
    }

    @Override
    public List<Word> getWords(Integer[] ids) {
        return mWordsTable.query(new DBQuery.Builder().equals("id", (Object[]) ids).build());
    }

    @Override
    public List<Word> searchEqualsWord(String word) {
        // Exact match on either the word or its translation; grouping by both columns returns one
        // row per word and translation pair.
        return mWordsTable.query(new DBQuery.Builder().equals("word", word).or()
                .equals("translation", word).groupBy("word", "translation").build());
    }

    @Override
    public List<Word> searchContainsWord(String word, int limit) {
        // Substring match on either column with the same grouping; the limit applies after
        // grouping, so it caps the number of grouped rows.
        return mWordsTable.query(new DBQuery.Builder().contains("word", word).or()
                .contains("translation", word).groupBy("word", "translation").limit(String.valueOf(limit)).build());
    }

    @Override
    public List<Word> getByTheme(int id) {
        return mWordsTable.query(new DBQuery.Builder().equals("theme", id).and()
                .equals("is_hidden", 0).build());
    }

    @Override
    public List<Word> getBabylonWords(List<Word> excluded) {
        // ids stays null when excluded is null or empty, and that null is passed as is to
        // notEquals; otherwise it holds each excluded word's id in list order.
        Integer[] ids = null;
        if (excluded != null && excluded.size() != 0) {
            ids = new Integer[excluded.size()];
        }
        if (ids != null) {
            for (int i = 0; i < ids.length; i++) {
                ids[i] = excluded.get(i).getId();
            }
        }
        // Along with the notEquals condition on id, keeps visible words 3 to 8 characters long:
        // "cat" (3) passes, while "go" (2) and "elephants" (9) fail. Locale.US keeps the %d digits
        // ASCII whatever the device locale.
        DBQuery query = new DBQuery.Builder().notEquals("id", (Object[]) ids).and()
                .addRaw(String.format(Locale.US, "LENGTH(%s)>%d", "word", 2)).and()
                .addRaw(String.format(Locale.US, "LENGTH(%s)<%d", "word", 9)).and()
                .equals("is_hidden", 0).build();
        return mWordsTable.query(query);
    }

    @Override
    public void clearAlreadyKnowMark(int theme) {
        // Only rows of this theme with already_know 1 change, getting already_know 0 and actuality
        // 2.
        ContentValues values = new ContentValues();
        values.put("already_know", 0);
        values.put("actuality", 2);
        mWordsTable.update(values, new DBSelection.Builder().equals("theme", theme).and()
                .equals("already_know", 1).build(), false);
    }

    @Override
    public void updateActuality(int theme, int actuality) {
        // Only rows of this theme with actuality 1 and no known mark change; for example,
        // updateActuality(3, 0) sets actuality 0 on those rows of theme 3.
        ContentValues values = new ContentValues();
        values.put("actuality", actuality);
        mWordsTable.update(values, new DBSelection.Builder().equals("theme", theme).and()
                .equals("actuality", 1).and().equals("already_know", 0).build(), false);
    }

    @Override
    public int getCount() {
        // Counts visible words across all themes.
        return mWordsTable.queryCount(new DBSelection.Builder().equals("is_hidden", 0).build());
    }

    @Override
    public void put(List<Word> words) {
        // Column names handed to insertOrUpdate as ignored fields; actuality and already_know are
        // the columns clearAlreadyKnowMark and updateActuality write.
        String[] ignoredFields = new String[]{
                "image_local",
                "sound_local",
                "sound_ru_local",
                "actuality",
                "babylon_games_count",
                "already_know"};
        mWordsTable.insertOrUpdate(words, ignoredFields, true);
    }

    @Override
    public void add(Word word) {
        // The lookup runs before any id is generated, so a word with id 0 is checked against id 0.
        Word dbWord = mWordsTable.getById(word.getId());
        boolean exist = dbWord != null;
        // When a row with this id exists, the call does nothing; add never updates.
        if (!exist) {
            if (word.getId() == 0) {
                // The new id is set on the caller's Word object before the insert, so the caller
                // sees it afterwards.
                word.setId(RandomUtils.randomInt(CUSTOM_ID_DIGITS)); //generate id
            }
            mWordsTable.insert(word, true);
        }
    }

    @Override
    public void update(Word word, boolean local) {
        mWordsTable.update(word, local);
    }

    @Override
    public void remove(Word word) {
        mWordsTable.delete(word, true);
    }
}
