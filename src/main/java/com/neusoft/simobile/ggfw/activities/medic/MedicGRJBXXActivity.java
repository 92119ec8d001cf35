/*
 * Shows the user's basic personal details. On create it sends a JSON request for a KC01 to a fixed
 * action path through the base class, and when doResponse receives a KC01 it copies seven of its
 * fields into the text views. The text stays empty until that response arrives.
 */
package com.neusoft.simobile.ggfw.activities.medic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.medic.KC01;
import com.neusoft.simobile.ggfw.lq.R;

/**
 * 个人基本信息
 */
public class MedicGRJBXXActivity extends NmFragmentActivity {
	KC01 kc01;//解析c1相应对象
	private TextView txt_detials_xm;//姓名
	private TextView txt_detials_sfzh;//身份证号
	private TextView txt_detials_mz;//民族
	private TextView txt_detials_xb;//性别
	private TextView txt_detials_dhhm;//电话号码
	private TextView txt_detials_yzbm;//邮政编码
	private TextView txt_detials_dz;//地址
	
	ProgressDialog progressBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.gxjbxx_of_medic);
		
		txt_detials_xm = (TextView) findViewById(R.id.xm);
		txt_detials_sfzh = (TextView) findViewById(R.id.sfzh);
		txt_detials_mz = (TextView) findViewById(R.id.mz);
		txt_detials_xb = (TextView) findViewById(R.id.xb);
		txt_detials_dhhm = (TextView) findViewById(R.id.dhhm);
		txt_detials_yzbm = (TextView) findViewById(R.id.yzbm);
		txt_detials_dz = (TextView) findViewById(R.id.dz);

		initData();

	}
	
	/**
	 * 请求c1信息
	 */
	private void send(KC01 kc01) {
		String action = "/busi/kc/getKc01.do";
		// Passing KC01.class tells the base class what type to parse the reply into, which is why
		// doResponse checks for that type.
		sendJsonRequest(action, kc01, KC01.class);
	}
	
	@Override
	public void doResponse(Object respon) {
		// The base class's handling runs first; replies of any other type are ignored here.
		super.doResponse(respon);
		if(respon instanceof KC01){
			System.out.println(respon.toString());
			
			KC01 c1Entity =(KC01) respon;
			 //解析c1信息
			setValue(c1Entity);
		}
	 
	}
	
	private void initData() {
		send(kc01);
		setHeadText("个人基本信息");
	}
	
	/*
	 * 解析c1信息
	 */
	private void setValue(KC01 kc01) {
		//AAC003,AAC002,AAC005(民族),AAE005（电话号码）AAE007（邮政编码），AAE006（地址）
		txt_detials_xm.setText(kc01.getAac003());
		txt_detials_sfzh.setText(kc01.getAac002());
		txt_detials_mz.setText(kc01.getAac005());
		// Gender comes from aac004, which the field list above leaves out.
		txt_detials_xb.setText(kc01.getAac004());
		txt_detials_dhhm.setText(kc01.getAae005());
		txt_detials_yzbm.setText(kc01.getAae007());
		txt_detials_dz.setText(kc01.getAae006());
	}
	
	
	/**
	 * The header's back button takes the same route home as the hardware back key.
	 */
	@Override
	public void onBackBtnClick() {
	    onBackPressed();
	}
	
	/**
	 * Goes to the home screen rather than the previous one, clearing screens above it.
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
