/*
 * Same detail screen as the other exam-detail activity, using the same ks_information_list_allinfo
 * layout but reading its data from KsTabActivity. onCreate copies the strings s0 to s18 from the
 * static KsTabActivity.instance into the T fields and then into the text views.
 * KsTabActivity.instance must be set and filled before this activity starts, or reading its fields
 * throws NullPointerException. The category field is shown through CodeList under "KSLB", and the
 * other values are shown unchanged. onResume and onPause send page statistics to the Umeng and
 * Baidu libraries.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.ks;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class KsAllInfoDetailActivity extends Activity{
	private TextView KsName;
	private TextView KsType;
	private TextView KsStartTime;
	private TextView KsEndTime;
	private TextView KsBmST;
	private TextView KsBmET;
	private TextView KsShST;
	private TextView KsShET;
	private TextView KsTjshET;
	private TextView KsJfST;
	private TextView KsJfET;
	private TextView KsDyzkzST;
	private TextView KsDyzkzET;
	private TextView KsBsST;
	private TextView KsBsET;
	private TextView KsJfadress;
	private TextView KsDymstzdST;
	private TextView KsDymstzdET;
	
	/**
	 * Local copies of the source strings: T0 is the name, T1 the category code, T2 to T16 the
	 * paired start and end times in the order set below, and T17 the address.
	 */
	String T0;
	String T1;
	String T2;
	String T3;
	String T4;
	String T5;
	String T6;
	String T7;
	String T8;
	String T9;
	String T10;
	String T11;
	String T12;
	String T13;
	String T14;
	String T15;
	String T16;
	String T17;
	String T18;
	
	Bundle bd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ks_information_list_allinfo);
		bd=getIntent().getExtras();
		KsName=(TextView)findViewById(R.id.ks_allinfo_ksName);
		KsType=(TextView)findViewById(R.id.ks_allinfo_ksType);
		KsStartTime=(TextView)findViewById(R.id.ks_allinfo_ksST);
		KsEndTime=(TextView)findViewById(R.id.ks_allinfo_ksET);
		KsBmST=(TextView)findViewById(R.id.ks_allinfo_bmST);
		KsBmET=(TextView)findViewById(R.id.ks_allinfo_bmET);
		KsShST=(TextView)findViewById(R.id.ks_allinfo_shST);
		KsShET=(TextView)findViewById(R.id.ks_allinfo_shET);
		KsTjshET=(TextView)findViewById(R.id.ks_allinfo_TjshET);
		KsJfST=(TextView)findViewById(R.id.ks_allinfo_jfST);
		KsJfET=(TextView)findViewById(R.id.ks_allinfo_jfET);
		KsDyzkzST=(TextView)findViewById(R.id.ks_allinfo_dyzkzST);
		KsDyzkzET=(TextView)findViewById(R.id.ks_allinfo_dyzkzET);
		KsBsST=(TextView)findViewById(R.id.ks_allinfo_bsST);
		KsBsET=(TextView)findViewById(R.id.ks_allinfo_bsET);
		KsDymstzdST=(TextView)findViewById(R.id.ks_allinfo_dymstzdST);
		KsDymstzdET=(TextView)findViewById(R.id.ks_allinfo_dymstzdET);
	
		KsJfadress=(TextView)findViewById(R.id.ks_allinfo_jfaddress);

		// The values are read once at creation; a later change in KsTabActivity.instance shows
		// only after this activity is created again.
		T0=KsTabActivity.instance.s0;
		T1=KsTabActivity.instance.s1;
		T2=KsTabActivity.instance.s2;
		T3=KsTabActivity.instance.s3;
		T4=KsTabActivity.instance.s4;
		T5=KsTabActivity.instance.s5;
		T6=KsTabActivity.instance.s6;
		T7=KsTabActivity.instance.s7;
		T8=KsTabActivity.instance.s8;
		T9=KsTabActivity.instance.s9;
		T10=KsTabActivity.instance.s10;
		T11=KsTabActivity.instance.s11;
		T12=KsTabActivity.instance.s12;
		T13=KsTabActivity.instance.s13;
		T14=KsTabActivity.instance.s14;
		T15=KsTabActivity.instance.s15;
		T16=KsTabActivity.instance.s16;
		T17=KsTabActivity.instance.s17;
		T18=KsTabActivity.instance.s18;
		KsName.setText(T0);
		// The category code is not shown directly; the view gets the value CodeList returns for it
		// under the "KSLB" type.
		String kslb=CodeList.getValue(this, "KSLB", T1);
		KsType.setText(kslb);
		KsStartTime.setText(T2);
		KsEndTime.setText(T3);
		KsBmST.setText(T4);
		KsBmET.setText(T5);
		KsShST.setText(T6);
		KsShET.setText(T7);
		KsTjshET.setText(T8);
		KsJfST.setText(T9);
		KsJfET.setText(T10);
		KsDyzkzST.setText(T11);
		KsDyzkzET.setText(T12);
		KsBsST.setText(T13);
		KsBsET.setText(T14);
		KsDymstzdST.setText(T15);
		KsDymstzdET.setText(T16);
		KsJfadress.setText(T17);
	}
	
	/**
	 * The resume and pause calls come in pairs so the Umeng and Baidu statistics can time the
	 * visit to this page.
	 */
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
