/*
 * Shows a medical account's spending records in a list and lets the user narrow them by date
 * range. sendRequest posts every query to one endpoint with KC95DetailParam as the reply type, and
 * a reply reaching doResponse rebuilds the list adapter from the returned rows. onCreate sends an
 * unfiltered request at once. After that, the condition text opens SettingQueryConditionActivity
 * for a result, and its start, end and condition extras drive a new request in onActivityResult.
 * Tapping a row copies that record's fields into a bundle for MedicDetailsListItemActivity, which
 * works only because resultData is the same list the adapter shows.
 */
package com.neusoft.simobile.ggfw.activities.medic;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.data.medic.KC95;
import com.neusoft.simobile.ggfw.data.medic.KC95DetailParam;
import com.neusoft.simobile.ggfw.lq.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 医疗账户消费明细
 */
public class NmMedicDetailsActivity extends NmFragmentActivity {

	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	private TextView txtV_title;
	private TextView txtV_list_item_title_0;
	private TextView txtV_list_item_title_1;
	private TextView txtV_list_item_title_2;
	private TextView txtV_list_item_title_3;
	private ImageButton iBtn_nm_query_home;
	/**
	 * Created by startProgress on its first call and reused for every later request; it stays null
	 * until then.
	 */
	ProgressDialog progressBar;

	protected ListView listv;
	View conditionbtn;
	View conditionbtnback;


	protected ListView resultList;
	/**
	 * Rows of the latest reply, shared by the list adapter and the item click listener so that a
	 * clicked position maps straight to its record.
	 */
	private List<KC95> resultData;
	protected View resultView;




	private DatePicker date_picker_start;
	private DatePicker date_picker_end;
	/**
	 * Dialog ids passed to showDialog by the start and end date listeners; these are separate from
	 * the request code 100 used with startActivityForResult.
	 */
	private static final int DATA_PICKER_START = 100;
	private static final int DATA_PICKER_END = 200;
	/**
	 * Date parts are stored as Calendar values, so months are zero-based; onCreate sets both
	 * ranges to today, and query_OnClickListener formats them.
	 */
	private int year_start;
	private int month_start;
	private int day_start;

	private int year_end;
	private int month_end;
	private int day_end;

	private TextView eTxt_NM_query_input_main;

