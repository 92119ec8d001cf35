/*
 * Submenu with type ID 13 that pairs the three rows of jggs_listdata with JggsBaseInfoActiviy,
 * JgGsjfmxcxActivity and JgGsdymxcxActivity, under a fixed title.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.shbx.jggsbx.JgGsdymxcxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jggsbx.JgGsjfmxcxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jggsbx.JggsBaseInfoActiviy;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuJGGSBX extends AListMenu {

	public ListMenuJGGSBX(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 13;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.jggs_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		// Index 0 opens JggsBaseInfoActiviy and indices 1 and 2 open the other two; the entries
		// must keep the order of jggs_listdata.
		return new Class<?>[] { 
				JggsBaseInfoActiviy.class,
				JgGsjfmxcxActivity.class,
				JgGsdymxcxActivity.class};
	}
	
	@Override
    public String getMenuTypeTitle() {
        return "机关工伤保险";
    }

}
