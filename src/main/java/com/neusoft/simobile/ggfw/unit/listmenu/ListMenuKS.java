/*
 * Submenu with type ID 8 whose two rows, from ks_listdata, open KsInfoDetailActivity and
 * KsPersonStateCxActionActivity in that order.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.ldjy.ks.KsInfoDetailActivity;
import com.neusoft.simobile.ggfw.activities.ldjy.ks.KsPersonStateCxActionActivity;
import com.neusoft.simobile.ggfw.lq.R;

/**
 * 考试相关
 * 
 */
public class ListMenuKS extends AListMenu {

	public ListMenuKS(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 8;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.ks_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		// With two entries, the inherited getIntent accepts only indices 0 and 1, and the text
		// array must list its rows in this order.
		return new Class<?>[] { KsInfoDetailActivity.class, KsPersonStateCxActionActivity.class,
		};
	}

    @Override
    public String getMenuTypeTitle() {
        return "考试";
    }

}
