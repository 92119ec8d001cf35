/*
 * Supplies the personnel and talent menu of type 15, with labels from the rsrc_listdata string
 * array and two target activities listed in getActivityClass. Intents are built by the inherited
 * getIntent, because this class does not override it.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.rsrc.GxbysdaqxcxActivity;
import com.neusoft.simobile.ggfw.activities.rsrc.ZchgrycxActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuRSRC extends AListMenu {

	public ListMenuRSRC(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 15;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.rsrc_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		return new Class<?>[] {

		GxbysdaqxcxActivity.class,ZchgrycxActivity.class };
	}

	@Override
	public String getMenuTypeTitle() {
		return "人事人才";
	}

}
