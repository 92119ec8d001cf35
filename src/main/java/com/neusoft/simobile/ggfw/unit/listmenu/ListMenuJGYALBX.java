/*
 * Submenu with type ID 12 that maps the three rows of jgyal_listdata onto JgYalBaseInfoActivity,
 * JgYalPersonalAccountActivity and JgYalTreatmentDetailActivity. It uses the inherited row, intent
 * and title lookups.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.shbx.jgyalbx.JgYalBaseInfoActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jgyalbx.JgYalPersonalAccountActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jgyalbx.JgYalTreatmentDetailActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuJGYALBX extends AListMenu {

	public ListMenuJGYALBX(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 12;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.jgyal_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		// A fresh array is built on each call; the inherited getIntent checks the index against
		// its length of three, so only 0 to 2 succeed.
		return new Class<?>[] { 
				JgYalBaseInfoActivity.class,
				JgYalPersonalAccountActivity.class,
				JgYalTreatmentDetailActivity.class};
	}
	
	@Override
    public String getMenuTypeTitle() {
        return "机关养老保险";
    }

}
