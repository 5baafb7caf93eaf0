/*
 * Each static call and save opens a fresh Helper on the application context and closes it in a
 * finally block, so no connection outlives a call. Rows are ordered by their AUTOINCREMENT id,
 * which only grows and is never reused after a delete. That lets findAll list the newest search
 * first and lets save move a repeated text to the top. Every statement binds content as a
 * parameter.
 */
package com.galtavel.hhbshop.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One search text the user entered, kept on the device in the SQLite database search_history.db.
 */
public class SearchHistory {

    private final String content;

    public SearchHistory(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    /**
     * All kept searches, the most recent first.
     */
    public static List<SearchHistory> findAll(Context context) {
        List<SearchHistory> list = new ArrayList<>();
        Helper helper = new Helper(context);
        try {
            // Descending id puts the most recently inserted row first.
            Cursor cursor = helper.getReadableDatabase().rawQuery(
                    "SELECT content FROM history ORDER BY id DESC", null);
            try {
                while (cursor.moveToNext()) {
                    list.add(new SearchHistory(cursor.getString(0)));
                }
            } finally {
                cursor.close();
            }
        } finally {
            helper.close();
        }
        return list;
    }

    /**
     * Keeps this search as the most recent one; an earlier entry with the same text is removed.
     */
    public void save(Context context) {
        Helper helper = new Helper(context);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                // Deleting first gives a repeated search a new, higher id instead of a second row.
                // With a(1), b(2), saving a leaves b(2), a(3).
                db.execSQL("DELETE FROM history WHERE content = ?", new Object[]{content});
                db.execSQL("INSERT INTO history (content) VALUES (?)", new Object[]{content});
                // Without this mark, endTransaction rolls back both statements, so a failed insert
                // also restores the deleted row.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            helper.close();
        }
    }

    public static void delete(Context context, String content) {
        Helper helper = new Helper(context);
        try {
            // Removes every row with exactly this text. A text that was never saved changes
            // nothing.
            helper.getWritableDatabase().execSQL("DELETE FROM history WHERE content = ?", new Object[]{content});
        } finally {
            helper.close();
        }
    }

    public static void deleteAll(Context context) {
        Helper helper = new Helper(context);
        try {
            helper.getWritableDatabase().execSQL("DELETE FROM history");
        } finally {
            helper.close();
        }
    }

    /**
     * The table: an increasing id gives the order of the searches.
     */
    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            // The application context keeps the helper from holding an Activity.
            super(context.getApplicationContext(), "search_history.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // content is NOT NULL, so saving a null text makes the insert throw and the
            // transaction roll back.
            db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
