/*
 * Final registration step: takes the service password, combines it with the details earlier pages
 * stored in the "RegisterEntity" preferences, and submits the whole registration. A UserInfo reply
 * with no error message sends the user to NmLoginActivity with the ID number and password as
 * extras and clears the stored registration data. An error message is shown and the page stays
 * open. The back button, the system back key and a right swipe all save the password first, so it
 * is restored when the page reappears.
 */
package com.neusoft.simobile.ggfw;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.data.common.UserInfo;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.acitivy.core.NetWorkActivity;
import ivy.core.tool.Str;

import si.fenvomex.data.RegisterEntity;

public class RegisterFourthPageActivity extends NetWorkActivity implements GestureDetector.OnGestureListener {
    private GestureDetector mGesturedetector;
    private EditText eTxt_sbkpwd;
    private View btn_finish;
    private View btn_back;
    private View btn_done;
    private String sbkpwd;
    private RegisterEntity registerEntity;
    private ProgressDialog pDialog_waiting;
    private TextView txtV_sbkpwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nm_register4);
        mGesturedetector = new GestureDetector(this, this);

        btn_back = findViewById(R.id.btn_pre_back);
        btn_back.setOnClickListener(btn_back_OnClickListener);

        btn_done = findViewById(R.id.btn_next_done);
        // This page ends the flow, so the header's next button is hidden; INVISIBLE keeps its
        // layout space.
        btn_done.setVisibility(View.INVISIBLE);

        TextView tv = (TextView) findViewById(R.id.headerTitle);
        tv.setText(getString(R.string.logon_info));

        btn_finish = findViewById(R.id.btn_NM_REGISTER_4_finish);
        btn_finish.setOnClickListener(btn_finish_OnClickListener);
        eTxt_sbkpwd = (EditText) findViewById(R.id.eTxt_NM_REGISTER_4_sbkpwd);
        SharedPreferences register = getSharedPreferences("RegisterEntity", Activity.MODE_PRIVATE);
        if (register != null) {
            eTxt_sbkpwd.setText(register.getString("sbkpwd", ""));
        }
        txtV_sbkpwd = (TextView) findViewById(R.id.sbkpwd);
        // Underlining makes the label look like a link; its listener opens SbkPwdActivity.
        txtV_sbkpwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtV_sbkpwd.getPaint().setAntiAlias(true);

        txtV_sbkpwd.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(RegisterFourthPageActivity.this, SbkPwdActivity.class);
                startActivity(intent);
            }
        });

        pDialog_waiting = new ProgressDialog(this);
        pDialog_waiting.setTitle("请稍等片刻。。。");
        pDialog_waiting.setMessage("正在向服务器申请注册。。。");
    }

    private View.OnClickListener btn_finish_OnClickListener = new View.OnClickListener() {

        public void onClick(View arg0) {
            registerFourthPageDoneFun();
        }
    };

    private View.OnClickListener btn_back_OnClickListener = new View.OnClickListener() {

        public void onClick(View arg0) {
            registerFourthPageBackFun();
        }
    };

    /**
     * saveStatus runs before the empty check, so even an empty password is stored. The other
     * fields come from preferences rather than this screen: account, name and id as the first page
     * wrote them, plus the sbkh key; missing keys become "". Once created, the entity is reused on
     * later taps with every field overwritten.
     */
    private void registerFourthPageDoneFun() {
        try {
            saveStatus();
            sbkpwd = String.valueOf(eTxt_sbkpwd.getText()).trim();
            if ("".equalsIgnoreCase(sbkpwd)) {
                toastMessage("服务密码不能为空!");
            } else {
                if (registerEntity == null)
                    registerEntity = new RegisterEntity();

                SharedPreferences register = getSharedPreferences("RegisterEntity", Activity.MODE_PRIVATE);
                registerEntity.setAccount(register.getString("account", ""));
                registerEntity.setName(register.getString("name", ""));
                registerEntity.setIdcard(register.getString("id", ""));
                registerEntity.setSbkh(register.getString("sbkh", ""));
                registerEntity.setSbkpwd(sbkpwd);
                sendRequest(registerEntity);
            }
        } catch (Exception e) {
            // Exceptions while assembling or sending the request are only logged.
            Log.e(getPackageName(), e.getMessage());
        }
    }

    /**
     * This calls super.onBackPressed because this class's onBackPressed delegates here, and
     * calling it would recurse without end; the finally block makes navigation happen even if
     * saving throws.
     */
    private void registerFourthPageBackFun() {
        try {
            saveStatus();

        } catch (Exception e) {
        } finally {
            super.onBackPressed();
        }
    }

    @Override
    public void startProgress() {
        super.startProgress();
        // A dialog is built and configured only when none exists; otherwise the one from onCreate
        // is shown unchanged.
        if (pDialog_waiting == null) {
            pDialog_waiting = new ProgressDialog(RegisterFourthPageActivity.this);
            pDialog_waiting.setTitle("请稍等片刻。。。");
            pDialog_waiting.setMessage("正在向服务器申请注册。。。");
        }
        pDialog_waiting.show();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        if (pDialog_waiting != null) {
            pDialog_waiting.dismiss();
        }
    }

    /**
     * Posts the full entity; the reply is parsed as UserInfo and handled in doResponse.
     */
    public void sendRequest(RegisterEntity registerEntity) {
        String uri = "/user/register.action";
        sendJsonRequest(uri, registerEntity, UserInfo.class);
    }

    @Override
    public void doResponse(final Object r) {
        // A non-empty errorinfo means registration failed. It is shown as a long toast and the
        // user stays on the page with the data intact; replies of other types are ignored.
        if (r instanceof UserInfo) {
            UserInfo user = (UserInfo) r;
            String errorinfo = user.getErrorinfo();
            if (!Str.isEmpty(errorinfo)) {
                Toast.makeText(this, errorinfo, Toast.LENGTH_LONG).show();
                return;
            } else {
                SharedPreferences register = getSharedPreferences("RegisterEntity",
                        Activity.MODE_PRIVATE);
                Intent i = new Intent();
                i.setClass(this, NmLoginActivity.class);
                i.putExtra("reg", true);
                // The ID number, which the login screen takes as user name, is read before the
                // preferences are cleared below, otherwise the login screen would receive "".
                i.putExtra("account", register.getString("id", ""));
                i.putExtra("password", sbkpwd);
                // CLEAR_TOP reuses an existing login activity and finishes the registration pages
                // above it.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                // clear removes every key in the shared file, sbkpwd included, so the next
                // registration starts with empty forms.
                register.edit().clear().commit();
                toastMessage("注册成功!");
                this.finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result code reaches the default branch, so results go straight to the superclass.
        switch (resultCode) {

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The field keeps the untrimmed text while the stored value is trimmed; commit writes
     * synchronously.
     */
    private void saveStatus() {
        SharedPreferences register = getSharedPreferences("RegisterEntity", Activity.MODE_PRIVATE);
        sbkpwd = String.valueOf(eTxt_sbkpwd.getText());
        register.edit().putString("sbkpwd", sbkpwd.trim()).commit();
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same save-then-leave path as the on-screen back button.
        this.registerFourthPageBackFun();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.mGesturedetector.onTouchEvent(event);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // only a swipe to the right does something here: it goes back
        if ((e1.getX() - e2.getX()) > 100 && Math.abs(velocityX) > 150) {
        } else if ((e2.getX() - e1.getX()) > 100 && Math.abs(velocityX) > 150) {
            // A swipe to the right of more than 100 px, faster than 150 px/s, saves the password
            // and goes back like the back button.
            this.registerFourthPageBackFun();
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onResume() {
        // Both analytics sessions start here and end in onPause.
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
