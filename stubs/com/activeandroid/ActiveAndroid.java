/*
 * Stand-in for ActiveAndroid's entry point (ActiveAndroid is not served by any registry here):
 * initialize opens the app's SQLite database, where Model keeps its tables.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {

    private static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
    }

    static SQLiteDatabase getDatabase() {
        return database;
    }
}
