/*
 * Shows a list of score records fetched from a remote query page, filtered by the "number" and
 * "vparam3" strings passed in the starting Intent. init reads those extras, plus two quoted,
 * comma-separated lists that choose which fields each row shows and how each is labelled, and then
 * calls sendRequest. sendRequest fetches JSON with OkHttpUtils, parses it with Gson and passes it
 * to buildResultListData, which fills loadedData and the adapter. The action field is set before
 * each sendRequest call and tells buildResultListData whether to replace the list (1 for the first
 * load or new conditions, 2 for pull-to-refresh) or append to it (3 for load more). After each
 * response, the footer button's state is worked out again by comparing the loaded size with the
 * server's count.
 */
package com.neusoft.simobile.ggfw.activities.rsrc;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.fwjg.QueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.rsrc.dto.RsrcCommmonBean;
import com.neusoft.simobile.ggfw.activities.rsrc.dto.RsrcCommmonBeanWrap;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import si.fenvomex.adapter.DefaultListAdapter;

public class SzyfcjcxQueryResultActivity extends NmFragmentActivity {
	private TextView eTxt_NM_query_input_main;
	private QueryListAdapter adapter;
	private RefreshableView refreshableView;
	private Button loadMoreButton;
	private View loadMoreView;
	private List<RsrcCommmonBean> loadedData;
	/**
	 * Mode for the next response: 1 and 2 replace loadedData and 3 appends. It must be set before
	 * sendRequest, because buildResultListData reads it only when the asynchronous response
	 * arrives.
	 */
	private int action;
	/**
	 * Total count reported by the server in the last parsed response; changeButtonStatus compares
	 * it with loadedData.size().
	 */
	private int listsize = 0;

	/**
	 * Page counter that loadMore advances and that pull-to-refresh and a return from the condition
	 * screen reset to 1.
	 */
	int pageNo = 1;
	int pageSize = 10;
	String param3 = "";
	String number = "";
	String showlist = "";
	String showlisttext = "";

	ProgressDialog progressBar;

	protected ListView resultList;

	/**
	 * Field keys parsed from the "showlist" extra. slta holds the labels at the same indices, so
	 * slta needs at least as many entries as sla.
	 */
	String[] sla;
	String[] slta;

