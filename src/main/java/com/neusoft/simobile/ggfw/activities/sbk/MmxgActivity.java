/*
 * Password change screen. On submit it checks the old, new and repeated passwords in order,
 * stopping at the first problem with a toast. When all checks pass it posts an editnewpwd to
 * /Sbk/eidtnewpwd.do and expects the same type back. The reply's message text is shown below the
 * form, and a progress dialog, created once and reused, covers the request.
 */
package com.neusoft.simobile.ggfw.activities.sbk;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.NmLoginActivity;
import com.neusoft.simobile.ggfw.data.sbk.editnewpwd;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;

public class MmxgActivity extends NmFragmentActivity {
    private EditText password_y; // 原密码
    private EditText password_n; // 新密码
    private EditText password_m; // 重复新密码
    private boolean flag = false;
    private String pw_y; // 原密码
    private String pw_n; // 新密码
    private String pw_m; // 重复新密码
    private TextView tv_message; //  显示密码修改返回的消息
    private Button tj; // 提交修改按钮

    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If nobody is logged in, this finishes the activity but onCreate still builds
        // the views and sets the listener.
        isLogin();
        buildChildView(R.layout.sbk_mmxg);
        setHeadText("密码修改");
        initView();

        // The listener is set only after initView, because tj is looked up there.
        tj.setOnClickListener(TJXG);
    }
    private void isLogin(){
		NMSessionUser user = ContextHelper.fetchUser(this, NMSessionUser.class);
		if(user==null || user.getUn() == null || "".equals(user.getUn())){
			Intent i = new Intent();
			i.setClass(this, NmLoginActivity.class);
			startActivity(i);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			finish();
		} 
    }
    private void send(editnewpwd p){
        String uri = "/Sbk/eidtnewpwd.do";
        // The reply is parsed as editnewpwd, the only type doResponse reacts to.
        sendJsonRequest(uri, p, editnewpwd.class);
    }

    private void initView() {
                password_y = (EditText) findViewById(R.id.password_y);
		password_n = (EditText) findViewById(R.id.password_n);
		password_m = (EditText) findViewById(R.id.password_m);
		tj = (Button) findViewById(R.id.tj);
		tv_message=(TextView)findViewById(R.id.tv_message);
    }

    private View.OnClickListener TJXG = new View.OnClickListener() {
        public void onClick(View v) {
            // Clears the last server message so an old result does not sit beside new validation
            // toasts.
            tv_message.setText("");
            submit();
        }

        private void submit() {
            // Input is trimmed first, so " 123456 " counts as the six characters 123456.
            pw_y =    password_y.getText().toString().trim();
            pw_n = password_n.getText().toString().trim();
            pw_m = password_m.getText().toString().trim();
            if (pw_y.equals("")) {
                Toast.makeText(MmxgActivity.this, "原密码不能为空", Toast.LENGTH_SHORT)
			.show();
                return;
        } else if (pw_y.length() != 6) {
            Toast.makeText(MmxgActivity.this, "请输入6位数字密码",
                    Toast.LENGTH_SHORT).show();		
            return;
        } else if (pw_n.equals("")) {
            Toast.makeText(MmxgActivity.this, "新密码不能为空", Toast.LENGTH_SHORT)
                    .show();
            return;
	} else if (pw_n.length() != 6) {
            Toast.makeText(MmxgActivity.this, "请输入6位数字密码",
                            Toast.LENGTH_SHORT).show();
            return;
                } else if (pw_m.equals("")) {
                    Toast.makeText(MmxgActivity.this, "请再次输入新密码",
				Toast.LENGTH_SHORT).show();
        } else if (!pw_n.equals(pw_m)) {
            Toast.makeText(MmxgActivity.this, "两次输入不一样",
                    Toast.LENGTH_SHORT).show();
	} else {
            // The request carries the new password, the old password and the repeated entry.
            editnewpwd edit = new editnewpwd();
            edit.setPassword(pw_n);
            edit.setOld(pw_y);
			edit.setTwpwd(pw_m);
            if(!edit.getPassword().equals("") && !edit.getOld().equals("")
			&& edit.getPassword().equals(edit.getTwpwd())){
                send(edit);
				//网络传输
            }
        }
    }
    };

    @Override
    public void doResponse(Object r) {
        super.doResponse(r);
        // Replies of any other type are ignored by this screen.
        if(r instanceof editnewpwd){
            setValue((editnewpwd) r);
        }
    }
    private void setValue(editnewpwd p){
        if(p!=null){
            // The server's message is shown as it is, for both success and failure.
            tv_message.setText(p.getRetString());
        }
    }
    @Override
    public void startProgress() {
        // The dialog is built on the first request and reused after that. Touching outside it does
        // not dismiss it.
        if (progressBar == null) {
            progressBar = new ProgressDialog(this);
            progressBar.setTitle("请稍等片刻。。。");
            progressBar.setMessage("正在获取数据。。。");
            progressBar.setCanceledOnTouchOutside(false);
        }
        progressBar.show();
    }
    
    @Override
    public void hideProgress() {
        // Calling this before any startProgress does nothing.
        if (progressBar != null) {
            progressBar.dismiss();
        }
    }
    @Override
        public void onBackPressed() {
                super.onBackPressed();
                finish();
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
