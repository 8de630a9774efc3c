/*
 * Builds a CREATE TABLE IF NOT EXISTS statement from a fluent chain. Each add*Column call appends
 * a ColumnsBuilder to the shared columns list, and the modifiers on the returned builder set flags
 * on that column only. build on either class renders the same table. For example, new
 * DBTableBuilder("words").addIntColumn("id").setPrimaryKey().setAutoincrement().addTextColumn("word").setNotNull().unique("word").build()
 * gives "CREATE TABLE IF NOT EXISTS words  (id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT NOT
 * NULL, UNIQUE(word));", with two spaces before the parenthesis.
 */
package com.dortaria.engster.db.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DBTableBuilder {

    private final String tableName;
    /**
     * Column order in the SQL is the order of the add calls, whichever builder made them.
     */
    private final ArrayList<ColumnsBuilder> columns = new ArrayList<>();
    /**
     * Holds a single UNIQUE table constraint; each call to unique replaces it.
     */
    private final List<String> unique = new ArrayList<>();

    public DBTableBuilder(String tableName) {
        this.tableName = tableName;
    }

    public ColumnsBuilder addIntColumn(String name) {
        ColumnsBuilder builder = new ColumnsBuilder(this, name, "INTEGER");
        columns.add(builder);
        return builder;
    }

    public ColumnsBuilder addByteColumn(String name) {
        ColumnsBuilder builder = new ColumnsBuilder(this, name, "BYTE");
        columns.add(builder);
        return builder;
    }

    public ColumnsBuilder addTextColumn(String name) {
        ColumnsBuilder builder = new ColumnsBuilder(this, name, "TEXT");
        columns.add(builder);
        return builder;
    }

    public ColumnsBuilder addRealColumn(String name) {
        ColumnsBuilder builder = new ColumnsBuilder(this, name, "REAL");
        columns.add(builder);
        return builder;
    }

    /**
     * Clears the earlier list, so only the last call's columns end up in the constraint.
     */
    public DBTableBuilder unique(String... columns) {
        unique.clear();
        unique.addAll(Arrays.asList(columns));
        return this;
    }


    public String build() {
        StringBuilder builder = new StringBuilder();

        builder
                .append("CREATE TABLE IF NOT EXISTS")
                .append(" ")
                .append(tableName)
                .append(" ");

        for (int i = 0; i < columns.size(); i++) {
            // The opening parenthesis is written together with the first column, after the space
            // already appended.
            if (i == 0) builder.append(" (");

            builder.append(columns.get(i).toSql());

            if (i != columns.size() - 1) {
                builder.append(", ");
            }
        }

        if (unique.size() > 0) {
            // The leading comma separates the constraint from the last column definition.
            builder.append(", ")
                    .append("UNIQUE(")
                    .append(TextUtils.join(",", unique))
                    .append(")");
        }

        builder.append(");");

        return builder.toString();
    }


    /**
     * Keeps a back reference to its table, so a chain can keep adding columns and end with build.
     */
    public static class ColumnsBuilder {
        private final DBTableBuilder table;
        private final String name;
        private boolean isPrimaryKey = false;
        private boolean isAutoincrement = false;
        private boolean isNotNull = false;
        private final String type;


        /**
         * Private, so every instance comes from an add method that has already put it into the
         * table's list.
         */
        private ColumnsBuilder(DBTableBuilder table, String name, String type) {
            this.table = table;
            this.name = name;
            this.type = type;
        }

        public ColumnsBuilder setPrimaryKey() {
            isPrimaryKey = true;
            return this;
        }

        public ColumnsBuilder setAutoincrement() {
            isAutoincrement = true;
            return this;
        }

        public ColumnsBuilder setNotNull() {
            isNotNull = true;
            return this;
        }

        public ColumnsBuilder addIntColumn(String name) {
            ColumnsBuilder builder = new ColumnsBuilder(table, name, "INTEGER");
            table.columns.add(builder);
            return builder;
        }

        public ColumnsBuilder addTextColumn(String name) {
            ColumnsBuilder builder = new ColumnsBuilder(table, name, "TEXT");
            table.columns.add(builder);
            return builder;
        }

        public ColumnsBuilder addRealColumn(String name) {
            ColumnsBuilder builder = new ColumnsBuilder(table, name, "REAL");
            table.columns.add(builder);
            return builder;
        }

        public ColumnsBuilder addByteColumn(String name) {
            ColumnsBuilder builder = new ColumnsBuilder(table, name, "BYTE");
            table.columns.add(builder);
            return builder;
        }

        /**
         * The type string is copied into the SQL as given.
         */
        public ColumnsBuilder addColumn(String name, String type) {
            ColumnsBuilder builder = new ColumnsBuilder(table, name, type);
            table.columns.add(builder);
            return builder;
        }


        public ColumnsBuilder unique(String... column) {
            // Sets the table-level constraint, replacing any earlier one, not a constraint on this
            // column alone.
            table.unique(column);
            return this;
        }

        /**
         * Modifiers come out in a fixed order whatever the call order, so AUTOINCREMENT, which
         * SQLite accepts only on an INTEGER PRIMARY KEY, always follows PRIMARY KEY.
         */
        private String toSql() {
            StringBuilder builder = new StringBuilder();
            builder.append(name).append(" ").append(type);

            if (isNotNull) {
                builder.append(" NOT NULL");
            }
            if (isPrimaryKey) {
                builder.append(" PRIMARY KEY");
            }
            if (isAutoincrement) {
                builder.append(" AUTOINCREMENT");
            }
            return builder.toString();
        }

        public String build() {
            // Delegates to the owning table, so the chain can end on any column.
            return table.build();
        }
    }
}
