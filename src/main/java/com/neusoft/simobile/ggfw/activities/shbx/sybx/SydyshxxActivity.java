/*
 * Shows the unemployment benefit review result in nine text views, filled from a single request to
 * /j/dysh.do. onCreate builds the layout, looks up the views and sends the request. doResponse
 * passes a Sy_jfmxsh reply to setValue, which copies its fields and translates two codes through
 * CodeList.
 */
package com.neusoft.simobile.ggfw.activities.shbx.sybx;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.sybx.Sy_jfmxsh;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class SydyshxxActivity extends NmFragmentActivity {
	Sy_jfmxsh jfmxsh;
	private TextView czsybxj;
	private TextView ylqys;
	private TextView yilqys;
	private TextView wlqys;
	private TextView kslqny;
	private TextView ffyh;
	private TextView yhkh;
	private TextView jbjg;
	private TextView jbrq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.sydyshxx);
		setHeadText("失业待遇审核信息");
		initView();
		initData();
	}

	private void initView() {
		czsybxj = (TextView) findViewById(R.id.czsybxj);
		ylqys = (TextView) findViewById(R.id.ylqys);
		yilqys = (TextView) findViewById(R.id.yilqys);
		wlqys = (TextView) findViewById(R.id.wlqys);
		kslqny = (TextView) findViewById(R.id.kslqny);
		ffyh = (TextView) findViewById(R.id.ffyh);
		yhkh = (TextView) findViewById(R.id.yhkh);
		jbjg = (TextView) findViewById(R.id.jbjg);
		jbrq = (TextView) findViewById(R.id.jbrq);

	}

	private void initData() {
		send();
	}

	private void send() {
		String uri = "/j/dysh.do";
		// No parameters are sent; the reply is expected as Sy_jfmxsh, which doResponse checks for.
		this.sendJsonRequest(uri, null, Sy_jfmxsh.class);
	}

	public void doResponse(Object r) {
		// The base class sees every reply first.
		super.doResponse(r);
		if (r instanceof Sy_jfmxsh) {
			System.out.println(r.toString());
			this.setValue((Sy_jfmxsh) r);
		}
	}

	private void setValue(Sy_jfmxsh p) {
		if (p != null) {
			czsybxj.setText(p.getAjc142());
			ylqys.setText(p.getAjc097());
			yilqys.setText(p.getAjc098());
			wlqys.setText(p.getAjc099());
			kslqny.setText(p.getAae041());
			// ffyh shows its code under AJC101 and jbjg shows aae037 under AAB034; the other seven
			// fields are shown as returned.
			ffyh.setText(CodeList.getValue(this, "AJC101", p.getAjc101()));
			yhkh.setText(p.getAae010());
			jbjg.setText(CodeList.getValue(this, "AAB034", p.getAae037()));
			jbrq.setText(p.getAae036());
		} else {
			// A null reply blanks every field, so no earlier values remain.
			czsybxj.setText("");
			ylqys.setText("");
			yilqys.setText("");
			wlqys.setText("");
			kslqny.setText("");
			ffyh.setText("");
			yhkh.setText("");
			jbjg.setText("");
			jbrq.setText("");
		}

	}
	
	@Override
	public void onBackBtnClick() {
		this.onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		// Back returns to ListViewPageActivity with menutype 3 and CLEAR_TOP, then closes this
		// screen.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 3);
		startActivity(i);
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
			// Forwards the lifecycle to both analytics libraries; onPause mirrors it.
			MobclickAgent.onResume(this);
			//百度
			StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
			MobclickAgent.onPause(this);
			//百度
			StatService.onPause(this);
		}
}
