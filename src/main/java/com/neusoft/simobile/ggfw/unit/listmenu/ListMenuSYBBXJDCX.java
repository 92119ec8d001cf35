/*
 * Supplies the menu of type 56, titled as a city medical insurance reimbursement progress query,
 * and leaves building intents to the inherited getIntent.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.shbx.cjbx.CjbxDyDetailActivity;
import com.neusoft.simobile.ggfw.activities.shbx.cjbx.CjbxPayDetailActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuSYBBXJDCX extends AListMenu {

	public ListMenuSYBBXJDCX(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 56;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		// Labels come from the cj_listdata array, and both target activities live in the shbx.cjbx
		// package.
		return res.getStringArray(R.array.cj_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		return new Class<?>[] { CjbxPayDetailActivity.class,
				CjbxDyDetailActivity.class };
	}

	@Override
	public String getMenuTypeTitle() {
		return "市医保报销进度查询";
	}
}
