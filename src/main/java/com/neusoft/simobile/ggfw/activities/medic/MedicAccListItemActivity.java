/*
 * Shows one medical-account record by finding eleven text views in the detail layout and filling
 * each from a string extra of the launching intent, keyed by a Chinese label.
 */
package com.neusoft.simobile.ggfw.activities.medic;

import android.os.Bundle;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class MedicAccListItemActivity extends NmFragmentActivity {
	
	private TextView lb;
	private TextView hbny;
	private TextView xfrq;
	private TextView zhjb;
	private TextView zhbc;
	private TextView zhbz;
	private TextView yejb;
	private TextView yebc;
	private TextView yebz;
	private TextView yymc;
	private TextView jzrq;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.nm_details_of_medic);
		fetchChildView(R.id.layout_nm_details_of_medic);
		setHeadText("账户明细");
		
		lb = (TextView) findViewById(R.id.lb);
		hbny = (TextView) findViewById(R.id.hbny);
		xfrq = (TextView) findViewById(R.id.xfrq);
		zhjb = (TextView) findViewById(R.id.zhjb);
		zhbc = (TextView) findViewById(R.id.zhbc);
		zhbz = (TextView) findViewById(R.id.zhbz);
		yejb = (TextView) findViewById(R.id.yejb);
		yebc = (TextView) findViewById(R.id.yebc);
		yebz = (TextView) findViewById(R.id.yebz);
		yymc = (TextView) findViewById(R.id.yymc);
		jzrq = (TextView) findViewById(R.id.jzrq);
		
		// getExtras returns null when the intent carries no extras, so the caller must always pass
		// the bundle; a missing key gives null, which the TextView shows as empty text.
		Bundle bundle = getIntent().getExtras();

		lb.setText(bundle.getString("类别"));
		hbny.setText(bundle.getString("待遇划拨年月"));
		xfrq.setText(bundle.getString("消费发生日期"));
		zhjb.setText(bundle.getString("账户（基本）"));
		zhbc.setText(bundle.getString("账户（补充）"));
		zhbz.setText(bundle.getString("账户（补助）"));
		yejb.setText(bundle.getString("余额（基本）"));
		yebc.setText(bundle.getString("余额（补充）"));
		yebz.setText(bundle.getString("余额（补助）"));
		yymc.setText(bundle.getString("医院名称"));
		jzrq.setText(bundle.getString("记账日期"));
	}
	
	/**
	 * Back returns to the previous screen in the default way, and finish makes sure this detail
	 * screen is closed.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
