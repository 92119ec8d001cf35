/*
 * Drives a RefreshableView that wraps a two-row ListView with synthetic touches on the list, and
 * checks the header's description and update-time texts through a pull, release, refresh and
 * finish cycle. A CountDownLatch records that onRefresh ran and is awaited with a timeout.
 * Robolectric's main looper is advanced by hand so that tasks the view posts take effect before
 * each check.
 */
package com.neusoft.simobile.ggfw.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.lq.R;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 下拉刷新:拉过头部后松手在后台线程刷新,刷新完成后收起并记下时间
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshableViewTest {

	@Test
	public void pullingDownRefreshesAndFinishingHidesTheHeader() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RefreshableView view = new RefreshableView(activity, null);
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "一", "二" }));
		view.addView(list);
		activity.setContentView(view);
		final CountDownLatch refreshed = new CountDownLatch(1);
		view.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			public void onRefresh() {
				refreshed.countDown();
			}
		}, 7);
		// Runs pending main-looper tasks so that setup the view posted has happened before its
		// header texts are read.
		shadowOf(Looper.getMainLooper()).idle();
		TextView description = (TextView) view.findViewById(R.id.description);
		TextView updatedAt = (TextView) view.findViewById(R.id.updated_at);
		assertEquals("暂未更新过", updatedAt.getText().toString());

		// Touches go down at y 10; a move to 100, a 90-unit pull, must show the pull prompt, and a
		// move to 600, a 590-unit pull, must show the release prompt.
		touch(list, MotionEvent.ACTION_DOWN, 10);
		touch(list, MotionEvent.ACTION_MOVE, 100);
		assertEquals("下拉可以刷新", description.getText().toString());
		touch(list, MotionEvent.ACTION_MOVE, 600);
		assertEquals("释放立即刷新", description.getText().toString());
		// Releasing at the full pull switches the header to its refreshing text.
		touch(list, MotionEvent.ACTION_UP, 600);
		assertEquals("正在刷新…", description.getText().toString());
		// Two seconds of looper time let delayed main-thread tasks posted after release run before
		// the latch is awaited.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// await returns false if onRefresh is not called within 5 seconds, failing the assertion.
		assertTrue(refreshed.await(5, TimeUnit.SECONDS));

		// finishRefreshing followed by two more seconds of looper time must bring the header back
		// to its pull prompt.
		view.finishRefreshing();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("下拉可以刷新", description.getText().toString());
		// A fresh pull afterwards must show the update-time text changed from its never-updated
		// value.
		touch(list, MotionEvent.ACTION_DOWN, 10);
		touch(list, MotionEvent.ACTION_MOVE, 100);
		assertEquals("刚刚更新", updatedAt.getText().toString());
	}

	/**
	 * Builds a single-pointer event at x 50 and the given y, dispatches it to the list rather than
	 * to the wrapping view, then returns it to the MotionEvent pool.
	 */
	private static void touch(ListView list, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, 50, y, 0);
		e.setLocation(50, y);
		list.dispatchTouchEvent(e);
		e.recycle();
	}

}
