package com.neusoft.simobile.ggfw.activities.shbx.yalbx;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * Shows the amount details passed in by the calling screen as Intent string extras. Nothing is
 * fetched here.
 */
public class YalDymxActivity extends NmFragmentActivity {

	TextView txtGrbh, txtJbylj, txtBfje, txtTfje, txtQnf, txtYeybt, txtHlf,
			txtJzgbbt, txtSzf, txtZfhj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.shbx_yalbx_dymx);
		setHeadText("待遇明细");

		// The lookups must come after buildChildView, because the views exist only once the layout
		// is inflated.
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
		String grbh = baseIntent.getStringExtra("grbh");
		// A missing extra becomes "0" so it shows as 0.00. An empty or non-numeric string is not
		// caught and makes Double.parseDouble throw NumberFormatException, failing onCreate.
		String jbylj = (baseIntent.getStringExtra("jbylj") == null) ? "0"
				: baseIntent.getStringExtra("jbylj");
		String bfje = (baseIntent.getStringExtra("bfje") == null) ? "0"
				: baseIntent.getStringExtra("bfje");
		String tfje = (baseIntent.getStringExtra("tfje") == null) ? "0"
				: baseIntent.getStringExtra("tfje");
		String qnf = (baseIntent.getStringExtra("qnf") == null) ? "0"
				: baseIntent.getStringExtra("qnf");
		String yeybt = (baseIntent.getStringExtra("yeybt") == null) ? "0"
				: baseIntent.getStringExtra("yeybt");
		String hlf = (baseIntent.getStringExtra("hlf") == null) ? "0"
				: baseIntent.getStringExtra("hlf");
		String jzgbbt = (baseIntent.getStringExtra("jzgbbt") == null) ? "0"
				: baseIntent.getStringExtra("jzgbbt");
		String szf = (baseIntent.getStringExtra("szf") == null) ? "0"
				: baseIntent.getStringExtra("szf");
		String zfhj = (baseIntent.getStringExtra("zfhj") == null) ? "0"
				: baseIntent.getStringExtra("zfhj");

		// Every amount is shown with exactly two decimals, e.g. "1234.5" becomes 1234.50 and "7"
		// becomes 7.00.
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		// The grbh extra is shown as given, with no default; if it is missing, the field gets
		// null.
		txtGrbh.setText(grbh);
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
		onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both analytics resume calls need the matching pause calls in onPause to keep their
		// session timing paired.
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
