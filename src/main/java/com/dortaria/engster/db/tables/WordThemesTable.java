/*
 * Maps Theme objects to rows of the word_themes table and back. onCreateTable declares six
 * columns, toContentValues writes a theme's fields, and fromCursor rebuilds a Theme from the
 * current row. Premium and hidden flags are kept as ints and read as true only when equal to 1.
 */
package com.dortaria.engster.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.model.Theme;

public class WordThemesTable extends DBTable<Theme> {
    public static final String TABLE = "word_themes";
    public static final String TITLE = "title";
    public static final String SUBTITLE = "subtitle";
    public static final String IS_PREMIUM = "is_premium";
    public static final String POSITION = "position";
    public static final String IS_HIDDEN = "is_hidden";

    public WordThemesTable(SQLiteOpenHelper dbHelper) {
        super(dbHelper);
        // Passes false to the base class's id-assignment switch; the theme's own id is written
        // into the id column.
        setAssignIdOnInsert(false);
    }

    @Override
    protected void onCreateTable(SQLiteDatabase db) {
        db.execSQL(new DBTableBuilder(getTableName())
                .addIntColumn("id").setPrimaryKey()
                .addTextColumn(TITLE)
                .addTextColumn(SUBTITLE)
                .addIntColumn(IS_PREMIUM)
                .addIntColumn(POSITION)
                .addIntColumn(IS_HIDDEN)
                .build());
    }

    @Override
    protected ContentValues toContentValues(Theme theme) {
        ContentValues values = new ContentValues();
        values.put("id", theme.getId());
        values.put(TITLE, theme.getTitle());
        values.put(SUBTITLE, theme.getSubtitle());
        values.put(IS_PREMIUM, theme.isPremium());
        values.put(POSITION, theme.getPosition());
        // Hidden is converted to 1 or 0 explicitly while premium is put as a Boolean; fromCursor
        // reads both back by comparing with 1.
        values.put(IS_HIDDEN, theme.isHidden() ? 1 : 0);
        return values;
    }

    @Override
    protected Theme fromCursor(Cursor c) {
        Theme theme = new Theme();
        theme.setId(c.getInt(c.getColumnIndex("id")));
        theme.setTitle(c.getString(c.getColumnIndex(TITLE)));
        theme.setSubtitle(c.getString(c.getColumnIndex(SUBTITLE)));
        theme.setPremium(c.getInt(c.getColumnIndex(IS_PREMIUM)) == 1);
        // Position is copied unchanged in both directions; nothing in this table sorts by it.
        theme.setPosition(c.getInt(c.getColumnIndex(POSITION)));
        theme.setHidden(c.getInt(c.getColumnIndex(IS_HIDDEN)) == 1);

        return theme;
    }

    @Override
    protected String getTableName() {
        return TABLE;
    }
}
