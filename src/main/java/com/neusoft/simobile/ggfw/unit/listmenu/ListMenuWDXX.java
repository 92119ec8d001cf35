/*
 * Supplies the personal information menu of type 14, reading labels from wdxx_listdata and pairing
 * them with two tab activities, JbxxTabActivity then CbxxTabActivity. Intent creation is left to
 * the inherited getIntent.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.shbx.wdxx.CbxxTabActivity;
import com.neusoft.simobile.ggfw.activities.shbx.wdxx.JbxxTabActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuWDXX extends AListMenu {

	public ListMenuWDXX(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 14;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.wdxx_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		return new Class<?>[] { JbxxTabActivity.class, CbxxTabActivity.class };
	}

	@Override
	public String getMenuTypeTitle() {
		return "我的信息";
	}

}
