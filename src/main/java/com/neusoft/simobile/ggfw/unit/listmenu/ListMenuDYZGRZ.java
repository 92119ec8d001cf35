/*
 * Submenu with type ID 58, the ID used by the home grid's certification cell; its rows come from
 * dyzgrz_listdata.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import android.content.Context;
import android.content.res.Resources;

import com.syrirex.activity.YldyzgrzActivity;
import com.neusoft.simobile.ggfw.lq.R;

/**
 * 待遇资格认证
 */
public class ListMenuDYZGRZ extends AListMenu {

    public ListMenuDYZGRZ(Context context) {
        super(context);
    }

    @Override
    public int getMenuTypeId() {
        return 58;
    }

    @Override
    public String[] getMenuTextArray(Resources res) {
        return res.getStringArray(R.array.dyzgrz_listdata);
    }

    @Override
    protected Class<?>[] getActivityClass() {
        // All three rows resolve to the same activity class, and the inherited getIntent adds no
        // extras, so the intent is identical for each index from 0 to 2.
        return new Class<?>[] { 
        		YldyzgrzActivity.class,
        		YldyzgrzActivity.class,
        		YldyzgrzActivity.class,
              };
       
        
    }
    @Override
    public String getMenuTypeTitle() {
        return "待遇资格认证";
    }
}
