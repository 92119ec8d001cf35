/*
 * Shows a medical-account summary by writing a KC02 reply field by field into text views, and lets
 * swipes or the image listener move on to the detail list in MedicQueryActivity. send posts a KC02
 * request to the getKc02 endpoint. doResponse passes a KC02 reply to setValue after the base
 * handler has seen it. Back navigation returns to HomePageActivity rather than the previous
 * screen.
 */
package com.neusoft.simobile.ggfw.activities.medic;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.medic.KC02;
import com.neusoft.simobile.ggfw.lq.R;

public class MedicYLZHActivity extends NmFragmentActivity {

	private TextView gxsj;
	private TextView aae001;
	private TextView bkc010;
	private TextView bkc020;
	private TextView bkc021;
	private TextView bkc022;
	private TextView bkc030;
	private TextView bkc031;
	private TextView bkc032;
	private TextView bkc033;
	private TextView bkc034;
	private TextView bkc035;

	private KC02 kc02;
	private ImageButton ImageButton1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ylzh_of_medic);
	}

	private void initData() {
		setHeadText("医疗账户");
		send(kc02);

	}

	private View.OnClickListener imageQuery =  new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			turnToNextStep();
		}
	};
	
	private void send(KC02 request) {
		String uri = "/busi/kc/getKc02.do";

		sendJsonRequest(uri, request, KC02.class);
	}

	@Override
	public void doResponse(Object response) {
		super.doResponse(response);
		// Other response types are left to the base class call above.
		if (response instanceof KC02) {
			System.out.println(response.toString());
			setValue((KC02) response);
		}
	}

	private void setValue(KC02 data) {
		// Each getter's value goes into the text view named after the same field.
		gxsj.setText(data.getGxsj());
		aae001.setText(data.getAae001());
		bkc010.setText(data.getBkc010());
		bkc020.setText(data.getBkc020());
		bkc021.setText(data.getBkc021());
		bkc022.setText(data.getBkc022());
		bkc030.setText(data.getBkc030());
		bkc031.setText(data.getBkc031());
		bkc032.setText(data.getBkc032());
		bkc033.setText(data.getBkc033());
		bkc034.setText(data.getBkc034());
		bkc035.setText(data.getBkc035());
	}
	
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, HomePageActivity.class);
		// CLEAR_TOP removes any activities stacked above an existing HomePageActivity, and finish
		// closes this one, so back never returns here.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A swipe counts only when it travels over 100 pixels horizontally at over 150 pixels per
		// second. For example, moving from x 400 to x 250 at velocity -300 is leftward and opens
		// the next step. The mirror movement calls turnToPreStep, which does nothing here.
		if (e1.getX() - e2.getX() > 100.0F
				&& Math.abs(velocityX) > 150.0F) {
			turnToNextStep();// 下一个activity
		} else if (e2.getX() - e1.getX() > 100.0F
				&& Math.abs(velocityX) > 150.0F) {

			turnToPreStep();

		}
		// Returning false reports the fling as not consumed.
		return false;
	}
	
	@Override
	public void turnToNextStep() {
		Intent intent = new Intent(this, MedicQueryActivity.class);
		startActivity(intent);
	}

	
	@Override
	public void turnToPreStep() {
		
	}

}
