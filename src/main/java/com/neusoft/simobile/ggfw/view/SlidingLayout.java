/*
 * Lays out two children side by side and slides the first, the menu, by changing its left margin
 * between leftEdge, where it is off screen, and 0, where it covers all but menuPadding of the
 * width. scrollToLeftLayout and scrollToRightLayout set isLeftLayoutVisible at once and then
 * animate the margin frame by frame. Views passed to setScrollEvent send their touches to onTouch,
 * which drags the margin and then snaps by distance or speed. A shared token lets the newest drag
 * or animation cancel older animations.
 */
package com.neusoft.simobile.ggfw.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.neusoft.simobile.ggfw.lq.R;

/**
 * 首页的侧滑菜单：水平排列的两个子布局，第一个是左侧菜单，第二个是主内容。
 * 菜单平时移出屏幕左侧，按菜单按钮或在主内容上向右滑动时滑出，向左滑动或再按按钮时收回。
 * 菜单滑出后主内容右侧仍露出 R.dimen.slidingmenu_offset 的宽度。
 */
public class SlidingLayout extends LinearLayout implements View.OnTouchListener {

	/** 快速滑动时直接完成滑出或收回的速度（像素/秒） */
	private static final int SNAP_VELOCITY = 200;

	private View leftLayout;
	private ViewGroup.MarginLayoutParams leftLayoutParams;
	/** 菜单隐藏时的左边距（负的菜单宽度） */
	private int leftEdge;
	/**
	 * Width in pixels of content still showing when the menu is open.
	 */
	private int menuPadding;
	private int touchSlop;
	private boolean loadOnce;

	/**
	 * Target state, set before the animation finishes; during a drag it still holds the state from
	 * the drag's start.
	 */
	private boolean isLeftLayoutVisible;
	private boolean isSliding;
	private float xDown;
	private VelocityTracker velocityTracker;
	// 每次开始新的滚动动画时加一，旧的动画随之停止
	private int animToken;

