/*
 * Supplies the social security card menu of type 11. It reads its labels from sbk_listdata and
 * relies on the inherited getIntent to open one of its four activities.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.ggcx.SbkwdActivity;
import com.neusoft.simobile.ggfw.activities.sbk.GsblActivity;
import com.neusoft.simobile.ggfw.activities.sbk.RyjbxxActivity;
import com.neusoft.simobile.ggfw.activities.sbk.SbkjdActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuSBK extends AListMenu {

	public ListMenuSBK(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 11;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.sbk_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		// The last entry, SbkwdActivity, comes from the ggcx package rather than sbk. GsblActivity
		// is also listed by ListMenuYWBL.
		return new Class<?>[] { RyjbxxActivity.class, SbkjdActivity.class, GsblActivity.class,
				SbkwdActivity.class };
	}

	@Override
	public String getMenuTypeTitle() {
		return "社会保障卡";
	}
}
