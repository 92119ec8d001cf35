/*
 * Lets a user reset a password by one of two checks picked in a radio group: an email address, or
 * answers in wtdaEditText1 and wtdaEditText2. When the username field loses focus with text in it,
 * a GET_ISUSERNAME request is sent, and its ForgetPassParam reply fills mmwtEditText1 and
 * mmwtEditText2. The button handler checks the inputs, fills the shared param with the username, a
 * type of "email" or "question" and a new UserRegInfo, then sends RESET_PASSWORD. Replies come
 * back through doResponse keyed by the same request code, and the reset reply opens a dialog whose
 * confirm button closes the activity.
 */
package com.neusoft.simobile.ggfw;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.card.data.ForgetPassParam;
import com.neusoft.simobile.ggfw.card.data.UserRegInfo;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.core.tool.Str;

/**
 * 密码重置
 */
public class MmczActivity1 extends NmFragmentActivity {
	
	/**
	 * Static, so the value set by the button handler belongs to the class rather than to one
	 * activity instance; the focus listener declares its own local of the same name.
	 */
	private static String username;
	private LinearLayout emailLayout, mmwtLayout1, wtdaLayout1,mmwtLayout2, wtdaLayout2;
	private RadioGroup radiogroup;
	private EditText usernamEditText,emailEditText,mmwtEditText1,wtdaEditText1,mmwtEditText2,wtdaEditText2;
	private ProgressDialog pd;
	/**
	 * One instance is reused by both requests, so the username set by the focus lookup stays on it
	 * until the button handler overwrites it.
	 */
	private ForgetPassParam param=new ForgetPassParam();	
	private Button btn_first_step_done;
	

	/**
	 * Codes 200 and 300 pick the endpoint in send and come back as what in doResponse to pick the
	 * branch there.
	 */
	private static final int GET_AUTH_CODE = 100;
	private static final int RESET_PASSWORD = 200;
	private static final int GET_ISUSERNAME = 300;

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		// initView runs after this call because its findViewById lookups depend on the layout
		// passed here.
		buildChildView(R.layout.mmcz1);
		setHeadText("密码重置");
		setBtnHomeVisible(View.GONE);
		
