/*
 * Shows one medical-account consumption record by filling thirteen text views from string extras
 * of the launching intent, each looked up by a Chinese label. The data must already be in the
 * intent, because the screen makes no request of its own.
 */
package com.neusoft.simobile.ggfw.activities.medic;

import android.os.Bundle;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class MedicDetailsListItemActivity extends NmFragmentActivity {

/**
 * The views are named after data codes. The key mapping is: aac001 gets the personal number,
 * bkc041 the date, bkc042 the category, bkc006 the hospital name, bkc050 the total cost, bkc051 to
 * bkc053 the base, supplementary and subsidy account payments, bkc054 and bkc055 the pooled and
 * subsidy fund payments, bkc056 the self-paid amount, bkc057 other self-payments and bkc001 the
 * sequence number.
 */
private TextView	txt_detials_aac001     ;
private TextView	txt_detials_bkc001     ;
private TextView	txt_detials_bkc041     ;
private TextView	txt_detials_bkc042     ;
private TextView	txt_detials_bkc006     ;
private TextView	txt_detials_bkc050     ;
private TextView	txt_detials_bkc051     ;
private TextView	txt_detials_bkc052     ;
private TextView	txt_detials_bkc053     ;
private TextView	txt_detials_bkc054     ;
private TextView	txt_detials_bkc055     ;
private TextView	txt_detials_bkc056     ;
private TextView	txt_detials_bkc057     ;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.nm_details_of_comsuption);
		setHeadText("医疗账户消费明细");
		
		txt_detials_aac001 = (TextView) findViewById(R.id.txt_detials_aac001);
		txt_detials_bkc041 = (TextView) findViewById(R.id.txt_detials_bkc041);
		txt_detials_bkc042 = (TextView) findViewById(R.id.txt_detials_bkc042);
		txt_detials_bkc006 = (TextView) findViewById(R.id.txt_detials_bkc006);
		txt_detials_bkc050 = (TextView) findViewById(R.id.txt_detials_bkc050);
		txt_detials_bkc051 = (TextView) findViewById(R.id.txt_detials_bkc051);
		txt_detials_bkc052 = (TextView) findViewById(R.id.txt_detials_bkc052);
		txt_detials_bkc053 = (TextView) findViewById(R.id.txt_detials_bkc053);
		txt_detials_bkc054 = (TextView) findViewById(R.id.txt_detials_bkc054);
		txt_detials_bkc055 = (TextView) findViewById(R.id.txt_detials_bkc055);
		txt_detials_bkc056 = (TextView) findViewById(R.id.txt_detials_bkc056);
		txt_detials_bkc057 = (TextView) findViewById(R.id.txt_detials_bkc057);
		txt_detials_bkc001 = (TextView) findViewById(R.id.txt_detials_bkc001);

		// A null bundle would fail on the first getString, and a missing key only leaves that
		// field blank.
		Bundle bundle = getIntent().getExtras();
		
		txt_detials_aac001.setText(bundle.getString("个人编号"));
		txt_detials_bkc041.setText(bundle.getString("发生日期"));
		txt_detials_bkc042.setText(bundle.getString("类别"));
		txt_detials_bkc006.setText(bundle.getString("医院名称"));
		txt_detials_bkc050.setText(bundle.getString("总费用"));
		txt_detials_bkc051.setText(bundle.getString("基本账户支付"));
		txt_detials_bkc052.setText(bundle.getString("补充账户支付"));
		txt_detials_bkc053.setText(bundle.getString("补助账户支付"));
		txt_detials_bkc054.setText(bundle.getString("基本统筹支付"));
		txt_detials_bkc055.setText(bundle.getString("补助基金支付"));
		txt_detials_bkc056.setText(bundle.getString("自费"));
		txt_detials_bkc057.setText(bundle.getString("其它自付"));
		txt_detials_bkc001.setText(bundle.getString("顺序号"));
		
	}
	
	/**
	 * Back returns to whichever screen opened this record.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
