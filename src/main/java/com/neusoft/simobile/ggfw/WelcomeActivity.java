/*
 * Shows a two-image welcome carousel paged by horizontal flings, and at startup requests code
 * lists from the server and stores them in the local database. The base class delivers the server
 * reply to doResponse, which saves only CodeListParam results. Flinging past the last image,
 * tapping the enter button or pressing back all go through turnToWhichPage. That method opens
 * MorePage when the "come from" extra is "MorePage", and otherwise opens VisitorMainActivity.
 */
package com.neusoft.simobile.ggfw;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.activities.MorePage;
import com.neusoft.simobile.ggfw.constant.Util;
import com.neusoft.simobile.ggfw.data.common.AreacodeDTO;
import com.neusoft.simobile.ggfw.data.common.CodeListDTO;
import com.neusoft.simobile.ggfw.data.common.CodeListParam;
import com.neusoft.simobile.ggfw.db.DatabaseManager;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.visitor.VisitorMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class WelcomeActivity extends CustomNetworkFrameActivity implements GestureDetector.OnGestureListener,ViewSwitcher.ViewFactory{
	private ImageView point1, point2;
	private ImageSwitcher is;
	/**
	 * The length of this array sets the paging bounds in goNext and goPrevious.
	 */
	static final int[] image = {R.drawable.welcome_img_swtich_1,R.drawable.welcome_img_swtich_2};
	//标识point指向第几个页面；共2个页面；
	private int pointPosition = 0;
	private ImageButton imgbtn_welcome_enter;

	private GestureDetector mGesturedetector;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGesturedetector = new GestureDetector(this, this);
		setContentView(R.layout.nm_welcome_page);
		point1 = (ImageView) findViewById(R.id.point1);
		point2 = (ImageView) findViewById(R.id.point2);
		is = (ImageSwitcher) findViewById(R.id.switcher);
		is.setFactory(this);
		Drawable bmp = new BitmapDrawable(getResources(),
				Util.readBitMap(this, image[0]));
		is.setImageDrawable(bmp);
		is.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		is.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));
		imgbtn_welcome_enter = (ImageButton) findViewById(R.id.imgbtn_welcome_enter);
		imgbtn_welcome_enter.setOnClickListener(btn_closeClickListener);
		// Sent once per creation; the result arrives later through doResponse.
		sendRequest(new CodeListParam());
	}
	public void sendRequest(CodeListParam p){
		String uri = "/common/codelist.action";
		sendJsonRequest(uri, p, CodeListParam.class);
	}
	@Override
	public void doResponse(Object r) {
		super.doResponse(r);
		// Other response types are passed to the base class only and are not stored.
		if(r instanceof CodeListParam){
			putToDB((CodeListParam)r);
		}
	}
	public void goNext() {
		// At the last image a forward fling leaves the activity instead of wrapping around.
		// Because of the bound check, the modulo never changes the value (0→1, and 1 % 2 = 1).
		if (pointPosition < image.length - 1) {
			pointPosition++;
			pointPosition = Math.abs(pointPosition % image.length);
			Drawable bmp = new BitmapDrawable(getResources(), Util.readBitMap(this, image[pointPosition]));
			is.setImageDrawable(bmp);
			changePoint(true);
		} else {
			// 进入应用
			turnToWhichPage();
		}
	}
	public void goPrevious() {
		if (pointPosition > 0) {
			pointPosition--;
			pointPosition = Math.abs(pointPosition % image.length);
			Drawable bmp = new BitmapDrawable(getResources(), Util.readBitMap(this, image[pointPosition]));
			is.setImageDrawable(bmp);
			changePoint(false);
		}
	}
	/**
	 * With only two images, true means the second one is showing: point2 is highlighted and the
	 * enter button appears. False reverses both.
	 */
	private void changePoint(Boolean preOrNext){
		if(preOrNext) {
			imgbtn_welcome_enter.setVisibility(View.VISIBLE);
			point1.setImageResource(R.drawable.nm_point);
			point2.setImageResource(R.drawable.nm_point_hover);
		}else {
			point1.setImageResource(R.drawable.nm_point_hover);
			point2.setImageResource(R.drawable.nm_point);
			imgbtn_welcome_enter.setVisibility(View.GONE);
		}
	}
	// 由来源页面决定去向；
	View.OnClickListener btn_closeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			turnToWhichPage();
		}
	};
	/**
	 * The extra key contains a space ("come from"); any other value, or none, leads to the visitor
	 * main page.
	 */
	private void turnToWhichPage() {
		// 如果来自于更多跳转，则返回更多页；否则登录;
		String turnTag = getIntent().getStringExtra("come from");
		if("MorePage".equals(turnTag)) {
			Intent i = new Intent();
			i.setClass(WelcomeActivity.this, MorePage.class);
			startActivity(i);
			finish();
		}else {
			turnToLoginPage();
		}		
	}
	private void turnToLoginPage() {
		Intent i = new Intent();
		i.setClass(WelcomeActivity.this, VisitorMainActivity.class);
		startActivity(i);
		finish();
	}
	@Override
	public void onBackPressed() {
		// Back acts like the enter button and never returns to an earlier screen.
		turnToWhichPage();
	}
	/****************************下面完全是左右滑动*******************************/
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch on the activity goes to the detector, which calls onFling for swipes.
		return mGesturedetector.onTouchEvent(event);// 用GestureDetector的onTouch来监听点击事件
	}
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	/**
	 * 
	 * 「向左滑动」自动调用 「向左滑动」事件方法 下一下
	 * 「向右滑动」自动调用方法 上一页
	 * 
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A fling counts only with more than 100 px horizontal travel and more than 150 px/s
		// speed. For example, x going from 400 to 250 at -800 px/s moves forward.
		if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 150) {
			// Fling left
			goNext();
		} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 150) {
			goPrevious();
		}
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Called by the ImageSwitcher to build the image views it alternates between, each filling the
	 * frame and scaled to fit.
	 */
	@Override
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return i;
	}
	/**
	 * Hands both lists from the reply to DatabaseManager, code list entries first and then area
	 * codes.
	 */
	private void putToDB(CodeListParam param) {
		DatabaseManager dbm = new DatabaseManager(this);
		List<CodeListDTO> listcodelist = param.getListCodeDTO();
		List<AreacodeDTO> listareacode = param.getListAreaDTO();
		dbm.insert_aa10(listcodelist);
		dbm.insert_aa26(listareacode);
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
