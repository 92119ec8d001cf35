/*
 * Shows the details of one payment record. onCreate inflates the detail layout, reads eleven
 * string extras keyed by Chinese labels from the launching intent, and copies each one unchanged
 * into its matching TextView. Both the header back button and the system back key return to
 * CjbxPayDetailActivity. onResume and onPause report the page to the Umeng and Baidu analytics
 * SDKs.
 */
package com.neusoft.simobile.ggfw.activities.shbx.cjbx;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.shbx.cjbx.CjbxPayDetailBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class CjbxPayDetailAllInfoActivity extends NmFragmentActivity {

	/** 险种类型 **/
	String insuranceType;
	/** 费款所属期 **/
	String paymentPeriod;
	/** 缴费月数 **/
	String paymentMonths;
	/** 缴费基数 **/
	String paymentBase;
	/** 中央财政补助 **/
	String centralSubsidy;
	/** 省级财政补助 **/
	String provincialSubsidy;
	/** 市级财政补助 **/
	String citySubsidy;
	/** 县级财政补助 **/
	String countySubsidy;
	/** 应缴金额 **/
	String payableAmount;
	/** 划账户金额 **/
	String accountTransferAmount;
	/** 缴费标志 **/
	String paymentFlag;

	/**
	 * Holds the launching intent's extras. The caller must put extras on the intent: with none,
	 * getExtras returns null and the getString calls below fail.
	 */
	Bundle extras;
	private CjbxPayDetailBean cjbxPayBean;

	/** 险种类型 **/
	private TextView TxXztype;
	/** 费款所属期 **/
	private TextView TxFkssq;
	/** 缴费基数 **/
	private TextView TxJfjs;
	/** 中央财政补助 **/
	private TextView TxCountryCzbz;
	/** 省级财政补助 **/
	private TextView TxProvinceCzbz;
	/** 市级财政补助 **/
	private TextView TxCityCzbz;
	/** 县级财政补助 **/
	private TextView TxXjCzbz;
	/** 应缴金额 **/
	private TextView TxYjje;
	/** 划账户金额 **/
	private TextView TxHzhje;
	/** 缴费标志 **/
	private TextView TxJfbz;
	/** 缴费月数 **/
	private TextView TxJfys;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The findViewById lookups below expect the ids defined in cjbx_payment_list_detail, so
		// this call comes before them.
		buildChildView(R.layout.cjbx_payment_list_detail);

		setHeadText("城市缴费详细信息");

		extras = getIntent().getExtras();
		TxXztype = (TextView) findViewById(R.id.cjbx_pay_xztype);
		TxFkssq = (TextView) findViewById(R.id.cjbx_pay_fkssq);
		TxJfjs = (TextView) findViewById(R.id.cjbx_pay_jfjs);
		TxCountryCzbz = (TextView) findViewById(R.id.cjbx_pay_countryczbz);
		TxProvinceCzbz = (TextView) findViewById(R.id.cjbx_pay_provinceczbz);
		TxCityCzbz = (TextView) findViewById(R.id.cjbx_pay_cityczbz);
		TxXjCzbz = (TextView) findViewById(R.id.cjbx_pay_xjczbz);
		TxYjje = (TextView) findViewById(R.id.cjbx_pay_yjje);
		TxHzhje = (TextView) findViewById(R.id.cjbx_pay_hzhje);
		TxJfbz = (TextView) findViewById(R.id.cjbx_pay_jfbz);
		TxJfys = (TextView) findViewById(R.id.cjbx_pay_jfys);
		
		
		// Each key must match, character for character, the label the launching activity used. A
		// missing key gives null, and setText(null) then shows an empty field rather than failing.
		insuranceType=extras.getString("险种类型");
		paymentPeriod=extras.getString("费款所属期");
		paymentBase=extras.getString("缴费基数");
		centralSubsidy=extras.getString("中央财政补助");
		provincialSubsidy=extras.getString("省级财政补助");
		citySubsidy=extras.getString("市级财政补助");
		countySubsidy=extras.getString("县级财政补助");
		payableAmount=extras.getString("应缴金额");
		accountTransferAmount=extras.getString("划账户金额");
		paymentFlag=extras.getString("缴费标志");
		paymentMonths=extras.getString("缴费月数");
		
		

		TxXztype.setText(insuranceType);
		TxFkssq.setText(paymentPeriod);
		TxJfjs.setText(paymentBase);
		TxCountryCzbz.setText(centralSubsidy);
		TxProvinceCzbz.setText(provincialSubsidy);
		TxCityCzbz.setText(citySubsidy);
		TxXjCzbz.setText(countySubsidy);
		TxYjje.setText(payableAmount);
		TxHzhje.setText(accountTransferAmount);
		TxJfbz.setText(paymentFlag);
		TxJfys.setText(paymentMonths);

		
	}

	/**
	 * Sends the header back button through the same path as the system back key.
	 */
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called. Instead CjbxPayDetailActivity is started explicitly.
		Intent intent = new Intent();
		intent.setClass(CjbxPayDetailAllInfoActivity.this,
				CjbxPayDetailActivity.class);
		// CLEAR_TOP removes any activities above an existing CjbxPayDetailActivity in the task and
		// brings that instance forward, so repeated back-and-forth does not stack new copies.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		this.finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume is paired with the pause call in onPause, so the analytics SDKs can time the
		// page visit.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
}
