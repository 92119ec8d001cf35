/*
 * Shows six contribution totals for a date range received as the startdate and enddate extras.
 * onCreate binds the total views and sends the range to /lg/jfmxSum.do. A reply of the summary
 * type passed to doResponse goes to setValue, which replaces missing figures with zero and formats
 * them for display. Back returns to JgGsjfmxcxActivity.
 */
package com.neusoft.simobile.ggfw.activities.shbx.jggsbx;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.shbx.jggsbx.JgGs_jfmxSumBean;
import com.neusoft.simobile.ggfw.data.shbx.jggsbx.JgGs_jfmxSumParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class JgGsjfmxSumActivity extends NmFragmentActivity {

	View conditionbtn;
	View conditionbtnback;

	private int action;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;

	protected ListView listv;
	ProgressDialog progressBar;
	protected ListView resultList;
	protected View resultView;
	private JgGs_jfmxSumBean resultData;

	private String startDate;
	private String endDate;

	private TextView sum_dwjfhj;
	private TextView sum_grjfhj;
	private TextView sum_sjys;
	private TextView sum_sjje;
	private TextView sum_qfys;
	private TextView sum_qfje;

	private JgGs_jfmxSumParamBean requestParam = new JgGs_jfmxSumParamBean();

	private RefreshableView refreshableView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.buildChildView(R.layout.jggsjfmxsum);

		sum_dwjfhj = (TextView) findViewById(R.id.sum_dwjfhj);
		sum_grjfhj = (TextView) findViewById(R.id.sum_grjfhj);
		sum_sjys = (TextView) findViewById(R.id.sum_sjys);
		sum_sjje = (TextView) findViewById(R.id.sum_sjje);
		sum_qfys = (TextView) findViewById(R.id.sum_qfys);
		sum_qfje = (TextView) findViewById(R.id.sum_qfje);

		this.setHeadText("机关工伤缴费合计");

		Intent intent = getIntent();
		// Either extra may be absent; the values go into the request as they are.
		startDate = intent.getStringExtra("startdate");
		endDate = intent.getStringExtra("enddate");

		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);

		showResultView(requestParam);

	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Clears activities above JgGsjfmxcxActivity, passes menutype 13 and closes this screen.
		Intent i = new Intent();
		i.setClass(this, JgGsjfmxcxActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 13);
		startActivity(i);
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return null;

	}

	protected void showResultView(JgGs_jfmxSumParamBean requestParam) {

		sendRequest(requestParam);

	}

	private void sendRequest(JgGs_jfmxSumParamBean p) {
		String uri = "/lg/jfmxSum.do";
		this.sendJsonRequest(uri, p, JgGs_jfmxSumParamBean.class);
	}

	public void doResponse(Object r) {
		// The base class handles the reply first; only a summary reply then fills the views.
		super.doResponse(r);
		if (r instanceof JgGs_jfmxSumParamBean)
			this.setValue((JgGs_jfmxSumParamBean) r);

	}

	private void setValue(JgGs_jfmxSumParamBean p) {
		this.resultData = p.getData();
		// With no data in the reply nothing is set, and the views keep their laid-out text.
		if (resultData != null) {

			DecimalFormat df = new DecimalFormat("0.00");
			String dwjfhjStr;
			// Only null becomes 0; an empty or non-numeric string reaches Double.parseDouble and
			// throws NumberFormatException.
			if (resultData.getAae180_unit() == null) {
				dwjfhjStr = "0";
			} else {
				dwjfhjStr = resultData.getAae180_unit();

			}
			String grjfhjStr;
			if (resultData.getAae180_person() == null) {
				grjfhjStr = "0";
			} else {
				grjfhjStr = resultData.getAae180_person();
			}

			String sjysStr;
			if (resultData.getMonth_count() == null) {
				sjysStr = "0";
			} else {
				sjysStr = resultData.getMonth_count();
			}

			String sjjeStr;
			if (resultData.getAae180_sum() == null) {
				sjjeStr = "0";
			} else {
				sjjeStr = resultData.getAae180_sum();
			}

			String qfysStr;
			if (resultData.getMonth_qf() == null) {
				qfysStr = "0";
			} else {
				qfysStr = resultData.getMonth_qf();
			}

			String qfjeStr;
			if (resultData.getAae180_qf() == null) {
				qfjeStr = "0";
			} else {
				qfjeStr = resultData.getAae180_qf();
			}

			// Amounts get two decimals: 1234.5 shows as 1234.50 and a missing value as 0.00.
			sum_dwjfhj.setText(df.format(Double.parseDouble(dwjfhjStr)));
			sum_grjfhj.setText(df.format(Double.parseDouble(grjfhjStr)));
			sum_qfje.setText(df.format(Double.parseDouble(qfjeStr)));
			sum_sjje.setText(df.format(Double.parseDouble(sjjeStr)));
			// Month counts show as whole numbers, so 12.0 shows as 12; DecimalFormat rounds
			// half-even, so 2.5 shows as 2.
			DecimalFormat df1 = new DecimalFormat("0");

			sum_sjys.setText(df1.format(Double.parseDouble(sjysStr)));
			sum_qfys.setText(df1.format(Double.parseDouble(qfysStr)));

		}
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
