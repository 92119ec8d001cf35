/*
 * Shows one record of detail values passed in by the launching Intent. It inflates its layout,
 * binds ten text views, reads one string extra per view and writes them out: the first as given,
 * the other nine parsed as numbers and shown with two decimals. The resume and pause hooks report
 * the screen's visible time to two analytics libraries.
 */
package com.neusoft.simobile.ggfw.activities.shbx.yalbx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class YalDymxActivity extends NmFragmentActivity {

	TextView txtGrbh, txtJbylj, txtBfje, txtTfje, txtQnf, txtYeybt, txtHlf,
			txtJzgbbt, txtSzf, txtZfhj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.shbx_yalbx_dymx);
		setHeadText("待遇明细");

		txtGrbh = (TextView) findViewById(R.id.grbh);
		txtJbylj = (TextView) findViewById(R.id.jbylj);
		txtBfje = (TextView) findViewById(R.id.bfje);
		txtTfje = (TextView) findViewById(R.id.tfje);
		txtQnf = (TextView) findViewById(R.id.qnf);
		txtYeybt = (TextView) findViewById(R.id.yeybt);
		txtHlf = (TextView) findViewById(R.id.hlf);
		txtJzgbbt = (TextView) findViewById(R.id.jzgbbt);
		txtSzf = (TextView) findViewById(R.id.szf);
		txtZfhj = (TextView) findViewById(R.id.zfhj);
		Intent baseIntent = this.getIntent();
		// This extra gets no "0" default, so whatever text arrives is shown unformatted, and a
		// missing extra leaves the view empty.
		String grbh = baseIntent.getStringExtra("grbh");
		// A missing or empty extra (a row field without a value) becomes "0" so it shows as 0.00.
		String jbylj = TextUtils.isEmpty(baseIntent.getStringExtra("jbylj")) ? "0"
				: baseIntent.getStringExtra("jbylj");
		String bfje = TextUtils.isEmpty(baseIntent.getStringExtra("bfje")) ? "0"
				: baseIntent.getStringExtra("bfje");
		String tfje = TextUtils.isEmpty(baseIntent.getStringExtra("tfje")) ? "0"
				: baseIntent.getStringExtra("tfje");
		String qnf = TextUtils.isEmpty(baseIntent.getStringExtra("qnf")) ? "0"
				: baseIntent.getStringExtra("qnf");
		String yeybt = TextUtils.isEmpty(baseIntent.getStringExtra("yeybt")) ? "0"
				: baseIntent.getStringExtra("yeybt");
		String hlf = TextUtils.isEmpty(baseIntent.getStringExtra("hlf")) ? "0"
				: baseIntent.getStringExtra("hlf");
		String jzgbbt = TextUtils.isEmpty(baseIntent.getStringExtra("jzgbbt")) ? "0"
				: baseIntent.getStringExtra("jzgbbt");
		String szf = TextUtils.isEmpty(baseIntent.getStringExtra("szf")) ? "0"
				: baseIntent.getStringExtra("szf");
		String zfhj = TextUtils.isEmpty(baseIntent.getStringExtra("zfhj")) ? "0"
				: baseIntent.getStringExtra("zfhj");

		// The pattern forces exactly two decimals and adds no grouping, so "1234.5" shows as
		// "1234.50" and "0.125" rounds half-even to "0.12".
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		txtGrbh.setText(grbh);
		// Double.parseDouble throws NumberFormatException on non-numeric text such as "abc", which
		// would abort onCreate; surrounding whitespace is trimmed first.
		txtJbylj.setText(decimalFormat.format(Double.parseDouble(jbylj)));
		txtBfje.setText(decimalFormat.format(Double.parseDouble(bfje)));
		txtTfje.setText(decimalFormat.format(Double.parseDouble(tfje)));
		txtQnf.setText(decimalFormat.format(Double.parseDouble(qnf)));
		txtYeybt.setText(decimalFormat.format(Double.parseDouble(yeybt)));
		txtHlf.setText(decimalFormat.format(Double.parseDouble(hlf)));
		txtJzgbbt.setText(decimalFormat.format(Double.parseDouble(jzgbbt)));
		txtSzf.setText(decimalFormat.format(Double.parseDouble(szf)));
		txtZfhj.setText(decimalFormat.format(Double.parseDouble(zfhj)));
	}

	@Override
	public void onBackBtnClick() {
		// The header's back button takes the same path as the system back key.
		onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each analytics resume call here is matched by a pause call in onPause.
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
