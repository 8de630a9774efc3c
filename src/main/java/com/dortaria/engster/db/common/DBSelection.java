/*
 * Builds SQL where clauses for the database layer. Builder appends clause text and collects values
 * as strings, and build() fixes both into a DBSelection, whose selection() and args() are the
 * where string and its arguments. Helpers such as equals, like and greaterThan all end in addRaw,
 * so the ? marks and the argument list grow in step.
 */
package com.dortaria.engster.db.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable where clause. Values are bound as selection arguments, never put into the SQL text.
 */
public class DBSelection {

    private final String mSelection;
    private final String[] mArgs;

    protected DBSelection(String selection, String[] args) {
        mSelection = selection;
        mArgs = args;
    }

    public String selection() {
        return mSelection;
    }

    public String[] args() {
        return mArgs;
    }

    /**
     * Clauses are joined only by and() and or(). An empty builder selects every row. Several
     * values in equals or notEquals give IN or NOT IN; null gives an empty list.
     */
    public static class Builder {

        private final StringBuilder mSelection = new StringBuilder();
        private final List<String> mArgs = new ArrayList<>();

        public Builder equals(String column, Object... values) {
            return in(column, "=?", " IN ", values);
        }

        public Builder notEquals(String column, Object... values) {
            return in(column, "!=?", " NOT IN ", values);
        }

        /**
         * Several patterns match when any one does.
         */
        public Builder like(String column, String... values) {
            // The parentheses keep the ORs together when and() joins this clause to others:
            // like("name", "a", "b") gives (name LIKE ? OR name LIKE ?).
            openGroup();
            for (int i = 0; i < values.length; i++) {
                if (i > 0) or();
                addRaw(column + " LIKE ?", values[i]);
            }
            return closeGroup();
        }

        public Builder contains(String column, String... values) {
            // contains("title", "cat") binds the pattern %cat%; startsWith and endsWith put the %
            // on one side only.
            return like(column, wrap("%", values, "%"));
        }

        public Builder startsWith(String column, String... values) {
            return like(column, wrap("", values, "%"));
        }

        public Builder endsWith(String column, String... values) {
            return like(column, wrap("%", values, ""));
        }

        public Builder greaterThan(String column, Object value) {
            return addRaw(column + ">?", value);
        }

        public Builder greaterThanOrEquals(String column, Object value) {
            return addRaw(column + ">=?", value);
        }

        public Builder lessThan(String column, Object value) {
            return addRaw(column + "<?", value);
        }

        public Builder lessThanOrEquals(String column, Object value) {
            return addRaw(column + "<=?", value);
        }

        public Builder and() {
            return addRaw(" AND ");
        }

        public Builder or() {
            return addRaw(" OR ");
        }

        public Builder openGroup() {
            return addRaw("(");
        }

        public Builder closeGroup() {
            return addRaw(")");
        }

        /**
         * Java picks this overload for a lone string, so pieces such as AND, OR and the
         * parentheses add no argument.
         */
        public Builder addRaw(String raw) {
            mSelection.append(raw);
            return this;
        }

        /**
         * Each value is bound, as text, to the next ? of the clause.
         */
        public Builder addRaw(String clause, Object... values) {
            mSelection.append(clause);
            if (values != null) {
                for (Object value : values) {
                    // Each value is stored as String.valueOf text, so 5 and "5" give the same
                    // argument.
                    mArgs.add(String.valueOf(value));
                }
            }
            return this;
        }

        public DBSelection build() {
            // sel() and args() each make a new String and a new array, so later builder calls do
            // not change a selection that is already built.
            return new DBSelection(sel(), args());
        }

        String sel() {
            return mSelection.toString();
        }

        String[] args() {
            return mArgs.toArray(new String[0]);
        }

        /**
         * One value gives the single form: equals("id", 5) gives id=? with args ["5"]. Values 1, 2
         * and 3 give id IN (?,?,?) with args ["1","2","3"]. An empty array also takes the list
         * branch and gives id IN () with no args.
         */
        private Builder in(String column, String single, String list, Object[] values) {
            if (values != null && values.length == 1) {
                return addRaw(column + single, values);
            }
            StringBuilder marks = new StringBuilder();
            for (int i = 0; values != null && i < values.length; i++) {
                marks.append(i > 0 ? ",?" : "?");
            }
            return addRaw(column + list + "(" + marks + ")", values);
        }

        private static String[] wrap(String prefix, String[] values, String suffix) {
            String[] patterns = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                patterns[i] = prefix + values[i] + suffix;
            }
            return patterns;
        }
    }
}