	public SlidingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		menuPadding = getResources().getDimensionPixelSize(R.dimen.slidingmenu_offset);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * 第一次布局时确定菜单和主内容的宽度，并把菜单移出屏幕
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Needs both children; with fewer, the params stay null, so touches and scrolls do nothing
		// until a later layout finds two.
		if (changed && !loadOnce && getChildCount() >= 2) {
			loadOnce = true;
			int width = getWidth();
			leftLayout = getChildAt(0);
			leftLayoutParams = (ViewGroup.MarginLayoutParams) leftLayout.getLayoutParams();
			// A 1080-pixel-wide view with a 180-pixel offset gives a 900-pixel menu and a leftEdge
			// of -900.
			leftLayoutParams.width = width - menuPadding;
			leftEdge = -leftLayoutParams.width;
			// Honors a scrollToLeftLayout called before layout, which could only set the flag.
			leftLayoutParams.leftMargin = isLeftLayoutVisible ? 0 : leftEdge;
			leftLayout.setLayoutParams(leftLayoutParams);
			View rightLayout = getChildAt(1);
			ViewGroup.LayoutParams rightLayoutParams = rightLayout.getLayoutParams();
			// The content is as wide as the parent, so with the menu at 0 it is pushed right and
			// 180 pixels of it stay on screen.
			rightLayoutParams.width = width;
			rightLayout.setLayoutParams(rightLayoutParams);
		}
	}

	/**
	 * 在该控件上滑动即可拖出或收回菜单
	 */
	public void setScrollEvent(View view) {
		view.setOnTouchListener(this);
	}

	/**
	 * 菜单是否处于（或正滑向）显示状态
	 */
	public boolean isLeftLayoutVisible() {
		return isLeftLayoutVisible;
	}

	/** 滑出左侧菜单 */
	public void scrollToLeftLayout() {
		isLeftLayoutVisible = true;
		scrollMenuTo(0);
	}

	/** 收回菜单，显示主内容 */
	public void scrollToRightLayout() {
		isLeftLayoutVisible = false;
		scrollMenuTo(leftEdge);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Before the first full layout there is no menu to move.
		if (leftLayoutParams == null) {
			return false;
		}
		// Created on the first event of a gesture and recycled when the gesture ends.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			xDown = event.getRawX();
			isSliding = false;
			// 列表自己要处理按下（点击），其他控件由这里接收后续的滑动
			return !(v instanceof AdapterView);
		case MotionEvent.ACTION_MOVE:
			float distance = event.getRawX() - xDown;
			if (!isSliding) {
				// 菜单隐藏时只认向右滑，显示时只认向左滑
				boolean toward = isLeftLayoutVisible ? distance <= -touchSlop : distance >= touchSlop;
				if (!toward) {
					return false;
				}
				isSliding = true;
				// Stops any running menu animation so the finger owns the margin.
				animToken++;
				// 取消控件已有的按下状态，避免松手时当作点击
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				// Sent to the touched view, not the menu, so its pressed state is cleared.
				v.onTouchEvent(cancel);
				cancel.recycle();
			}
			// The margin follows the finger from the start position: with leftEdge -900, a
			// 300-pixel swipe right from hidden gives -600, and the next line clamps the result to
			// leftEdge..0.
			int margin = (int) distance + (isLeftLayoutVisible ? 0 : leftEdge);
			setMenuMargin(Math.max(leftEdge, Math.min(0, margin)));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean wasSliding = isSliding;
			if (isSliding) {
				isSliding = false;
				// Units of 1000 give pixels per second, the unit of SNAP_VELOCITY.
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getXVelocity();
				// 拖过菜单宽度的一半，或者滑得足够快，就完成这次滑动
				int moved = leftLayoutParams.leftMargin - (isLeftLayoutVisible ? 0 : leftEdge);
				if (isLeftLayoutVisible) {
					if (-moved > -leftEdge / 2 || velocity < -SNAP_VELOCITY) {
						scrollToRightLayout();
					} else {
						scrollToLeftLayout();
					}
				} else {
					// Opens when dragged over half the menu width (450 of 900, by integer
					// division) or flung right faster than 200 px/s; otherwise it slides back.
					if (moved > -leftEdge / 2 || velocity > SNAP_VELOCITY) {
						scrollToLeftLayout();
					} else {
						scrollToRightLayout();
					}
				}
			}
			// Released at the end of every gesture, sliding or not, so the next gesture starts
			// with fresh samples.
			velocityTracker.recycle();
			velocityTracker = null;
			// Consumes the up only after a slide, so a plain tap still reaches the view.
			return wasSliding;
		default:
			return isSliding;
		}
	}

	private void setMenuMargin(int margin) {
		leftLayoutParams.leftMargin = margin;
		leftLayout.setLayoutParams(leftLayoutParams);
	}

	/**
	 * 把菜单的左边距逐帧移到 target
	 */
	private void scrollMenuTo(final int target) {
		if (leftLayoutParams == null) {
			// 还未布局，布局时按 isLeftLayoutVisible 放置
			return;
		}
		final int token = ++animToken;
		// A tenth of the menu width per frame, and at least 1: 90 pixels for a 900-pixel menu, so
		// a full slide takes ten frames.
		final int step = Math.max(1, -leftEdge / 10);
		Runnable r = new Runnable() {
			public void run() {
				if (token != animToken) {
					return;
				}
				// Starts from the current margin, so it continues from a dragged position.
				int margin = leftLayoutParams.leftMargin;
				if (margin > target) {
					margin = Math.max(target, margin - step);
				} else {
					margin = Math.min(target, margin + step);
				}
				setMenuMargin(margin);
				if (margin != target) {
					nextFrame(this);
				}
			}
		};
		nextFrame(r);
	}

	private void nextFrame(Runnable r) {
		// API 16 and later go through SDK16.postOnAnimation; older versions use a 16 ms delay.
		if (Build.VERSION.SDK_INT >= 16) {
			SDK16.postOnAnimation(this, r);
		} else {
			postDelayed(r, 16);
		}
	}
}
