/*
 * Shows one insurance enrolment record passed in through Intent extras by
 * PersonalInsuInfoActivity. onCreate inflates the layout and finds the six TextViews; onStart then
 * reads each string extra under the same resource-based keys the list screen wrote, so the texts
 * are filled again each time the screen becomes visible.
 */
package com.neusoft.simobile.ggfw;

import android.os.Bundle;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.lq.R;

public class PersonalInsuInfoDetialsActivity extends NmFragmentActivity {
	//成员变量
	private  TextView txtV_insu;
	private  TextView txtV_company;
	private  TextView txtV_status;
	private  TextView txtV_date;
	private  TextView txtV_district;
	private  TextView txtV_institution;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.personal_insu_info_details_page);
		setHeadText(getString(R.string.My_12333_GRCBXX_Title));

		initView();
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// Runs after onCreate, so initView has already found every view that initData fills.
		initData();
	}
	
	private void initView(){

		txtV_insu 			 = (TextView) findViewById(R.id.txtV_insu);
		txtV_company 		 = (TextView) findViewById(R.id.txtV_company);
		txtV_status 	 = (TextView) findViewById(R.id.txtV_status);
		txtV_date 	 	 = (TextView) findViewById(R.id.txtV_date);
		txtV_district 	 = (TextView) findViewById(R.id.txtV_district);
		txtV_institution 	 = (TextView) findViewById(R.id.txtV_institution);
		
	}
	
	//装载数据
	private void initData(){
		// Expects the Bundle built by PersonalInsuInfoActivity; if there are no extras, b is null
		// and the next line throws, and a missing key gives null, which TextView shows as empty
		// text.
		Bundle b = getIntent().getExtras();
		txtV_insu.setText(b.getString(getString(R.string.personal_insu_info_insu)));	//参保险种
		txtV_company.setText(b.getString(getString(R.string.personal_insu_info_company)));		//参保单位
		txtV_status.setText(b.getString(getString(R.string.personal_insu_info_status)));		//参保状态
		// 参保日期
		String date=b.getString(getString(R.string.personal_insu_info_date));
		txtV_date.setText(date);
		txtV_district.setText(b.getString(getString(R.string.personal_insu_info_district)));	//所属地区
		txtV_institution.setText(b.getString(getString(R.string.personal_insu_info_institution)));		//所属机构
	}

	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}


	
 
}
