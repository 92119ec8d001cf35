/*
 * Submenu with type ID 6 whose two rows, read from cj_listdata, open CjbxPayDetailActivity and
 * CjbxDyDetailActivity in that order through the inherited getIntent.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.shbx.cjbx.CjbxDyDetailActivity;
import com.neusoft.simobile.ggfw.activities.shbx.cjbx.CjbxPayDetailActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuCJBX extends AListMenu {

	public ListMenuCJBX(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 6;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.cj_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		// The order here must match cj_listdata, since rows and classes share one index.
		return new Class<?>[] { 
				CjbxPayDetailActivity.class,
				CjbxDyDetailActivity.class,};
	}

	@Override
    public String getMenuTypeTitle() {
        return "城居保险";
    }

}
