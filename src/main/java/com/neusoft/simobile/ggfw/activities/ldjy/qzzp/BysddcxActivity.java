/*
 * Shows a list of Ddcx records and queries the server for new ones by date range. onCreate builds
 * the child layout, fills the list view with ten sample rows, and sets the stored start and end
 * date parts to today. Tapping the condition text opens SettingQueryConditionActivity for request
 * code 100. Its start and end extras go into a DdcxParam, which showResultView sends as a JSON
 * request. A DdcxParam reply reaching doResponse replaces the list adapter, while startProgress
 * and hideProgress share one lazily created progress dialog.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.Ddcx;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.DdcxParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import si.fenvomex.adapter.DefaultListAdapter;

public class BysddcxActivity extends NmFragmentActivity {
	
	/**
	 * Dialog ids passed to showDialog by the start and end date listeners.
	 */
	private static final int DATA_PICKER_START = 100;
	private static final int DATA_PICKER_END = 200;

	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	
	View conditionbtn;
	
	View conditionbtnback;

	private DatePicker date_picker_start;
	private DatePicker date_picker_end;
	
	private int year_start;
	private int month_start;
	private int day_start;
	private int year_end;
	private int month_end;
	private int day_end;

	private TextView eTxt_NM_query_input_main;
	private List<Ddcx> resultData;
	private ImageButton iBtn_nm_query_home;
	
	private TextView txtV_title;
	
	protected View resultView;
	protected ListView listv;
	protected ListView Ddcxtlist;
	/**
	 * Progress Dialog
	 */
	ProgressDialog progressBar;
	
	/**
	 * Holds the sample rows from setTestData. onCreate hands it to the first adapter through a
	 * DdcxParam.
	 */
	List<Ddcx> list = new ArrayList<Ddcx>();
	
    @Override
	public void startProgress() {
		// The dialog is built once and reused, so repeated calls only show it again.
		if (progressBar == null) {
			progressBar = new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}

		progressBar.show();
	}

	@Override
	public void hideProgress() {
		// Does nothing if startProgress has never run.
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	@Override
	public void doResponse(Object response) {
		// Replies of any other type are ignored, leaving the current list in place.
		if (response instanceof DdcxParam) {
			DdcxParam result = (DdcxParam) response;
			buildResultListData(result);
		}

	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The child layout has to be built before the lookups below, which find views inside it.
		buildChildView(R.layout.ddcx_list);
		fetchChildView(R.id.layout_NM_QUERY_page);
		Ddcxtlist=(ListView) findViewById(R.id.ddcxlist);
		eTxt_NM_query_input_main = (TextView)  findViewById(R.id.eTxt_NM_query_input_main);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("高校毕业生到档查询");
		
		 DdcxParam requestParam = new DdcxParam();

		    
	        // Sample rows are shown before any request is sent, so the list is filled as soon as
	        // the screen opens.
	        setTestData();
	        requestParam.setData(list);
			buildResultListData(requestParam);
	        
		
		
		
		// Each date part comes from its own Calendar.getInstance call; the month is the zero-based
		// Calendar value.
		year_start = year_end = Calendar.getInstance().get(Calendar.YEAR);
		month_start = month_end= Calendar.getInstance().get(Calendar.MONTH);
		day_start = day_end= Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

	}
	public void setTestData(){
		// Appends ten rows that are equal except for the two date strings, which end in the loop
		// index 0 to 9. The list is not cleared, so each call adds ten more.
		for(int i=0;i<10;i++){
		Ddcx ddcx = new Ddcx();
		ddcx.setXm("张三");
		ddcx.setByyx("东北大学");
		ddcx.setDazt("转出");
		ddcx.setDdsj("2014-12-1"+i);
		ddcx.setQdsj("2014-12-1"+i);
		ddcx.setQdr("你猜");
		list.add(ddcx);
		}
	}
	
	
	

	private void setCondition(Calendar startCalendar) {
		DdcxParam requestParam =  new DdcxParam();
	    Calendar cd = Calendar.getInstance();
	    // The end time is today as yyyyMMdd in the default locale. The start time is the start
	    // calendar's year and month followed by the literal 00 in the day place, so year Y and
	    // month M give YYYYMM00.
	    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
	    String date = sDateFormat.format(cd.getTime());
	    requestParam.setEndtime(date);

	    SimpleDateFormat sDateFormat2 = new SimpleDateFormat("yyyyMM");
	    String sDate = sDateFormat2.format(startCalendar.getTime());
	    requestParam.setStarttime(sDate+"00");
	    showResultView(requestParam);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Matches the request code used by turnTo. A null Intent, as when the condition screen
		// returns without data, skips the query; the result code is not checked.
		if (100 == requestCode) {
			if (null != data) {
				DdcxParam requestParam = new DdcxParam();
				
    			String start = data.getStringExtra("start");
				String end = data.getStringExtra("end");
	    		requestParam.setStarttime(start);
	    		requestParam.setEndtime(end);
				String condition = data.getStringExtra("condition");
				// The condition text is only displayed; the query uses just the start and end
				// extras.
				eTxt_NM_query_input_main.setText(condition);
				
	    		showResultView(requestParam);
			}
		
		}
		
	}
	
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);
		}
	};
	
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(BysddcxActivity.this, cls);
		// Every screen opened through here uses request code 100, which onActivityResult handles.
		startActivityForResult(intent, 100);
	}
	
	View.OnClickListener query_OnClickListener = new View.OnClickListener(){
	
		
		@Override
		public void onClick(View v) {
			DdcxParam requestParam = new DdcxParam();
    		
			// Parts are joined as a zero-padded yyyyMMdd string; the month is the zero-based
			// Calendar value, so one is added.
			requestParam.setStarttime(String.format(Locale.US, "%04d%02d%02d", year_start, month_start + 1, day_start));
			requestParam.setEndtime(String.format(Locale.US, "%04d%02d%02d", year_end, month_end + 1, day_end));
    		
    		showResultView(requestParam);
			
		}
		
	};
    View.OnClickListener start_onClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			showDialog(DATA_PICKER_START);
		}
    	
    };
    View.OnClickListener end_onClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			showDialog(DATA_PICKER_END);
		}
    	
    };
    
	
	
	@Override
	public void onBackBtnClick() {
		// The header back button acts as the system back key.
		onBackPressed();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	protected void buildResultListData(DdcxParam param) {

		// Without the list view nothing is rebuilt. Each call makes a new adapter, replacing the
		// previous one rather than updating it.
		if (Ddcxtlist != null) {
			
			// The adapter is given param.getData(), and getView reads it through the adapter's
			// own list field, which hides the activity's list of sample rows.
			resultData = param.getData();
			
			MedicQueryListAdapter adapter = new MedicQueryListAdapter();
			adapter.setList(resultData);
			
			Ddcxtlist.setAdapter(adapter);
		
		}

	}

	public void sendRequest(DdcxParam param) {
		
		String uri = "/busi/kc/queryKc43.do";

		// The class passed here is the reply type doResponse tests for.
		sendJsonRequest(uri, param, DdcxParam.class);

	}
	
	protected void showResultView(DdcxParam requestParam) {
		sendRequest(requestParam);
		
	}
	
	public class MedicQueryListAdapter  extends DefaultListAdapter<Ddcx> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View locView = convertView;
		 
			// A recycled row view is reused, and only a missing one is inflated, with the inflater
			// fetched from the activity on first need.
			if (locView == null) {

				if (inf == null) {
					inf = BysddcxActivity.this.getLayoutInflater();
				}
				// 加载layout文件
				locView = inf.inflate(R.layout.ddcx_list_item, parent, false);
			
			}
			TextView xmView = (TextView) locView.findViewById(R.id.xm);
			TextView byyxView = (TextView) locView.findViewById(R.id.byyx);
			TextView ddsjView = (TextView) locView.findViewById(R.id.ddsj);
			TextView daztView = (TextView) locView.findViewById(R.id.dazt);
			TextView qdsjView = (TextView) locView.findViewById(R.id.qdsj);
			TextView qdrView = (TextView) locView.findViewById(R.id.qdr);
			// 显示一条
			try {
				// If reading the row throws, for example for a position beyond the list, the
				// exception is dropped and the view keeps whatever text it already held.
				Ddcx entity = list.get(position);
				xmView.setText(entity.getXm());
				byyxView.setText(entity.getByyx());
				ddsjView.setText(entity.getDdsj());
				daztView.setText(entity.getDazt());
				qdsjView.setText(entity.getQdsj());
				qdrView.setText(entity.getQdr());
			} catch (Exception e) {
			}

		
			return locView;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Resume and pause are forwarded to both analytics services, and the two pairs of calls
		// must stay matched.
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
