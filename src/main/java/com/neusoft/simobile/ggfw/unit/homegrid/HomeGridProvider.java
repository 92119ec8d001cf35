/*
 * Builds the home page grid from a fixed table of eleven units. The constructor numbers each unit
 * by its position and turns it into a map of image and text for the grid adapter, and getUnit
 * returns the unit behind a tapped position. The list order equals the table order, so a grid
 * position is also a valid index into the units. Menu IDs in the table such as 55, 9, 17 and 58
 * equal getMenuTypeId of the matching list menu classes.
 */
package com.neusoft.simobile.ggfw.unit.homegrid;

import com.neusoft.simobile.ggfw.activities.GridViewPageActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.gs.GssgbbActivity;
import com.neusoft.simobile.ggfw.activities.xxfw.BsznActivity;
import com.neusoft.simobile.ggfw.activities.xxfw.FirstNotifyActivity;
import com.neusoft.simobile.ggfw.activities.xxfw.ZcfgActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页九宫格信息提供器
 * 
 */
public class HomeGridProvider {
	public final static String KEY_ITEM_IMAGE = "ItemImage";
	public final static String KEY_ITEM_TEXT = "ItemText";
	// 首页下面菜单配置
	private final HomeGridUnit[] units = {  
			new HomeGridUnit("本局概况",R.drawable.bjgk, 55, ListViewPageActivity.class), 
			new HomeGridUnit("通知公告",R.drawable.tzgg, 0, FirstNotifyActivity.class),
			new HomeGridUnit("政策法规",R.drawable.ico_zcfg, 0, ZcfgActivity.class),
			new HomeGridUnit("办事指南",R.drawable.ico_bszn, 0, BsznActivity.class),
			new HomeGridUnit("公共信息",R.drawable.ggxx, 9, ListViewPageActivity.class), 
			new HomeGridUnit("社会保险",R.drawable.shbx, GridViewPageActivity.class),
			new HomeGridUnit("社会保障卡",R.drawable.sbk, 11, ListViewPageActivity.class),
			new HomeGridUnit("人事人才",R.drawable.rsrc, 15, ListViewPageActivity.class),
	        new HomeGridUnit("劳动关系",R.drawable.ldgx, 17, ListViewPageActivity.class),
		    new HomeGridUnit("待遇资格认证",R.drawable.zgrz, 58, ListViewPageActivity.class),
		    new HomeGridUnit("工伤事故报备",R.drawable.gssgbb, 0, GssgbbActivity.class)
		};  
	/**
	 * Filled once in the constructor; getItems returns this same list, so changes a caller makes
	 * to it show up in later calls.
	 */
	private ArrayList<HashMap<String, Object>> homeGridItems = new ArrayList<HashMap<String, Object>>();

	public HomeGridProvider() { 
		for (int i = 0; i < units.length; i++) {
			HomeGridUnit unit = units[i];
			unit.setGridIndex(i);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put(KEY_ITEM_IMAGE, unit.getGridImage());
			map.put(KEY_ITEM_TEXT, unit.getGridText());
			homeGridItems.add(map);
		}
	}

	public ArrayList<HashMap<String, Object>> getItems() {
		return homeGridItems;
	}
	
	/**
	 * There is no bounds check here, so an index outside 0 to 10 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public HomeGridUnit getUnit(int index){
		return units[index];
	}
}
