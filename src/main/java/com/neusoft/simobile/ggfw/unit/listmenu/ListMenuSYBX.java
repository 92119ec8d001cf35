/*
 * Supplies the unemployment insurance menu of type 3, with labels from sy_listdata and three
 * target activities from the shbx.sybx package. It does not override getIntent, so launching is
 * left to AListMenu.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.shbx.sybx.SyBaseInfoActiviy;
import com.neusoft.simobile.ggfw.activities.shbx.sybx.SydymxcxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.sybx.SyjfmxcxActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuSYBX extends AListMenu {

	public ListMenuSYBX(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 3;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.sy_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		return new Class<?>[] { SyBaseInfoActiviy.class,
				SyjfmxcxActivity.class, SydymxcxActivity.class };
	}

	@Override
	public String getMenuTypeTitle() {
		return "失业保险";
	}
}
