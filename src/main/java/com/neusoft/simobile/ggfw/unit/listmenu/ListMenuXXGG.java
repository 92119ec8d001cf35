/*
 * Supplies the notices menu, whose labels come from xxfw_xxgg_listdata. Every entry opens
 * NotifyActivity, and only the "menutype" extra tells that activity which category to show.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.xxfw.NotifyActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class ListMenuXXGG extends AListMenu {

	public ListMenuXXGG(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 17;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.xxfw_xxgg_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		return new Class<?>[] { NotifyActivity.class, NotifyActivity.class,
				NotifyActivity.class };
	}


	@Override
	public String getMenuTypeTitle() {
		return "通知公告";
	}
	

	@Override
	public Intent getIntent(int position) throws Exception {
		Class<?>[] activityslist = getActivityClass();
		// A position below 0 or at or past the array length throws a plain Exception rather than
		// an index error, so callers of getIntent must catch it.
		if (position < 0 || position >= activityslist.length) {
			throw new Exception("数组越界");
		}
		Intent intent = new Intent(context, getActivityClass()[position]);
		// For example, position 1 opens NotifyActivity with menutype set to 政策法规.
		if(position == 0){
			intent.putExtra("menutype", "通知公告");
		}else if(position == 1){
			intent.putExtra("menutype", "政策法规");
		}else if(position == 2){
			intent.putExtra("menutype", "办事指南");
		}else if(position == 3){
			intent.putExtra("menutype", "社保动态");
		}else if(position == 4){
			intent.putExtra("menutype", "违规发布");
		}else if(position == 5){
			intent.putExtra("menutype", "职称考试");
		}
		return intent;
	}
}
