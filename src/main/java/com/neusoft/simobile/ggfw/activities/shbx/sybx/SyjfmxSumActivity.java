/*
 * Shows the unemployment-insurance payment totals for the date range that the payment-detail list
 * hands over in the "startdate" and "enddate" extras. onCreate builds the request bean from those
 * extras and posts it to "/j/jfmxSum.do" through the inherited sendJsonRequest. The reply comes
 * back through doResponse, and setValue writes five formatted figures into the text views looked
 * up in onCreate. Back navigation always returns to SyjfmxcxActivity.
 */
package com.neusoft.simobile.ggfw.activities.shbx.sybx;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.shbx.sybx.Sy_jfmxSumBean;
import com.neusoft.simobile.ggfw.data.shbx.sybx.Sy_jfmxSumParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class SyjfmxSumActivity extends NmFragmentActivity {

	View conditionbtn;
	View conditionbtnback;

	protected View resultView;
	protected ListView resultList;
	private TextView eTxt_NM_query_input_main;
	public static final int RESULTVIEW = 0x01;
	public static final int TIMEVIEW = 0x02;
	ProgressDialog progressBar;
	protected ListView listv;

	private String startDate;
	private String endDate;
	private Sy_jfmxSumParamBean requestParam = new Sy_jfmxSumParamBean();
	private Sy_jfmxSumBean resultData;
	private TextView sum_grjfhj;
	private TextView sum_sjys;
	private TextView sum_sjje;
	private TextView sum_qfys;
	private TextView sum_qfje;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.syjfmxsum);
		sum_grjfhj = (TextView) findViewById(R.id.sum_grjfhj);
		sum_sjys = (TextView) findViewById(R.id.sum_sjys);
		sum_sjje = (TextView) findViewById(R.id.sum_sjje);
		sum_qfys = (TextView) findViewById(R.id.sum_qfys);
		sum_qfje = (TextView) findViewById(R.id.sum_qfje);
		setHeadText("失业缴费合计");

		// The extras carry the list's current request start and end times, so the totals cover the
		// same range as the list.
		Intent i = getIntent();
		startDate = i.getStringExtra("startdate");
		endDate = i.getStringExtra("enddate");

		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		showResultView(requestParam);
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	/**
	 * With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing query list in the task are
	 * cleared. Passing menutype 3 matches the extra the query list uses for its own back step.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.setClass(this, SyjfmxcxActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("menutype", 3);
		startActivity(intent);
		finish();
	}

	/**
	 * Returning null means no managed dialog is created for any id.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	protected void showResultView(Sy_jfmxSumParamBean requestParam) {
		sendRequest(requestParam);
	}

	private void sendRequest(Sy_jfmxSumParamBean queryBean) {
		String uri = "/j/jfmxSum.do";

		sendJsonRequest(uri, queryBean, Sy_jfmxSumParamBean.class);
	}

	/**
	 * The base handling runs first. Only a Sy_jfmxSumParamBean reply fills the views; any other
	 * result is ignored here.
	 */
	@Override
	public void doResponse(Object result) {
		super.doResponse(result);
		if (result instanceof Sy_jfmxSumParamBean) {
			setValue((Sy_jfmxSumParamBean) result);
		}
	}

	/**
	 * The reply wraps the figures in getData(), and that object is kept in resultData.
	 */
	private void setValue(Sy_jfmxSumParamBean array) {
		resultData = array.getData();

		// With no data the views keep whatever text the layout gave them.
		if (resultData == null)
			return;

		DecimalFormat df = new DecimalFormat("0.00");
		String unit = null;
		String grjfhj = null;
		String sjys = null;
		String sjje = null;
		String qfys = null;
		String qfje = null;

		if (resultData.getAae180_unit() != null) {
			unit = resultData.getAae180_unit();
		}
		// Each missing figure becomes "0" so that every later Double.parseDouble call gets numeric
		// text. Text that is present but not numeric makes parseDouble throw
		// NumberFormatException.
		if (resultData.getAae180_person() == null) {
			grjfhj = "0";
		} else {
			grjfhj = resultData.getAae180_person();
		}
		if (resultData.getMonth_count() == null) {
			sjys = "0";
		} else {
			sjys = resultData.getMonth_count();
		}

		if (resultData.getAae180_sum() == null) {
			sjje = "0";
		} else {
			sjje = resultData.getAae180_sum();
		}

		if (resultData.getMonth_qf() == null) {
			qfys = "0";
		} else {
			qfys = resultData.getMonth_qf();
		}

		if (resultData.getAae180_qf() == null) {
			qfje = "0";
		} else {
			qfje = resultData.getAae180_qf();
		}

		// Money amounts get two decimals, so "1234.5" shows as "1234.50" and a missing value shows
		// as "0.00".
		sum_grjfhj.setText(df.format(Double.parseDouble(grjfhj)));
		sum_qfje.setText(df.format(Double.parseDouble(qfje)));
		sum_sjje.setText(df.format(Double.parseDouble(sjje)));
		// Month counts are shown as whole numbers, so "12.0" becomes "12".
		DecimalFormat df2 = new DecimalFormat("0");
		sum_sjys.setText(df2.format(Double.parseDouble(sjys)));
		sum_qfys.setText(df2.format(Double.parseDouble(qfys)));

	}

	@Override
	public void onResume() {
		super.onResume();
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
