/*
 * Wraps a list in a vertical LinearLayout whose first child is a header held above the top edge by
 * a negative top margin; pulling down while the list is at its top raises that margin. onTouch
 * receives the list's events through a touch listener installed at first layout, moves the margin
 * with setHeaderTop, and moves the status through changeStatus, which redraws the arrow and text.
 * Releases and finishRefreshing animate the margin with scrollHeaderTo, and a shared animation
 * token lets only the newest animation or drag move it. The time of the last refresh is kept in
 * SharedPreferences under a key per id.
 */
package com.neusoft.simobile.ggfw.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.lq.R;

/**
 * 下拉刷新容器：布局中包住一个列表（ListView），在列表顶端向下拉出头部（R.layout.pull_to_refresh），
 * 松手后在后台线程调用 PullToRefreshListener.onRefresh()，调用方处理完后调用 finishRefreshing() 收起头部。
 * 每个 id 各自记录上次刷新的时间，显示在头部。
 */
public class RefreshableView extends LinearLayout implements View.OnTouchListener {

	/** 下拉状态 */
	public static final int STATUS_PULL_TO_REFRESH = 0;
	/** 释放立即刷新状态 */
	public static final int STATUS_RELEASE_TO_REFRESH = 1;
	/** 正在刷新状态 */
	public static final int STATUS_REFRESHING = 2;
	/** 刷新完成或未刷新状态 */
	public static final int STATUS_REFRESH_FINISHED = 3;

	/** 头部每步移动的像素 */
	private static final int SCROLL_SPEED = 20;
	/** 存放上次刷新时间的键前缀，后接 id */
	private static final String UPDATED_AT = "updated_at";

	/**
	 * Durations in milliseconds for the elapsed-time text; a month is 30 days and a year is 12
	 * such months, so one year means 360 days.
	 */
	private static final long ONE_MINUTE = 60 * 1000;
	private static final long ONE_HOUR = 60 * ONE_MINUTE;
	private static final long ONE_DAY = 24 * ONE_HOUR;
	private static final long ONE_MONTH = 30 * ONE_DAY;
	private static final long ONE_YEAR = 12 * ONE_MONTH;

	private PullToRefreshListener mListener;
	/**
	 * Suffix of the preference key; it stays -1 until setOnRefreshListener, so times recorded
	 * before then go under "updated_at-1".
	 */
	private int mId = -1;
	private SharedPreferences preferences;

	private View header;
	private ProgressBar progressBar;
	private ImageView arrow;
	private TextView description;
	private TextView updateAt;
	private ViewGroup.MarginLayoutParams headerLayoutParams;

