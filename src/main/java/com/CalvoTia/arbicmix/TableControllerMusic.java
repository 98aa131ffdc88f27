/*
 * Keeps the favorite song numbers in a SQLite table inside favorites.db, reached through
 * SQLiteOpenHelper. Each method fetches a readable or writable database from the helper on every
 * call. Rows carry an autoincrement id, so getAllMusics returns numbers in the order they were
 * added. create adds a row even when the number is already stored, and delete removes every row
 * with that number.
 */
package com.CalvoTia.arbicmix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The favorites table: one row per favorite song number, in the order the songs were added.
 */
public class TableControllerMusic extends SQLiteOpenHelper {

    private static final String TABLE = "musics";

    public TableControllerMusic(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses a deleted row's id, so a song removed and added again sorts
        // after every row already present.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, musicID INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean MusicExiste(int musicID) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM " + TABLE + " WHERE musicID = ?",
                new String[]{String.valueOf(musicID)})) {
            // True only when at least one row matches; try-with-resources closes the cursor on
            // either path.
            return cursor.moveToFirst();
        }
    }

    public boolean create(MusicObject musicObject) {
        ContentValues values = new ContentValues();
        values.put("musicID", musicObject.musicID);
        // insert returns -1 on failure and otherwise the new row's id.
        return getWritableDatabase().insert(TABLE, null, values) != -1;
    }

    public boolean delete(int musicID) {
        // The count of rows removed, so the result is false for a number that was never stored.
        return getWritableDatabase().delete(TABLE, "musicID = ?", new String[]{String.valueOf(musicID)}) > 0;
    }

    public ArrayList<Integer> getAllMusics() {
        ArrayList<Integer> musics = new ArrayList<>();
        // Sorting by id gives insertion order: adding 4, 2 and 5, deleting 4 and adding 4 again
        // yields [2, 5, 4].
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT musicID FROM " + TABLE + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                musics.add(cursor.getInt(0));
            }
        }
        return musics;
    }
}
