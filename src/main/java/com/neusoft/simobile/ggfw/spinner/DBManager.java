/*
 * Copies a bundled SQLite file from the raw resources into the app's data folder on first use,
 * then opens it. The constructor sets the path and openDatabase copies the file if needed and
 * opens it. getDatabase hands out the handle and closeDatabase releases it, so openDatabase must
 * run first or getDatabase returns null.
 */
package com.neusoft.simobile.ggfw.spinner;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.neusoft.simobile.ggfw.lq.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBManager {
	private final int BUFFER_SIZE = 1024;
	/**
	 * Both path fields are static and rewritten by every constructor given a non-null context, so
	 * all instances share the path of the last such context.
	 */
	public static String PACKAGE_NAME = "si.fenvomex";
	public static String DB_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;
	public static final String DB_NAME = "city_cn.s3db";
	private SQLiteDatabase database;
	private Context context;
	private File file = null;

	public DBManager(Context context) {
		this.context = context;
		if (context != null) {
			PACKAGE_NAME = context.getPackageName();		
			DB_PATH = "/data"
					+ Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;
		}
	}

	public void openDatabase() {
		this.database = this.openDatabase(DB_PATH + "/" + DB_NAME);
	}

	public SQLiteDatabase getDatabase() {
		return this.database;
	}

	private SQLiteDatabase openDatabase(String dbfile) {
		FileOutputStream os = null;
		InputStream is = null;
		try {
			file = new File(dbfile);
			// The copy happens only when the file is absent, so an existing file is opened as it
			// is and is never refreshed from the resource.
			if (!file.exists()) {
				// 获得封装数据库文件的InputStream对象
				is = context.getResources().openRawResource(
						R.raw.city);
				os = new FileOutputStream(dbfile);
				// 开始复制数据库文件
				byte[] buffer = new byte[BUFFER_SIZE];
				int count = 0;
				while ((count = is.read(buffer)) > 0) {
					os.write(buffer, 0, count);
				}
				os.flush();
			}
			// 表示已经导入进来的，直接打开数据库
			database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			// A non-null stream means the output file was created, so the partial copy is deleted
			// and the next call starts the copy again.
			if (os != null) {
				file.delete();
			}
		} catch (Exception e) {
		} finally {
			try {
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
			}
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
			}
		}
		// When an exception is caught above, this returns whatever the field held before, which is
		// null if no open has ever succeeded.
		return database;
	}

	public void closeDatabase() {
		if (database != null) {
			database.close();
		}
	}

}
