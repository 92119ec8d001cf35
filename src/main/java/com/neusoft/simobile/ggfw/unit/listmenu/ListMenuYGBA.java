/*
 * Supplies the employment filing menu of type 16, with labels from ygba_listdata and YgbaActivity
 * as its only target. getIntent is inherited unchanged.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.ygba.YgbaActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuYGBA extends AListMenu {

	public ListMenuYGBA(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 16;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.ygba_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		return new Class<?>[] { YgbaActivity.class };
	}

	@Override
	public String getMenuTypeTitle() {
		return "用工备案";
	}

}
