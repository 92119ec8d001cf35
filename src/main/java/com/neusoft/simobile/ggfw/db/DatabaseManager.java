/*
 * Gives the app a bundled SQLite file: openDatabase copies it once out of the raw resources into
 * the app's files directory and opens it. The constructor keeps one such connection for batch
 * REPLACE writes of code-list and area rows until closeDB is called. Each select method instead
 * opens its own connection to the same file, runs a parameterised query and closes it before
 * returning a string or a list of DTOs filled column by column.
 */
package com.neusoft.simobile.ggfw.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.neusoft.simobile.ggfw.data.common.AreacodeDTO;
import com.neusoft.simobile.ggfw.data.common.CodeListDTO;
import com.neusoft.simobile.ggfw.lq.R;

import ivy.core.tool.Str;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes and the select methods both use the file copied from raw resources onto external storage.
 */
public class DatabaseManager {
    /**
     * Opened by the constructor and used only by the two insert methods; it is null if
     * openDatabase failed, and it cannot be used after closeDB.
     */
    private SQLiteDatabase db;
    private DatabaseHelper helper;

    public DatabaseManager(Context context) {
        this.helper = DatabaseHelper.getInstance(context);
        this.db = openDatabase(context);
    }

    public void closeDB() {
        this.db.close();
    }

