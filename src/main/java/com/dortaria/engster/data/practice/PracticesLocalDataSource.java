/*
 * Serves practices straight from the practice table, with no cache of its own. Reads become
 * DBQuery equality queries or table lookups, and writes go through insertOrUpdate or update.
 * Change listeners attach to the same table that notifyChanged signals.
 */
package com.dortaria.engster.data.practice;

import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.db.common.DBQuery;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.tables.PracticeTable;
import com.dortaria.engster.model.Practice;

import java.util.List;

import javax.inject.Inject;

public class PracticesLocalDataSource implements PracticesDataSource {

    private PracticeTable mPracticeTable;

    @Inject
    public PracticesLocalDataSource(DatabaseHelper db) {
        this.mPracticeTable = db.table(PracticeTable.class);
    }

    @Override
    public List<Practice> getAll() {
        return mPracticeTable.queryAll();
    }

    @Override
    public Practice getById(int practiceId) {
        return mPracticeTable.getById(practiceId);
    }

    @Override
    public List<Practice> getByTheme(int themeId) {
        // Only the theme column is checked; unlike the lesson source, no is_hidden condition is
        // added.
        return mPracticeTable.query(new DBQuery.Builder().equals("theme", themeId).build());
    }

    @Override
    public List<Practice> getCompleted() {
        // Matches rows whose is_complete column equals 1.
        return mPracticeTable.query(new DBQuery.Builder().equals("is_complete", 1).build());
    }

    @Override
    public void update(Practice practice, boolean isSync) {
        mPracticeTable.update(practice, isSync);
    }

    @Override
    public void put(List<Practice> practiceList) {
        // Column names passed to insertOrUpdate as excepted. They include local image paths and
        // result fields, so editing this list changes which of these columns the bulk write treats
        // as excepted.
        String[] exceptColumns = new String[]{
                "background_local",
                "companion_image_local",
                "is_complete",
                "best_result",
                "best_day_result",
                "last_result_date"};
        mPracticeTable.insertOrUpdate(practiceList, exceptColumns, true);
    }


    /**
     * Registration goes to the table, the same object on which notifyChanged calls
     * notifyOnChanged.
     */
    public void addChangeListener(DBTable.OnChangeListener onChangeListener) {
        mPracticeTable.addChangeListener(onChangeListener);
    }

    public void removeChangeListener(DBTable.OnChangeListener onChangeListener) {
        mPracticeTable.removeChangeListener(onChangeListener);
    }

    @Override
    public void notifyChanged() {
        mPracticeTable.notifyOnChanged();
    }
}
