/*
 * Collects the first registration step (name, ID number and account) and moves on only after the
 * server confirms the account is free. Field values are restored from and saved to the private
 * "RegisterEntity" preferences, the same store the fourth page reads when it builds the final
 * registration request, so the steps share data through it rather than through intent extras.
 * Tapping done or swiping left validates the input, saves it, then sends an account check, and the
 * Boolean reply in doResponse decides whether RegisterSexPageActivity opens. A progress dialog
 * covers the request.
 */
package com.neusoft.simobile.ggfw;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.card.data.UserRegInfo;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.acitivy.core.NetWorkActivity;

import si.fenvomex.data.RegisterEntity;
import si.fenvomex.util.Tools;

public class RegisterFirstPageActivity extends NetWorkActivity implements GestureDetector.OnGestureListener {
    private static final String TAG = "RegisterFirstPageActivity";
    private GestureDetector mGesturedetector;
    private EditText eTxt_name;
    private EditText eTxt_id;
    private EditText eTxt_account;
    private View btn_back;
    private View btn_done;
    private String name;
    private String id;
    private String account;
    private RegisterEntity registerEntity = null;

    private ProgressDialog pDialog_waiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nm_register1);
        mGesturedetector = new GestureDetector(this, this);

        btn_back = findViewById(R.id.btn_NM_REGISTER_1_back);
        btn_back.setOnClickListener(btn_back_OnClickListener);
        btn_done = findViewById(R.id.btn_NM_REGISTER_1_done);
        btn_done.setOnClickListener(btn_done_OnClickListener);
        eTxt_name = (EditText) findViewById(R.id.eTxt_NM_REGISTER_1_name);
        eTxt_id = (EditText) findViewById(R.id.eTxt_NM_REGISTER_1_id);
        eTxt_account = (EditText) findViewById(R.id.eTxt_NM_REGISTER_1_account);
        // Reading the file that saveStatus writes pre-fills the form, so earlier input comes back
        // when the page is reopened; missing keys give empty fields.
        SharedPreferences register = getSharedPreferences("RegisterEntity", Activity.MODE_PRIVATE);
        if (register != null) {
            eTxt_name.setText(register.getString("name", ""));
            eTxt_id.setText(register.getString("id", ""));
            eTxt_account.setText(register.getString("account", ""));
        }
        Log.e(TAG, "onCreate");
    }

    private View.OnClickListener btn_back_OnClickListener = new View.OnClickListener() {

        public void onClick(View arg0) {
            onBackPressed();
        }
    };

    private View.OnClickListener btn_done_OnClickListener = new View.OnClickListener() {

        public void onClick(View arg0) {
            registerFirstPageDoneFun();
        }
    };

    /**
     * Name and ID must be non-empty after trimming and the ID must pass Tools.isIDNum; the account
     * is not checked here and goes to the server as entered, even when empty.
     */
    private void registerFirstPageDoneFun() {
        try {
            name = String.valueOf(eTxt_name.getText()).trim();
            id = String.valueOf(eTxt_id.getText()).trim();
            account = String.valueOf(eTxt_account.getText()).trim();
            if (name != null && !"".equalsIgnoreCase(name.trim()) && id != null && !"".equalsIgnoreCase(id.trim())) {

                if (!Tools.isIDNum(id)) {
                    toastMessage("请输入正确的身份证号码！");
                } else {
                    // Saving comes before the request, so the values are stored even if the server
                    // later reports the account as taken.
                    saveStatus();
                    sendRequest();
                }
            } else {
                toastMessage("姓名、身份证号码不能为空！");
            }
        } catch (Exception e) {
        }
    }

    public void nextPage() {
        Intent intent = new Intent();
        intent.setClass(this, RegisterSexPageActivity.class);
        startActivity(intent);
    }

    @Override
    public void startProgress() {
        super.startProgress();
        // The dialog is created once and reused; title and message are set again before each show.
        if (pDialog_waiting == null) {
            pDialog_waiting = new ProgressDialog(RegisterFirstPageActivity.this);
        }
        pDialog_waiting.setTitle("请稍等片刻。。。");
        pDialog_waiting.setMessage("正在向服务器申请。。。");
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
     * Only the account goes into this check; the reply is parsed as a Boolean and arrives in
     * doResponse.
     */
    private void sendRequest() {
        UserRegInfo info = new UserRegInfo();
        info.setAccount(this.account);
        String uri = "/user/checkAccount.action";
        sendJsonRequest(uri, info, Boolean.class);
    }

    @Override
    public void doResponse(Object r) {
        super.doResponse(r);
        // True opens the next page and false keeps the user here with a toast; replies of any
        // other type are ignored.
        if (r instanceof Boolean) {
            Boolean flag = (Boolean) r;
            if (flag) {
                this.nextPage();
            } else {
                toastMessage("用户名已使用，请输入其它用户名！");
            }
        }
    }

    @Override
    public void doNetworkError(final Object r) {
        // The dialog is dismissed here too, so a failed request does not leave it on screen.
        super.doNetworkError(r);
        if (pDialog_waiting != null) {
            pDialog_waiting.dismiss();
        }
    }

    private void registerFirstPageBackFun() {
        try {
            Intent intent = new Intent();
            intent.setClass(this, NmLoginActivity.class);
            // CLEAR_TOP reuses an existing login activity in the task and finishes the activities
            // above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Re-reads the fields itself, mirrors them into registerEntity and writes each key with its
     * own synchronous commit.
     */
    private void saveStatus() {
        name = String.valueOf(eTxt_name.getText()).trim();
        id = String.valueOf(eTxt_id.getText()).trim();
        account = String.valueOf(eTxt_account.getText()).trim();
        SharedPreferences register = getSharedPreferences("RegisterEntity", Activity.MODE_PRIVATE);
        registerEntity = new RegisterEntity();
        registerEntity.setName(name);
        registerEntity.setIdcard(id);
        registerEntity.setAccount(account);
        if (register != null) {
            register.edit().putString("name", name).commit();
            register.edit().putString("id", id).commit();
            register.edit().putString("account", account).commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every touch on the activity goes through the gesture detector so that onFling below is
        // called.
        return this.mGesturedetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent arg0) {

        return false;
    }

    /**
     * A fling counts when horizontal travel exceeds 100 pixels and horizontal speed exceeds 150
     * pixels per second; for example, moving from x=400 to x=250 at 300 px/s is a left swipe and
     * submits the page, while the same move to the right goes back. Returning false leaves the
     * event unconsumed.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // swipe left goes forward, swipe right goes back
        if ((e1.getX() - e2.getX()) > 100 && Math.abs(velocityX) > 150) {
            this.registerFirstPageDoneFun();
        } else if ((e2.getX() - e1.getX()) > 100 && Math.abs(velocityX) > 150) {
            this.onBackPressed();
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent arg0) {

    }

    @Override
    public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {

        return false;
    }

    @Override
    public void onShowPress(MotionEvent arg0) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent arg0) {

        return false;
    }

    @Override
    public void onResume() {
        // Both analytics sessions start here and end in onPause, following the activity lifecycle.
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
