package com.dalrodor.foodswitch.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalrodor.foodswitch.util.Constants;

/**
 * The app's local database, opened once at start by the database loading screen.
 */
public class DatabaseHelperLocal extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "foodswitch_local.db";

    public DatabaseHelperLocal(Context context) {
        super(context, DATABASE_NAME, null, Constants.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
