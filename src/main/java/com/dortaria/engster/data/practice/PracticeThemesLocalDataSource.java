/*
 * Reads all practice themes from the theme table and writes lists back through insertOrUpdate,
 * without any cache.
 */
package com.dortaria.engster.data.practice;

import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.db.tables.PracticeThemeTable;
import com.dortaria.engster.model.PracticeTheme;

import java.util.List;

import javax.inject.Inject;

public class PracticeThemesLocalDataSource implements PracticeThemesDataSource {
    private PracticeThemeTable mThemeTable;

    @Inject
    public PracticeThemesLocalDataSource(DatabaseHelper db) {
        this.mThemeTable = db.table(PracticeThemeTable.class);
    }

    @Override
    public List<PracticeTheme> getAll() {
        return mThemeTable.queryAll();
    }

    @Override
    public void put(List<PracticeTheme> list) {
        // Null is passed where the other sources give an array of excepted columns, so no column
        // is named as excepted for themes.
        mThemeTable.insertOrUpdate(list, null, true);
    }
}
