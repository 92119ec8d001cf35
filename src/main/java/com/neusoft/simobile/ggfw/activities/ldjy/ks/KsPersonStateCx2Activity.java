/*
 * Lets the user request the detailed exam status for a person whose ID card number arrives in the
 * launching Intent; only the registration number is typed here. onCreate takes the ID number from
 * the extras and the exam serial number from the static KsTab2Activity.instance. The click handler
 * checks the ID format and then a non-empty registration number. Only when both pass does it open
 * KsPersonStateDetailActivity with kslsh, sfzh and bmh.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.ks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 个人状态查询 */
public class KsPersonStateCx2Activity extends Activity {

	private String sfzh = null;// 身份证号
	private String bmh = null;// 报名号
	private String kslsh = null;// 考试流水号
	/** 身份证号 **/
	EditText etSfzh = null;
	/** 报名号 **/
	EditText etBmh = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ks_information_list_bkztcx2);
		sfzh = getIntent().getExtras().getString("sfzh");
		etBmh = (EditText) findViewById(R.id.editText2);
		// The exam serial number is read from the hosting tab activity's field s18, so this screen
		// relies on KsTab2Activity.onCreate having set instance first.
		kslsh = KsTab2Activity.instance.s18;
		ImageView bt = (ImageView) findViewById(R.id.img_personStateCx);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bmh = etBmh.getText().toString();
				// The ID number cannot be edited on this screen, so a malformed value passed in by
				// the tab host gives this toast on every click; the literal 1 equals
				// Toast.LENGTH_LONG.
				if (!VerifyIdCard(sfzh)) {
					Toast.makeText(KsPersonStateCx2Activity.this, "请输入正确的身份证号码！",
							1).show();
				} else {
					if (bmh.equals("") || bmh == null) {
						Toast.makeText(KsPersonStateCx2Activity.this, "请输入准考证号！",
								Toast.LENGTH_LONG).show();
					} else {
						Intent intent = new Intent();
						intent.setClass(KsPersonStateCx2Activity.this,
								KsPersonStateDetailActivity.class);
						Bundle actionBundle = new Bundle();
						actionBundle.putString("kslsh", kslsh);
						actionBundle.putString("sfzh", sfzh);
						actionBundle.putString("bmh", bmh);
						intent.putExtras(actionBundle);
						startActivity(intent);

					}
				}

			}
		});
	}

	/**
	 * Accepts a 15-digit number or an 18-character one whose last character may be x or X, both
	 * with a non-zero first digit; "12345678901234567X" matches, while "012345678901234" fails on
	 * its leading zero.
	 */
	private boolean VerifyIdCard(String idCard) {
		String reg = "^[1-9]{1}[0-9]{14}$|^[1-9]{1}[0-9]{16}([0-9]|[xX])$";
		Pattern pattern = Pattern.compile(reg);
		Matcher matcher = pattern.matcher(idCard);
		boolean isEffectivity = matcher.matches();
		return isEffectivity;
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
