/*
 * Lets the user enter both an ID card number and a registration number, then opens
 * KsPersonStateDetailActivity with them and the exam serial number. Unlike the tab-2 variant, the
 * ID number is typed here rather than received, and the serial number comes from
 * KsTabActivity.instance. Checks run in a fixed order, ID format first and then a non-empty
 * registration number, so at most one toast appears per click.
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

public class KsPersonStateCxActivity extends Activity {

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
		setContentView(R.layout.ks_information_list_bkztcx);

		etSfzh = (EditText) findViewById(R.id.editText1);
		etBmh = (EditText) findViewById(R.id.editText2);
		// Read once at creation, so it holds the serial number KsTabActivity had when this screen
		// was built, not any later value.
		kslsh = KsTabActivity.instance.s18;
		ImageView bt = (ImageView) findViewById(R.id.img_personStateCx);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both fields are reread on each click, so corrections made after a failed check
				// are used on the next tap.
				sfzh = etSfzh.getText().toString();
				bmh = etBmh.getText().toString();
				if (!VerifyIdCard(sfzh)) {
					Toast.makeText(KsPersonStateCxActivity.this, "请输入正确的身份证号码！",
							1).show();
				} else {
					if (bmh.equals("") || bmh == null) {
						Toast.makeText(KsPersonStateCxActivity.this, "请输入报名号！",
								1).show();
					} else {
						Intent intent = new Intent();
						intent.setClass(KsPersonStateCxActivity.this,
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
	 * Accepts, for example, "123456789012345" (15 digits) or "12345678901234567x" (18 characters,
	 * lowercase x allowed); a 16-digit string fails because neither alternative allows that
	 * length.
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
