/*
 * Wraps a local SQLite database with one Leader table of four untyped columns that holds the
 * signed-in user's credentials. Callers must call openToRead or openToWrite before any query,
 * because each builds a fresh helper and sets the shared database handle. They call close
 * afterwards. Both retrieve methods refill and return one list the adapter owns, so a later read
 * replaces what an earlier caller holds.
 */
package com.zenmetix.myplayschoolapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class SQLiteAdapter {

    public static final String MYDATABASE_NAME = "LEADERS DATA";
    public static final String MYDATABASE_TABLE = "MY_TABLE";
    public static final int MYDATABASE_VERSION = 1;
    public static final String KEY_CONTENT = "Content";
    private SQLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Shared by both retrieve methods: cleared and refilled on each call and returned itself, not
     * a copy.
     */
    private final ArrayList<Leader> Leaderlist = new ArrayList<Leader>();
    private Context context;

    public SQLiteAdapter(Context c) {
        context = c;
    }

    /**
     * Replaces the helper and the handle on each call; on the first open SQLiteHelper.onCreate
     * creates the database file and the Leader table.
     */
    public SQLiteAdapter openToRead() throws SQLException {
        sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
                MYDATABASE_VERSION);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();
        return this;
    }

    public SQLiteAdapter openToWrite() throws SQLException {
        sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
                MYDATABASE_VERSION);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        return this;
    }

    /**
     * Must follow an open call, since it dereferences the helper that openToRead or openToWrite
     * creates; the helper's close also closes the handle.
     */
    public void close() {
        sqLiteHelper.close();
    }

    /**
     * Values are put by column name, so argument order doesn't depend on the table's column order.
     * Returns the new row id, or -1 if SQLiteDatabase.insert fails.
     */
    public long insertLeader(String userId1, String password1,
                             String user_name1, String pass) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("userId1", userId1);
        contentValues.put("password1", password1);
        contentValues.put("user_name1", user_name1);
        contentValues.put("pass", pass);
        return sqLiteDatabase.insert("Leader", null, contentValues);
    }

    public ArrayList<Leader> retrieveAllLeader() {
        Leaderlist.clear();
        // select * yields columns in declared order: userId1, user_name1, password1, pass. Index 1
        // therefore goes to setPassword1 and index 2 to setUser_name1.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from Leader;", null);
        try {
            // An empty table skips the loop and returns the cleared, empty list.
            if (cursor.moveToFirst()) {
                do {

                    Leader data = new Leader();
                    data.setUserId1(cursor.getString(0));
                    data.setPassword1(cursor.getString(1));
                    data.setUser_name1(cursor.getString(2));
                    data.setPass(cursor.getString(3));

                    Leaderlist.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return Leaderlist;
        } catch (Exception e) {
            Log.e("all_data", "" + e);

        } finally {
            cursor.close();
        }
        return Leaderlist;
    }

    public ArrayList<Leader> retrieveAllData(String id) {
        Leaderlist.clear();
        // The id is bound as a query parameter. Only the first three columns are copied, so pass
        // stays unset on these Leader objects.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from Leader where userId1= ?;", new String[]{id});
        try {
            if (cursor.moveToFirst()) {
                do {

                    Leader data = new Leader();
                    data.setUserId1(cursor.getString(0));
                    data.setPassword1(cursor.getString(1));
                    data.setUser_name1(cursor.getString(2));
                    Leaderlist.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return Leaderlist;
        } catch (Exception e) {
            Log.e("all_data", "" + e);
        } finally {
            cursor.close();
        }
        return Leaderlist;
    }

    public int Get_Total_Leader() {
        // Loads every row and counts them, so the result equals the number of Leader rows.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from Leader;", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int deleteLeader() {
        // A null where clause deletes every row; the return value is how many rows were removed.
        return sqLiteDatabase.delete("Leader", null, null);
    }

    public class SQLiteHelper extends SQLiteOpenHelper {

        @Override
        public synchronized void close() {

            // Closes the adapter's shared handle, then the helper itself, only if a handle was
            // opened.
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
                super.close();
            }

        }

        public SQLiteHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The columns have no declared types, so SQLite keeps each value with the type it was
            // inserted as.
            db.execSQL("create table Leader(userId1,user_name1,password1,pass);");
            Log.d("Log", "Database Created");
            System.out.println("DataBase");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }


    }
}
