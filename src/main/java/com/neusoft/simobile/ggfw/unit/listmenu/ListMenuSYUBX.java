package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.shbx.syubx.SyuBaseInfoActivity;
import com.neusoft.simobile.ggfw.lq.R;

/**
 * Supplies the maternity insurance menu of type 5, with labels from syu_listdata and
 * SyuBaseInfoActivity as its single target activity. getIntent is inherited unchanged.
 */
public class ListMenuSYUBX extends AListMenu {

	public ListMenuSYUBX(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 5;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.syu_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		return new Class<?>[] { SyuBaseInfoActivity.class };
	}

	@Override
	public String getMenuTypeTitle() {
		return "生育保险";
	}

}