	/** 头部完全隐藏时的上边距（负的头部高度） */
	private int hideHeaderHeight;
	private int currentStatus = STATUS_REFRESH_FINISHED;
	private AbsListView listView;
	private boolean loadOnce;
	/**
	 * True once a downward move has passed the slop with the list at its top; while true, moves
	 * are consumed and the list does not scroll.
	 */
	private boolean dragging;
	/**
	 * Screen coordinate, because the list itself shifts down as the header margin grows, which
	 * would skew coordinates measured relative to the list.
	 */
	private float yDown;
	private int touchSlop;
	// 每次开始新的滚动动画时加一，旧的动画随之停止
	private int animToken;

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// One preferences file is shared by every instance; the id suffix keeps their times apart.
		preferences = context.getSharedPreferences("RefreshableView", Context.MODE_PRIVATE);
		// With a null root the inflated view is returned unattached, and its layout params come
		// from the addView call below.
		header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh, null, true);
		progressBar = (ProgressBar) header.findViewById(R.id.progress_bar);
		arrow = (ImageView) header.findViewById(R.id.arrow);
		description = (TextView) header.findViewById(R.id.description);
		updateAt = (TextView) header.findViewById(R.id.updated_at);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setOrientation(VERTICAL);
		// 头部放在最前面，布局中的列表排在它后面
		addView(header, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Kept so the top margin can be changed in place; the cast works because
		// LinearLayout.LayoutParams extends MarginLayoutParams.
		headerLayoutParams = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
		// Runs while mId is still -1, so the text reflects that key until setOnRefreshListener
		// reloads it.
		refreshUpdatedAtValue();
		updateHeaderView();
	}

	/**
	 * 第一次布局时把头部移出屏幕，并接管列表的触摸事件
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed && !loadOnce) {
			loadOnce = true;
			// The header height is known only after layout; a 60-pixel header gives -60, the
			// margin at which it sits fully above the top.
			hideHeaderHeight = -header.getHeight();
			// A refresh already in progress keeps its header visible.
			if (currentStatus != STATUS_REFRESHING) {
				// 布局前发出的收起动画不知道头部高度，作废
				animToken++;
				setHeaderTop(hideHeaderHeight);
			}
			// Only the first AbsListView child gets the listener; without one, no touch reaches
			// onTouch.
			for (int i = 0; i < getChildCount(); i++) {
				if (getChildAt(i) instanceof AbsListView) {
					listView = (AbsListView) getChildAt(i);
					listView.setOnTouchListener(this);
					break;
				}
			}
		}
	}

	/**
	 * 注册下拉刷新的监听器
	 * 
	 * @param listener 监听器，onRefresh 在后台线程调用
	 * @param id 区分各界面上次刷新时间的编号
	 */
	public void setOnRefreshListener(PullToRefreshListener listener, int id) {
		mListener = listener;
		mId = id;
		// Reloads the elapsed text from the new id's key.
		refreshUpdatedAtValue();
	}

	/**
	 * 刷新完成后调用，记录刷新时间并收起头部
	 */
	public void finishRefreshing() {
		// Only a real refresh records a time; calling this while idle just hides the header.
		if (currentStatus == STATUS_REFRESHING) {
			preferences.edit().putLong(UPDATED_AT + mId, System.currentTimeMillis()).commit();
		}
		currentStatus = STATUS_REFRESH_FINISHED;
		// This changes views, so it has to run on the UI thread, not on the thread that runs
		// onRefresh.
		updateHeaderView();
		// Takes a new token, which also stops an unfinished scroll toward the refresh position;
		// because refresh is false, nothing is called on arrival.
		scrollHeaderTo(hideHeaderHeight, false);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// During a refresh the list gets every event and the header stays where the refresh put
		// it.
		if (currentStatus == STATUS_REFRESHING) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning false lets the list see the down and handle taps and scrolls as usual.
			yDown = event.getRawY();
			dragging = false;
			return false;
		case MotionEvent.ACTION_MOVE:
			float distance = event.getRawY() - yDown;
			if (!dragging) {
				// 只有列表已在顶端、并且向下拉过一段距离才开始拉出头部
				if (distance < touchSlop || listView.canScrollVertically(-1)) {
					return false;
				}
				dragging = true;
				// Stops any header animation so the drag owns the margin.
				animToken++;
				// 取消列表已有的按下状态，避免松手时当作点击
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				listView.onTouchEvent(cancel);
				cancel.recycle();
				// Updates the elapsed text as the header comes into view.
				refreshUpdatedAtValue();
			}
			// Subtracting the slop makes the header start from hidden, and halving adds
			// resistance: with slop 16, a 60-pixel header and a 200-pixel pull, top is
			// (200-16)/2-60 = 32.
			int top = (int) ((distance - touchSlop) / 2) + hideHeaderHeight;
			if (top <= hideHeaderHeight) {
				// 推回到顶，交还给列表
				dragging = false;
				setHeaderTop(hideHeaderHeight);
				changeStatus(STATUS_REFRESH_FINISHED);
				return false;
			}
			setHeaderTop(top);
			// Above margin 0 the whole header is visible, so a release now refreshes: 32 gives
			// release-to-refresh, and -10 gives pull-to-refresh.
			changeStatus(top > 0 ? STATUS_RELEASE_TO_REFRESH : STATUS_PULL_TO_REFRESH);
			// Consuming the move keeps the list from scrolling under the header.
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!dragging) {
				return false;
			}
			dragging = false;
			if (currentStatus == STATUS_RELEASE_TO_REFRESH) {
				changeStatus(STATUS_REFRESHING);
				// The listener is called only after the header arrives at margin 0.
				scrollHeaderTo(0, true);
			} else {
				changeStatus(STATUS_REFRESH_FINISHED);
				scrollHeaderTo(hideHeaderHeight, false);
			}
			return true;
		default:
			// Other actions, such as extra pointers, are consumed only during a drag.
			return dragging;
		}
	}

	private void changeStatus(int status) {
		// Views are updated only on a real change, since every move calls this.
		if (currentStatus != status) {
			currentStatus = status;
			updateHeaderView();
		}
	}

	private void setHeaderTop(int top) {
		headerLayoutParams.topMargin = top;
		// Setting the params again requests a layout, which moves the list along with the header.
		header.setLayoutParams(headerLayoutParams);
	}

	/**
	 * 把头部逐步移到 target；refresh 为 true 时到位后在后台线程调用监听器
	 */
	private void scrollHeaderTo(final int target, final boolean refresh) {
		// Earlier runs hold a different token and stop on their next step.
		final int token = ++animToken;
		post(new Runnable() {
			public void run() {
				if (token != animToken) {
					return;
				}
				// Moves from the current margin, so it continues from wherever a drag left off.
				int top = headerLayoutParams.topMargin;
				if (top > target) {
					// Steps of 20 pixels, clamped at the target: going from 32 to 0 takes two
					// steps, to 12 and then 0.
					top = Math.max(target, top - SCROLL_SPEED);
				} else {
					top = Math.min(target, top + SCROLL_SPEED);
				}
				setHeaderTop(top);
				if (top != target) {
					// About 10 ms between steps; going from -60 to 0 takes three steps.
					postDelayed(this, 10);
				} else if (refresh) {
					startRefresh();
				}
			}
		});
	}

	private void startRefresh() {
		// Copied to a final local so the thread uses the listener present at this moment.
		final PullToRefreshListener listener = mListener;
		if (listener == null) {
			// With no listener, this records the time and hides the header at once.
			finishRefreshing();
			return;
		}
		// Starts a new thread for each refresh, so onRefresh may block; its results must be
		// brought back to the UI thread before finishRefreshing.
		new Thread() {
			public void run() {
				listener.onRefresh();
			}
		}.start();
	}

	/**
	 * 按当前状态更新头部的箭头、进度条和文字
	 */
	private void updateHeaderView() {
		if (currentStatus == STATUS_REFRESHING) {
			description.setText(getResources().getString(R.string.refreshing));
			progressBar.setVisibility(View.VISIBLE);
			arrow.setVisibility(View.GONE);
		} else {
			if (currentStatus == STATUS_RELEASE_TO_REFRESH) {
				description.setText(getResources().getString(R.string.release_to_refresh));
				// Turned half a turn from its orientation while pulling.
				arrow.setRotation(180f);
			} else {
				description.setText(getResources().getString(R.string.pull_to_refresh));
				arrow.setRotation(0f);
			}
			progressBar.setVisibility(View.GONE);
			arrow.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示距上次刷新过了多久
	 */
	private void refreshUpdatedAtValue() {
		// A value of -1 marks a key that was never written.
		long lastUpdateTime = preferences.getLong(UPDATED_AT + mId, -1);
		long timePassed = System.currentTimeMillis() - lastUpdateTime;
		String value;
		if (lastUpdateTime == -1) {
			value = getResources().getString(R.string.not_updated_yet);
		} else if (timePassed < 0) {
			value = getResources().getString(R.string.time_error);
		} else if (timePassed < ONE_MINUTE) {
			value = getResources().getString(R.string.updated_just_now);
		} else {
			String timeText;
			// Integer division truncates: 90 seconds shows 1 minute, and 150 minutes shows 2
			// hours.
			if (timePassed < ONE_HOUR) {
				timeText = (timePassed / ONE_MINUTE) + "分钟";
			} else if (timePassed < ONE_DAY) {
				timeText = (timePassed / ONE_HOUR) + "小时";
			} else if (timePassed < ONE_MONTH) {
				timeText = (timePassed / ONE_DAY) + "天";
			} else if (timePassed < ONE_YEAR) {
				timeText = (timePassed / ONE_MONTH) + "个月";
			} else {
				timeText = (timePassed / ONE_YEAR) + "年";
			}
			// The count with its unit suffix is passed as the format argument of updated_at.
			value = getResources().getString(R.string.updated_at, timeText);
		}
		updateAt.setText(value);
	}

	/**
	 * 下拉刷新的监听器
	 */
	public interface PullToRefreshListener {
		/**
		 * 刷新时在后台线程调用，可在这里发出刷新的请求
		 */
		void onRefresh();
	}
}
