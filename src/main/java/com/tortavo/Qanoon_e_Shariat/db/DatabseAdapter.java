/*
 * Wraps a writable SQLite database opened through DatabaseHelper and runs queries over TextInfo
 * and the bookmark table. A caller opens it with open() or open1(), which differ only in the
 * schema version given to the helper, then calls the query and insert methods and finally close().
 * Queries return raw cursors that the caller reads and closes, with user values bound as ?
 * parameters. Opening errors are printed rather than thrown.
 */
package com.tortavo.Qanoon_e_Shariat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabseAdapter {
    SQLiteDatabase sqLiteDatabase;
    DatabaseHelper sqliteHelper;
    Context dbcontext;

    private static final String TAG = "DBAdapter";

    public DatabseAdapter(Context context) {
        this.dbcontext = context;
    }

    /**
     * Passes version 1, so on a database already at version 2 SQLiteOpenHelper calls onDowngrade,
     * whose default throws; that exception is caught and printed here.
     */
    public DatabseAdapter open1() {
        try {
            sqliteHelper = new DatabaseHelper(dbcontext, Attributes.DATABASE_NAME, null, 1);
            sqLiteDatabase = sqliteHelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Passes version 2, so a database at version 1 goes through onUpgrade, which adds missing
     * tables and keeps existing rows.
     */
    public DatabseAdapter open() {
        try {
            sqliteHelper = new DatabaseHelper(dbcontext, Attributes.DATABASE_NAME, null, 2);
            sqLiteDatabase = sqliteHelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Closing the helper closes the database it opened; open() or open1() must have run first, or
     * sqliteHelper is null.
     */
    public void close() {
        sqliteHelper.close();
    }

    public Cursor getCustomerList() {
        return sqLiteDatabase.rawQuery("select * from " + Attributes.TABLE_DATA, null);
    }

    /**
     * Gives one row per distinct volume value found in TextInfo.
     */
    public Cursor getAllJildNumber() {
        return sqLiteDatabase.rawQuery("SELECT DISTINCT " +
                Attributes.KEY_JILD_NO + " From " + Attributes.TABLE_DATA, null);
    }

    /**
     * GROUP BY gives one row per page of the volume, and SQLite takes the other columns from one
     * row of each group; pages "1", "1", "2" yield two rows.
     */
    public Cursor getPageNo(String jildNumber) {
        return sqLiteDatabase.rawQuery("SELECT * FROM " + Attributes.TABLE_DATA +
                " where " +Attributes.KEY_JILD_NO +" = ? " +
                "GROUP BY "+ Attributes.KEY_PAGE_NO, new String[]{String.valueOf(jildNumber)});
    }


    /**
     * The second argument is not used; every row of the given volume is returned.
     */
    public Cursor getFullDetails(String jildNumber, String numberofInteration) {
        return sqLiteDatabase.rawQuery("SELECT * FROM " + Attributes.TABLE_DATA +
                " where " + Attributes.KEY_JILD_NO + " = ?", new String[]{String.valueOf(jildNumber)});
    }

    public Cursor getAllBookmarkData() {
        return sqLiteDatabase.rawQuery("SELECT * FROM " + Attributes.TABLE_BOOKMARK, null);
    }

    /**
     * The word is wrapped in % for a substring match, so "abc" becomes "%abc%"; any % or _ inside
     * it also acts as a wildcard.
     */
    public Cursor getSearchedMessages(String searchedWord) {
        return sqLiteDatabase.rawQuery("SELECT * FROM " + Attributes.TABLE_DATA +
                " WHERE " + Attributes.KEY_TEXT + " LIKE ?", new String[]{"%" + searchedWord + "%"});
    }


    public Cursor getSearchedMessagesWithJild(String searchedWord, String jildNumber){
        return sqLiteDatabase.rawQuery("SELECT * FROM "+Attributes.TABLE_DATA+
                " WHERE "+Attributes.KEY_JILD_NO+" = ? AND " +
                Attributes.KEY_TEXT+" LIKE ?",
                new String[]{String.valueOf(jildNumber), "%" + searchedWord + "%"});
    }

    /**
     * A row must match the volume, the page and the text pattern at once.
     */
    public Cursor getSearchedMessagesWithJildWithPage(String searchedWord, String jildNumber, String pageNumber){
        return sqLiteDatabase.rawQuery("SELECT * FROM "+Attributes.TABLE_DATA+
                " WHERE "+Attributes.KEY_JILD_NO+" = ? AND "+
                Attributes.KEY_PAGE_NO+" = ? AND " +
                Attributes.KEY_TEXT+" LIKE ?",
                new String[]{String.valueOf(jildNumber), String.valueOf(pageNumber), "%" + searchedWord + "%"});
    }


    /**
     * Every call adds a new row, even for a name already stored; a null argument is stored as SQL
     * NULL, and the insert result is not checked.
     */
    public void insertBookmark(String bookName, String jildNumber, String pageNumber, String lastId){
        ContentValues contentValues = new ContentValues();
        try {
            contentValues.put(Attributes.KEY_BOOK_NAME, bookName);
            contentValues.put(Attributes.KEY_BOOK_JILD_NO, jildNumber);
            contentValues.put(Attributes.KEY_BOOK_PAGE_NO, pageNumber);
            contentValues.put(Attributes.KEY_BOOK_PAGE_ID, lastId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sqLiteDatabase.insert(Attributes.TABLE_BOOKMARK, null, contentValues);
    }

    /**
     * Opens first unless an open database is held, so this works without an earlier open() call.
     * It removes every bookmark with that name and returns true if any row was deleted.
     */
    public boolean deleteBookmark(String bookName){
        if (sqLiteDatabase == null || !sqLiteDatabase.isOpen())
            open();
        return sqLiteDatabase.delete(Attributes.TABLE_BOOKMARK, " "+Attributes.KEY_BOOK_NAME+" =?", new String[]{bookName})>0;
    }

}
