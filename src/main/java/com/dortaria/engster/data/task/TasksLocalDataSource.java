/*
 * Answers task queries by building DBQuery or DBSelection filters over the is_complete, type,
 * lesson_id, unlock_date, block_number and cards columns and running them against one TasksTable
 * obtained from DatabaseHelper in the constructor. Writes, clearing and change-listener
 * registration are handed straight to that table, so listeners added here are the table's own.
 */
package com.dortaria.engster.data.task;

import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.db.common.DBQuery;
import com.dortaria.engster.db.common.DBSelection;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.tables.TasksTable;
import com.dortaria.engster.model.Task;

import java.util.List;

import javax.inject.Inject;

public class TasksLocalDataSource implements TasksDataSource {


    /**
     * Table handle fetched once at construction; every method in this class goes through it.
     */
    private TasksTable mTasksTable;

    @Inject
    public TasksLocalDataSource(DatabaseHelper databaseHelper) {
        mTasksTable = databaseHelper.table(TasksTable.class);
    }

    @Override
    public Task getById(int id) {
        return mTasksTable.getById(id);
    }

    @Override
    public Task getNotCompletedByLessonId(int lessonId) {
        // Matches only open (is_complete 0) video lesson tasks for this lesson; queryFirst yields
        // one of them.
        DBQuery query = new DBQuery.Builder()
                .equals("type", Task.TYPE_VIDEO_LESSON)
                    .and().equals("is_complete", 0)
                    .and().equals("lesson_id", lessonId)
                .build();
        return mTasksTable.queryFirst(query);
    }

    @Override
    public List<Task> getAll() {
        return mTasksTable.queryAll();
    }

    @Override
    public List<Task> getNotCompleted() {
        DBQuery query = new DBQuery.Builder()
                .equals("is_complete", 0)
                .build();
        return mTasksTable.query(query);
    }

    @Override
    public List<Task> getCompleted(Integer[] types) {
        // Matches completed tasks whose type is any of the given values; the Object[] cast passes
        // the array's elements as the list of type values.
        DBQuery query = new DBQuery.Builder()
                .equals("is_complete", 1)
                .and()
                .equals("type", (Object[]) types)

                .build();
        return mTasksTable.query(query);
    }

    @Override
    public Task getLastTaskOfType(int taskType) {
        // Sorts by block_number using the true flag and keeps one row, so the result is the task
        // of this type at one end of the block order; completed tasks are included.
        DBQuery query = new DBQuery.Builder()
                .equals("type", taskType)
                .orderBy("block_number", true)
                .limit("1")
                .build();
        return mTasksTable.queryFirst(query);
    }

    @Override
    public Task getFirstActive() {
        // A task is active when it is not completed and its unlock_date is earlier than the
        // current epoch milliseconds; no ordering is set, so which active task comes back is up to
        // the database.
        DBQuery query = new DBQuery.Builder()
            .equals("is_complete", 0)
            .and()
            .lessThan("unlock_date", System.currentTimeMillis())
            .limit("1")
            .build();

        return mTasksTable.queryFirst(query);
    }

    @Override
    public int getCount() {
        // An empty builder adds no filter, so every row is counted.
        DBQuery query = new DBQuery.Builder().build();

        return mTasksTable.queryCount(query);
    }

    @Override
    public int getActiveCount() {
        // Same active rule as getFirstActive, with the clock read at call time, so the count can
        // grow as unlock dates pass even without any writes.
        DBQuery query = new DBQuery.Builder()
            .equals("is_complete", 0)
            .and().lessThan("unlock_date", Long.valueOf(System.currentTimeMillis()))
            .build();

        return mTasksTable.queryCount(query);
    }

    @Override
    public int getNotCompletedCount(int taskType) {
        // Counts open tasks of one type regardless of unlock_date, so still-locked tasks are
        // included.
        DBSelection query = new DBSelection.Builder()
            .equals("type", taskType)
            .and().equals("is_complete", 0)
            .build();

        return mTasksTable.queryCount(query);
    }

    /**
     * The four LIKE patterns match the id as the first, a middle, the last or the only list entry,
     * and the group keeps them under the completed filter. For 5 and cards "15,5,7", only "%,5,%"
     * matches, while cards "15" matches none, so ids that merely contain the digits are not
     * counted.
     */
    @Override
    public int getCompletedTasksCount(int number) {

        // "cards" holds a comma-separated list of card ids
        DBSelection query = new DBSelection.Builder()
                .equals("is_complete", 1)
                .and()
                    .openGroup()
                        .like("cards", number + ",%")
                            .or().like("cards", "%," + number + ",%")
                            .or().like("cards", "%," + number)
                            .or().like("cards", String.valueOf(number))
                    .closeGroup()
                .build();

        return mTasksTable.queryCount(query);
    }

    @Override
    public int getCompletedRepeatTasksCount() {
        // Counts completed tasks whose type is none of create-block, video lesson or practice;
        // every other type falls into this count.
        DBSelection query = new DBSelection.Builder()
                .equals("is_complete", 1)
                .and()
                .notEquals("type", Task.TYPE_CREATE_BLOCK, Task.TYPE_VIDEO_LESSON, Task.TYPE_PRACTICE)
                .build();

        return mTasksTable.queryCount(query);
    }

    @Override
    public void add(Task task, boolean commit) {
        mTasksTable.insert(task, commit);
    }

    /**
     * Overload outside the interface that calls update without a column list.
     */
    public void edit(Task task, boolean commit) {
        mTasksTable.update(task, commit);
    }

    @Override
    public void edit(Task task, String[] columns, boolean commit) {
        mTasksTable.update(task, columns, commit);
    }

    @Override
    public void clear() {
        // Passes a fixed true flag, unlike add and edit, which forward the caller's commit choice.
        mTasksTable.clear(true);
    }

    public void addOnChangeListener(DBTable.OnChangeListener listner){
        mTasksTable.addChangeListener(listner);
    }

    public void removeOnChangeListener(DBTable.OnChangeListener listener) {
        mTasksTable.removeChangeListener(listener);
    }

    /**
     * Fires the table's change notification without writing, so callers can prompt listeners to
     * reload.
     */
    public void notifyDataChanged() {
        mTasksTable.notifyOnChanged();
    }
}