		initView();
	
	}
	
	private void initView()
	{

		usernamEditText = (EditText)findViewById(R.id.username);
		usernamEditText.setOnFocusChangeListener(new OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The lookup fires only when focus leaves the field, and empty text sends nothing.
				if(!hasFocus)
				{
					String username=String.valueOf(usernamEditText.getText());
					if(username.equals(null)|| username.equals(""))
					{
						return;
					}
					else
					{
						param.setUsername(username);
						// The reply is handled in the GET_ISUSERNAME branch of doResponse.
						send(GET_ISUSERNAME,param);
					}
				}
			
			}});
		
		 btn_first_step_done= (Button)findViewById(R.id.btn_first_step_done);
		 btn_first_step_done.setOnClickListener(btnOnClickListener);

		emailLayout = (LinearLayout)findViewById(R.id.emailLayout);
		mmwtLayout1 =(LinearLayout)findViewById(R.id.mmwtLayout1);
		wtdaLayout1= (LinearLayout)findViewById(R.id.wtdaLayout1);
		mmwtLayout2 =(LinearLayout)findViewById(R.id.mmwtLayout2);
		wtdaLayout2= (LinearLayout)findViewById(R.id.wtdaLayout2);
		
		emailEditText= (EditText)findViewById(R.id.email);
		mmwtEditText1= (EditText)findViewById(R.id.mmwt1);
		wtdaEditText1= (EditText)findViewById(R.id.wtda1);
		mmwtEditText2= (EditText)findViewById(R.id.mmwt2);
		wtdaEditText2= (EditText)findViewById(R.id.wtda2);
		
		 radiogroup=(RadioGroup)findViewById(R.id.radioGroup1);
		 radiogroup.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			 @Override
		        public void onCheckedChanged(RadioGroup group, int checkedId){
		            // Only radio0 means email mode; every other checked id, including -1 when the
		            // group is cleared, shows the four question layouts.
		            if (checkedId == R.id.radio0) {
		            	emailEditText.requestFocus();
		            	emailLayout.setVisibility(View.VISIBLE);
			        	mmwtLayout1.setVisibility(View.GONE);
						wtdaLayout1.setVisibility(View.GONE);
						mmwtLayout2.setVisibility(View.GONE);
						wtdaLayout2.setVisibility(View.GONE);
			        	
		            } else {
		            	wtdaEditText1.requestFocus();
		            	emailLayout.setVisibility(View.GONE);
			        	mmwtLayout1.setVisibility(View.VISIBLE);
						wtdaLayout1.setVisibility(View.VISIBLE);
						mmwtLayout2.setVisibility(View.VISIBLE);
						wtdaLayout2.setVisibility(View.VISIBLE);
		            }
		        }
			 
		 });
			
	        
	        // Created once here and reused by every startProgress and hideProgress call.
	        pd = new ProgressDialog(this);
			pd.setTitle("提交申请！");
			pd.setMessage("请耐心等待。。。");
	}
	
	/**
	 * Runs the base progress hook first, then also shows this screen's own dialog.
	 */
	@Override
	public void startProgress() {
		super.startProgress();
		pd.show();
	}
	
	@Override
	public void hideProgress() {
		super.hideProgress();
		pd.dismiss();
	}
	
	@Override
    public void doResponse(final Object r, int what){
        super.doResponse(r, what);
        switch(what){
        case RESET_PASSWORD:
            // A non-String reply is ignored; for example, r = "FLAIL" gives dialog(false, ...),
            // while any other text becomes the message of the success dialog.
            if(r instanceof String){
        	if(!"FLAIL".equals(r.toString()))
        	{dialog(true,r.toString());}
        	if("FLAIL".equals(r.toString()))
        		{dialog(false,"请再次尝试");}
            }
            break;
 
        case GET_ISUSERNAME:
        	 // Only the two mmwt fields are filled; the answer fields are left to the user.
        	 if(r instanceof ForgetPassParam){
        		 ForgetPassParam param=(ForgetPassParam)r;
        		 UserRegInfo info = param.getUserInfo();
        		 mmwtEditText1.setText(info.getMmwt1());
        		 mmwtEditText2.setText(info.getMmwt2());
        	}
        	 break;
        default:
            break;
        }
 
	}
	
	/**
	 * The flag picks only the title, and str is the message either way; confirming closes this
	 * activity on success and on failure alike.
	 */
	protected void  dialog(boolean flag,String str){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if(flag)
        {
        	builder.setMessage(str);
        builder.setTitle("重置密码成功！");}
        else{
        	builder.setMessage(str);
        	builder.setTitle("重置密码失败！");
        }
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    MmczActivity1.this.finish();
                }
            });
        builder.create().show();
    }
	
	/**
	 * The code picks both the endpoint and the type the reply is parsed into, String for the reset
	 * and ForgetPassParam for the lookup; any other code sends nothing.
	 */
	private void send(int sendFlair, Object request){
        switch(sendFlair){
        case RESET_PASSWORD:
            this.sendJsonRequest("/common/resetpwd1.action", request, String.class, sendFlair);
            break;
        case GET_ISUSERNAME:
            this.sendJsonRequest("/common/getUserRegInfo.action", request, ForgetPassParam.class, sendFlair);
            break;
        default:
            break;
        }
    }
	
	private View.OnClickListener btnOnClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
      				
        	 // Read again on each click, so the reset does not depend on the focus lookup having
        	 // run.
        	 username=String.valueOf(usernamEditText.getText());//获取用户名
        	 
        	//判断是邮箱还是密保问题找回 
        	
        	if(Str.isEmpty(username))
        	{
        		toastMessage("请输入用户名");
        		
        	}else
        	{
        		// 填的邮箱或答案随请求送去，由服务端与注册时的核对
        		UserRegInfo info = new UserRegInfo();
        		// The mode is read from the radio group at click time, not stored when it changes.
        		if(radiogroup.getCheckedRadioButtonId()==R.id.radio0){
        			
        			String emailtext=String.valueOf(emailEditText.getText());
                	if(Str.isEmpty(emailtext))
                	{
                		toastMessage("请输入邮箱");
                		// Returning here leaves param as it was and sends no request.
                		return;
                	}
                	info.setEmail(emailtext);
            		param.setType("email");
            	}else
            	{                
                    String wtdatext1=String.valueOf(wtdaEditText1.getText());
                    String wtdatext2=String.valueOf(wtdaEditText2.getText());
                    
            		// Both answers are required; one empty answer blocks the request.
            		if(Str.isEmpty(wtdatext1)||Str.isEmpty(wtdatext2))
            		{
            			toastMessage("请输入问题答案");
            			return;
            		}
            		info.setWtda1(wtdatext1);
            		info.setWtda2(wtdatext2);
            		param.setType("question");
            	}
        		param.setUserInfo(info);
        		param.setUsername(username);
            	send(RESET_PASSWORD,param);
        	}
           
        }        
    };
    
  
    /**
     * Analytics sessions for both services open here and are closed in onPause.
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
