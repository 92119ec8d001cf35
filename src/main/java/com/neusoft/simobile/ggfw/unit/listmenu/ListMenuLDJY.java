/*
 * Submenu with type ID 17, reached from the home grid's labor relations cell. It overrides
 * getIntent to add a menutype extra that differs per row for the target activity.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.ygba.YgbaActivity;
import com.neusoft.simobile.ggfw.activities.ywbl.LcxActivity;
import com.neusoft.simobile.ggfw.activities.ywbl.LdjctxActivity;
import com.neusoft.simobile.ggfw.lq.R;

/**
 * 劳动关系
 * 
 * 
 */
public class ListMenuLDJY extends AListMenu {

	public ListMenuLDJY(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 17;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.ldjy_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		return new Class<?>[] { LdjctxActivity.class,
								LcxActivity.class, 
								YgbaActivity.class,};
	}

    @Override
    public String getMenuTypeTitle() {
        return "劳动关系";
    }

	@Override
	public Intent getIntent(int index) throws Exception {
		// Indices out of range throw before the intent is built, so the extra branches below only
		// ever see 0 to 2.
		Class<?>[] tempClss = this.getActivityClass();
		if (index < 0 || index >= tempClss.length) {
			throw new Exception("数组越界");
		}
		
		Intent in = new Intent(context, getActivityClass()[index]);
		// Each row gets its own menutype value: index 0 opens LdjctxActivity with 18, index 1
		// opens LcxActivity with 19, and index 2 opens YgbaActivity with 20.
		if (index == 0) {
			in.putExtra("menutype", 18);
		} else if (index == 1) {
			in.putExtra("menutype", 19);
		} else if (index == 2) {
			in.putExtra("menutype", 20);
		}
		return in;
		
	}
}
