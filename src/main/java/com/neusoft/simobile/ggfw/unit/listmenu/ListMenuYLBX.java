/*
 * Supplies the medical insurance menu of type 2, the largest of these menus. Its labels come from
 * yl_listdata, and its seven target activities all come from the shbx.ylbx package.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.shbx.ylbx.BxxxcxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.ylbx.DdmcqkActivity;
import com.neusoft.simobile.ggfw.activities.shbx.ylbx.MxbxxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.ylbx.YlPaymentDetailActivity;
import com.neusoft.simobile.ggfw.activities.shbx.ylbx.YlPersonalCountActivity;
import com.neusoft.simobile.ggfw.activities.shbx.ylbx.YlXfDetailActivity;
import com.neusoft.simobile.ggfw.activities.shbx.ylbx.YlbxBaseInfoActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuYLBX extends AListMenu {

	public ListMenuYLBX(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 2;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.yl_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		// The order runs from YlbxBaseInfoActivity at index 0 to BxxxcxActivity at index 6, so a
		// class appended to this array gets index 7.
		return new Class<?>[] { YlbxBaseInfoActivity.class, YlPersonalCountActivity.class,
				DdmcqkActivity.class, MxbxxActivity.class, YlPaymentDetailActivity.class,
				YlXfDetailActivity.class, BxxxcxActivity.class };
	}

	@Override
	public String getMenuTypeTitle() {
		return "医疗保险";
	}

}
