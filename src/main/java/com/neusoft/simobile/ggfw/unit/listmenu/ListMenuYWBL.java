/*
 * Supplies the business handling menu of type 10, reading labels from ywbl_listdata and leaving
 * intent creation to the inherited getIntent.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.MmxgActivity;
import com.neusoft.simobile.ggfw.activities.sbk.GsblActivity;
import com.neusoft.simobile.ggfw.activities.ywbl.LcxActivity;
import com.neusoft.simobile.ggfw.activities.ywbl.LdjctxActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuYWBL extends AListMenu {

	public ListMenuYWBL(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 10;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.ywbl_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		// The targets come from several packages: MmxgActivity from the top-level activities
		// package, GsblActivity shared with ListMenuSBK, and two classes from ywbl.
		return new Class<?>[] { MmxgActivity.class, GsblActivity.class,
				LdjctxActivity.class, LcxActivity.class };
	}

	@Override
	public String getMenuTypeTitle() {
		return "业务办理";
	}

}
