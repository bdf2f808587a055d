package com.belsavex.groupbuy.Util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history kept in SQLite, one list per username. A keyword searched again moves to the
 * front instead of being listed twice.
 */
public class RecordsDao {

    private static final String DB_NAME = "search_records.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "records";

    private final RecordsOpenHelper openHelper;
    private final String username;
    private NotifyDataChanged notifyDataChanged;

    /** Told whenever the stored history changes. */
    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

    public RecordsDao(Context context, String username) {
        // The application context keeps the helper from holding on to an Activity.
        this.openHelper = new RecordsOpenHelper(context.getApplicationContext());
        this.username = username;
    }

    /** Puts the keyword at the front of this user's history. Blank keywords are not stored. */
    public void addRecords(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        // Delete and insert share one transaction, so a failure between them cannot remove a
        // keyword without adding it back.
        SQLiteDatabase db = openHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting the earlier row is what moves a repeated keyword to the front, because the
            // new row gets a higher _id. The match is exact text, so "a" and " a" are kept as two
            // entries.
            db.delete(TABLE, "username = ? AND keyword = ?", new String[]{username, keyword});
            ContentValues values = new ContentValues();
            values.put("username", username);
            values.put("keyword", keyword);
            values.put("time", System.currentTimeMillis());
            db.insert(TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Called only after the transaction has ended; an exception from the database skips it.
        notifyChanged();
    }

    /** The newest keywords of this user first, at most length of them. */
    public List<String> getRecordsByNumber(int length) {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{"keyword"}, "username = ?", new String[]{username},
                null, null, "_id DESC", String.valueOf(Math.max(length, 0)));
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Clears this user's history. */
    public void deleteUsernameAllRecords() {
        openHelper.getWritableDatabase().delete(TABLE, "username = ?", new String[]{username});
        notifyChanged();
    }

    public void closeDatabase() {
        openHelper.close();
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        this.notifyDataChanged = notifyDataChanged;
    }

    public void removeNotifyDataChanged() {
        notifyDataChanged = null;
    }

    private void notifyChanged() {
        if (notifyDataChanged != null) {
            notifyDataChanged.notifyDataChanged();
        }
    }

    private static class RecordsOpenHelper extends SQLiteOpenHelper {

        RecordsOpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " username TEXT NOT NULL, keyword TEXT NOT NULL, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade drops all stored history instead of migrating it.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
