package com.tortavo.Qanoon_e_Shariat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The book's text in assets: a header line, then one tab-separated row per TextInfo row.
     */
    static final String BOOK_DATA = "book_text.tsv";

    private final Context context;

    public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    /**
     * Runs when the database file is first created, and again from onUpgrade: the book's rows are
     * loaded only into an empty TextInfo.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Attributes.CREATE_TABLE_DATA);
        db.execSQL(Attributes.CREATE_TABLE_BOOKMARK);
        if (DatabaseUtils.queryNumEntries(db, Attributes.TABLE_DATA) == 0) {
            loadBookData(db);
        }
        Log.e("TAG", "DB Created done");
    }

    private void loadBookData(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(BOOK_DATA), StandardCharsets.UTF_8))) {
            String line = reader.readLine(); // the header line
            while ((line = reader.readLine()) != null) {
                String[] columns = line.split("\t");
                ContentValues values = new ContentValues();
                values.put(Attributes.KEY_ID, columns[0]);
                values.put(Attributes.KEY_TEXT, columns[1]);
                values.put(Attributes.KEY_PAGE_NO, columns[2]);
                values.put(Attributes.KEY_TYPE, columns[3]);
                values.put(Attributes.KEY_JILD_NO, columns[4]);
                db.insert(Attributes.TABLE_DATA, null, values);
            }
        } catch (IOException e) {
            throw new SQLiteException("Cannot load " + BOOK_DATA, e);
        }
    }

    /**
     * Both CREATE statements use IF NOT EXISTS and onCreate loads no rows into a filled table, so
     * an upgrade only adds what is missing and keeps existing rows and bookmarks.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(Attributes.CREATE_TABLE_BOOKMARK);
        Log.e("TAG", "DB Doped Done");
        onCreate(db);
    }
}
