/*
 * Shows the current user's account, name, ID card and card number. These are decoded from the JSON
 * session held in the stored AppUser's rid. The modify button opens GrzxJbxxModifyActivity for a
 * result. A successful edit reloads the fields and passes RESULT_OK on to this screen's own
 * caller.
 */
package com.neusoft.simobile.ggfw.activities.grzx.grxx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.common.UserInfo;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

public class GrzxJbxxActivity extends NmFragmentActivity {
	
	Button iv;
	TextView textView1 , textView2 , textView3 , textView4 ; 
	private Button btnModifyJbxx ;
	/**
	 * This code ties the result from the modify screen back to this screen.
	 */
	private final int REQUEST_CODE = 0x2001 ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.grzx_jbxx);
		fetchChildView(R.id.layout_NM_QUERY_page);
		setHeadText("用户基本信息");
		initView() ;
		initData() ;
	}
	//初始化组件
	private void initView(){
		textView1 = (TextView)findViewById(R.id.grzx_zh) ;
		textView2 = (TextView)findViewById(R.id.grzx_xm) ;
		textView3 = (TextView)findViewById(R.id.grzx_sfzh) ;
		textView4 = (TextView)findViewById(R.id.grzx_sbkh) ;
		btnModifyJbxx = (Button)findViewById(R.id.btn_grzx_grxx_modify) ;
		btnModifyJbxx.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GrzxJbxxActivity.this.startActivityForResult(new Intent(GrzxJbxxActivity.this, GrzxJbxxModifyActivity.class), REQUEST_CODE) ;
			}
		});
	}
	
	/**
	 * 返回数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Fields reload only when the modify screen reports success. Forwarding the result code
		// lets a caller that started this screen for a result learn that the data changed.
		if(requestCode == REQUEST_CODE && resultCode == RESULT_OK){
			initData() ;
			setResult(resultCode);
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	//加载数据
	private void initData(){
		// The edited values reach this screen only through the stored user context, which the
		// modify screen rewrites before finishing.
		AppUser user = ContextHelper.fetchUser(this, AppUser.class);
		String usersessionString = user.getRid() ;
			try {
				// If decoding fails, the exception is only printed and the fields keep their
				// previous text (empty on first load).
				UserSession userSession = Json.decode(usersessionString, UserSession.class) ;
				UserInfo userinfo = userSession.getUserinfo() ;
					// A session without user info leaves the views unchanged.
					if(null!=userinfo){
					textView1.setText(userinfo.getAccount());
			    	textView2.setText(userinfo.getName());
			    	textView3.setText(userinfo.getIdcard());
			    	textView4.setText(userinfo.getSbkh());
				}
			} catch (ViException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * This screen sends no requests. The override does not call super, so the base handler never
	 * runs here.
	 */
	@Override
	public void doResponse(Object r, int what) {
		
	}
	/**
	 * Umeng and Baidu statistics are each paired with the matching calls in onPause.
	 */
	@Override
	public void onResume() 
	{
		super.onResume();  
        MobclickAgent.onResume(this);
        StatService.onResume(this);
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		MobclickAgent.onPause(this);
        StatService.onPause(this);
	}
	
	
}
