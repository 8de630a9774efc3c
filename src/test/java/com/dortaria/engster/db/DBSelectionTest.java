/*
 * Checks the query builders against the loaded dictionary: the SQL text each call adds, the
 * arguments passed as strings in order, and the rows the words table returns.
 */
package com.dortaria.engster.db;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.db.common.DBQuery;
import com.dortaria.engster.db.common.DBSelection;
import com.dortaria.engster.db.tables.WordsTable;
import com.dortaria.engster.model.Word;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class DBSelectionTest extends AppTest {

    @Test
    public void selectionsTakeValuesAsArgumentsAndRunOnTheTables() {
        loadDictionary();
        WordsTable words = new DatabaseHelper(app()).table(WordsTable.class);

        // Two values make an IN list, contains wraps the value in % for LIKE, and notEquals with
        // two values makes NOT IN.
        DBQuery query = new DBQuery.Builder().equals("theme", 1, 2)
                .and().openGroup().contains("word", "o").or().equals("id", 12).closeGroup()
                .and().notEquals("id", 2, 4).orderBy("id").build();
        assertEquals("theme IN (?,?) AND ((word LIKE ?) OR id=?) AND id NOT IN (?,?)", query.selection());
        assertArrayEquals(new String[]{"1", "2", "%o%", "12", "2", "4"}, query.args());
        assertEquals(Arrays.asList("cow", "fox", "owl", "horse", "mouse", "rabbit", "monkey", "coffee", "soup", "honey"), names(words.query(query)));

        query = new DBQuery.Builder().startsWith("word", "c", "it's").or().endsWith("word", "ey").and().notEquals("id", 1).orderBy("id").build();
        // SQL applies AND before OR, so id!=? limits only the endsWith branch.
        assertEquals("(word LIKE ? OR word LIKE ?) OR (word LIKE ?) AND id!=?", query.selection());
        assertEquals(Arrays.asList("cat", "cow", "monkey", "cheese", "coffee", "honey"), names(words.query(query)));

        assertEquals("", new DBSelection.Builder().build().selection());
        // An empty selection matches every row: the dictionary holds 45 words.
        assertEquals(45, words.queryCount(new DBSelection.Builder().build()));
        assertEquals(0, words.getById(new Integer[0]).size());
        // Id 99 is not stored, so two rows come back; an empty id array returns none.
        assertEquals(2, words.getById(new Integer[]{12, 1, 99}).size());

        // Grouping by theme and keeping groups of more than ten rows leaves three.
        query = new DBQuery.Builder().greaterThan("id", 0).groupBy("theme").having("COUNT(*) > 10").orderBy("theme", true).build();
        assertEquals(3, words.query(query).size());
        query = new DBQuery.Builder().lessThanOrEquals("id", 40).orderBy("theme", true).orderBy("id", true).limit("2").build();
        // Each orderBy call adds a column, joined in call order; limit 2 then keeps the top two
        // rows.
        assertEquals("theme DESC,id DESC", query.orderBy());
        assertEquals(Arrays.asList("today", "now"), names(words.query(query)));
    }

    /**
     * Collects the word texts in query order so whole lists can be compared.
     */
    static List<String> names(List<Word> words) {
        List<String> names = new ArrayList<>();
        for (Word word : words) {
            names.add(word.getWord());
        }
        return names;
    }
}
