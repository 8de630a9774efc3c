/*
 * Reads and writes themes in the local database through the WordThemesTable it takes from
 * DatabaseHelper. The two reads fill SQL templates with table and column names and run them as raw
 * queries; put and the listener methods pass straight to the table.
 */
package com.dortaria.engster.data.word;

import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.tables.WordThemesTable;
import com.dortaria.engster.model.Theme;

import java.util.List;

import javax.inject.Inject;

public class WordThemesLocalDataSource implements WordThemesDataSource {

    /**
     * Formatted in getAll: keeps visible themes that have at least one visible word, and group by
     * collapses the join to one row per theme.
     */
    private static final String SELECTION_NON_EMPTY_THEMES = "SELECT t.* FROM %s t JOIN %s w ON t.%s=w.%s WHERE w.%s=0 AND t.%s=0 " +
            " group by t.%s order by t.%s";
    /**
     * Formatted in getAdded: keeps only themes with a word that has a row in cards, one row per
     * theme, and applies no is_hidden filter.
     */
    private static final String SELECTION_ADDED_THEMES = "SELECT t.* FROM %s t JOIN %s w ON t.%s=w.%s JOIN %s c ON w.%s=c.%s " +
            "group by t.%s order by t.%s";

    private WordThemesTable mThemesTable;

    @Inject
    public WordThemesLocalDataSource(DatabaseHelper dbHelper) {
        mThemesTable = dbHelper.table(WordThemesTable.class);
    }

    @Override
    public List<Theme> getAll() {
        // Placeholders fill in order, so these eight arguments must line up with the eight %s; the
        // query ends "group by t.id order by t.position".
        String selection = String.format(SELECTION_NON_EMPTY_THEMES,
                "word_themes",
                "words",
                "id",
                "theme",
                "is_hidden",
                "is_hidden",
                "id",
                "position");
        return mThemesTable.rawQuery(selection);
    }

    @Override
    public List<Theme> getAdded() {
        // Nine arguments for nine placeholders; w.id=c.word_id links each word to its cards.
        String selection = String.format(SELECTION_ADDED_THEMES,
                "word_themes",
                "words",
                "id",
                "theme",
                "cards",
                "id",
                "word_id",
                "id",
                "position");
        return mThemesTable.rawQuery(selection);
    }

    @Override
    public void put(List<Theme> themes) {
        // Passes null where WordsLocalDataSource.put passes its ignored-field list.
        mThemesTable.insertOrUpdate(themes, null, true);
    }

    public void addOnChangeListener(DBTable.OnChangeListener listener) {
        mThemesTable.addChangeListener(listener);
    }

    public void removeOnChangeListener(DBTable.OnChangeListener listener) {
        mThemesTable.removeChangeListener(listener);
    }
}
