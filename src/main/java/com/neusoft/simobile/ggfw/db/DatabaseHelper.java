/*
 * Shares one SQLiteOpenHelper for ggfwmobile.db at schema version 1, creating the G_AA10 code
 * table, keyed on AAA100, AAA101 and AAA102, and the keyless AA26 area table when the file is
 * first opened and does not yet exist.
 */
package com.neusoft.simobile.ggfw.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String Create_TABLE_AA10 = "create table G_AA10(AAA100 TEXT,AAA101 TEXT,AAA102 TEXT,AAA103 TEXT,AAA10A  TEXT,primary key (AAA100,AAA101,AAA102))";
    private static final String Create_TABLE_AA26 = "create table AA26(AREACODE TEXT,LEVELNO TEXT,NAME TEXT,ORDERNO TEXT,PARENTCODE  TEXT)";
    private static DatabaseHelper instance = null;

    /**
     * Synchronized so that two threads calling at once cannot build two helpers; the constructor
     * stays public, so a direct call bypasses the shared instance.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    public DatabaseHelper(Context context) {
        super(context, "ggfwmobile.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Create_TABLE_AA10);
        db.execSQL(Create_TABLE_AA26);
    }

    /**
     * Left empty, so raising the version passed to super alters no table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
