/*
 * Shows outpatient designation details: the designated clinic, a threshold amount and an
 * outpatient pooled amount. All three are fixed text set in onCreate, with no request made. Both
 * the header back button and the device back key return to the home screen.
 */
package com.neusoft.simobile.ggfw.activities.medic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;

/**
 * 门诊定点信息
 */
public class MedicMzddActivity extends NmFragmentActivity {

	private TextView txt_detials_mzdd;
	private TextView txt_detials_qfbzlj;
	private TextView txt_detials_mztclj;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.mzdd_of_medic);
		fetchChildView(R.id.layout_mzdd_of_medic);
		setHeadText("门诊定点信息");
		
		txt_detials_mzdd = (TextView) findViewById(R.id.txt_detials_mzdd);
		txt_detials_qfbzlj = (TextView) findViewById(R.id.txt_detials_qfbzlj);
		txt_detials_mztclj = (TextView) findViewById(R.id.txt_detials_mztclj);
		
		// These values are literals in the code, so every user sees the same content.
		txt_detials_mzdd.setText("门诊定点1");
		txt_detials_qfbzlj.setText("230.00");
		txt_detials_mztclj.setText("1300.00");
	}
	
	@Override
	public void onBackBtnClick() {
	    onBackPressed();
	}
	
	/**
	 * CLEAR_TOP reuses an existing home screen in the task instead of stacking a new one.
	 */
	@Override
	public void onBackPressed() {
		// 返回首页
		Intent intent = new Intent();
		intent.setClass(this, HomePageActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

}
