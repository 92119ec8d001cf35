/*
 * Binds a phone number in two steps on one screen. Step one sends the typed number to
 * /common/bdsjh.do. Any reply under GET_AUTH_CODE hides the first step view and shows the second,
 * with the number copied into a label. Step two sends the same number plus the typed code to the
 * same endpoint. An app code of "0000" closes the screen; otherwise the server's message is shown.
 * The number is carried between the steps in the static phoneno field, and the progress dialog
 * follows the base class's progress hooks.
 */
package com.neusoft.simobile.ggfw.activities.grzx.tie;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.common.Bdxx;
import com.neusoft.simobile.ggfw.data.common.ReponseDTO;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.core.tool.Str;

public class TiePhoneActivity extends NmFragmentActivity {

    /**
     * Written in step one and read in step two. Because it is static, it is shared by every
     * instance of this activity.
     */
    private static String phoneno = null;

    private Button btn_first_step_done;
    private Button btn_secend_step_done;

    private EditText phonenoEditText;
    private TextView phonenoTextView;
    private EditText codeEditText;

    private ProgressDialog pd;
    /**
     * Both codes post to the same endpoint. Step one sends only the number, step two adds the
     * code, and the code tells doResponse which step a reply belongs to.
     */
    private static final int GET_AUTH_CODE = 100;
    private static final int RESET_PASSWORD = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildChildView(R.layout.bdsj);
        setHeadText("绑定手机号");
        setBtnHomeVisible(View.GONE);
        initView();
    }

    private void initView() {

        phonenoEditText = (EditText) findViewById(R.id.phoneno);
        btn_first_step_done = (Button) findViewById(R.id.btn_first_step_done);
        btn_secend_step_done = (Button) findViewById(R.id.btn_secend_step_done);
        btn_secend_step_done.setOnClickListener(btnOnClickListener);
        btn_first_step_done.setOnClickListener(btnOnClickListener);
        phonenoTextView = (TextView) findViewById(R.id.phoneno_text);
        codeEditText = (EditText) findViewById(R.id.code);

        // pd is only shown and dismissed through the startProgress and hideProgress overrides
        // below.
        pd = new ProgressDialog(this);
        pd.setTitle("提交申请！");
        pd.setMessage("请耐心等待。。。");
    }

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

    private View.OnClickListener btnOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Step one only checks the number is non-empty; the server's reply to the code request
            // moves on to step two.
            if (v.equals(btn_first_step_done)) {
                String phoneno_s = String.valueOf(phonenoEditText.getText());
                phoneno = phoneno_s;
                // An empty number stops here with a prompt, and nothing is sent.
                if(Str.isEmpty(phoneno)) {
                    toastMessage("请输入手机号");
                } else {
                	Bdxx p=new Bdxx();
                	p.setPhoneno(phoneno);
                    send(GET_AUTH_CODE, p);
                }
            } else if (v.equals(btn_secend_step_done)) {
                String code = String.valueOf(codeEditText.getText());
                if(Str.isEmpty(code)) {
                    toastMessage("请输入验证码");
                } else {
                	Bdxx p=new Bdxx();
                	// Reuses the number saved in step one, not the value currently in the field.
                	p.setPhoneno(phoneno);
                	p.setCode(code);
                    send(RESET_PASSWORD,p);
                }
            }
        }
    };

    @Override
    public void doResponse(Object r, int what) {
        super.doResponse(r, what);
        switch (what) {
            case GET_AUTH_CODE:
                // Moves to step two on any reply of this code, whatever its app code.
                showNext();
                break;

            case RESET_PASSWORD:
            	// A reply of any other type is ignored, and the user stays on step two.
            	if(r instanceof ReponseDTO) {
                	if("0000".equals(((ReponseDTO) r).getAppcode())) {
                		toastMessage("手机号绑定成功");
                		// onBackPressed hides the keyboard and finishes, which returns to the
                		// previous screen.
                		onBackPressed();
                	}else{
                		toastMessage(((ReponseDTO) r).getRetString());
                	}
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the two known codes send a request. Any other code does nothing.
     */
    private void send(int code, Object param) {
        switch (code) {
            case GET_AUTH_CODE:
            	sendJsonRequest("/common/bdsjh.do",param,ReponseDTO.class,code);
                break;

            case RESET_PASSWORD:
            	sendJsonRequest("/common/bdsjh.do",param,ReponseDTO.class,code);
                break;
            default:
                break;
        }
    }

    private void showNext() {
        View mFirstStepView = findViewById(R.id.first_step_view);
        mFirstStepView.setVisibility(View.GONE);

        // Reads the number back from the step-one input and shows it on the step-two label.
        TextView TextView= (TextView)findViewById(R.id.phoneno);

        String username= TextView.getText().toString();

        TextView textView= (TextView)findViewById(R.id.phoneno_text);
        textView.setText(username);
        View mSecendStepView = findViewById(R.id.secend_step_view);
        mSecendStepView.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showNext by hiding step two and showing step one again.
     */
    private void showPre() {
        View mSecendStepView = findViewById(R.id.secend_step_view);
        mSecendStepView.setVisibility(View.GONE);

        View mFirstStepView = findViewById(R.id.first_step_view);
        mFirstStepView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackBtnClick() {
        onBackPressed();
    }

	@Override
	public void onBackPressed() {

		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Closes the keyboard using the phone field's window before finishing.
		imm.hideSoftInputFromWindow(phonenoEditText.getWindowToken(), 0);

		finish();
	}
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
