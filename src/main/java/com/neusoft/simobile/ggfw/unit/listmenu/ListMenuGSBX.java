/*
 * Submenu with type ID 4 whose two rows, from gs_listdata, open GsjfmxcxActivity and
 * GsdymxcxActivity in that order through the inherited getIntent.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.shbx.gsbx.GsdymxcxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.gsbx.GsjfmxcxActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuGSBX extends AListMenu {

	public ListMenuGSBX(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 4;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.gs_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		// The order must follow gs_listdata, since rows and classes share one index; any index of
		// 2 or above throws.
		return new Class<?>[] { 
				GsjfmxcxActivity.class,
				GsdymxcxActivity.class};
	}
	
    @Override
    public String getMenuTypeTitle() {
        return "工伤保险";
    }

}
