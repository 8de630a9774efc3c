/*
 * Adds GROUP BY, HAVING, ORDER BY and LIMIT strings to a selection (a WHERE clause plus its
 * argument array). Queries are made through the nested Builder: its overrides of the selection
 * methods narrow the return type so calls keep chaining, its own methods collect the extra
 * clauses, and build() copies everything into a DBQuery whose fields are final.
 */
package com.dortaria.engster.db.common;

public class DBQuery extends DBSelection {

    private final String mGroupBy;
    private final String mHaving;
    private final String mOrderBy;
    private final String mLimit;

    /**
     * Creates db query
     */
    protected DBQuery(String selection, String[] args, String groupBy, String having, String orderBy, String limit) {
        // When built through Builder, groupBy, having and limit stay null if never set, while
        // orderBy is an empty string when no column was added.
        super(selection, args);
        mGroupBy = groupBy;
        mHaving = having;
        mOrderBy = orderBy;
        mLimit = limit;
    }

    public String groupBy() {
        return mGroupBy;
    }

    public String having() {
        return mHaving;
    }

    public String orderBy() {
        return mOrderBy;
    }

    public String limit() {
        return mLimit;
    }

    /**
     * DBQuery builder
     */
    public static class Builder extends DBSelection.Builder {

        String mGroupBy;
        String mHaving;
        String mLimit;
        /**
         * Collects every orderBy call on this builder, joined by commas.
         */
        private final StringBuilder mOrderBy;

        public Builder() {
            mOrderBy = new StringBuilder();
        }

        /**
         * Each override only casts the parent's result back to Builder, so chained calls can still
         * reach groupBy, orderBy and limit; the cast works only if the parent method returns this
         * builder.
         */
        @Override
        public Builder equals(String column, Object... values) {
            return (Builder) super.equals(column, values);
        }

        @Override
        public Builder notEquals(String column, Object... value) {
            return (Builder) super.notEquals(column, value);
        }

        @Override
        public Builder like(String column, String... values) {
            return (Builder) super.like(column, values);
        }

        @Override
        public Builder contains(String column, String... values) {
            return (Builder) super.contains(column, values);
        }


        @Override
        public Builder startsWith(String column, String... values) {
            return (Builder) super.startsWith(column, values);
        }

        @Override
        public Builder endsWith(String column, String... values) {
            return (Builder) super.endsWith(column, values);
        }

        @Override
        public Builder greaterThan(String column, Object value) {
            return (Builder) super.greaterThan(column, value);
        }

        @Override
        public Builder greaterThanOrEquals(String column, Object value) {
            return (Builder) super.greaterThanOrEquals(column, value);
        }

        @Override
        public Builder lessThan(String column, Object value) {
            return (Builder) super.lessThan(column, value);
        }

        @Override
        public Builder lessThanOrEquals(String column, Object value) {
            return (Builder) super.lessThanOrEquals(column, value);
        }

        @Override
        public Builder and() {
            return (Builder) super.and();
        }

        @Override
        public Builder or() {
            return (Builder) super.or();
        }


        @Override
        public Builder openGroup() {
            return (Builder) super.openGroup();
        }

        @Override
        public Builder closeGroup() {
            return (Builder) super.closeGroup();
        }

        /**
         * Each call replaces any earlier value rather than adding to it; a null array leaves the
         * previous value, and groupBy("lang", "theme") stores "lang,theme".
         */
        public Builder groupBy(String... columns) {
            if (columns != null) {
                StringBuilder groupByItems = new StringBuilder();
                int i = 0;
                for (String column : columns) {
                    if (i++ > 0) groupByItems.append(",");
                    groupByItems.append(column);
                }
                mGroupBy = groupByItems.toString();
            }
            return this;
        }

        /**
         * Stored verbatim and passed on by build(); the having text is not checked here.
         */
        public Builder having(String having) {
            mHaving = having;
            return this;
        }

        /**
         * Kept as a string, so it is passed on exactly as written, such as "10".
         */
        public Builder limit(String limit) {
            mLimit = limit;
            return this;
        }

        /**
         * Appends rather than replaces: orderBy("date", true) followed by orderBy("name") gives
         * "date DESC,name".
         */
        public Builder orderBy(String column, boolean desc) {
            if (mOrderBy.length() > 0) mOrderBy.append(",");
            mOrderBy.append(column);
            if (desc) mOrderBy.append(" DESC");
            return this;
        }

        public Builder orderBy(String column) {
            return orderBy(column, false);
        }


        /**
         * Every column given here sorts ascending; a single-string call resolves to
         * orderBy(String) instead, with the same result.
         */
        public Builder orderBy(String... columns) {
            for (String column : columns) {
                orderBy(column, false);
            }
            return this;
        }


        /**
         * Cast back to Builder for chaining, like the other selection overrides.
         */
        @Override
        public Builder addRaw(String raw) {
            return (Builder) super.addRaw(raw);
        }

        @Override
        public Builder addRaw(String clause, Object... values) {
            return (Builder) super.addRaw(clause, values);
        }

        /**
         * Private no-argument form, distinct from the public overloads, used only by build().
         */
        private String orderBy() {
            return mOrderBy.toString();
        }


        @Override
        public DBQuery build() {
            // The accumulated order text becomes a string here, so later orderBy calls on the same
            // builder do not change a query that was already built.
            return new DBQuery(sel(), args(), mGroupBy, mHaving, orderBy(), mLimit);
        }
    }

}
