/*
 * Shows a countdown on a TextView that stays unclickable: each tick writes the whole seconds left
 * with a retry prompt, and on finish it shows a re-verify label.
 */
package com.syrirex.android.facerecog.countdown;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCountDown extends CountDownTimer {
	private TextView view;

	public TimeCountDown(long millisInFuture, long countDownInterval,
			TextView view) {
		super(millisInFuture, countDownInterval);
		this.view = view;
	}

	@Override
	public void onFinish() {
		view.setText("重新验证");
		view.setClickable(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		view.setClickable(false);
		view.setText(millisUntilFinished / 1000 + "秒后重新获取");
	}

}
