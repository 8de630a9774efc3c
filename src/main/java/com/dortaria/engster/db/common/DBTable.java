/*
 * Maps objects of one SQLite table to and from rows, using the subclass's toContentValues,
 * fromCursor and getTableName, and reads or writes through the shared SQLiteOpenHelper. Each write
 * takes a notify flag. When it is set and something changed, notifyOnChanged posts one task to the
 * main looper, and that task calls every registered OnChangeListener. The batch methods open a
 * transaction and run the per-object calls with notify false, so a whole batch posts at most one
 * notification. Queries turn each cursor into a list through parseCursor, or into one number
 * through parseCount, and both close the cursor.
 */
package com.dortaria.engster.db.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DBTable<T extends DBObject> {
    protected static final String DROP_SQL = "DROP TABLE IF EXISTS %s;";
    /**
     * SQL expression that multiplies a strftime seconds value by 1000 to give a millisecond count,
     * for use inside subclass SQL.
     */
    protected static final String CURRENT_TIME = "(strftime('%s', datetime('now', 'localtime'), 'utc') * 1000)";
    protected static final String COUNT = "COUNT(*)";
    public static final String ID = "id";
    /**
     * When true, a successful insert writes the new rowid back into the object through setId, cast
     * to int.
     */
    private boolean mAssignIdOnInsert = true;
    private SQLiteOpenHelper mDatabaseHelper;
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever thread made
     * the change.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lets a notification iterate while listeners are added or removed, without a
     * ConcurrentModificationException.
     */
    private final List<OnChangeListener> mListeners = new CopyOnWriteArrayList<>();

    public DBTable(SQLiteOpenHelper databaseHelper) {
        mDatabaseHelper = databaseHelper;
    }

    protected abstract void onCreateTable(SQLiteDatabase db);

    /**
     * Default does nothing; a subclass overrides it to migrate its own table between schema
     * versions.
     */
    protected void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * For table "words" this gives "DROP TABLE IF EXISTS words;".
     */
    protected String getDropSql() {
        return String.format(DROP_SQL, getTableName());
    }

    protected abstract ContentValues toContentValues(T object);

    protected abstract T fromCursor(Cursor cursor);

    protected abstract String getTableName();

    protected void setAssignIdOnInsert(boolean assignIdOnInsert) {
        mAssignIdOnInsert = assignIdOnInsert;
    }

    protected boolean isAssignIdOnInsert() {
        return mAssignIdOnInsert;
    }

    protected void notifyOnChangedIfNeeded(boolean notify) {
        if (notify) {
            notifyOnChanged();
        }
    }

    /**
     * Posts rather than calling directly, so listeners run on a later main-loop turn even when
     * this is called on the main thread.
     */
    public void notifyOnChanged() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnChangeListener listener : mListeners) {
                    listener.onChange(DBTable.this);
                }
            }
        });
    }

    public void addChangeListener(OnChangeListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        // The contains check uses equals, so adding a listener twice still gives one callback per
        // change.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeChangeListener(OnChangeListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        mListeners.remove(listener);
    }

    /**
     * Relies on insert returning -1, either when CONFLICT_IGNORE skips the row or when an
     * SQLiteException is caught, and then updates the row whose id equals object.getId(). The
     * column list is every key of toContentValues minus updateExcludeColumns. For keys {id, name,
     * created} and exclude {created}, only id and name are written.
     */
    public void insertOrUpdate(T object, String[] updateExcludeColumns, boolean notify) {
        long rowId = insert(object, notify);
        if (rowId == -1) {
            update(object, excludeColumns(getColumns(toContentValues(object)), updateExcludeColumns), notify);
        }
    }

    public final void insertOrUpdate(Iterable<T> objects, String[] updateExcludeColumns, boolean notify) {

        // getWritableDatabase returns the helper's open database, so the per-object writes below
        // run inside this transaction.
        SQLiteDatabase database = mDatabaseHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            for (T object : objects) {
                insertOrUpdate(object, updateExcludeColumns, false);
            }
            // If an exception escapes the loop, this line is skipped and endTransaction rolls back
            // every row of the batch.
            database.setTransactionSuccessful();
            // Called once for the whole batch, even when no row changed; the inner calls pass
            // false.
            notifyOnChangedIfNeeded(notify);
        } finally {
            database.endTransaction();
        }
    }

    public final void insert(Iterable<T> objects, boolean notify) {
        insertWithOnConflict(objects, SQLiteDatabase.CONFLICT_IGNORE, notify);
    }

    public long insert(T object, boolean notify) {
        return insertWithOnConflict(object, SQLiteDatabase.CONFLICT_IGNORE, notify);
    }

    public void insertWithOnConflict(Iterable<T> objects, int conflictAlgorithm, boolean notify) {
        SQLiteDatabase database = mDatabaseHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            for (T object : objects) {
                insertWithOnConflict(object, conflictAlgorithm, false);
            }
            database.setTransactionSuccessful();
            notifyOnChangedIfNeeded(notify);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the new rowid, or -1 when the conflict algorithm ignores the row or an
     * SQLiteException is thrown; the exception is swallowed so insertOrUpdate can fall back to
     * update.
     */
    private long insertWithOnConflict(T object, int conflictAlgorithm, boolean notify) {
        SQLiteDatabase database = mDatabaseHelper.getWritableDatabase();
        try {
            long rowId = database.insertWithOnConflict(getTableName(), null, toContentValues(object), conflictAlgorithm);
            if (rowId != -1L) {
                if (isAssignIdOnInsert()) {
                    object.setId((int) rowId);
                }
                // Notifies only after a row was actually inserted.
                notifyOnChangedIfNeeded(notify);
            }
            return rowId;
        } catch (SQLiteException e) {
            return -1;
        }
    }


    /**
     * Keeps every column from toContentValues and matches the row on id.
     */
    public int update(T object, boolean notify) {
        return update(object, getColumns(toContentValues(object)), notify);
    }

    /**
     * Despite its name, updateExcludeColumns here lists the columns to keep, and every other key
     * is dropped before the update. The row is matched on ID equal to object.getId().
     */
    public int update(T object, String[] updateExcludeColumns, boolean notify) {
        return update(
                excludeColumnsExcept(
                        toContentValues(object),
                        updateExcludeColumns),
                new DBSelection.Builder()
                        .equals(ID, object.getId())
                        .build(), notify);
    }

    public int update(ContentValues contentValues, DBSelection selection, boolean notify) {
        SQLiteDatabase database = mDatabaseHelper.getWritableDatabase();

        int count = database.update(getTableName(), contentValues, selection.selection(), selection.args());
        // Listeners fire only when notify is set and at least one row was changed.
        notifyOnChangedIfNeeded(count > 0 && notify);
        return count;
    }


    public int delete(DBSelection selection, boolean notify) {
        SQLiteDatabase database = mDatabaseHelper.getWritableDatabase();
        int count = database.delete(getTableName(), selection.selection(), selection.args());
        // As with update, listeners are told only when rows were actually deleted.
        notifyOnChangedIfNeeded(count > 0 && notify);
        return count;
    }

    /**
     * Runs the full query and keeps only the first element; returns null when there are no rows.
     */
    public T queryFirst(DBQuery query) {
        List<T> list = query(query);
        return list.size() > 0 ? list.get(0) : null;
    }

    public List<T> query(String selection, String[] selectionArgs) {
        SQLiteDatabase database = mDatabaseHelper.getReadableDatabase();

        // A null column array selects every column, which fromCursor needs.
        Cursor cursor = database.query(
                getTableName(),
                null,
                selection,
                selectionArgs,
                null,
                null,
                null,
                null
        );
        return parseCursor(cursor);
    }

    public List<T> query(DBQuery query) {
        SQLiteDatabase database = mDatabaseHelper.getReadableDatabase();

        Cursor cursor = database.query(
                getTableName(),
                null,
                query.selection(),
                query.args(),
                query.groupBy(),
                query.having(),
                query.orderBy(),
                query.limit());

        return parseCursor(cursor);
    }

    public List<T> rawQuery(String query) {
        SQLiteDatabase database = mDatabaseHelper.getReadableDatabase();
        // Runs with no bind arguments; the statement must return the columns that fromCursor
        // reads.
        Cursor cursor = database.rawQuery(query, null);
        return parseCursor(cursor);
    }

    public int queryCount(DBSelection selection) {
        SQLiteDatabase database = mDatabaseHelper.getReadableDatabase();

        // COUNT(*) is the only column, so parseCount reads the result at index 0.
        Cursor cursor = database.query(
                getTableName(),
                new String[]{COUNT},
                selection.selection(),
                selection.args(),
                null,
                null,
                null);

        return parseCount(cursor);
    }

    public int queryCount(String query) {
        SQLiteDatabase database = mDatabaseHelper.getReadableDatabase();
        // Returns the first column of the first row, or 0 when there is no row.
        Cursor cursor = database.rawQuery(query, null);
        return parseCount(cursor);
    }


    public T getById(int id) {
        return queryFirst(new DBQuery.Builder().equals(ID, id).build());
    }

    public List<T> getById(Integer[] ids) {
        // The cast hands the ids over as the varargs array itself, so all of them go into one
        // query.
        return query(new DBQuery.Builder().equals(ID, (Object[]) ids).build());
    }

    public List<T> queryAll() {
        return query(new DBQuery.Builder().build());
    }

    public int delete(T object, final boolean notify) {
        return delete(new DBSelection.Builder().equals(ID, object.getId()).build(), notify);
    }

    public void clear(final boolean notify) {
        // A builder with no conditions is used, so the delete is not limited by any condition.
        DBSelection selection = new DBSelection.Builder().build();
        delete(selection, notify);
    }

    private List<T> parseCursor(Cursor cursor) {
        List<T> result;

        // A null cursor gives an empty list rather than null.
        if (cursor == null) {
            return new ArrayList<>();
        }

        try {
            // Presized from getCount; the finally closes the cursor even if fromCursor throws.
            result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                result.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }

        return result;
    }

    private int parseCount(Cursor cursor) {
        int count = 0;

        // Returns 0 for a null cursor, and also when the cursor has no first row.
        if (cursor == null) {
            return 0;
        }

        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }

        return count;
    }


    /**
     * getColumnIndex gives -1 for a column that is absent, so these helpers need the column to be
     * in the result set.
     */
    protected String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }

    protected int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndex(column));
    }

    protected long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndex(column));
    }

    protected float getFloat(Cursor cursor, String column) {
        return cursor.getFloat(cursor.getColumnIndex(column));
    }

    /**
     * Reads a comma-separated id list and loads those rows from another table. "3,7,x" gives ids
     * [3, 7], and "3, 7" gives only [3], because Integer.valueOf rejects " 7" and that part is
     * skipped.
     */
    protected <O extends DBObject> List<O> objectsFromCursor(Cursor cursor, String column, DBTable<O> table) {
        String str = cursor.getString(cursor.getColumnIndex(column));

        // A null or empty value returns an empty list without querying the other table.
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        String[] idStrings = str.split(",");

        List<Integer> ids = new ArrayList<>();

        for (String idStr : idStrings) {
            try {
                int id = Integer.valueOf(idStr);
                ids.add(id);
            } catch (NumberFormatException ignored) {
            }
        }

        return table.getById(ids.toArray(new Integer[ids.size()]));
    }

    /**
     * Inverse of objectsFromCursor: ids 3 and 7 are stored as "3,7", and a null list is stored as
     * "", which reads back as an empty list.
     */
    protected <O extends DBObject> void objectsToCV(ContentValues cv, String column, List<O> objects) {
        if (objects == null) {
            cv.put(column, "");
            return;
        }
        String[] ids = new String[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            ids[i] = String.valueOf(objects.get(i).getId());
        }

        cv.put(column, TextUtils.join(",", ids));
    }

    /**
     * Walks the key set and removes, through its iterator, every key not named in exceptColumns.
     * It then returns the same cv instance it was given.
     */
    private ContentValues excludeColumnsExcept(ContentValues cv, String[] exceptColumns) {
        Iterator<String> iterator = cv.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            boolean shouldKeep = false;

            for (String column : exceptColumns) {
                if (column.equals(key)) {
                    shouldKeep = true;
                    break;
                }
            }
            if (!shouldKeep) {
                iterator.remove();
            }
        }
        return cv;
    }

    private String[] excludeColumns(String[] columns, String[] excludeColumns) {
        // A null or empty exclusion list returns the same array without copying it.
        if (excludeColumns == null || excludeColumns.length == 0) {
            return columns;
        }
        ArrayList<String> newColumns = new ArrayList<>(Arrays.asList(columns));

        for (String excludeColumn : excludeColumns) {
            // remove(Object) drops the first match only, and names not in the list are ignored.
            newColumns.remove(excludeColumn);
        }
        return newColumns.toArray(new String[newColumns.size()]);
    }

    private String[] getColumns(ContentValues cv) {
        Set<String> keys = cv.keySet();
        // The order follows the ContentValues key set, not any fixed column order.
        return keys.toArray(new String[keys.size()]);
    }

    public interface OnChangeListener {
        /**
         * Receives the table that changed, called on the main thread from the task that
         * notifyOnChanged posts.
         */
        void onChange(DBTable table);
    }
}
