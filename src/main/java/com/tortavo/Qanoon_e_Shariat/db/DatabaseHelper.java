package com.tortavo.Qanoon_e_Shariat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Runs once, when the database file is first created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Attributes.CREATE_TABLE_DATA);
        db.execSQL(Attributes.CREATE_TABLE_BOOKMARK);
        Log.e("TAG", "DB Created done");
    }

    /**
     * Both CREATE statements use IF NOT EXISTS, so an upgrade only adds missing tables and keeps
     * existing rows and bookmarks.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(Attributes.CREATE_TABLE_BOOKMARK);
        Log.e("TAG", "DB Doped Done");
        onCreate(db);
    }
}
