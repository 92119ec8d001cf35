/*
 * Lets the user enter a job-fair name and choose a date range, then opens Zphcx_zphActivity with
 * the name and the range as the extras "zphmc", "starttime" and "endtime". Tapping the date text
 * opens the inner DateDialog. Its two pickers write the chosen days into the activity's sCalendar
 * and eCalendar. Its confirm button formats both days as yyyy-MM-dd, stores them in starttime and
 * endtime, and shows the range in the date text. The search button sends whatever starttime and
 * endtime hold at that moment.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 招聘会信息查询
 */
public class ZphcxActivity extends NmFragmentActivity {

	private EditText zphmc;
	private Button cx;
	private TextView rq;
	/**
	 * Set to the current moment in onCreate and changed only by the start picker's listener, so a
	 * picker the user never moves leaves today's date here.
	 */
	private Calendar sCalendar;
	private Calendar eCalendar;
	/**
	 * Stays null until the dialog's confirm button has been pressed, so a search made before then
	 * sends null for both extras.
	 */
	private String starttime;
	private String endtime;
	/**
	 * Holds the "start 至 end" text last shown in the date view.
	 */
	private String rq_s;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.zphcx);
		setHeadText("招聘会查询");
		
		// Both calendars are created before the date view becomes clickable, because the dialog's
		// listeners and confirm button use them without a null check.
		sCalendar = Calendar.getInstance(); // 获取日历实例
		eCalendar = Calendar.getInstance(); // 获取日历实例
		

		
		zphmc = (EditText) findViewById(R.id.zphmc);
		cx = (Button) findViewById(R.id.cx);
		cx.setOnClickListener(cxzph);
		rq = (TextView) findViewById(R.id.rq);
		rq.setOnClickListener(szrq);
	}

	/**
	 * 选择日期
	 */
	private View.OnClickListener szrq = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 设置日期
			DateDialog d = new DateDialog(ZphcxActivity.this, R.style.dialog);
			// A new dialog is built on each tap, so its pickers reopen at today's date while
			// sCalendar and eCalendar keep the days last chosen. Confirming without moving a
			// picker therefore reuses the earlier range.
			d.show();
		}
	};

	/**
	 * 查询招聘会
	 */
	private View.OnClickListener cxzph = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			Intent intent = new Intent(ZphcxActivity.this,
					Zphcx_zphActivity.class);
			Bundle b = new Bundle();
			// The name is sent as typed, which is an empty string when the field is left blank.
			b.putString("zphmc", zphmc.getText().toString());
			b.putString("starttime", starttime);
			b.putString("endtime", endtime);
			intent.putExtras(b);
			startActivity(intent);
		}

	};
	
	/**
	 * 时间范围选择器
	 */
	public class DateDialog extends AlertDialog {

		private DatePicker startPicker; // 开始DatePicker
		private DatePicker endPicker; // 结束DatePicker

		private int year_start, month_start, day_start;
		private int year_end, month_end, day_end;
		private Button btn_query_condition_ok;

		public DateDialog(Context context, int theme) {
			super(context, theme);
		}

		public DateDialog(Context context) {
			super(context);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.nm_query_condition_dialog);

			startPicker = (DatePicker) findViewById(R.id.dPicker_start);
			endPicker = (DatePicker) findViewById(R.id.dPicker_end);

			btn_query_condition_ok = (Button) findViewById(R.id.btn_query_condition_ok);
			btn_query_condition_ok
					.setOnTouchListener(btn_query_condition_okClickListener);

			// 设置开始日期
			year_start = year_end = Calendar.getInstance().get(Calendar.YEAR);
			// Both ends start at today's year, zero-based month and day. The pickers are
			// initialised from the start values, and their listeners fire only on later user
			// changes, so sCalendar and eCalendar keep their values until a picker is moved.
			month_start = month_end = Calendar.getInstance().get(
					Calendar.MONTH);
			day_start = day_end = Calendar.getInstance().get(
					Calendar.DAY_OF_MONTH);

			// 初始化开始日期picker控件
			startPicker.init(year_start, month_start, day_start,
					startPickerChangedListener);

			// 初始化结束日期picker控件
			endPicker.init(year_start, month_start, day_start,
					endPickerChangedListener);

		}

		/**
		 * 设置开始日期的 Listener
		 */
		DatePicker.OnDateChangedListener startPickerChangedListener = new DatePicker.OnDateChangedListener() {

			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				year_start = year;
				month_start = monthOfYear;
				day_start = dayOfMonth;
				// monthOfYear is zero-based, like Calendar.MONTH, so it goes in unchanged. For
				// example, monthOfYear 2 with day 5 later formats as month 03, day 05.
				sCalendar.set(year, monthOfYear, dayOfMonth);
			}
		};

		/**
		 * 设置结束日期的 Listener
		 */
		DatePicker.OnDateChangedListener endPickerChangedListener = new DatePicker.OnDateChangedListener() {

			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				year_end = year;
				month_end = monthOfYear;
				day_end = dayOfMonth;
				// Mirrors the start listener, writing the end of the range into eCalendar.
				eCalendar.set(year, monthOfYear, dayOfMonth);
			}
		};

		/**
		 * 确定按钮点击处理
		 */
		private View.OnTouchListener btn_query_condition_okClickListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				String start_millis = String.valueOf(year_start)
						+ String.valueOf(month_start)
						+ String.valueOf(day_start);

				String end_millis = String.valueOf(year_end)
						+ String.valueOf(month_end) + String.valueOf(day_end);
				
				// The shown text and the extras come from sCalendar and eCalendar, not from the
				// year_, month_ and day_ fields.
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
				
				String start=sdf.format(sCalendar.getTime()); 
				String end=sdf.format(eCalendar.getTime()); 
				
				starttime=start;
				endtime=end;
				
				// The text goes both to rq_s and to the date view, but the search button reads
				// starttime and endtime rather than this text.
				rq_s=start+" 至 "+end;
				rq.setText(rq_s);
				
				DateDialog.this.dismiss();
				// The handler runs on the first touch event that reaches the button, not on a
				// completed click, and returning false leaves that event unconsumed.
				return false;
			}
		};

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finish() follows the default back handling.
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each analytics agent is resumed here and paused in onPause, so every visible period is
		// recorded.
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
