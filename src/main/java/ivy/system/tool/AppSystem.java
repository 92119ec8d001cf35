/*
 * Reads the app's version code and name from the package manager and builds per-app directories
 * under external storage. getUserPath creates on first use, and caches in a static field, a folder
 * named after the package. getUserAppPath and its data, update and temp wrappers create subfolders
 * beneath that folder on demand, so each wrapper returns a directory that was made if it was
 * missing.
 */
package ivy.system.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * Builds the directory of user.
 */
public class AppSystem {

	/**
	 * Set by buildUserPath and reused by getUserPath on every later call, whatever context is then
	 * passed.
	 */
	private static File userPath;

	public static int getVersionCode(Context context) {
		// Stays -1 when the package lookup throws; AppUpdateUtil compares this value directly
		// against the remote code.
		int versionCode = -1;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("appsystem", e.getMessage());
		}

		return versionCode;
	}

	public static String getVersionName(Context context) {
		// Returned unchanged when the package lookup throws.
		String versionName = "未知";
		try {

			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("appsystem", e.getMessage());
		}
		return versionName;
	}
	
	public static void buildUserPath(Context context) {

		// Rebuilds and replaces the cached path on each direct call; mkdirs also creates missing
		// parent folders.
		userPath = new File(Environment.getExternalStorageDirectory(),context.getPackageName());
		if (!userPath.exists()) {
			userPath.mkdirs();
		}
	}

	public static File getUserPath(Context context){
		if(userPath == null){
			buildUserPath(context);
		}
		return userPath;
	}
	
	/**
	 * 获取用户数据存放位置.
	 * 如果没有改目录，则创建．如果已存在，则会取出
	 * @param context
	 * @return File
	 */
	public static File getUserAppPath(Context context,String partition){
		// Example: partition "data" for package p gives <external storage>/p/data, created along
		// with its parents when missing.
		File path = new File(getUserPath(context), partition);
		if(!path.exists()) path.mkdirs();
		return path;
	}
	
	public static File getUserDataPath(Context context){
		return getUserAppPath(context, "data");
	}
	
	public static File getUserUpdatePath(Context context){
		return getUserAppPath(context, "update");
	}
	public static File getUserTempPath(Context context){
		return getUserAppPath(context, "temp");
	}

}
