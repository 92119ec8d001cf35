/*
 * Supplies the job-seeking menu of type 7. Its labels are read from the qzzp_listdata string
 * array, it lists five target activities, and it puts a login check in front of the fifth entry.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.NmLoginActivity;
import com.neusoft.simobile.ggfw.activities.ldjy.qzzp.DwssActivity;
import com.neusoft.simobile.ggfw.activities.ldjy.qzzp.MxqyActivity;
import com.neusoft.simobile.ggfw.activities.ldjy.qzzp.QzdjActivity;
import com.neusoft.simobile.ggfw.activities.ldjy.qzzp.XwdtActivity;
import com.neusoft.simobile.ggfw.activities.ldjy.qzzp.Zphcx_zphActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuQZZP extends AListMenu {

	public ListMenuQZZP(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 7;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.qzzp_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		return new Class<?>[] { XwdtActivity.class, MxqyActivity.class,
				Zphcx_zphActivity.class, DwssActivity.class, QzdjActivity.class };
	}

	@Override
	public Intent getIntent(int position) throws Exception {
		Intent intent;
		// Position 4 maps to QzdjActivity. When isLogined is false the user goes to
		// NmLoginActivity instead, with the extra "turn to" set to 99. Every other position, and
		// any logged-in user, falls through to the inherited getIntent.
		if (position == 4 && !isLogined) {
			intent = new Intent(context, NmLoginActivity.class);
			intent.putExtra("turn to",99);
		} else {
			intent = super.getIntent(position);
		}
		return intent;
	}

	@Override
	public String getMenuTypeTitle() {
		return "求职招聘";
	}

}
