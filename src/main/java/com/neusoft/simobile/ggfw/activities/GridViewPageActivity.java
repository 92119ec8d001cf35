/*
 * Shows a grid of insurance-business entries limited to the businesses bound to the signed-in
 * user, and routes taps to list or error screens. onCreate inflates the layout, filters the
 * business codes in initData, builds the grid from the filtered codes in initView, then requests
 * the server's name list, whose response fills the tip text. initData must run before initView
 * because getData reads the apps list that initData filters. The lists field keeps every bound
 * code, duplicates included, so the click listener can detect a business bound more than once.
 */
package com.neusoft.simobile.ggfw.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.common.AreacodeDTO;
import com.neusoft.simobile.ggfw.data.common.BussNamesParam;
import com.neusoft.simobile.ggfw.data.common.CodeListDTO;
import com.neusoft.simobile.ggfw.data.common.CodeListParam;
import com.neusoft.simobile.ggfw.data.common.UserBuss;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.db.DatabaseManager;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GridViewPageActivity extends NmFragmentActivity {
	/**
	 * Bound business codes of the user in session order, duplicates kept; Collections.frequency
	 * over this list decides whether a tap opens the error screen.
	 */
	List<String> lists= new ArrayList<String>();
	/**
	 * Starts as all nine known codes; after initData it holds only the bound ones, in this fixed
	 * order, and drives the grid cells.
	 */
	List<String> apps = new ArrayList<String>();
	/**
	 * Replaced by the server reply in buildResultListData, so it may become null.
	 */
	List<String> resultList= new ArrayList<String>();
	private GridView gridview;  
	private TextView tvTS;
	

	private String modulename;
	private static final String NORMAL_HEADER_TEXT="信息查询";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.gridview_first_page);
		// Looked up before sendRequest so the response handler can set the tip text.
		tvTS = (TextView) findViewById(R.id.tvTS);
		initData();
		initView();
		sendRequest();
	}
	public void sendRequest(){
		 // Sends no body; BussNamesParam is the reply type that doResponse checks for.
		 String uri = "/common/bussnames.do";
		 sendJsonRequest(uri, null, BussNamesParam.class);
	}
	@Override
	public void doResponse(Object response) {	
		// Replies of any other type are ignored here.
		if (response instanceof BussNamesParam) {				
			buildResultListData((BussNamesParam)response);			
			}						
	}
	
	/**
	 * Shows the tip only when the returned list has entries; a null or empty list hides it.
	 */
	protected void buildResultListData(BussNamesParam response){	
		resultList = response.getList();	
		if ((resultList != null)) {
			if (resultList.size() > 0) {
			tvTS.setVisibility(View.VISIBLE);	
			String names ="";
			// Joins the names with commas, e.g. ["A","B","C"] gives "A,B,C"; the first entry
			// starts the string without a leading comma.
			for(int i =0;i<resultList.size();i++){
				if("".equals(names)||names.length()==0){
					names = resultList.get(i);
				}else{
					names = names+","+resultList.get(i);
				}
			}
			tvTS.setText("温馨提示：以下业务中有您"+"15位身份证号码"+"对应的数据"+"，请到参保地业务经办机构将身份证号码升位才能查询这部分数据：" + names);
		} else {
			tvTS.setVisibility(View.GONE);
		   }
		}else{
			tvTS.setVisibility(View.GONE);
		}
	}
	
	

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	
	/**
	 * Back always returns to the home page; CLEAR_TOP drops activities stacked above an existing
	 * home instance, and finish removes this grid.
	 */
	@Override
    public void onBackPressed() {
		Intent i = new Intent();
        i.setClass(this, HomePageActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        this.finish();		
	}

	
	/**
	 * Dispatches on the tapped cell's label text rather than its position, so the labels compared
	 * here must match those set in getData exactly.
	 */
	private AdapterView.OnItemClickListener gridviewclicklistener=new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			TextView ItemText=(TextView) view.findViewById(R.id.ItemText);
			String comtent=ItemText.getText().toString();
			if ("我的信息".equals(comtent)) {
				Intent intent = new Intent(GridViewPageActivity.this, ListViewPageActivity.class);
				intent.putExtra("menutype", 14);	
				startActivity(intent);
			}
			else if("养老保险".equals(comtent)){
				// A business bound more than once opens ErrorActivity instead of the list: lists
				// ["ie0001","ie0001"] gives frequency 2, while a single binding gives 1 and opens
				// menutype 1. The other insurance branches follow the same rule with their own
				// code.
				if (Collections.frequency(lists,"ie0001")>1) {//同一业务绑定多条时转到错误页
					Intent intent = new Intent(GridViewPageActivity.this, ErrorActivity.class);
					startActivity(intent);
				}
				else {
					Intent intent = new Intent(GridViewPageActivity.this, ListViewPageActivity.class);
					intent.putExtra("menutype", 1);
					startActivity(intent);
				}
			}else if("机关养老保险".equals(comtent)){
				if (Collections.frequency(lists,"ig0001")>1) {
					Intent intent = new Intent(GridViewPageActivity.this, ErrorActivity.class);
					startActivity(intent);
				}
				else {
					Intent intent = new Intent(GridViewPageActivity.this, ListViewPageActivity.class);
					intent.putExtra("menutype", 12);
					startActivity(intent);
				}
			}else if("医疗保险".equals(comtent)){
				if (Collections.frequency(lists,"k0001")>1) {
					Intent intent = new Intent(GridViewPageActivity.this, ErrorActivity.class);
					startActivity(intent);
				}
				else {
					Intent intent = new Intent(GridViewPageActivity.this, ListViewPageActivity.class);
					intent.putExtra("menutype", 2);
					startActivity(intent);
				}				
			}else if("失业保险".equals(comtent)){
				if (Collections.frequency(lists,"j0001")>1) {
					Intent intent = new Intent(GridViewPageActivity.this, ErrorActivity.class);
					startActivity(intent);
				}
				else {
					Intent intent = new Intent(GridViewPageActivity.this, ListViewPageActivity.class);
					intent.putExtra("menutype", 3);
					startActivity(intent);
				}				
			}else if("企业工伤保险".equals(comtent)){
				if (Collections.frequency(lists,"le0001")>1) {
					Intent intent = new Intent(GridViewPageActivity.this, ErrorActivity.class);
					startActivity(intent);
				}
				else {
					Intent intent = new Intent(GridViewPageActivity.this, ListViewPageActivity.class);
					intent.putExtra("menutype", 4);
					startActivity(intent);
				}				
			}else if("机关工伤保险".equals(comtent)){
				if (Collections.frequency(lists,"lg0001")>1) {
					Intent intent = new Intent(GridViewPageActivity.this, ErrorActivity.class);
					startActivity(intent);
				}
				else {
					Intent intent = new Intent(GridViewPageActivity.this, ListViewPageActivity.class);
					intent.putExtra("menutype", 13);
					startActivity(intent);
				}				
			}else if("生育保险".equals(comtent)){
				if (Collections.frequency(lists,"m0001")>1) {
					Intent intent = new Intent(GridViewPageActivity.this, ErrorActivity.class);
					startActivity(intent);
				}
				else {
					Intent intent = new Intent(GridViewPageActivity.this, ListViewPageActivity.class);
					intent.putExtra("menutype", 5);
					startActivity(intent);
				}				
			}else if("城居保险".equals(comtent)){
				if (Collections.frequency(lists,"kc0001")>1) {
					Intent intent = new Intent(GridViewPageActivity.this, ErrorActivity.class);
					startActivity(intent);
				}
				else {
					Intent intent = new Intent(GridViewPageActivity.this, ListViewPageActivity.class);
					intent.putExtra("menutype", 6);
					startActivity(intent);
				}				
			}
			else if("考试".equals(comtent)){
				Intent intent = new Intent(GridViewPageActivity.this, ListViewPageActivity.class);
				intent.putExtra("menutype", 8);
				startActivity(intent);				
			}
		}
	};

	
	private void initData(){
		apps.add("ie0001");
		apps.add("ig0001");
		apps.add("k0001");
		apps.add("j0001");
		apps.add("le0001");
		apps.add("lg0001");
		apps.add("m0001");
		apps.add("kc0001");
		apps.add("t0001");
		
		// Working copy used to work out which of the known codes the user has not bound.
		List<String> listm = new ArrayList<String>();
		listm.add("ie0001");
		listm.add("ig0001");
		listm.add("k0001");
		listm.add("j0001");
		listm.add("le0001");
		listm.add("lg0001");
		listm.add("m0001");
		listm.add("kc0001");
		listm.add("t0001");

		/*
		加载个人信息，反序列化session对象，获取用户绑定的业务列表
		 */
		AppUser user = ContextHelper.fetchUser(this,AppUser.class);
		// The user's rid holds the session as JSON; decoding it yields the bound business list.
		String sessionString =user.getRid();
		UserSession userSession ;
		try {
			userSession = Json.decode(sessionString,UserSession.class);
			List<UserBuss> list = userSession.getBindUserbussList();
			if(list != null){
				for(int i = 0;i< list.size();i++) {
					UserBuss entity = list.get(i);
					lists.add(entity.getBussbh());
				}
				// listm now holds the known codes the user has not bound.
				listm.removeAll(lists);
			}
			// Removing the unbound codes leaves apps with bound codes only, in the fixed order;
			// e.g. bound [m0001, k0001] gives apps [k0001, m0001]. When the bound list is null,
			// listm is still all nine, so apps ends empty and the grid has no cells.
			apps.removeAll(listm);
		} catch (ViException e) {
			e.printStackTrace();
		}
	}
	private void initView() {
		// The header falls back to NORMAL_HEADER_TEXT when no moduletitle extra is passed.
		modulename=getIntent().getStringExtra("moduletitle");
		if (modulename==null) {
			modulename=NORMAL_HEADER_TEXT;
		}
		setHeadText(modulename);
		gridview = (GridView) findViewById(R.id.gridview);  
		// The keys ItemImage and ItemText must match the ones getData puts into each map.
		SimpleAdapter itemadapter = new SimpleAdapter(this,  
				getData(), R.layout.subgridview_detail,  
			    new String[] { "ItemImage", "ItemText" }, new int[] {  
					R.id.ItemImage, R.id.ItemText }); 
		
		gridview.setAdapter(itemadapter);
		gridview.setOnItemClickListener(gridviewclicklistener);
	}

