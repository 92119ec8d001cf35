/*
 * Decides whether an update is due by comparing the installed version code with a remote
 * APKVersion.
 */
package ivy.os.update;

import android.content.Context;

import ivy.system.tool.AppSystem;

import si.fenvomex.data.APKVersion;

public class AppUpdateUtil {

	
	
	public static boolean checkOrUpdate(final APKVersion version,Context context){
		
		boolean re = false;
		int current_version_code = AppSystem.getVersionCode(context);
		// True only when the remote code is strictly greater; a null version gives false, while a
		// failed local lookup (-1) makes any non-negative remote code count as newer.
		if(version != null &&current_version_code<version.getVersioncode()){
			re =true;
		}
		return re;
	}
	
}
