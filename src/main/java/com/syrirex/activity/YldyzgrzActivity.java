/*
 * Collects a name and ID number, checks them, then runs face capture and liveness checking through
 * the AERecogManager singleton and forwards the results to YldyzgrzResultActivity. onCreate
 * initialises the recogniser before the button handler is wired, and the handler calls startRecog.
 * startRecog builds a fresh result Intent and a parameter Bundle from SettingData, then registers
 * this activity as listener and starts recognition. onRecogFinish and onSnapFinish each add their
 * extras to the shared intent and set one bit of finish. showResult opens the result screen only
 * once both bits are set, whichever callback comes first.
 */
package com.syrirex.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syrirex.android.facerecog.AERecogInterface;
import com.syrirex.android.facerecog.AERecogManager;
import com.syrirex.setting.SettingData;
import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

/**
 * 基本养老待遇资格认证
 */
public class YldyzgrzActivity extends NmFragmentActivity implements AERecogInterface {

	private String title;
	private EditText mUsername;
	private EditText mIdCard;
	private EditText mPassword;
	private Button   mAuth;
	private TextView mIntro;

	/**
	 * Bitmask of finished callbacks: 1 from onRecogFinish, 2 from onSnapFinish, so 3 means both
	 * are done; startRecog resets it to 0 for each attempt.
	 */
	private int      finish = 0;
	/**
	 * Created anew by each startRecog; both callbacks add their extras to this same object before
	 * it is started.
	 */
	private Intent   intent = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.activity_yldyzgrz);
		// Initialised here, once per activity creation, ahead of any startRecog call the button
		// can trigger.
		AERecogManager.getAERecogManager().AEYE_Init(this);
		initView();
		initDate();
		initEvent();
	}

	private void initView() {
		mUsername = (EditText) findViewById(R.id.edit_username);
		mIdCard   = (EditText) findViewById(R.id.edit_idCard);
		mPassword = (EditText) findViewById(R.id.edit_password);
		mAuth     = (Button) findViewById(R.id.button_auth);
		mIntro    = (TextView) findViewById(R.id.text_intro);
	}

	/**
	 * Without extras, title stays null and the header text is left unchanged.
	 */
	private void initDate() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			title = bundle.getString("title");
			setHeadText(title);
		}
	}

	private void initEvent() {
		mAuth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String username = mUsername.getText().toString();
				String idCard = mIdCard.getText().toString();
				// The name is checked first, so an empty name shows its own message even when the
				// ID is also wrong; only a non-empty name with a matching ID reaches startRecog.
				if (isEmpty(username)) {
					toastMessage("请输入姓名！");
				}else if (isIDCard(idCard)) {
					// 用身份证号后6位作为密码
					String password = idCard.substring(idCard.length()-6, idCard.length());
					startRecog(username, idCard, password);
				}else {
					toastMessage("请输入正确的身份证号！");
				}
			}			
		});

	}
	
	// 判断字符串是否为空
	private boolean isEmpty(String str){
		if(str == null || str.length() == 0){
			return true;
		}else{
			return false;
		}
	}

	// 判断字符串是否为正确的身份证ID
	private boolean isIDCard(String IDString) {
		// Accepts exactly 18 characters: a non-zero digit and five digits, a year beginning 18, 19
		// or 2x/3x plus two digits, month 01–12, day from 01–09, 10–19, 20–29, 30 or 31, three
		// digits, then a digit or X/x; for example day 00 or month 13 fails.
		String regEx = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";
		return isMatch(regEx, IDString);
	}
	
	private static boolean isMatch(String regex, CharSequence input) {
		// Null or empty input returns false before matching; Pattern.matches requires the whole
		// input to match, not just a part of it.
		return input != null && input.length() > 0 && Pattern.matches(regex, input);
	}

	/**
	 * 识别完成回调
	 */
	@Override
	public void onRecogFinish(int compareScore, String action) {
		Log.d("YldyzgrzActivity", "onRecogFinish: intent add DATA and VALUE.");
		intent.putExtra("VALUE", compareScore);  //活体
		intent.putExtra("DATA", action);		 //动作
		// OR keeps a bit already set by the other callback, e.g. finish 2 becomes 3.
		finish |= 1;
		showResult();
	}

	/**
	 * 返回抓拍照片
	 */
	@Override
	public void onSnapFinish(int action, String snapData, Rect snapRect) {
		Log.d("YldyzgrzActivity", "onSnapFinish: intent add SNAP_DATA.");
		intent.putExtra("SNAP_DATA", snapData);  // 返回的是照片，一个json包中，内含多张照片(数组形式), 照片转二进制，再转字符串;
		finish |= 2;
		showResult();
	}

	private void startRecog(String username, String idCard, String password) {
		Log.d("YldyzgrzActivity", "startRecog");
		finish = 0;
		intent = new Intent(YldyzgrzActivity.this, YldyzgrzResultActivity.class);   // 待遇认证结果页面
		intent.putExtra("username", username);
		intent.putExtra("idCard", idCard);
		intent.putExtra("password", password);
		intent.putExtra("title", title);

		// 从首选项中加载识别选项
		SettingData setting = SettingData.getInstance();
		// Reloads preferences on every attempt, so settings changed since the last run apply.
		setting.updateData(this);

		// 动作录制和对比相关数据
		Bundle parameters = new Bundle();
		// Booleans become 0/1 flags; the voice flag is inverted because the key means sound off,
		// so voice enabled sends 0.
		int isDetectMotion = setting.isAlive() ? 1 : 0;
		int maxDetactMotionNum = setting.getPoseNum();
		int maxRecogFeatnum = 1;
		int timeout = setting.getTimeout();
		int timeperdetmotion = 8;
		int isClosedMusic = setting.isVoice() ? 0 : 1;
		String timemark = "2015040512345098779900";
		int aliveLevel = setting.getAliveLevel(); // 活体检测等级
		String random = "2132131231";

		parameters.putInt("biotype_algversion_det_switch", isDetectMotion);            // 是否检测动作
		parameters.putInt("biotype_algversion_det_times", maxDetactMotionNum);         // 动作次数
		parameters.putInt("biotype_algversion_recogmaxfeatnum", maxRecogFeatnum);      // 对比的特征轮数
		parameters.putInt("overtime", timeout);                                        // 动作超时时间
		parameters.putInt("biotype_algversion_time_perdetmotion", timeperdetmotion);   // 单个动作时间
		parameters.putInt("voiceoff", isClosedMusic);                                  // 提示音乐，0打开， 1为关闭
		parameters.putString("timemark", timemark);                                    // 时间标记
		parameters.putInt("AliveLevel", aliveLevel);                                   // 用户选择的安全等级
		parameters.putString("random", random);                                        // 随机数

		// 显示部分数据
		int bottomBackGroundColor = 0;        // 背景底色
		int topBackColor = 0xEE222222;        // 背景顶色
		int displayOri = 90;                  // 人脸方向
		int captureOri = -90;                 // 摄像头方向
		parameters.putInt("bottombackgroundcolor", bottomBackGroundColor);         // 背景底色
		parameters.putInt("topbackgroundcolor", topBackColor);                     // 背景顶色 透明度+颜色
		parameters.putInt("showbackbtn", 1);                                       // 是否显示返回按钮， 0不显示， 1显示
		parameters.putInt("displayOri", displayOri);                               // 人脸显示方向
		parameters.putInt("captureOri", captureOri);                               // 摄像头方向

		// The listener is set before the parameters and the start call so the callbacks reach this
		// activity.
		AERecogManager.getAERecogManager().AEYE_SetListener(this);     // 设置监听器
		AERecogManager.getAERecogManager().AEYE_SetParameter(parameters);
		AERecogManager.getAERecogManager().AEYE_BeginRecog(this);      // 开始识别
	}

	private void showResult() {
		Log.e("YldyzgrzActivity", "showResult");

		// 识别和抓拍两个回调都完成后才跳转结果页
		if (finish == 3) {
			startActivity(intent);
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Closes this screen as well after the default back handling.
		finish();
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