/**
 * Builds one map per code in apps, pairing an icon resource with the label the click listener
 * matches on; since apps only ever holds the nine known codes, every map gets both keys.
 */
public ArrayList<HashMap<String, Object>> getData() {  
	ArrayList<HashMap<String, Object>> memuList = new ArrayList<HashMap<String, Object>>();  
	HashMap<String, Object> map;  
	for (int i = 0; i < apps.size(); i++) {  
		String buss = apps.get(i);  
		map = new HashMap<String, Object>();
		if("ie0001".equals(buss)){
			map.put("ItemImage",R.drawable.ico_shffjg);
			map.put("ItemText", "养老保险");
		}else if("ig0001".equals(buss)){
			map.put("ItemImage",R.drawable.ico_shffjg);
			map.put("ItemText", "机关养老保险");
		}else if("k0001".equals(buss)){
			map.put("ItemImage",R.drawable.ico_ddyd);
			map.put("ItemText", "医疗保险");
		}else if("j0001".equals(buss)){
			map.put("ItemImage",R.drawable.ico_sybx_g);
			map.put("ItemText", "失业保险");
		}else if("le0001".equals(buss)){
			map.put("ItemImage",R.drawable.ico_ddyljg);
			map.put("ItemText", "企业工伤保险");
		}else if("lg0001".equals(buss)){
			map.put("ItemImage",R.drawable.ico_ddyljg);
			map.put("ItemText", "机关工伤保险");
		}else if("m0001".equals(buss)){
			map.put("ItemImage",R.drawable.ico_ywbl);
			map.put("ItemText", "生育保险");
		}else if("kc0001".equals(buss)){
			map.put("ItemImage",R.drawable.ico_ywjbjg);
			map.put("ItemText", "城居保险");
		}else if("t0001".equals(buss)){
			map.put("ItemImage",R.drawable.ico_zpqz);
			map.put("ItemText", "考试");
		}		
		memuList.add(map);
		}  
	return memuList;  
	}  
/**
 * Fetches the code lists from the server only when the stored value comes back empty.
 */
private void checkCodeList() {
	String codelist = CodeList.getValue(this, new String(), new String());
	if (codelist.equals("")) {
		sendRequest(new CodeListParam());
	}
}

/**
 * CodeListParam is the reply type that the two-argument doResponse stores.
 */
public void sendRequest(CodeListParam param) {
	String uri = "/common/codelist.action";
	sendJsonRequest(uri, param, CodeListParam.class);
}


/**
 * Hands the response to the parent's single-argument handler first, then writes code-list replies
 * to the local database.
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
 * Inserts the code entries through insert_aa10 and the area entries through insert_aa26, using a
 * new DatabaseManager on each call.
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
 * Pairs with onPause to report screen sessions to both analytics agents.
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
