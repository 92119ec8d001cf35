/*
 * Submenu for the home grid cell with ID 55. It maps the bjgk text array onto three activity
 * classes and titles the screen with a fixed string.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.xxfw.BgddActivity;
import com.neusoft.simobile.ggfw.activities.xxfw.BgdhActivity;
import com.neusoft.simobile.ggfw.activities.xxfw.LdfgActivity;
import com.neusoft.simobile.ggfw.lq.R;

/**
 * 本局概况
 * 
 * 
 */
public class ListMenuBJGK extends AListMenu {

	public ListMenuBJGK(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 55;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.bjgk);
		}

	@Override
	protected Class<?>[] getActivityClass() {
		// A new array is returned on each call, and its three entries must follow the order of the
		// bjgk string array.
		return new Class<?>[] { 
				LdfgActivity.class,
				BgdhActivity.class,
				BgddActivity.class,
				};
		
	}
	
	@Override
	public Intent getIntent(int index) throws Exception {
		Class<?>[] tempClss = this.getActivityClass();
		// Valid indices are 0 to 2; index 3 throws before any intent is built.
		if (index < 0 || index >= tempClss.length) {
			throw new Exception("数组越界");
		}
		Intent in = new Intent(context, getActivityClass()[index]);
		
		return in;
	}
	
	@Override
    public String getMenuTypeTitle() {
        return "本局概况";
    }
}