    /**
     * Writes the whole list in one transaction: if any row throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the entire batch. With REPLACE, a row that clashes
     * with an existing row on a unique key overwrites it instead of failing.
     */
    public void insert_aa10(List<CodeListDTO> entitys) {
        this.db.beginTransaction();
        try {
            for (CodeListDTO entity : entitys) {
                this.db.execSQL("REPLACE INTO G_AA10 (AAA100 , AAA101 , AAA102 , AAA103 , AAA10A ) VALUES " + "(" + "?" + "," + "?" + "," + "?" + "," + "?" + "," + "?" + ") ", new Object[]{entity.getAaa100(), entity.getAaa101(), entity.getAaa102(), entity.getAaa103(), entity.getAaa10a()});
            }
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Uses the same all-or-nothing single transaction as insert_aa10, here for area rows.
     */
    public void insert_aa26(List<AreacodeDTO> entitys) {
        this.db.beginTransaction();
        try {
            for (AreacodeDTO entity : entitys) {
                this.db.execSQL("REPLACE INTO AA26 (AREACODE , LEVELNO , NAME , ORDERNO , PARENTCODE ) VALUES " + "(" + "?" + "," + "?" + "," + "?" + "," + "?" + "," + "?" + ") ", new Object[]{entity.getAreacode(), entity.getLevelno(), entity.getName(), entity.getOrderno(), entity.getParentcode()});
            }
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The copy lives in the app's own files folder, which is there even when external storage is
     * not; null comes back only when a step still throws.
     */
    public static SQLiteDatabase openDatabase(Context context) {
        // Stays null until openOrCreateDatabase returns, so any exception before that point makes
        // the catch return null.
        SQLiteDatabase database = null;
        try {
            String DATABASE_PATH = new StringBuilder(String.valueOf(context.getFilesDir().getAbsolutePath())).append("/rsggfwdb").toString();
            String DATABASE_FILENAME = "rsggfw.db";
            String databaseFilename = DATABASE_PATH + "/" + DATABASE_FILENAME;
            File dir = new File(DATABASE_PATH);
            if (!dir.exists()) {
                // mkdir creates only this last folder, which is enough because the files directory
                // above it already exists.
                dir.mkdir();
            }
            // copy the bundled database out of the raw resources on first use
            if (!new File(databaseFilename).exists()) {
                InputStream is = context.getResources().openRawResource(R.raw.rsggfw);
                // The copy goes to a .tmp file and is renamed only once complete. A copy cut short
                // therefore leaves nothing under the final name, and the next call starts the copy
                // again.
                File tmpFile = new File(databaseFilename + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmpFile);
                byte[] buffer = new byte[8192];
                while (true) {
                    int count = is.read(buffer);
                    // read returns -1 at end of stream, and each write copies only the count
                    // actually read, which can be fewer than the 8192 bytes of the buffer.
                    if (count <= 0) {
                        break;
                    }
                    fos.write(buffer, 0, count);
                }
                fos.close();
                is.close();
                tmpFile.renameTo(new File(databaseFilename));
            }
            database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
            return database;
        } catch (Exception e) {
            e.printStackTrace();
            return database;
        }
    }

    /**
     * Adds a condition only for filters that Str.isNotEmpty accepts; the 1=1 lets each added
     * condition start with "and". For example, codetype X with an empty code gives "where 1=1 and
     * AAA100 = ?" bound to X. Only AAA103 of the first matching row is returned, or an empty
     * string if there is none.
     */
    public String select_aa10(Context context, String codetype, String code) {
        String value = "";
        String sql = " Select AAA103 from G_AA10 where 1=1 ";
        List<String> args = new ArrayList<>();
        if (Str.isNotEmpty(codetype)) {
            sql = sql + " and AAA100 = ?";
            args.add(codetype);
        }
        if (Str.isNotEmpty(code)) {
            sql = sql + " and AAA102 = ?";
            args.add(code);
        }
        // Uses its own connection rather than the field and closes it below, so it works whether
        // or not closeDB has been called.
        SQLiteDatabase mSQLiteDatabase = openDatabase(context);
        Cursor c = mSQLiteDatabase.rawQuery(sql, args.toArray(new String[0]));
        if (!(c == null || !c.moveToFirst())) {
            value = c.getString(c.getColumnIndex("aaa103"));
            c.close();
        }
        mSQLiteDatabase.close();
        return value;
    }

    /**
     * Returns each matching row as a CodeListDTO in cursor order; an empty codetype returns the
     * whole table, and no rows gives an empty list.
     */
    public List<CodeListDTO> select_aa10(Context context, String codetype) {
        List<CodeListDTO> list = new ArrayList();
        String sql = " Select * from G_AA10 where 1=1 ";
        List<String> args = new ArrayList<>();
        if (Str.isNotEmpty(codetype)) {
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(sql));
            stringBuilder.append(" and AAA100 = ?");
            sql = stringBuilder.toString();
            args.add(codetype);
        }
        SQLiteDatabase mSQLiteDatabase = openDatabase(context);
        Cursor c = mSQLiteDatabase.rawQuery(sql, args.toArray(new String[0]));
        if (c != null) {
            while (c.moveToNext()) {
                CodeListDTO item = new CodeListDTO();
                item.setAaa100(c.getString(c.getColumnIndex("aaa100")));
                item.setAaa101(c.getString(c.getColumnIndex("aaa101")));
                item.setAaa102(c.getString(c.getColumnIndex("aaa102")));
                item.setAaa103(c.getString(c.getColumnIndex("aaa103")));
                item.setAaa10a(c.getString(c.getColumnIndex("aaa10a")));
                list.add(item);
            }
            c.close();
        }
        mSQLiteDatabase.close();
        return list;
    }

    public String select_aa26(Context context, String areacode) {
        String value = "";
        String sql = " Select name from G_AA26 where AREACODE = ? ";
        SQLiteDatabase mSQLiteDatabase = openDatabase(context);
        // String.valueOf turns a null areacode into the text "null", so the query then looks for
        // that literal code instead of failing on a null bind.
        Cursor c = mSQLiteDatabase.rawQuery(sql, new String[]{String.valueOf(areacode)});
        if (c != null) {
            // Keeps the name of the last matching row; an empty string means no row matched.
            while (c.moveToNext()) {
                value = c.getString(c.getColumnIndex("name"));
            }
            c.close();
        }
        mSQLiteDatabase.close();
        return value;
    }

    /**
     * Reads every area row, with no filter or bind arguments, into a list that is empty when there
     * are no rows.
     */
    public List<AreacodeDTO> select_aa26_list(Context context) {
        List<AreacodeDTO> list = new ArrayList();
        String sql = " Select * from G_AA26 where 1=1 ";
        SQLiteDatabase mSQLiteDatabase = openDatabase(context);
        Cursor c = mSQLiteDatabase.rawQuery(sql, null);
        if (c != null) {
            while (c.moveToNext()) {
                AreacodeDTO item = new AreacodeDTO();
                item.setAreacode(c.getString(c.getColumnIndex("areacode")));
                item.setName(c.getString(c.getColumnIndex("name")));
                item.setLevelno(c.getString(c.getColumnIndex("levelno")));
                item.setOrderno(c.getString(c.getColumnIndex("orderno")));
                item.setParentcode(c.getString(c.getColumnIndex("parentcode")));
                list.add(item);
            }
            c.close();
        }
        mSQLiteDatabase.close();
        return list;
    }
}
