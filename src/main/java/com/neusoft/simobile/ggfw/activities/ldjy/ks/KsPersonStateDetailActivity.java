/*
 * Shows one candidate's exam result. The ID number, registration number and exam serial number
 * from the Intent extras are sent as a JSON request to the examresult action. The returned
 * T__SHOWGRADE fills nine text views. onCreate binds every view before calling send, because
 * setValue writes to them once the response reaches doResponse. A result lacking a score serial
 * number or an ID number counts as no match: the views are cleared and a toast is shown.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.ks;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.ldjy.ks.KsInfoPersonStateBean;
import com.neusoft.simobile.ggfw.data.ldjy.ks.T__SHOWGRADE;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class KsPersonStateDetailActivity extends NmFragmentActivity {
	Bundle bd;
	String kslsh; // 考试流水号
	String sfzh; // 身份证号
	String bmh;// 报名号
	// 数据绑定
	private KsInfoPersonStateBean personKsState;
	// 文本显示
	/** 姓名 **/
	private TextView KsName;
	/** 身份证号 **/
	private TextView KsPersonId;
	/** 准考证号 **/
	private TextView KsZkzCode;
	/** 科目一成绩 **/
	private TextView KsKm1;
	/** 科目二成绩 **/
	private TextView KsKm2;
	/** 科目三成绩 **/
	private TextView KsKm3;
	/** 总分数 **/
	private TextView KsTotal;
	/** 成绩排名 **/
	private TextView KsCjpm;
	/** 报考状态 **/
	private TextView KsBkstate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ks_information_list_jzlayout);
		fetchChildView(R.id.layout_NM_QUERY_page);

		setHeadText("个人状态明细");
		// Extras set by the person-state query screens; all three keys are copied into the request
		// map under the same names.
		bd = getIntent().getExtras();
		sfzh = bd.getString("sfzh");
		bmh = bd.getString("bmh");
		kslsh = bd.getString("kslsh");
		Map<String, String> map = new HashMap<String, String>();
		map.put("sfzh", sfzh);
		map.put("bmh", bmh);
		map.put("kslsh", kslsh);
		KsName = (TextView) findViewById(R.id.ks_stateCX_name);
		KsPersonId = (TextView) findViewById(R.id.ks_stateCX_personId);
		KsZkzCode = (TextView) findViewById(R.id.ks_stateCX_zkzCode);
		KsKm1 = (TextView) findViewById(R.id.ks_stateCX_Km1);
		KsKm2 = (TextView) findViewById(R.id.ks_stateCX_Km2);
		KsKm3 = (TextView) findViewById(R.id.ks_stateCX_Km3);
		KsTotal = (TextView) findViewById(R.id.ks_stateCX_Total);
		KsCjpm = (TextView) findViewById(R.id.ks_stateCX_cjpm);
		KsBkstate = (TextView) findViewById(R.id.ks_stateCX_bkstate);
		// Called last so every TextView field is already bound when the response is handled.
		send(map);
	}

	// 请求
	private void send(Map params) {
		// The class passed alongside the path is the type doResponse later tests the response
		// against.
		String uri = "/t/examresult.action";
		sendJsonRequest(uri, params, T__SHOWGRADE.class);
	}

	@Override
	public void doResponse(Object response) {
		super.doResponse(response);
		// Response objects of any other type are left to the base class alone.
		if (response instanceof T__SHOWGRADE) {
			setValue((T__SHOWGRADE) response);
		}
	}

	// 数据绑定
	private void setValue(T__SHOWGRADE result) {
		// 成绩流水号或身份证号为空时，只提示未查询到相关信息
		if (result.getSignipresult().getCjlsh() != null
				&& result.getSignup().getSfzh() != null) {
			// Name and ID number come from the signup part of the response, while every score
			// field and the status come from the result part.
			KsName.setText(result.getSignup().getXm());
			KsPersonId.setText(result.getSignup().getSfzh());
			KsZkzCode.setText(result.getSignipresult().getZkzh());
			KsKm1.setText(result.getSignipresult().getKm1());
			KsKm2.setText(result.getSignipresult().getKm2());
			KsKm3.setText(result.getSignipresult().getKm3());
			KsTotal.setText(result.getSignipresult().getZfs());
			KsCjpm.setText(result.getSignipresult().getCjmc());
			// The raw status code is turned into display text through the BKZT code list; a null
			// code shows as an empty string instead of being looked up.
			String bkzt = result.getSignipresult().getBkzt() == null ? "" : CodeList.getValue(KsPersonStateDetailActivity.this, "BKZT", result.getSignipresult().getBkzt());
			KsBkstate.setText(bkzt);
		} else {
			Toast.makeText(KsPersonStateDetailActivity.this, "未查询到相关信息！",
					Toast.LENGTH_LONG).show();
			// Clearing each view keeps data from an earlier response from staying on screen beside
			// the not-found toast.
			KsName.setText(null);
			KsPersonId.setText(null);
			KsZkzCode.setText(null);
			KsKm1.setText(null);
			KsKm2.setText(null);
			KsKm3.setText(null);
			KsTotal.setText(null);
			KsCjpm.setText(null);
			KsBkstate.setText(null);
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
