/*
 * Form for a graduate records query with a name field, a graduation-year field and a school field.
 * Tapping the year field opens a date picker dialog with its month and day columns hidden. The
 * dialog title shows the scrolled year, and the chosen year is written back into the field. The
 * search button requires a name and a year, then starts DzzDaxxActivity with xm, bysj and byyx in
 * a Bundle; the school may be blank. onCreate also loads the area code list into xzqhlist and
 * builds an ArrayAdapter over it.
 */
package com.neusoft.simobile.ggfw.activities.rsrc;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.common.AreacodeDTO;
import com.neusoft.simobile.ggfw.data.fwjg.XZQHBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 毕业高校档案信息查询
 */
public class QueryGxdaxxActivity extends NmFragmentActivity {
	private LinearLayout layout1, layout2, layout3;
	private CustomerDatePickerDialog mDialog;
	private TextView bysj;
	private EditText xm, byyx;
	private Button btnQuery;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	protected View resultView;
	View progressBar;
	protected ListView resultList;
	View conditionbtn, conditionbtnback;
	/**
	 * These start as today's date from setDateTime and afterwards hold the last date picked in the
	 * dialog.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.gxdaxxquery_view);
		setHeadText("查询");
		btnQuery = (Button) findViewById(R.id.btnSearch);
		btnQuery.setOnClickListener(onbuttonclicklistener);
		xm = (EditText) findViewById(R.id.query_input);
		bysj = (TextView) findViewById(R.id.query_input2);

		byyx = (EditText) findViewById(R.id.query_input3);
		layout1 = (LinearLayout) findViewById(R.id.querycondition1);
		layout2 = (LinearLayout) findViewById(R.id.querycondition2);
		layout3 = (LinearLayout) findViewById(R.id.querycondition3);
		bysj.setOnClickListener(bysjOntouch);
		// Each area code entry becomes an XZQHBean carrying its code and name, in list order.
		List<AreacodeDTO> list = CodeList.getAreacodeList(this);
		for (int i = 0; i < list.size(); i++) {
			AreacodeDTO item = list.get(i);
			XZQHBean bean = new XZQHBean(item.getAreacode(), item.getName());
			xzqhlist.add(bean);
		}

		adapter = new ArrayAdapter<XZQHBean>(this,
				android.R.layout.simple_spinner_dropdown_item, xzqhlist);

		setDateTime();
	}

	/**
	 * Initialized at construction, so the list exists before onCreate appends to it.
	 */
	List<XZQHBean> xzqhlist = new ArrayList<XZQHBean>();
	private ArrayAdapter<XZQHBean> adapter;

	@Override
	public void startProgress() {
		// Both methods only change visibility when the views are assigned.
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.GONE);
		}
	}

	@Override
	public void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		if (resultList != null) {
			resultList.setVisibility(View.VISIBLE);
		}
	}

	protected void showConditionLayout() {
	}

	protected void hideCondition() {
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 15);
		startActivity(i);
		finish();
	}

	@SuppressLint("SimpleDateFormat")
	private void updateDateDisplay() {
		// Only the year is displayed; the month and day stay in the fields for the next time the
		// dialog opens.
		String year = "" + mYear;
		bysj.setText(year);
	}

	private View.OnClickListener bysjOntouch = new View.OnClickListener() {

		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View arg0) {
			// The field is cleared first, so if the dialog closes without a date being set it
			// stays empty and the search rejects it.
			bysj.setText("");

			// The dialog opens one year before mYear. On first use that is last year, and after
			// picking year Y it reopens at Y - 1.
			mDialog = new CustomerDatePickerDialog(QueryGxdaxxActivity.this,
					mDateSetListener, mYear - 1, mMonth, mDay);
			mDialog.show();
			// 只保留年份选择，隐藏其余两列

			DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow()
					.getDecorView());
			// When a DatePicker is found, the children at index 2 and 1 of its first child's first
			// child are hidden, leaving the year column. This depends on the picker's internal
			// view layout.
			if (dp != null) {

				((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
						.getChildAt(2).setVisibility(View.GONE);

				((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
						.getChildAt(1).setVisibility(View.GONE);

			}

		}
	};

	private View.OnClickListener onbuttonclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			String Sxm = xm.getText().toString().trim();
			String Sbysj = bysj.getText().toString().trim();
			String Sbyyx = byyx.getText().toString().trim();

			// Name is checked before year, so only the first missing field is reported. School is
			// never checked.
			if (Sxm.equals("")) {
				Toast.makeText(QueryGxdaxxActivity.this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
			} else if (Sbysj.equals("")) {
				Toast.makeText(QueryGxdaxxActivity.this, "请选择毕业时间！", Toast.LENGTH_SHORT).show();
			}
			else {
				// The values travel as one Bundle attached with putExtras under the keys xm, bysj
				// and byyx.
				Intent intent = new Intent(QueryGxdaxxActivity.this, DzzDaxxActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("xm", Sxm);
				bundle.putString("bysj", Sbysj);
				bundle.putString("byyx", Sbyyx);

				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	};

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// All three parts are kept so the next dialog opens relative to this date.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}

	};

	class CustomerDatePickerDialog extends DatePickerDialog {

		public CustomerDatePickerDialog(Context context, OnDateSetListener callBack, int selectYear, int selectMonth, int selectDay) {

			super(context, callBack, selectYear, selectMonth, selectDay);
		}

		@Override
		public void onDateChanged(DatePicker view, int year, int month, int day) {

			super.onDateChanged(view, year, month, day);
			// Runs on every scroll change; it uses the outer mDialog, which is assigned before
			// show is called.
			mDialog.setTitle(year + "年");
		}
	}

	/**
	 * 递归遍历 找到DatePicker
	 */

	private DatePicker findDatePicker(ViewGroup group) {
		// Depth-first search that returns the first DatePicker found. It returns null for a null
		// group or when no descendant is a DatePicker.
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	private void setDateTime() {
		// Calendar.MONTH is zero-based, matching the month argument DatePickerDialog expects.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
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
