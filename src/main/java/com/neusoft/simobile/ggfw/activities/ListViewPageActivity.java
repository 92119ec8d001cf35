/*
 * Shows a list menu selected by the menutype extra and opens the screen each row maps to. onCreate
 * runs initView, which reads the list view and menutype (default 1), before initData, which asks
 * ListMenuProvider for that menu and closes the activity if none exists. Taps and Back both depend
 * on whether a user name is stored. Code-list replies are written to the local database.
 */
package com.neusoft.simobile.ggfw.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.common.AreacodeDTO;
import com.neusoft.simobile.ggfw.data.common.CodeListDTO;
import com.neusoft.simobile.ggfw.data.common.CodeListParam;
import com.neusoft.simobile.ggfw.db.DatabaseManager;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.unit.listmenu.AListMenu;
import com.neusoft.simobile.ggfw.unit.listmenu.ListData;
import com.neusoft.simobile.ggfw.unit.listmenu.ListMenuProvider;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;

import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class ListViewPageActivity extends NmFragmentActivity {
	private ListView listview;
	private ListAdapter adapter;
	private AListMenu listmenu;
	private ListMenuProvider listMenuProvider;
    /**
     * Set from the intent extra; it chooses both the menu content and where Back leads.
     */
    private int menutype;//菜单类型
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.listview_first_page);
		initView();
		initData();
	}
	

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	
	@Override
    public void onBackPressed() {
		// Without a login, Back only finishes this screen and starts nothing.
		if(booleanlogin()){
			Intent intent = new Intent();
	        // These menu types, and 8 below, return to the home page; any other type returns to
	        // the business grid.
	        if(menutype==10||menutype==9
	        		||menutype==11||menutype==7
	        		||menutype==15
	        		||menutype==16||menutype==17
	        		||menutype==21||menutype==55||menutype==58
	        		||menutype==56){
				intent.setClass(this, HomePageActivity.class);
			}else if(menutype==8){
				intent.setClass(this, HomePageActivity.class);
			}
			
			else{
			  intent.setClass(this, GridViewPageActivity.class);
			}
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(intent);
		}
        this.finish();
    }
	
	private void initView() {
		listview = (ListView) findViewById(R.id.listView);
		// A missing extra defaults to 1.
		menutype = getIntent().getIntExtra("menutype", 1);
	}

	private void initData() {	
		listMenuProvider = new ListMenuProvider(this);
		listmenu = listMenuProvider.getListMenu(menutype);
		// An unknown menutype yields no menu; finishing and returning skips the adapter setup.
		if (listmenu == null) {
			Log.e(getClass().getName(), "LIST MENU TYPE ERROR");
			this.finish();
			return;
		}
		setHeadText(listmenu.getMenuTypeTitle());
		
		adapter = new ListAdapter();
		adapter.setViewContext(this);
		adapter.setList(listmenu.getListData());
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(listOnItemClickListener);
	}
	private AdapterView.OnItemClickListener listOnItemClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			try{
				// Login state is set before getIntent so the menu can build its intent for the
				// current state; any exception, including one from a null intent, is printed and
				// the tap does nothing.
				listmenu.setLogined(booleanlogin());
				Intent intent = listmenu.getIntent(position);
				// The row's label travels to the opened screen as the title extra.
				intent.putExtra("title", listmenu.getWhichMenuText(position));
				startActivity(intent);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
		
	/**
	 * Adapter over the menu's ListData rows, reusing inflated rows through a holder stored in the
	 * view tag.
	 */
	public class ListAdapter extends DefaultListAdapter<ListData>{
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListAdapterHolder holder;
			if(convertView == null){
				// The inflater is fetched once and kept in the inherited field.
				if (inf==null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.listview_first_listitem, parent, false);
				holder = new ListAdapterHolder();
				holder.img = (ImageView)convertView.findViewById(R.id.img);
				holder.txtV_title = (TextView)convertView.findViewById(R.id.txtV_title);
				convertView.setTag(holder);
			}else{
				holder = (ListAdapterHolder)convertView.getTag();
			}
			// Binding errors are swallowed, so a recycled row may keep its previous text and icon.
			try{
				ListData item = list.get(position);
				if(item != null){
					holder.txtV_title.setText(item.getMenuText());
					holder.img.setImageResource(item.getMenuIcon());
				}
			}catch (Exception e) {
			}
			return convertView;
		}
		private class ListAdapterHolder{
			ImageView img;
			TextView txtV_title;
		}
	}
	 /**
	  * Treats the user as logged in when the user name is neither null nor empty.
	  */
	 private boolean booleanlogin() {
			/*检查是否有登录信息
			*/
			boolean result = true;
			AppUser user =ContextHelper.fetchUser(this, AppUser.class);
			if(user.getUn()==null||"".equals(user.getUn())){
				result =false;
			}
			return result;
	}
	/**
	 * Requests the code lists only when the stored value comes back empty.
	 */
	private void checkCodeList() {
		String codelist = CodeList.getValue(this, new String(), new String());
		if (codelist.equals("")) {
			sendRequest(new CodeListParam());
		}
	}

	public void sendRequest(CodeListParam param) {
		String uri = "/common/codelist.action";
		sendJsonRequest(uri, param, CodeListParam.class);
	}


	/**
	 * Passes the response to the parent's single-argument handler, then stores code-list replies
	 * in the local database.
	 */
	@Override
	public void doResponse(Object response, int what) {
		super.doResponse(response);

		if (response instanceof CodeListParam) {
			CodeListParam resp = (CodeListParam) response;
			putToDB(resp);
		}
	}

	/**
	 * Writes code entries via insert_aa10 and area entries via insert_aa26.
	 */
	private void putToDB(CodeListParam param) {
		DatabaseManager dbm = new DatabaseManager(this);
		//插入数据
		List<CodeListDTO> listcodelist = param.getListCodeDTO();
		List<AreacodeDTO> listareacode = param.getListAreaDTO();
		dbm.insert_aa10(listcodelist);
		dbm.insert_aa26(listareacode);
	}

	/**
	 * Reports resume and pause to both analytics agents.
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