	/**
	 * Pull-to-refresh arrives here as message code 110, so the reload runs from this handler's
	 * message queue rather than inside the refresh listener itself.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				action = 2;
				pageNo = 1;
				sendRequest();
				// finishRefreshing runs right after the request is queued, so the refresh header
				// closes before the response arrives; the list itself changes later, in
				// buildResultListData.
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.gxbysdaqxcx_list);
		init();
	}

	private void init() {
		setHeadText("三支一扶成绩查询");
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		// The footer is inflated with no parent and added to the list before any adapter is set.
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
		resultList.addFooterView(loadMoreView);
		loadedData = new ArrayList<RsrcCommmonBean>();
		// Starting at 1 makes the first response replace the list and bind the adapter.
		action = 1;
		adapter = new QueryListAdapter();
		// 跳转到查询条件输入
		eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnTo(QueryConditionActivity.class);
			}
		});
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, (int) (Math.random() * 100));
		param3 = getIntent().getStringExtra("vparam3");
		number = getIntent().getStringExtra("number");
		showlist = getIntent().getStringExtra("showlist");
		// The extra must contain at least one double quote, and the text between the first and
		// second quote is split on commas. For example, x"AAE135,AAC003"y gives sla = {AAE135,
		// AAC003}. With no quote there is no index 1, and an ArrayIndexOutOfBoundsException is
		// thrown here.
		sla = showlist.split("\"")[1].split(",");
		showlisttext = getIntent().getStringExtra("showlisttext");
		// Parsed the same way as showlist; slta[i] is the label shown for the field named sla[i].
		slta = showlisttext.split("\"")[1].split(",");
		sendRequest();
	}

	public void sendRequest() {
		// Both query values are URL-encoded. The request always asks for n=1 and size=1000, and
		// the trailing _ parameter carries the current time in milliseconds, so each request URL
		// differs.
		String url = ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?page=szyfcx&n=1&size=1000&name1=CLSID&name2=AAE135&name3=&class1=2&class2=2&class3=2&value1=" + Uri.encode(number) + "&value2=" + Uri.encode(param3) + "&value3=&_=" + new Date().getTime();
		OkHttpUtils.get().url(url).build().execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				System.out.println("请求成功:" + response);
				Gson gson = new Gson();
				RsrcCommmonBeanWrap dto;
				// A body that Gson cannot parse into the wrapper type shows a failure toast and
				// returns, leaving the current list and button untouched.
				try {
					dto = gson.fromJson(response, RsrcCommmonBeanWrap.class);
				} catch (JsonParseException e) {
					Toast.makeText(getApplicationContext(), "三支一扶成绩查询失败，请稍后再试", Toast.LENGTH_LONG).show();
					return;
				}
				buildResultListData(dto);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				// Network and HTTP failures only show a toast. changeButtonStatus is not called,
				// so after a failed load more the button keeps its loading text.
				Toast.makeText(getApplicationContext(), "三支一扶成绩查询失败，请稍后再试", Toast.LENGTH_LONG).show();
				System.out.println("三支一扶成绩查询失败：" + e.getMessage());
			}
		});
	}

	/**
	 * Merges one parsed response into loadedData according to action and refreshes the list, then
	 * updates the footer. Example: a count of 25 with 10 rows loaded leaves load more enabled, and
	 * once 25 or more rows are loaded the button turns grey and unclickable.
	 */
	protected void buildResultListData(RsrcCommmonBeanWrap wrap) {
		if (resultList != null) {
			listsize = wrap.getCount();
			List<RsrcCommmonBean> resultData = wrap.getResultArray();
			if (action == 2 || action == 1) {
				// Calling removeAll with the list itself empties it, so modes 1 and 2 start again
				// from nothing.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// A replacing load, or an empty adapter, binds the adapter to the list again. An
			// append keeps the current binding and only notifies it, so the rows already shown
			// stay in place.
			if (adapter.getCount() == 0 || action == 2 || action == 1) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		} else {
			// This branch depends only on resultList being null, not on the response content.
			Toast.makeText(getApplicationContext(), "无三支一扶成绩查询数据", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Opens the given screen for a result using request code 100, which onActivityResult checks,
	 * and plays a slide-in-from-right transition.
	 */
	private void turnTo(Class<?> clazz) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		Bundle bundle = new Bundle();
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (100 == requestCode) {
			if (data != null) {
				action = 1;
				pageNo = 1;
				sendRequest();
			}
		}
	}

	/**
	 * Its (View) signature fits an XML onClick handler. Setting action 3 makes the next response
	 * append to the rows already shown, and the loading text stays until changeButtonStatus runs
	 * after a successful response.
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		action = 3;
		pageNo = pageNo + 1;
		sendRequest();
	}

	@SuppressWarnings("deprecation")
	private void changeButtonStatus() {
		if (loadedData.size() < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	@Override
	public void onBackBtnClick() {
		this.onBackPressed();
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

	/**
	 * Row adapter. Each row shows only the fields named in sla, labelled from slta and filled from
	 * the bean getter of the same name.
	 */
	public class QueryListAdapter extends DefaultListAdapter<RsrcCommmonBean> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused as they are. The inflater is fetched from the activity only
			// the first time a new row has to be inflated.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.rsrc_common_list_detail, parent, false);
			}
			RsrcCommmonBean entity = list.get(position);
			// 单个条目的布局
			LinearLayout sAAE135 = (LinearLayout) convertView.findViewById(R.id.sAAE135);
			LinearLayout sAAC003 = (LinearLayout) convertView.findViewById(R.id.sAAC003);
			LinearLayout sAAC004 = (LinearLayout) convertView.findViewById(R.id.sAAC004);
			LinearLayout sAAD951 = (LinearLayout) convertView.findViewById(R.id.sAAD951);
			LinearLayout sAAB004 = (LinearLayout) convertView.findViewById(R.id.sAAB004);
			LinearLayout sBAC087 = (LinearLayout) convertView.findViewById(R.id.sBAC087);
			LinearLayout sAAD952 = (LinearLayout) convertView.findViewById(R.id.sAAD952);
			LinearLayout sAAD953 = (LinearLayout) convertView.findViewById(R.id.sAAD953);
			LinearLayout sAAD954 = (LinearLayout) convertView.findViewById(R.id.sAAD954);
			LinearLayout sAAD955 = (LinearLayout) convertView.findViewById(R.id.sAAD955);
			LinearLayout sAAD956 = (LinearLayout) convertView.findViewById(R.id.sAAD956);
			LinearLayout sAAD957 = (LinearLayout) convertView.findViewById(R.id.sAAD957);
			LinearLayout sAAD95A = (LinearLayout) convertView.findViewById(R.id.sAAD95A);
			LinearLayout sAAD95B = (LinearLayout) convertView.findViewById(R.id.sAAD95B);
			LinearLayout sAAD95C = (LinearLayout) convertView.findViewById(R.id.sAAD95C);
			LinearLayout sAAD95D = (LinearLayout) convertView.findViewById(R.id.sAAD95D);
			LinearLayout sAAD95E = (LinearLayout) convertView.findViewById(R.id.sAAD95E);
			LinearLayout sAAD95F = (LinearLayout) convertView.findViewById(R.id.sAAD95F);
			LinearLayout sAAD95G = (LinearLayout) convertView.findViewById(R.id.sAAD95G);
			LinearLayout sAAD95H = (LinearLayout) convertView.findViewById(R.id.sAAD95H);
			LinearLayout sAAD95I = (LinearLayout) convertView.findViewById(R.id.sAAD95I);
			LinearLayout sAAD95J = (LinearLayout) convertView.findViewById(R.id.sAAD95J);
			LinearLayout sRN = (LinearLayout) convertView.findViewById(R.id.sRN);
			// 表头
			TextView tAAE135 = (TextView) convertView.findViewById(R.id.tAAE135);
			TextView tAAC003 = (TextView) convertView.findViewById(R.id.tAAC003);
			TextView tAAC004 = (TextView) convertView.findViewById(R.id.tAAC004);
			TextView tAAD951 = (TextView) convertView.findViewById(R.id.tAAD951);
			TextView tAAB004 = (TextView) convertView.findViewById(R.id.tAAB004);
			TextView tBAC087 = (TextView) convertView.findViewById(R.id.tBAC087);
			TextView tAAD952 = (TextView) convertView.findViewById(R.id.tAAD952);
			TextView tAAD953 = (TextView) convertView.findViewById(R.id.tAAD953);
			TextView tAAD954 = (TextView) convertView.findViewById(R.id.tAAD954);
			TextView tAAD955 = (TextView) convertView.findViewById(R.id.tAAD955);
			TextView tAAD956 = (TextView) convertView.findViewById(R.id.tAAD956);
			TextView tAAD957 = (TextView) convertView.findViewById(R.id.tAAD957);
			TextView tAAD95A = (TextView) convertView.findViewById(R.id.tAAD95A);
			TextView tAAD95B = (TextView) convertView.findViewById(R.id.tAAD95B);
			TextView tAAD95C = (TextView) convertView.findViewById(R.id.tAAD95C);
			TextView tAAD95D = (TextView) convertView.findViewById(R.id.tAAD95D);
			TextView tAAD95E = (TextView) convertView.findViewById(R.id.tAAD95E);
			TextView tAAD95F = (TextView) convertView.findViewById(R.id.tAAD95F);
			TextView tAAD95G = (TextView) convertView.findViewById(R.id.tAAD95G);
			TextView tAAD95H = (TextView) convertView.findViewById(R.id.tAAD95H);
			TextView tAAD95I = (TextView) convertView.findViewById(R.id.tAAD95I);
			TextView tAAD95J = (TextView) convertView.findViewById(R.id.tAAD95J);
			TextView tRN = (TextView) convertView.findViewById(R.id.tRN);
			// 数据
			TextView tAAE135Text = (TextView) convertView.findViewById(R.id.AAE135);
			TextView tAAC003Text = (TextView) convertView.findViewById(R.id.AAC003);
			TextView tAAC004Text = (TextView) convertView.findViewById(R.id.AAC004);
			TextView tAAD951Text = (TextView) convertView.findViewById(R.id.AAD951);
			TextView tAAB004TText = (TextView) convertView.findViewById(R.id.AAB004);
			TextView tBAC087Text = (TextView) convertView.findViewById(R.id.BAC087);
			TextView tAAD952Text = (TextView) convertView.findViewById(R.id.AAD952);
			TextView tAAD953Text = (TextView) convertView.findViewById(R.id.AAD953);
			TextView tAAD954Text = (TextView) convertView.findViewById(R.id.AAD954);
			TextView tAAD955Text = (TextView) convertView.findViewById(R.id.AAD955);
			TextView tAAD956Text = (TextView) convertView.findViewById(R.id.AAD956);
			TextView tAAD957Text = (TextView) convertView.findViewById(R.id.AAD957);
			TextView tAAD95AText = (TextView) convertView.findViewById(R.id.AAD95A);
			TextView tAAD95BText = (TextView) convertView.findViewById(R.id.AAD95B);
			TextView tAAD95CText = (TextView) convertView.findViewById(R.id.AAD95C);
			TextView tAAD95DText = (TextView) convertView.findViewById(R.id.AAD95D);
			TextView tAAD95EText = (TextView) convertView.findViewById(R.id.AAD95E);
			TextView tAAD95FText = (TextView) convertView.findViewById(R.id.AAD95F);
			TextView tAAD95GText = (TextView) convertView.findViewById(R.id.AAD95G);
			TextView tAAD95HText = (TextView) convertView.findViewById(R.id.AAD95H);
			TextView tAAD95IText = (TextView) convertView.findViewById(R.id.AAD95I);
			TextView tAAD95JText = (TextView) convertView.findViewById(R.id.AAD95J);
			TextView tRNText = (TextView) convertView.findViewById(R.id.RN);

			// Walks the configured keys in order, and a key that matches none of the branches is
			// ignored. Views are only ever set to VISIBLE here. Because sla is the same for every
			// row, a recycled row already shows the same set of fields.
			for (int i = 0; i < sla.length; i++) {
				if (sla[i].equals("AAE135")) {
					tAAE135.setText(slta[i]);
					tAAE135Text.setText(entity.getAAE135());
					sAAE135.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAC003")) {
					tAAC003.setText(slta[i]);
					tAAC003Text.setText(entity.getAAC003());
					sAAC003.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAC004")) {
					tAAC004.setText(slta[i]);
					tAAC004Text.setText(entity.getAAC004());
					sAAC004.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD951")) {
					tAAD951.setText(slta[i]);
					tAAD951Text.setText(entity.getAAD951());
					sAAD951.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAB004")) {
					tAAB004.setText(slta[i]);
					tAAB004TText.setText(entity.getAAB004());
					sAAB004.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("BAC087")) {
					tBAC087.setText(slta[i]);
					tBAC087Text.setText(entity.getBAC087());
					sBAC087.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD952")) {
					tAAD952.setText(slta[i]);
					tAAD952Text.setText(entity.getAAD952());
					sAAD952.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD953")) {
					tAAD953.setText(slta[i]);
					tAAD953Text.setText(entity.getAAD953());
					sAAD953.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD954")) {
					tAAD954.setText(slta[i]);
					tAAD954Text.setText(entity.getAAD954());
					sAAD954.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD955")) {
					tAAD955.setText(slta[i]);
					tAAD955Text.setText(entity.getAAD955());
					sAAD955.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD956")) {
					tAAD956.setText(slta[i]);
					tAAD956Text.setText(entity.getAAD956());
					sAAD956.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD957")) {
					tAAD957.setText(slta[i]);
					tAAD957Text.setText(entity.getAAD957());
					sAAD957.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD95A")) {
					tAAD95A.setText(slta[i]);
					tAAD95AText.setText(entity.getAAD95A());
					sAAD95A.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD95B")) {
					tAAD95B.setText(slta[i]);
					tAAD95BText.setText(entity.getAAD95B());
					sAAD95B.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD95C")) {
					tAAD95C.setText(slta[i]);
					tAAD95CText.setText(entity.getAAD95C());
					sAAD95C.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD95D")) {
					tAAD95D.setText(slta[i]);
					tAAD95DText.setText(entity.getAAD95D());
					sAAD95D.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD95E")) {
					tAAD95E.setText(slta[i]);
					tAAD95EText.setText(entity.getAAD95E());
					sAAD95E.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD95F")) {
					tAAD95F.setText(slta[i]);
					tAAD95FText.setText(entity.getAAD95F());
					sAAD95F.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD95G")) {
					tAAD95G.setText(slta[i]);
					tAAD95GText.setText(entity.getAAD95G());
					sAAD95G.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD95H")) {
					tAAD95H.setText(slta[i]);
					tAAD95HText.setText(entity.getAAD95H());
					sAAD95H.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD95I")) {
					tAAD95I.setText(slta[i]);
					tAAD95IText.setText(entity.getAAD95I());
					sAAD95I.setVisibility(LinearLayout.VISIBLE);
				} else if (sla[i].equals("AAD95J")) {
					tAAD95J.setText(slta[i]);
					tAAD95JText.setText(entity.getAAD95J());
					sAAD95J.setVisibility(LinearLayout.VISIBLE);
				}
			}
			
			
			return convertView;
		}

	}
	
	/**
	 * Session tracking for the MobclickAgent and StatService analytics libraries follows the
	 * activity lifecycle here and in onPause.
	 */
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
