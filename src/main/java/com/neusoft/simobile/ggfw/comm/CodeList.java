/*
 * Static lookups against the local code database. Each call builds a fresh DatabaseManager from
 * the given context and returns whatever its select_aa10, select_aa26 or select_aa26_list query
 * yields, so there is no shared state between calls.
 */
package com.neusoft.simobile.ggfw.comm;

import android.content.Context;

import com.neusoft.simobile.ggfw.data.common.AreacodeDTO;
import com.neusoft.simobile.ggfw.db.DatabaseManager;

import java.util.List;

public class CodeList {
	public static String getValue(Context context,String code_id,String code){
		DatabaseManager dbm= new DatabaseManager(context);
		
		return dbm.select_aa10(context,code_id,code);
	}
	
	public static String getAreacode(Context context,String area_code){
		DatabaseManager dbm= new DatabaseManager(context);
		
		return dbm.select_aa26(context,area_code);
	}
	public static List<AreacodeDTO> getAreacodeList(Context context){
		DatabaseManager dbm= new DatabaseManager(context);
		
		return dbm.select_aa26_list(context);
	}
}
