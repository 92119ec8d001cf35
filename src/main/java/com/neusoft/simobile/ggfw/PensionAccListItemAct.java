/*
 * Shows the details of one pension account entry in seven text views. The view references are
 * bound once in onCreate, and the values are filled in onStart from string extras that the list
 * screen puts into the launching intent under the same Chinese-labelled keys.
 */
package com.neusoft.simobile.ggfw;

import android.os.Bundle;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.lq.R;

public class PensionAccListItemAct extends NmFragmentActivity {

	private TextView txt_time, txt_settper, txt_unit, txt_wage, txt_unitcon,
			txt_indcon, txt_balance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.pension_acc_list_details_page);
		setHeadText("养老账户消费明细");

		initView();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Filling happens in onStart, so it runs each time the page becomes visible, and only
		// after initView has bound the fields in onCreate.
		initData();
	}

	private void initView() {
		txt_time = (TextView) findViewById(R.id.txt_time);
		txt_settper = (TextView) findViewById(R.id.txt_settper);
		txt_unit = (TextView) findViewById(R.id.txt_unit);
		txt_wage = (TextView) findViewById(R.id.txt_wage);
		txt_unitcon = (TextView) findViewById(R.id.txt_unitcon);
		txt_indcon = (TextView) findViewById(R.id.txt_indcon);
		txt_balance = (TextView) findViewById(R.id.txt_balance);
	}

	private void initData() {
		Bundle bundle = this.getIntent().getExtras();
		txt_time.setText(bundle.getString("记账年月"));
		txt_settper.setText(bundle.getString("费款所属期"));
		txt_unit.setText(bundle.getString("缴费单位"));
		// The currency unit is appended only to the four amount fields. The two period fields and
		// the unit name are shown as passed.
		txt_wage.setText(bundle.getString("缴费基数") + "元");
		txt_unitcon.setText(bundle.getString("单位实缴划账户金额") + "元");
		txt_indcon.setText(bundle.getString("个人实缴余额") + "元");
		txt_balance.setText(bundle.getString("统筹结算") + "元");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
