/*
 * Stores user names and passwords as rows of a single SQLite table, LOGIN, each with an
 * auto-numbered ID. open must run before insertEntry, since db stays null until
 * getWritableDatabase assigns it. Each insert adds a new row, so entering the same name twice
 * gives two rows.
 */
package com.zenmetix.myplayschoolapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the user names and passwords entered on Registration in a table on the phone.
 */
public class LoginDataBaseAdapter {

    public static final String DATABASE_NAME = "login.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_LOGIN = "LOGIN";
    private final DataBaseHelper dbHelper;
    private SQLiteDatabase db;

    public LoginDataBaseAdapter(Context context) {
        dbHelper = new DataBaseHelper(context);
    }

    public LoginDataBaseAdapter open() throws SQLException {
        // On the first call getWritableDatabase creates the file and runs onCreate, so the LOGIN
        // table exists before any insert.
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void insertEntry(String userName, String password) {
        ContentValues newValues = new ContentValues();
        // A null user name or password is stored as SQL NULL in that column.
        newValues.put("USERNAME", userName);
        newValues.put("PASSWORD", password);
        db.insert(TABLE_LOGIN, null, newValues);
    }

    private static class DataBaseHelper extends SQLiteOpenHelper {

        DataBaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table " + TABLE_LOGIN + "(ID integer primary key autoincrement, USERNAME text, PASSWORD text);");
        }

        /**
         * SQLiteOpenHelper calls this only when DATABASE_VERSION is higher than the version stored
         * in the file, so with version 1 it does not run.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }
}
