/*
 * Serves Card data from the local database through a CardsTable obtained from DatabaseHelper once
 * in the constructor. Simple lookups and writes go straight to that table, while theme and learned
 * queries fill the SQL templates below with table and column names by String.format and run them
 * as raw queries or counts. Every template joins cards (alias c) to words (alias w) on c.word_id =
 * w.id, so cards without a matching word row are left out of those results. Change listeners and
 * change notifications are forwarded to the same table.
 */
package com.dortaria.engster.data.card;

import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.db.common.DBQuery;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.tables.CardsTable;
import com.dortaria.engster.model.Card;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardsLocalDataSource implements CardsDataSource {

    /**
     * Placeholders are filled by position: cards table, words table, join column on cards, join
     * column on words, then any filter column and value; e.g. getCount(3) yields SELECT Count(*)
     * FROM cards c JOIN words w ON c.word_id=w.id WHERE w.theme=3.
     */
    private static final String SELECTION_COUNT                 = "SELECT Count(*) FROM %s c JOIN %s w ON c.%s=w.%s ";
    private static final String SELECTION_COUNT_BY_THEME        = "SELECT Count(*) FROM %s c JOIN %s w ON c.%s=w.%s WHERE w.%s=%s";
    private static final String SELECTION_LEARNED_COUNT         = "SELECT Count(*) FROM %s c JOIN %s w ON c.%s=w.%s WHERE c.%s=%s";
    private static final String SELECTION_LEARNED_COUNT_BY_THEME = "SELECT Count(*) FROM %s c JOIN %s w ON c.%s=w.%s WHERE w.%s=%s AND c.%s=%s";
    private static final String SELECTION_BY_THEME              = "SELECT c.* FROM %s c JOIN %s w ON c.%s=w.%s WHERE w.%s=%s";
    /**
     * The subquery picks the ids of word_themes rows with is_hidden=1, so a card qualifies when
     * its word's theme is any hidden theme.
     */
    private static final String SELECTION_BY_HIDDEN_THEMES      = "SELECT c.* FROM %s c JOIN %s w ON c.%s=w.%s WHERE w.%s in (SELECT %s FROM %s t WHERE t.%s=%s)";

    private CardsTable mCardsTable;

    @Inject
    public CardsLocalDataSource(DatabaseHelper helper){
        mCardsTable = helper.table(CardsTable.class);
    }

    @Override
    public Card getById(int id) {
        return mCardsTable.getById(id);
    }

    @Override
    public List<Card> getAll() {
        return mCardsTable.queryAll();
    }

    @Override
    public List<Card> getByTheme(int id) {
        // Example: getByTheme(4) runs SELECT c.* FROM cards c JOIN words w ON c.word_id=w.id WHERE
        // w.theme=4, so the theme is read from the word, not from the card.
        return mCardsTable.rawQuery(String.format(SELECTION_BY_THEME, "cards", "words", "word_id", "id", "theme", id));
    }

    @Override
    public List<Card> getFromHiddenThemes() {
        return mCardsTable.rawQuery(String.format(SELECTION_BY_HIDDEN_THEMES, "cards", "words", "word_id", "id", "theme", "id", "word_themes", "is_hidden", 1));
    }

    @Override
    public List<Card> getByRemoteIds(Integer... ids) {
        // Null or empty input returns a fresh empty list without touching the database.
        if(ids == null || ids.length == 0){
            return new ArrayList<>();
        }
        return mCardsTable.query(new DBQuery.Builder()
                .equals("remote_id", (Object[]) ids)
                .build());
    }

    @Override
    public int getCount() {
        // Because of the inner join, this counts only cards with a matching word row, so it can be
        // lower than getAll().size().
        return mCardsTable.queryCount(String.format(SELECTION_COUNT, "cards", "words", "word_id", "id"));
    }

    @Override
    public int getCount(int themeId) {
        return mCardsTable.queryCount(String.format(SELECTION_COUNT_BY_THEME, "cards", "words", "word_id", "id", "theme", themeId));
    }

    @Override
    public int getLearnedCount() {
        // learned is compared with 1, so any other stored value counts as not learned.
        return mCardsTable.queryCount(String.format(SELECTION_LEARNED_COUNT, "cards", "words", "word_id", "id", "learned", 1));
    }

    @Override
    public int getLearnedCount(int themeId) {
        // Combines the theme filter on the word with the learned filter on the card; both must
        // hold for a row to be counted.
        return mCardsTable.queryCount(String.format(SELECTION_LEARNED_COUNT_BY_THEME, "cards", "words", "word_id", "id", "theme", themeId, "learned", 1));
    }

    @Override
    public boolean isLearningWord(int wId) {
        // True when at least one card row references the word id; only the first match is fetched.
        return mCardsTable.queryFirst(new DBQuery.Builder()
                .equals("word_id", Integer.valueOf(wId))
                .build()) != null;
    }

    @Override
    public void add(Card card, boolean remote) {
        mCardsTable.insert(card, remote);
    }

    /**
     * Updates the whole card with no field list; this overload is not declared in CardsDataSource.
     */
    public void edit(Card card, boolean remote) {
        mCardsTable.update(card, remote);
    }

    @Override
    public void edit(Card card, String[] fields, boolean remote) {
        mCardsTable.update(card, fields, remote);
    }

    @Override
    public void clear() {
        mCardsTable.clear(true);
    }

    public void addOnChangeListener(DBTable.OnChangeListener listener) {
        mCardsTable.addChangeListener(listener);
    }

    public void removeOnChangeListener(DBTable.OnChangeListener listener) {
        mCardsTable.removeChangeListener(listener);
    }

    public void notifyDataChanged() {
        mCardsTable.notifyOnChanged();
    }
}
