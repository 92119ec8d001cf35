/*
 * Lists pension account records fetched from the server and opens a details page for a tapped row.
 * onCreate sends a default query with an empty parameter. Tapping the query field opens
 * SettingQueryConditionActivity for result code 100, and onActivityResult sends a new query built
 * from either a month count or a start/end range. doResponse passes an AgeAccDateQueryParam reply
 * to buildResultListData, which stores its rows in resultData and sets a new adapter. The item
 * click handler reads resultData by position to build the extras for PensionAccListItemAct.
 */
package com.neusoft.simobile.ggfw;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.data.AgeAccDateQueryParam;
import com.neusoft.simobile.ggfw.data.AgeAccountData;
import com.neusoft.simobile.ggfw.data.InsuQueryParam;
import com.neusoft.simobile.ggfw.lq.R;

import java.text.SimpleDateFormat;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class PensionAccountActivity extends NmFragmentActivity {

	/**
	 * Shows the chosen query condition text and acts as the button that opens the condition
	 * screen.
	 */
	private TextView eTxt_NM_query_input_main;

	private TextView txtV_list_item_title_0;

	private TextView txtV_list_item_title_1;

	private TextView txtV_list_item_title_2;

	private TextView txtV_list_item_title_3;

	protected ListView resultList;

	protected ListView listv;

	/**
	 * Rows from the latest response. The click handler indexes into this list by position, so it
	 * must be the same list given to the adapter.
	 */
	private List<AgeAccountData> resultData;

	/**
	 * Shown and dismissed through the startProgress and hideProgress overrides.
	 */
	private ProgressDialog progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.nm_medic_query_page);
		fetchChildView(R.id.layout_NM_QUERY_page);
		setHeadText("养老账户");
		progressBar = new ProgressDialog(this);
		progressBar.setTitle("请稍等片刻。。。");
		progressBar.setMessage("正在向服务器申请获取数据。。。");
		initVIew();
		initDate();
	}

	private void initVIew() {
		txtV_list_item_title_0 = (TextView) findViewById(R.id.txtV_QUREY_list_item_title_0);
		txtV_list_item_title_1 = (TextView) findViewById(R.id.txtV_QUREY_list_item_title_1);
		txtV_list_item_title_2 = (TextView) findViewById(R.id.txtV_QUREY_list_item_title_2);
		txtV_list_item_title_3 = (TextView) findViewById(R.id.txtV_QUREY_list_item_title_3);
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.eTxt_NM_query_input_main);
		eTxt_NM_query_input_main
				.setOnClickListener(eTxt_NM_query_input_mainClickListener);

		resultList = (ListView) findViewById(R.id.listView_nm_medic_query_page);
		resultList.setOnItemClickListener(listOnItemClickListener);
	}

	/**
	 * The fourth column is hidden here in the header and again in every row by getView, so the
	 * header and rows stay aligned.
	 */
	private void initDate() {
		txtV_list_item_title_0.setText("记账年月");
		txtV_list_item_title_1.setText("单位实缴");
		txtV_list_item_title_2.setText("个人实缴");
		txtV_list_item_title_3.setText("消费地点");
		txtV_list_item_title_3.setVisibility(View.GONE);
		View lastLine = findViewById(R.id.layout_last_line);
		lastLine.setVisibility(View.GONE);
		// No month or range is set, so the first request uses the server's default period.
		InsuQueryParam requestParam = new InsuQueryParam();
		showResultView(requestParam);
	}

	protected void showResultView(InsuQueryParam requestParam) {
		// Passing AgeAccDateQueryParam.class as the reply type is what lets doResponse recognise
		// the reply with instanceof.
		String uri = this.getString(R.string.do_insu_age);
		sendJsonRequest(uri, requestParam, AgeAccDateQueryParam.class);
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	/**
	 * Back returns to HomePageActivity. FLAG_ACTIVITY_CLEAR_TOP removes the activities above it in
	 * the task, including this one, instead of returning to whatever screen came before.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, HomePageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			turnToPage(SettingQueryConditionActivity.class);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 is the request code used by turnToPage. A null intent leaves the current query text
		// and results unchanged.
		if (100 == requestCode) {
			if (data != null) {
				InsuQueryParam requestParam = new InsuQueryParam();
				String condition = data.getStringExtra("condition");
				// -1 marks that no month count was returned. For example, months 6 calls
				// setMonth(6), while -1 falls back to the start and end strings.
				int months = data.getIntExtra("months", -1);
				eTxt_NM_query_input_main.setText(condition);
				if (months == -1) {
					String st = data.getStringExtra("start");
					String et = data.getStringExtra("end");
					requestParam.setEt(et);
					requestParam.setSt(st);
				} else {
					requestParam.setMonth(months);
				}
				showResultView(requestParam);
			}
		}
	}

	protected AdapterView.OnItemClickListener listOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Any exception while building the extras ends the tap without opening the details
			// page.
			try {
				Intent intent = new Intent();
				intent.setClass(PensionAccountActivity.this,
						PensionAccListItemAct.class);
				Bundle bundle = new Bundle();
				AgeAccountData entity = resultData.get(position);
				// Both dates are formatted as a four-digit year and a two-digit month. This is the
				// same pattern getView uses for the first column.
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM");
				String time = sDateFormat.format(entity.getTime());
				String settper = sDateFormat.format(entity.getSettper());
				bundle.putString("记账年月", time);
				bundle.putString("费款所属期", settper);
				bundle.putString("缴费单位", entity.getUnit());
				// The wage goes through String.valueOf. The other amounts are put exactly as their
				// getters return them.
				bundle.putString("缴费基数", String.valueOf(entity.getWage()));

				bundle.putString("单位实缴划账户金额", entity.getUnitcon());
				bundle.putString("个人实缴余额", entity.getIndcon());
				bundle.putString("统筹结算", entity.getBalance());
				intent.putExtras(bundle);
				startActivity(intent);
			} catch (Exception e) {
			}
		}
	};

	private void turnToPage(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		this.startActivityForResult(intent, 100);
	}

	@Override
	public void startProgress() {
		progressBar.show();
	}

	@Override
	public void hideProgress() {
		progressBar.dismiss();
	}

	@Override
	public void doResponse(Object response) {
		if (response instanceof AgeAccDateQueryParam) {
			AgeAccDateQueryParam queryParam = (AgeAccDateQueryParam) response;
			buildResultListData(queryParam);
		}
	}

	protected void buildResultListData(AgeAccDateQueryParam queryParam) {
		// Every response builds a fresh adapter, which replaces the previous rows rather than
		// appending to them.
		if (resultList != null) {
			resultData = queryParam.getData();
			PensionAccountAdapter adapter = new PensionAccountAdapter();
			adapter.setList(resultData);
			resultList.setAdapter(adapter);
		}
	}

	public class PensionAccountAdapter extends
			DefaultListAdapter<AgeAccountData> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as is. The inflater is fetched once and kept in the
			// inherited inf field.
			if (null == convertView) {
				if (null == inf) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.nm_medic_query_page_list_item, parent,
						false);
			}
			// The background is set on every call, because a recycled view may still carry the
			// other colour. Even positions get lightskyblue and odd positions get whitesmoke.
			if (position % 2 == 0) {
				convertView.setBackgroundColor(PensionAccountActivity.this
						.getResources().getColor(R.color.lightskyblue));
			} else {
				convertView.setBackgroundColor(PensionAccountActivity.this
						.getResources().getColor(R.color.whitesmoke));
			}
			TextView tv0 = ((TextView) convertView
					.findViewById(R.id.nm_query_list_item_0));
			TextView tv1 = ((TextView) convertView
					.findViewById(R.id.nm_query_list_item_1));
			TextView tv2 = ((TextView) convertView
					.findViewById(R.id.nm_query_list_item_2));
			TextView tv3 = ((TextView) convertView
					.findViewById(R.id.nm_query_list_item_3));
			tv3.setVisibility(View.GONE);
			// If reading the entity throws, the row keeps whatever text the inflated or recycled
			// view already had.
			try {
				AgeAccountData entity = list.get(position);
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM");
				tv0.setText(sDateFormat.format(entity.getTime()));
				tv1.setText(entity.getUnitcon());
				tv2.setText(entity.getIndcon());
			} catch (Exception e) {
			}
			return convertView;
		}
	};

}