	/**
	 * Opens the condition screen with request code 100 through turnTo; the chosen range comes back
	 * through onActivityResult.
	 */
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);
		}
	};

    @Override
    public void startProgress() {
    	// The dialog is built once and later calls only show it again; outside touches cannot
    	// dismiss it while data loads.
    	if(progressBar == null){
        	progressBar = new ProgressDialog(this);
        	progressBar.setTitle("请稍等片刻。。。");
        	progressBar.setMessage("正在获取数据。。。");
        	progressBar.setCanceledOnTouchOutside(false);
    	}
        progressBar.show();
    }

    @Override
    public void hideProgress() {
    	// Guards against hideProgress running before any request has created the dialog.
    	if(progressBar != null){
    		progressBar.dismiss();
    	}
    }

    @Override
    public void doResponse(Object response) {
        // Only replies of the request type are handled; any other object is ignored, and the list
        // keeps its current rows.
        if (response instanceof KC95DetailParam) {
        	buildResultListData((KC95DetailParam)response);
       }
    }

    protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> av, View arg1, int index, long arg3) {
    		Intent intent = new Intent();
    		intent.setClass(NmMedicDetailsActivity.this,
    				MedicDetailsListItemActivity.class);
            	
            	
    		Bundle bundle = new Bundle();

    		// index equals the adapter position because resultList has no header views and the
    		// adapter was given resultData itself.
    		KC95 entity = resultData.get(index);
    		// Each field is stored under a Chinese label key, so the detail screen can find it
    		// only by that exact label.
    		bundle.putString("发生日期", entity.getBkc041());
    		bundle.putString("类别", entity.getBkc042());
    		bundle.putString("医院名称", entity.getBkc006());
    		bundle.putString("总费用", entity.getBkc050());
    		bundle.putString("基本账户支付", entity.getBkc051());
    		bundle.putString("补充账户支付", entity.getBkc052());
    		bundle.putString("补助账户支付", entity.getBkc053());
    		bundle.putString("基本统筹支付", entity.getBkc054());
    		bundle.putString("补助基金支付", entity.getBkc055());
    		bundle.putString("自费", entity.getBkc056());
    		bundle.putString("其它自付", entity.getBkc057());
    		bundle.putString("顺序号", entity.getBkc001());
    		bundle.putString("个人编号", entity.getAac001());
    		intent.putExtras(bundle);
    		startActivity(intent);

    	}
    };
    /**
     * 查询
     */
	View.OnClickListener query_OnClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			// A fresh parameter object is built on every tap, and only the start and end times are
			// set on it; for example month_start 0 becomes 01 and day 5 becomes 05.
			KC95DetailParam requestParam = new KC95DetailParam();
			// Parts are joined as a zero-padded yyyyMMdd string; the month is the zero-based
			// Calendar value, so one is added.
			requestParam.setStarttime(String.format(Locale.US, "%04d%02d%02d",
									  year_start, month_start + 1, day_start));
			requestParam.setEndtime(String.format(Locale.US, "%04d%02d%02d",
									year_end, month_end + 1, day_end));
			showResultView(requestParam);
		}
	};
	/**
	 * 开始时间
	 */
	View.OnClickListener start_onClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			showDialog(DATA_PICKER_START);
		}
	};
	/**
	 * 结束时间
	 */
	View.OnClickListener end_onClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			showDialog(DATA_PICKER_END);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildChildView(R.layout.nm_medic_query_page);

		fetchChildView(R.id.layout_NM_QUERY_page);
		// 创建list item
		resultList = (ListView) findViewById(R.id.listView_nm_medic_query_page);
		// Clicks can only happen once buildResultListData has set an adapter, and by then
		// resultData is filled.
		resultList.setOnItemClickListener(onclicklist);

        txtV_list_item_title_0 = (TextView) findViewById(R.id.txtV_QUREY_list_item_title_0);
        txtV_list_item_title_1 = (TextView) findViewById(R.id.txtV_QUREY_list_item_title_1);
        txtV_list_item_title_2 = (TextView) findViewById(R.id.txtV_QUREY_list_item_title_2);
        txtV_list_item_title_3 = (TextView) findViewById(R.id.txtV_QUREY_list_item_title_3);
        
        txtV_list_item_title_0.setText("发生时间");
        txtV_list_item_title_1.setText("类别");
        txtV_list_item_title_2.setText("总费用");
        txtV_list_item_title_3.setText("消费地点");
        // The fourth header column and the trailing line are hidden to match the rows, where
        // getView hides the fourth cell.
        txtV_list_item_title_3.setVisibility(View.GONE);
        View lastLine = findViewById(R.id.layout_last_line);
        lastLine.setVisibility(View.GONE);
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.eTxt_NM_query_input_main);
		eTxt_NM_query_input_main
				.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("医疗账户消费明细");

		// The first request carries no start or end time, so whatever range the server applies by
		// default fills the list on entry.
		KC95DetailParam requestParam = new KC95DetailParam();
		showResultView(requestParam);

		// The date fields are set only after the first request has gone out; query_OnClickListener
		// is the only code that reads them.
		year_end = year_start = Calendar.getInstance().get(Calendar.YEAR);
		month_end = month_start = Calendar.getInstance().get(Calendar.MONTH);
		day_end = day_start = Calendar.getInstance().get(Calendar.DATE);

	}

        /**
         * Builds a range from cdS's month up to today. The end is today as yyyyMMdd, and the start
         * is cdS as yyyyMM with 00 appended as the day.
         */
        private void setCondition(Calendar cdS) {
        	KC95DetailParam requestParam = new KC95DetailParam();
    		Calendar cd = Calendar.getInstance();
    		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
    		String date = sDateFormat.format(cd.getTime());
    		requestParam.setEndtime(date);
    		
    		SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyyMM");
    		String sDate = sDateFormat1.format(cdS.getTime());
    		requestParam.setStarttime(sDate + "00");
            
    		showResultView(requestParam);
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Request code 100 matches turnTo; a null data intent sends no request and leaves the
			// list as it is.
			if(100 == requestCode && data != null){
				KC95DetailParam requestParam = new KC95DetailParam();
				// start and end are passed through unchanged as the request times, and the
				// condition text is shown in the query field.
				String s = data.getStringExtra("start");
				String e = data.getStringExtra("end");
				requestParam.setStarttime(s);
				requestParam.setEndtime(e);
				String condition = data.getStringExtra("condition");
				eTxt_NM_query_input_main.setText(condition);
				showResultView(requestParam);
			}
		}

		/**
		 * Every screen opened here uses request code 100, the only code that onActivityResult acts
		 * on.
		 */
		private void turnTo(Class<?> cls) {

			Intent intent = new Intent();
			intent.setClass(this, cls);
			startActivityForResult(intent, 100);
		}
		

		public void onBackBtnClick() {
			onBackPressed();
		}
		@Override
		public void onBackPressed() {
			
			// CLEAR_TOP removes the activities above an existing home page in the task, and finish
			// closes this screen in any case.
			Intent i = new Intent();
			i.setClass(this, HomePageActivity.class);
			// 从此界面为起点结束所有的acitivty
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		}
		
		@Override
		protected Dialog onCreateDialog(int id) {
			return null;
		}

	/**
	 * Nothing happens when the list view is missing; otherwise a new adapter replaces the old one,
	 * so each reply shows only its own rows.
	 */
	protected void buildResultListData(KC95DetailParam param) {
		if (resultList != null) {
			resultData = param.getData();
			MedicQueryListAdapter adapter = new MedicQueryListAdapter();

			adapter.setList(resultData);
			resultList.setAdapter(adapter);
		}
	}

	public class MedicQueryListAdapter extends DefaultListAdapter<KC95> {

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// A row is inflated only when no recycled view is given; the inflater is fetched on
			// first use and kept in the inherited inf field.
			if (view == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				view = inf.inflate(R.layout.nm_medic_query_page_list_item, 
						parent, false);
			}

			// Both branches set a colour, so a recycled row never keeps a stale stripe: row 0 is
			// lightskyblue, row 1 whitesmoke, row 2 lightskyblue again.
			if(position%2 == 0){
				view.setBackgroundColor(getResources().getColor(R.color.lightskyblue));
			}else{
				view.setBackgroundColor(getResources().getColor(R.color.whitesmoke));
			}
			
			TextView tv0 = (TextView) view.findViewById(R.id.nm_query_list_item_0);
			TextView tv1 = (TextView) view.findViewById(R.id.nm_query_list_item_1);
			TextView tv2 = (TextView) view.findViewById(R.id.nm_query_list_item_2);
			TextView tv3 = (TextView) view.findViewById(R.id.nm_query_list_item_3);

			// Hidden on every bind to match the hidden fourth header column.
			tv3.setVisibility(View.GONE);
			try {
				KC95 entity = list.get(position);
				
				// The columns show occurrence date, category and total cost, in the order of the
				// header titles set in onCreate.
				tv0.setText(String.valueOf(entity.getBkc041()));
				tv1.setText(entity.getBkc042());
				tv2.setText(entity.getBkc050());
			} catch (Exception e) {
			}
			return view;
		}
	}

	public void sendRequest(KC95DetailParam requestParam) {
		// Relative path handed to sendJsonRequest together with KC95DetailParam as the reply type,
		// which is the type doResponse checks for.
		String uri = "/busi/kc/queryKc95.do";
		sendJsonRequest(uri, requestParam, KC95DetailParam.class);
	}

	/**
	 * Only sends the request; the list changes later, when the reply reaches doResponse.
	 */
	protected void showResultView(KC95DetailParam requestParam) {
		sendRequest(requestParam);

	}

}
