/*
 * Shows a list of KC44 records and lets the user pick a time range for it. Tapping the condition
 * field opens SettingQueryConditionActivity with request code 100. onActivityResult copies the
 * returned start and end into a KC44DetailParam, and showResultView posts it to the queryKc44
 * endpoint. A KC44DetailParam reply goes to buildResultListData, which stores its records in
 * resultData and binds them through MedicQueryListAdapter. A row tap then reads resultData at the
 * same position and opens MedicAccListItemActivity with that record's fields in a Bundle.
 */
package com.neusoft.simobile.ggfw.activities.medic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.data.medic.KC44;
import com.neusoft.simobile.ggfw.data.medic.KC44DetailParam;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class MedicQueryActivity extends NmFragmentActivity {
	public static final int TIMEVIEW = 2;
	public static final int RESULTVIEW = 1;
	protected ListView listv;
	private TextView txtV_list_item_title_0;
	private TextView txtV_list_item_title_1;
	private TextView txtV_list_item_title_2;
	private TextView txtV_list_item_title_3;
	protected View resultView;
	private List<KC44> resultData;
	ProgressDialog progressBar;
	View conditionbtn;
	View conditionbtnback;
	protected ListView resultList;
	private TextView eTxt_NM_query_input_main;

	/**
	 * This listener and query_OnClickListener open the condition screen the same way, but only
	 * this one is attached, in initVIew.
	 */
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);

		}
	};

	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			Intent intent = new Intent();
			intent.setClass(MedicQueryActivity.this,
					MedicAccListItemActivity.class);
			try {
				Bundle b = new Bundle();
				// resultData is set only by buildResultListData. Before a reply arrives, or for a
				// position past its end, this lookup throws, and the catch below drops the tap
				// without opening anything.
				KC44 entity = resultData.get(position);
				// The keys are the display labels themselves, so the receiving activity can read a
				// value only with the identical string.
				b.putString("类别", entity.bkc003);
				b.putString("待遇划拨年月", entity.bkc004);
				b.putString("消费发生日期", entity.bkc014);
				b.putString("账户（基本）", entity.bkc007);
				b.putString("账户（补充）", entity.bkc008);
				b.putString("账户（补助）", entity.bkc009);
				b.putString("余额（基本）", entity.bkc010);
				b.putString("余额（补充）", entity.bkc011);
				b.putString("余额（补助）", entity.bkc012);
				b.putString("医院名称", entity.bkc006);

				b.putString("记账日期", entity.bkc014);
				intent.putExtras(b);
				startActivity(intent);
			} catch (Exception e) {
			}
		}
	};



	@Override
	public void startProgress() {
		// progressBar is created in initVIew, so this relies on onCreate having run first.
		progressBar.show();
	}

	@Override
	public void hideProgress() {
		progressBar.dismiss();
	}

	/**
	 * Only a KC44DetailParam reply is handled; any other response object is ignored.
	 */
	public void doResponse(Object response) {
		if (response instanceof KC44DetailParam) {
			buildResultListData((KC44DetailParam) response);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.nm_medic_query_page);
		fetchChildView(R.id.layout_nm_medic_query_page);
		// initVIew must run before initData, because initData writes into the header text views
		// that initVIew looks up.
		initVIew();
		initData();
	}

	private void initVIew() {
		resultList = (ListView) findViewById(R.id.listView_nm_medic_query_page);
		resultList.setOnItemClickListener(onclicklist);
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.eTxt_NM_query_input_main);
		eTxt_NM_query_input_main
				.setOnClickListener(eTxt_NM_query_input_mainClickListener);

		txtV_list_item_title_0 = (TextView) findViewById(R.id.txtV_QUREY_list_item_title_0);
		txtV_list_item_title_1 = (TextView) findViewById(R.id.txtV_QUREY_list_item_title_1);
		txtV_list_item_title_2 = (TextView) findViewById(R.id.txtV_QUREY_list_item_title_2);
		txtV_list_item_title_3 = (TextView) findViewById(R.id.txtV_QUREY_list_item_title_3);
		// The fourth header column is hidden, matching the fourth cell the adapter hides in every
		// row, so the header and the rows both show three columns.
		txtV_list_item_title_3.setVisibility(View.GONE);
		progressBar = new ProgressDialog(this);
		progressBar.setTitle("请稍等片刻。。。");
		progressBar.setMessage("正在向服务器申请获取数据。。。");
	}

	private void initData() {

		txtV_list_item_title_0.setText("记账时间");
		txtV_list_item_title_1.setText("记账类型");
		txtV_list_item_title_2.setText("金额");
		setHeadText("医疗账户明细");
		KC44DetailParam requestParam = new KC44DetailParam();

	}

	View.OnClickListener query_OnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);
			
		}
	};

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 is the request code that turnTo uses, so only results from the condition screen it
		// opened are handled, and only when an intent came back.
		if (100 == requestCode) {
			if (data != null) {
				KC44DetailParam requestParam = new KC44DetailParam();
				String condition = data
						.getStringExtra("condition");
				int months = data.getIntExtra(
						"months", -1);
				// The returned condition text is shown as is, and the start and end strings go
				// into the request unchanged.
				eTxt_NM_query_input_main.setText(condition);
				requestParam.setStarttime(data.getStringExtra("start"));
				requestParam.setEndtime(data.getStringExtra("end"));
				showResultView(requestParam);
			}
		}
	}

	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(MedicQueryActivity.this, cls);
		startActivityForResult(intent, 100);
	}


	/**
	 * 创建结果列表，并显示
	 * 
	 * @param param
	 */
	protected void buildResultListData(
			KC44DetailParam param) {
		// If the list view was never found, the reply is dropped and resultData keeps its old
		// value, so row taps still resolve against the previous records.
		if (resultList != null) {
			
			resultData = param.getData();
			// A new adapter is built for each reply rather than updating the old one.
			MedicQueryListAdapter adapter = new MedicQueryListAdapter();
			adapter.setList(resultData);
			resultList.setAdapter(adapter);
		}
	}

	public class MedicQueryListAdapter extends
			DefaultListAdapter<KC44> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The ListView reuses rows, so one is inflated only when none is passed in; the
			// inflater is fetched lazily into the base adapter's inf field.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(
						R.layout.nm_medic_query_page_list_item, parent, false);
			}
			// Backgrounds alternate: positions 0, 2, 4 get lightskyblue and positions 1, 3 get
			// whitesmoke. Both branches set a colour because a reused view keeps its previous one.
			if (position % 2 == 0) {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.lightskyblue));
			} else {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.whitesmoke));
			}
			TextView tv0 = (TextView) convertView
					.findViewById(R.id.nm_query_list_item_0);
			TextView tv1 = (TextView) convertView
					.findViewById(R.id.nm_query_list_item_1);
			TextView tv2 = (TextView) convertView
					.findViewById(R.id.nm_query_list_item_2);
			TextView tv3 = (TextView) convertView
					.findViewById(R.id.nm_query_list_item_3);
			tv3.setVisibility(View.GONE);
			// If the lookup or a field read throws, the row is returned with whatever text it
			// already held.
			try {
				KC44 entity = list.get(position);
				tv0.setText(String.valueOf(entity

				.bkc014));
				tv1.setText(entity.bkc003);
				tv2.setText(entity.bkc016);
			} catch (Exception e) {
			}
			return convertView;
		}
	}

	/**
	 * Every query, whatever its range, goes to the same endpoint and expects a KC44DetailParam
	 * back, which is the type doResponse checks for.
	 */
	protected void showResultView(KC44DetailParam requestParam) {
		String uri = "/busi/kc/queryKc44.do";

		sendJsonRequest(uri, requestParam, KC44DetailParam.class);
	}
}
