/*
 * Help pages on a ViewFlipper. turnToNextStep and turnToPreStep override parent hooks; each moves
 * one page with matching slide animations and does nothing at the ends.
 */
package com.neusoft.simobile.ggfw.activities.grzx.help;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 帮助：左右滑动翻看帮助页
 */
public class HelpActivity extends NmFragmentActivity {

	private ViewFlipper viewFlipper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.help);
		setHeadText("帮助");
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper_help);
	}

	/**
	 * 向左滑动显示下一页，到最后一页为止
	 */
	@Override
	public void turnToNextStep() {
		// With 3 pages the indices run 0 to 2; on page 2 the test 2 < 2 fails, so showNext does
		// not wrap to the first page.
		if (viewFlipper.getDisplayedChild() < viewFlipper.getChildCount() - 1) {
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.right_in));
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.left_out));
			// Both animations are set just before the switch, since the flipper plays the ones set
			// at that moment.
			viewFlipper.showNext();
		}
	}

	/**
	 * 向右滑动显示上一页，到第一页为止
	 */
	@Override
	public void turnToPreStep() {
		// On page 0 nothing happens, so showPrevious does not wrap to the last page.
		if (viewFlipper.getDisplayedChild() > 0) {
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.left_in));
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.right_out));
			viewFlipper.showPrevious();
		}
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
