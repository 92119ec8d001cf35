/*
 * Supplies the pension insurance menu of type 1, with labels from yal_listdata and three target
 * activities from the shbx.yalbx package: YalPaymentBaseInfoActivity, YalPersonalAccountActivity,
 * then YalTreatmentDetailActivity. getIntent is not overridden, so the inherited implementation
 * builds the intents.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.shbx.yalbx.YalPaymentBaseInfoActivity;
import com.neusoft.simobile.ggfw.activities.shbx.yalbx.YalPersonalAccountActivity;
import com.neusoft.simobile.ggfw.activities.shbx.yalbx.YalTreatmentDetailActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuYALBX extends AListMenu {

	public ListMenuYALBX(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 1;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.yal_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		return new Class<?>[] { YalPaymentBaseInfoActivity.class, YalPersonalAccountActivity.class,
				YalTreatmentDetailActivity.class };
	}

	@Override
	public String getMenuTypeTitle() {
		return "养老保险";
	}

}
