/*
 * Holds the table, column and database names and the two CREATE TABLE statements that the helper
 * runs. Both tables get an autoincrement _id key and keep every other column as TEXT, and IF NOT
 * EXISTS lets the statements run again on a database that already has the tables.
 */
package com.tortavo.Qanoon_e_Shariat.db;

import android.database.sqlite.SQLiteDatabase;

public class Attributes {
    public static final String KEY_ID = "id";
    public static final String KEY_TEXT = "text";
    public static final String KEY_PAGE_NO = "pageNo";
    public static final String KEY_TYPE = "displayType";
    public static final String KEY_JILD_NO = "jildNumber";

    public static final String KEY_BOOK_NAME = "key_book_name";
    public static final String KEY_BOOK_PAGE_NO = "key_book_page_no";
    public static final String KEY_BOOK_PAGE_ID = "key_book_page_id";
    public static final String KEY_BOOK_JILD_NO = "key_book_jild_no";

    static final String DATABASE_NAME = "Qanoone";
    public static final String TABLE_DATA = "TextInfo";
    public static final String TABLE_BOOKMARK = "BookMark";

    /**
     * TextInfo holds the book's rows, and its five KEY_ columns match, in order, the five
     * tab-separated fields that DatabaseHelper reads from assets for each row.
     */
    public static final String CREATE_TABLE_DATA = "CREATE TABLE IF NOT EXISTS "+TABLE_DATA+
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+KEY_ID+" TEXT, "+KEY_TEXT+" TEXT, "+KEY_PAGE_NO+" TEXT, "+KEY_TYPE+" TEXT, "+KEY_JILD_NO+" TEXT);";

    public static final String CREATE_TABLE_BOOKMARK = "CREATE TABLE IF NOT EXISTS "+TABLE_BOOKMARK+
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+KEY_BOOK_NAME+" TEXT, "+KEY_BOOK_PAGE_NO+" TEXT, "+KEY_BOOK_PAGE_ID+" TEXT, "+KEY_BOOK_JILD_NO+" TEXT);";
    SQLiteDatabase ourDatabase;
}
