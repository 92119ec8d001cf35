/*
 * Screen for reporting a card as lost. Picking a radio button stores a reason code from "1" to
 * "5", and the button posts that code as the JSON body to /Sbk/gssbk.do with request code 100.
 * doResponse then writes the outcome into a result panel. If the session has no user name, the
 * user is sent to the login screen and this activity finishes. After a "0000" reply the button
 * stops taking clicks.
 */
package com.neusoft.simobile.ggfw.activities.sbk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.NmLoginActivity;
import com.neusoft.simobile.ggfw.data.common.ReponseDTO;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;

public class GsblActivity extends NmFragmentActivity {
	private final String PLEASE_CHOOSE_A_REASON = "请选择挂失原因！";
	private final String SYSTEM_ERROR_FORMAT = "系统错误：返回数据格式不匹配！";
	private final String SUCCESSFUL = "挂失成功！";
	private final String FAILED = "提示：";
        private final int FLAG=100;
	private RadioGroup rg;
	private Button gs;
	/**
	 * Stays null until a radio button is checked, and the click handler refuses to send while it
	 * is null.
	 */
	private String reason;
        LinearLayout mLl=null;
        TextView mTv=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
                isLogin();
		buildChildView(R.layout.sbk_gsbl);
		setHeadText("挂失办理");
		initView();
	}
        private void isLogin(){
		NMSessionUser user = ContextHelper.fetchUser(this, NMSessionUser.class);
		// A missing session user, a null user name and an empty user name all count as not logged
		// in.
		if(user==null || user.getUn() == null || "".equals(user.getUn())){
			Intent i = new Intent();
			i.setClass(this, NmLoginActivity.class);
			startActivity(i);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			finish();
		} 
    }
	private void initView() {
		rg = (RadioGroup) findViewById(R.id.rg);
		rg.setOnCheckedChangeListener(GSYY);
		gs = (Button) findViewById(R.id.gs);
		gs.setOnClickListener(GSBL);
                
                mLl = (LinearLayout) findViewById(R.id.result_ll);
                mTv =(TextView) findViewById(R.id.result_tv);
	}
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
                finish();
	}

	private View.OnClickListener GSBL = new View.OnClickListener() {
		public void onClick(View v) {
                    //每次点击先隐藏之前的提示
                    mLl.setVisibility(View.GONE);
                    // Without a reason only a toast appears, and the result panel stays hidden.
                    if (reason == null) {
                        toastMessage(PLEASE_CHOOSE_A_REASON);
                    } else {
                        send();
                    }
                    
		}
	};

        private void send(){
             String uri = "/Sbk/gssbk.do"; 
             String requestParam = reason;
             // FLAG comes back as the what argument of doResponse, which does not branch on it.
             sendJsonRequest(uri, requestParam, ReponseDTO.class,FLAG);
        }
	private RadioGroup.OnCheckedChangeListener GSYY = new RadioGroup.OnCheckedChangeListener() {
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.rb1:
				reason = "1";
				break;
			case R.id.rb2:
				reason = "2";
				break;
			case R.id.rb3:
				reason = "3";
				break;
			case R.id.rb4:
				reason = "4";
				break;
			// Any checked id other than rb1 to rb4 maps to "5"; the comment marks this as other
			// reasons.
			default:
                            //其他原因
				reason = "5";
				break;
			}
		}
	};
        @Override
        public void doResponse(Object r,int what) {
            super.doResponse(r,what);
            if(r instanceof ReponseDTO){
                initData((ReponseDTO) r);
            }else{
                mLl.setVisibility(View.VISIBLE);
                mTv.setText(SYSTEM_ERROR_FORMAT);
            }
        }
        private void initData(ReponseDTO r){
            String returnCode = r.getAppcode();
            if(returnCode.equals("0000")){
                mLl.setVisibility(View.VISIBLE);
                mTv.setText(SUCCESSFUL);
                // Disabling clicks and graying the text keep a confirmed loss report from being
                // sent again.
                gs.setClickable(false);
                gs.setTextColor(Color.GRAY);
            }else{
                // A failed request shows the server's message after the "提示：" prefix.
                String description = r.getRetString().toString();
                mLl.setVisibility(View.VISIBLE);
                mTv.setText(FAILED+description);
            }
        }
        
        @Override
	public void onResume() {
		super.onResume();
		// These analytics calls must stay paired with the ones in onPause so each session is
		// closed.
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
