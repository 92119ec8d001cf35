/*
 * Lets the user enter a name plus a start and end date, then hands them back to the activity that
 * started this one as a result. Both date fields open the same DatePickerDialog callback, which
 * writes the chosen date into whichever field currently has focus and keeps it in a shared
 * Calendar so the next picker opens on it. Pressing search trims the three texts, puts them in an
 * Intent and finishes with RESULT_OK.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class QueryConditionActivity extends NmFragmentActivity {
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	
	View conditionbtn;
	View conditionbtnback;
	
	View progressBar;
	protected ListView resultList;
	protected View resultView;
	private EditText txtName, txtStartDate,txtEndDate;
	Calendar calendar;
	
	private Button btnQuery;

	
	/**
	 * Shows the spinner and hides the result list while work runs; hideProgress reverses both.
	 */
	@Override
	public void startProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.GONE); 
		}
	}

	@Override
	public void hideProgress() {
		if (progressBar != null)
			progressBar.setVisibility(View.GONE);
		if (resultList != null)
			resultList.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.qzzpcondition);
		setHeadText("查询");
		btnQuery = (Button) findViewById(R.id.btnSearch);
		btnQuery.setOnClickListener(onbuttonclicklistener);
		txtName = (EditText) findViewById(R.id.query_input);
		txtStartDate = (EditText) findViewById(R.id.query_input2);
		txtEndDate = (EditText) findViewById(R.id.query_input3);
		txtStartDate.setOnClickListener(ksrq);
		txtEndDate.setOnClickListener(jsrq);
		// Starts at the current date; DateSet later moves it to each picked date, so either picker
		// opens on the last choice.
		calendar = Calendar.getInstance();
		
	}
	
	/**
	 * The start-date and end-date listeners are identical; which field receives the date is
	 * decided by focus in DateSet, not here.
	 */
	View.OnClickListener ksrq = new View.OnClickListener(){

		@Override
		public void onClick(View arg0) {
			DatePickerDialog datePickerDialog = new DatePickerDialog(
					QueryConditionActivity.this,DateSet,
					calendar.get(Calendar.YEAR), 
					calendar.get(Calendar.MONTH), 
					calendar.get(Calendar.DAY_OF_MONTH));
			datePickerDialog.show();
		}
	};
	View.OnClickListener jsrq = new View.OnClickListener(){

		@Override
		public void onClick(View arg0) {
			DatePickerDialog datePickerDialog = new DatePickerDialog(
					QueryConditionActivity.this,DateSet,
					calendar.get(Calendar.YEAR), 
					calendar.get(Calendar.MONTH), 
					calendar.get(Calendar.DAY_OF_MONTH));
			datePickerDialog.show();
		}
	};
	
	DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, monthOfYear);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			
			// Calendar months count from 0, hence the +1; month 2 and day 5 give "Y-3-5", with no
			// zero padding.
			String date = new StringBuilder().append(year).append("-")
					.append((monthOfYear + 1)).append("-").append(dayOfMonth)
					.toString();
			// Only a focused field is written; if neither has focus, the picked date is kept in
			// calendar but shown nowhere.
			if (txtStartDate.isFocused()) {
				txtStartDate.setText(date);
			}
			if (txtEndDate.isFocused()) {
				txtEndDate.setText(date);
			}
		}
	};

	private View.OnClickListener onbuttonclicklistener = new View.OnClickListener() {

		public void onClick(View view) {
			// Keys acb301, acb30b and acb30c carry name, start and end date; an untouched field
			// sends an empty string, not null.
			String acb301 = txtName.getText().toString().trim();
			String acb30b = txtStartDate.getText().toString().trim();
			String acb30c = txtEndDate.getText().toString().trim();
			
			Intent intent = new Intent();
			intent.putExtra("acb301", acb301);
			intent.putExtra("acb30b", acb30b);
			intent.putExtra("acb30c", acb30c);
			returnToQueryPage(intent);
		}
	};

	
	private void returnToQueryPage(Intent intent) {
		// The result is set before finish so the calling activity receives RESULT_OK together with
		// these extras.
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the calls in onPause so both analytics libraries can time the visit.
		MobclickAgent.onResume(this);
		//统计时长
		StatService.onResume(this);
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	    //统计时长
		StatService.onPause(this);
	}
}
