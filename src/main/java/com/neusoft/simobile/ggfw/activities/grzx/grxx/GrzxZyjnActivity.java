/*
 * Displays the professional-skills screen by building the grzx_zyjn layout into the base frame,
 * fetching its query page view and setting the header. No data is loaded or sent.
 */
package com.neusoft.simobile.ggfw.activities.grzx.grxx;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class GrzxZyjnActivity extends NmFragmentActivity {
	
	ImageView iv;
	EditText e1, e2, e3, e4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.grzx_zyjn);
		fetchChildView(R.id.layout_NM_QUERY_page);
		setHeadText("专业技能");
	}
}
