/*
 * Submenu with type ID 9, reached from the home grid's public information cell. Its six rows come
 * from fwcx_listdata and open six query screens through the inherited getIntent.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.neusoft.simobile.ggfw.activities.ggcx.QygsddyljgActivity;
import com.neusoft.simobile.ggfw.activities.ggcx.SbkwdActivity;
import com.neusoft.simobile.ggfw.activities.ggcx.YlbxddydActivity;
import com.neusoft.simobile.ggfw.activities.ggcx.YlbxddyljgActivity;
import com.neusoft.simobile.ggfw.activities.ggcx.YlbxylfwActivity;
import com.neusoft.simobile.ggfw.activities.ggcx.YlbxypmlActivity;
import com.neusoft.simobile.ggfw.lq.R;

/**
 * 公共信息
 */
public class ListMenuFWCX extends AListMenu {

	public ListMenuFWCX(Context context) {
		super(context);
	}

	@Override
	public int getMenuTypeId() {
		return 9;
	}

	@Override
	public String[] getMenuTextArray(Resources res) {
		return res.getStringArray(R.array.fwcx_listdata);
	}

	@Override
	protected Class<?>[] getActivityClass() {
		// The six entries follow the order of fwcx_listdata: row 0 opens SbkwdActivity and row 5
		// opens YlbxylfwActivity, and index 6 throws in getIntent.
		return new Class<?>[] { 
				SbkwdActivity.class,
				YlbxddyljgActivity.class,
				YlbxddydActivity.class,
				QygsddyljgActivity.class,
				YlbxypmlActivity.class,
				YlbxylfwActivity.class
				};
       
        
	}
    @Override
    public String getMenuTypeTitle() {
        return "公共信息";
    }
	

}
