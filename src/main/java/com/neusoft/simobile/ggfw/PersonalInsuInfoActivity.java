/*
 * Lists a person's insurance enrolment records and opens a detail screen for the tapped row.
 * onCreate builds the views, then send issues one JSON request with an empty body. Replies reach
 * doResponse, which hands a PersonalInsuInfoQueryResultData to buildResultListData. That method
 * stores the records in resultData, which both the adapter and the item-click listener read, so a
 * row position is also an index into that list. startProgress and hideProgress show and dismiss
 * the single ProgressDialog built in initVIew.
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

import com.neusoft.simobile.ggfw.data.PersonalInsuInfoData;
import com.neusoft.simobile.ggfw.data.PersonalInsuInfoQueryResultData;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class PersonalInsuInfoActivity extends NmFragmentActivity {

	private TextView 	 	txtV_setting_query_condition;
	private TextView 	 	txtV_list_item_title_0;
	private TextView 	 	txtV_list_item_title_1;
	private TextView 	 	txtV_list_item_title_2;
	private TextView 	 	txtV_list_item_title_3;
    private ProgressDialog	progressBar;
	private QueryListAdapter	adapter;
	private ListView listV;
	/**
	 * Replaced by each reply that carries data, and null until the first one; onItemClick indexes
	 * it by row position.
	 */
	private List<PersonalInsuInfoData> 	resultData;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.personal_insu_info_page);
		fetchChildView(R.id.layout_personal_insu_info_page);
		setHeadText(getString(R.string.My_12333_GRCBXX_Title));
		
		initVIew();
		initDate();
	}
	
	/**
	 * Finds the list and header views and builds the progress dialog; it runs before initDate so
	 * that listV and progressBar exist when the request starts and its reply arrives.
	 */
	private void initVIew() {
		listV =(ListView) findViewById(R.id.listView);
		listV.setOnItemClickListener(onItemClickListener);//列表点击监听
		txtV_setting_query_condition = (TextView)findViewById(R.id.txtV_setting_query_condition);//设置查询时间

        progressBar = new ProgressDialog(this);
        progressBar.setTitle(R.string.networking_title);
        progressBar.setMessage(getString(R.string.networking_msg));
        
        txtV_list_item_title_0 =(TextView)findViewById(R.id.txtV_QUREY_list_item_title_0);//列表标题1
        txtV_list_item_title_1 =(TextView)findViewById(R.id.txtV_QUREY_list_item_title_1);//列表标题2
        txtV_list_item_title_2 =(TextView)findViewById(R.id.txtV_QUREY_list_item_title_2);//列表标题3 
        txtV_list_item_title_3 =(TextView)findViewById(R.id.txtV_QUREY_list_item_title_3);//列表标题4(隐藏)
        // The header layout has four columns; the fourth is hidden here and in every row by
        // getView, so headers and cells line up as three columns.
        txtV_list_item_title_3.setVisibility(View.GONE);
        txtV_list_item_title_0.setText("参保险种");
        txtV_list_item_title_1.setText("参保单位");
        txtV_list_item_title_2.setText("参保状态");
	}

	private void initDate() {
		send();
		// The adapter is made once and reused; each reply only swaps its list through setList.
		adapter = new QueryListAdapter();
	}
	
	@Override
	public void doResponse(Object response) {
		super.doResponse(response);
		
		// Other response types get only the base handling; only this result type fills the list.
		if (response instanceof PersonalInsuInfoQueryResultData) {
			buildResultListData((PersonalInsuInfoQueryResultData) response);
		}
	}
	
	 @Override
		public void doNetworkError(Object response) {
		 super.doNetworkError(response);
	}

	protected void buildResultListData(PersonalInsuInfoQueryResultData data) {
		resultData = data.getData();
		// A null record list leaves the current rows untouched, while an empty list is applied and
		// shows no rows.
		if(resultData!=null){
			adapter.setList(resultData);// 数据传入展示
			// Setting the adapter again on every reply makes the ListView rebuild its rows from
			// the new list.
			listV.setAdapter(adapter);
		}


	} 
	
	@Override
	public void startProgress() {
		progressBar.show();//启动后台交互进度条
	}

	@Override
	public void hideProgress() {
		progressBar.dismiss();
	}

	
	private void send() {
    	// Empty string body, since this query takes no parameters; the endpoint name comes from a
    	// string resource and the reply is parsed into PersonalInsuInfoQueryResultData.
    	sendJsonRequest(getString(R.string.do_personal_insu_info), "",PersonalInsuInfoQueryResultData.class);
    }
    
    //列表点击事件，进入详情页
    protected AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,
				long position) {
			Intent intent = new Intent();
			intent.setClass(PersonalInsuInfoActivity.this, PersonalInsuInfoDetialsActivity.class);
			try {
				// The Bundle keys are string resources that PersonalInsuInfoDetialsActivity reads
				// back through the same getString calls, so a key changed here must change there
				// too.
				Bundle b = new Bundle();
				// pos is the adapter position, which equals the index into resultData because the
				// adapter was given that same list.
				PersonalInsuInfoData entity = resultData.get(pos);
				b.putString(getString(R.string.personal_insu_info_insu),entity.getInsu());
				b.putString(getString(R.string.personal_insu_info_company),entity.getCompany());
				b.putString(getString(R.string.personal_insu_info_status),entity.getStatus());
				String strDate = entity.getDate();
				b.putString(getString(R.string.personal_insu_info_date),strDate);
				b.putString(getString(R.string.personal_insu_info_district),entity.getDistrict());
				b.putString(getString(R.string.personal_insu_info_institution),entity.getInstitution());
					
				
				intent.putExtras(b);
				startActivity(intent);
			} catch (Exception e) {
			}
		}
	};
	
	private class QueryListAdapter extends DefaultListAdapter<PersonalInsuInfoData> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			QueryListAdapterHolder holder = null;

			// First use of a row view: inflate it and cache its TextViews in a holder kept as the
			// view tag, so recycled views skip findViewById.
			if (convertView == null) {
				if (inf == null) {
					inf = PersonalInsuInfoActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(
						R.layout.nm_medic_query_page_list_item, parent, false);
				holder = new QueryListAdapterHolder();
				// 参保险种
				holder.txtV_insu = (TextView) convertView
						.findViewById(R.id.nm_query_list_item_0);
				// 参保单位
				holder.txtV_company = (TextView) convertView
						.findViewById(R.id.nm_query_list_item_1);
				// 参保状态
				holder.txtV_status = (TextView) convertView
						.findViewById(R.id.nm_query_list_item_2);
				// 第四列隐藏
				TextView txtV_list_item_3 =(TextView)convertView.findViewById(R.id.nm_query_list_item_3);
				txtV_list_item_3.setVisibility(View.GONE);
				

				convertView.setTag(holder);
			} else {
				holder = (QueryListAdapterHolder) convertView.getTag();
			}
			
			//颜色间隔
			if (position % 2 == 0) {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.lightskyblue));
			} else
				convertView.setBackgroundColor(getResources().getColor(
						R.color.whitesmoke));

			// list and inf come from DefaultListAdapter; list is the one passed to setList.
			PersonalInsuInfoData data = list.get(position);
			if (data != null) {
				try {
					//参保险种
					holder.txtV_insu.setText(data.getInsu());
					//参保单位
					holder.txtV_company.setText(data.getCompany());
					//参保状态                     
					holder.txtV_status.setText(data.getStatus());
					
				} catch (Exception e) {
				}
			}
			
			return convertView;
		}

		private class QueryListAdapterHolder {
			/**
			 * 保险名称
			 */
			TextView txtV_insu;
			/**
			 * 公司
			 */
			TextView txtV_company;
			/**
			 * 状态
			 */
			TextView txtV_status;
			/**
			 * 时间
			 */
			TextView txtV_date;
			/**
			 * 地区
			 */
			TextView txtV_district;
			/**
			 * 机构
			 */
			TextView txtV_institution;
		}
	}


	// 返回
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		// Callers set the "return to main" extra to true to make back go to HomePageActivity; when
		// the extra is absent it defaults to false and normal back handling runs.
		boolean flag =getIntent().getBooleanExtra("return to main", false);
		if (flag) {
			Intent i = new Intent();
			i.setClass(this, HomePageActivity.class);
			// CLEAR_TOP brings an existing HomePageActivity to the front and finishes the
			// activities above it, instead of stacking a new copy; finish then closes this screen.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		} else {
			super.onBackPressed();
		}
	}
}
