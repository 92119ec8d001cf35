/*
 * Shared base for the list submenus. Subclasses supply the row texts from resources and the target
 * activity classes in the same order. This class turns them into list rows, intents and row titles
 * by index, so the two arrays must agree in length and order.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.lq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 为ListMenu子菜单类单继承父类，方便统一处理
 * 
 * 
 */
public abstract class AListMenu implements IListMenu {
	protected Context context;
	protected boolean isLogined;
	
	public void setLogined(boolean isLogined) {
		this.isLogined = isLogined;
	}
	
	/**
	 * Row icons are assigned by position, so a menu can have at most ten rows; an eleventh text
	 * would index past this array.
	 */
	private final int[] itemImgs = {R.drawable.qs1,R.drawable.sbkgs,R.drawable.zkjd,
			R.drawable.qs2, R.drawable.qs3,
			R.drawable.qs4,R.drawable.sbkfwmm,R.drawable.qs1,
			R.drawable.qs2, R.drawable.qs3,
			};

	public AListMenu(Context context) {
		this.context = context;
	}

	@Override
	public List<ListData> getListData() {
		
		List<ListData> list = new ArrayList<ListData>();
		String[] listmsg = getMenuTextArray(context.getResources());
		for (int i = 0; i < listmsg.length; i++) {
			ListData data = new ListData(listmsg[i],itemImgs[i]);
			list.add(data);
		}
		return list;
	}

	@Override
	public Intent getIntent(int index) throws Exception {
		Class<?>[] tempClss = this.getActivityClass();
		// Rejects indices outside the activity array with a plain Exception; for example, index 2
		// on a two-entry menu throws.
		if (index < 0 || index >= tempClss.length) {
			throw new Exception("数组越界");
		}
		
		Intent in = new Intent(context, getActivityClass()[index]);
		
		return in;
	}

	@Override
	public String getWhichMenuText(int index) throws Exception {
		String[] tempStr = this.getMenuTextArray(context.getResources());
		if (index < 0 || index >= tempStr.length) {
			throw new Exception("数组越界");
		}
		return tempStr[index];
	}

	/**
	 * 每个子类必须重写的方法，利用父类来执行,以专注于 各自的ListMenu类型的Item文本数据
	 * 
	 * @param res
	 * @return
	 */
	public abstract String[] getMenuTextArray(Resources res);

	/*
	 * 子类提供各菜单项对应的目标Activity类，顺序与菜单文本一致
	 */
	protected abstract Class<?>[] getActivityClass();

}
