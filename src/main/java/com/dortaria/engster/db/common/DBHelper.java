/*
 * Keeps an ordered list of table objects and passes SQLiteOpenHelper's create and upgrade
 * callbacks, plus a clear-all call, to each table in registration order. Subclasses register their
 * tables in the constructor, before the database is first opened, so the callbacks see the full
 * list. Tables are looked up later by their exact runtime class.
 */
package com.dortaria.engster.db.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class DBHelper extends SQLiteOpenHelper {

    List<DBTable> mTables = new ArrayList<>();

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * contains() uses the table's equals, so registering the same table twice leaves one entry and
     * it is not created or cleared twice.
     */
    protected void registerTable(DBTable table) {
        if (!mTables.contains(table)) mTables.add(table);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeTables(db, oldVersion, newVersion);
    }


    protected void createTables(SQLiteDatabase database) {
        for (DBTable table : mTables) {
            table.onCreateTable(database);
        }
    }

    protected void upgradeTables(SQLiteDatabase database, int oldVersion, int newVersion) {
        for (DBTable table : mTables) {
            table.onUpgradeTable(database, oldVersion, newVersion);
        }
    }


    /**
     * The withForeign flag is handed unchanged to each table, which decides what it means.
     */
    public void clearAll(boolean withForeign) {
        for (DBTable table : mTables) {
            table.clear(withForeign);
        }
    }


    /**
     * Matches the exact runtime class, so asking for a superclass of a registered table throws;
     * the first match in registration order is returned, and the unchecked cast matches because
     * the class was compared exactly.
     */
    public <T extends DBTable> T table(Class<T> clazz) {
        for (DBTable table : mTables) {
            if (table.getClass() == clazz) {
                return (T) table;
            }
        }
        throw new IllegalArgumentException("Table " + clazz + " not registered");
    }

}
