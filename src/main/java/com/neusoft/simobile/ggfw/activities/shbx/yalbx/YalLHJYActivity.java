/*
 * Runs a payment screen that talks to a server and fills its form from the replies. Every request
 * goes out through send, which picks an endpoint and reply type from a request code, and
 * doResponse handles each reply under that same code. The first payment-info reply builds two
 * month spinners that share one adapter, and setValue then sets the status texts, radios and
 * buttons from each payment reply. Radios come from the local JFDC code list: clicking one fetches
 * js/je amounts, and save posts the whole form. The pay button opens a web page and a dialog, and
 * either dialog button restarts the screen with the chosen months. After each payment reply,
 * getJbxx asks for basic info and locks payment when both phone fields are empty.
 */
package com.neusoft.simobile.ggfw.activities.shbx.yalbx;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.data.common.CodeListDTO;
import com.neusoft.simobile.ggfw.data.common.ResponseResult;
import com.neusoft.simobile.ggfw.data.common.UserBuss;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.FlexibleEmployeePaymentDTO;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalJbxxBean;
import com.neusoft.simobile.ggfw.db.DatabaseManager;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 灵活就业人员缴费
 * 
 */
@SuppressLint("NewApi")
public class YalLHJYActivity extends NmFragmentActivity  {

	/** 初始服务器请求 */
	private static final int INIT_GET_PAYMENTINFO = 100;
	/** 根据缴费翻年月请求 */
	private static final int GET_PAYMENTINFO = 200;
	/** 获取缴费详情 */
	private static final int GET_JFJSJFJE = 300;
	/** 保存缴费信息 */
	private static final int SAVE_PAYMENTINFO = 400;
	/**获取基本信息*/
	private static final int GET_JBXX = 500;
	
	/**
	 * Both spinners are given the same adapter in initSpinner, so they always list the same
	 * months.
	 */
	private Spinner startDateSpinner;
	
	private Spinner endDateSpinner;
	
	/**
	 * Static, so setSpinnerItemSelectedByValue can read it; it is assigned only when the start
	 * spinner has no adapter yet.
	 */
	private static ArrayAdapter<String> adapter;
	
	/**
	 * Replaced in initRadioGroup; each entry becomes one radio showing aaa103 and tagged with
	 * aaa102.
	 */
	List<CodeListDTO> jfdclist = new ArrayList<CodeListDTO>();
	
	private TextView txtXm;
	
	private TextView txtSfzh;
	
	/**
	 * Filled from each payment reply and read back into the DTO on save.
	 */
	private TextView txtJllsh;
	
	private TextView txtHdzt;
	
	private TextView txtJfzt;
	
	private TextView txtJfjs;
	
	private TextView txtJfje;
	
	private TextView txtMessage5;
	
	private TextView txtMessage6;
	
	private Button btnSave;
	
	private Button btnJf;
	
	private RadioGroup radioGroup;
	
	/**
	 * Set only from intent extras in onCreate, and only to build the first request.
	 */
	private String jfkssj;
	
	private String jfjssj;
	
	private Intent intent1;
	
	Calendar calendar;
	
	/**
	 * Created on first startProgress and reused after that.
	 */
	ProgressDialog progressBar;
	/** 所有开通的业务编号 */
	private List<String> bussList = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be built before the findViewById calls below, or they find nothing.
		buildChildView(R.layout.shbx_yalbx_lhryjf);
		setHeadText("灵活就业人员缴费");
		
		txtXm = (TextView)findViewById(R.id.lhjf_xm);
		txtSfzh = (TextView)findViewById(R.id.lhjf_sfzh);
		startDateSpinner = (Spinner)findViewById(R.id.lhjf_jfksny);
		endDateSpinner = (Spinner)findViewById(R.id.lhjf_jfjzny);
		txtHdzt = (TextView)findViewById(R.id.lhjf_hdzt);
		txtJfzt = (TextView)findViewById(R.id.lhjf_jfzt);
		txtMessage5 = (TextView)findViewById(R.id.message5);
		txtMessage6 = (TextView)findViewById(R.id.message6);
		btnSave = (Button)findViewById(R.id.saveBtn);
		btnJf = (Button)findViewById(R.id.jfBtn);
		radioGroup = (RadioGroup)findViewById(R.id.radioGroup);
		txtJfjs = (TextView)findViewById(R.id.lhjf_jfjs);
		txtJfje = (TextView)findViewById(R.id.lhjf_jfje);
		txtJllsh = (TextView)findViewById(R.id.lhjf_jllsh);
		// Radios are added before any request, so setValue can enable, disable or check them when
		// the first reply arrives.
		initRadioGroup();
		
		intent1 = getIntent();
		// refresh puts jfkssj and jfjssj in the intent, so a reloaded screen asks for the same
		// months; with no extra, the request has no body and the server chooses the months.
		if(intent1.getStringExtra("jfkssj")!=null){
			jfkssj = intent1.getStringExtra("jfkssj");
			jfjssj = intent1.getStringExtra("jfjssj");
			FlexibleEmployeePaymentDTO dto = new FlexibleEmployeePaymentDTO();
			dto.setJfkssj(jfkssj);
			dto.setJfjssj(jfjssj);
			send(INIT_GET_PAYMENTINFO, dto);
		}else{
			send(INIT_GET_PAYMENTINFO, null);
		}
		
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlexibleEmployeePaymentDTO dto = new FlexibleEmployeePaymentDTO();
				// The tag of the first checked radio becomes jfdc; a tag is the aaa102 code set in
				// initRadioGroup.
				int len = radioGroup.getChildCount(); 
				Boolean flag = false;
				for(int i=0 ;i<len;i++){ 
					RadioButton radiobutton =(RadioButton)radioGroup.getChildAt(i); 
					if(radiobutton.isChecked()){  
						flag = true;
						dto.setJfdc(radiobutton.getTag().toString());  
						break; 
					}  
				}
				if(flag){
					dto.setJllsh(txtJllsh.getText().toString());
					dto.setXm(txtXm.getText().toString());
					dto.setSfzh(txtSfzh.getText().toString());
					// These reads depend on initSpinner having set the adapter from an earlier
					// payment reply.
					dto.setJfkssj(startDateSpinner.getSelectedItem().toString());
					dto.setJfjssj(endDateSpinner.getSelectedItem().toString());
					dto.setJfjs(txtJfjs.getText().toString());
					dto.setJe(txtJfje.getText().toString());
					send(SAVE_PAYMENTINFO,dto);
				}else{
					Toast.makeText(YalLHJYActivity.this, "请选择缴费档次", Toast.LENGTH_LONG).show();
				}
					
			}
		});
		
		btnJf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog stays open while the web page is shown; either of its buttons calls
				// refresh, so the paid state comes from the server on reload, whichever button is
				// pressed.
				AlertDialog.Builder builder=new AlertDialog.Builder(YalLHJYActivity.this);
				builder.setTitle("在线支付");
				builder.setMessage("已打开支付页面，请在支付页面完成支付");
				builder.setPositiveButton("支付成功",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						refresh();
					}
				});
				builder.setNegativeButton("支付失败",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						refresh();
					}
				});
				builder.show();
				// The web activity receives the months under the keys startdate and enddate.
				Intent intent = new Intent(YalLHJYActivity.this,YalLHJYWebActivity.class);
				intent.putExtra("startdate", startDateSpinner.getSelectedItem().toString());
				intent.putExtra("enddate", endDateSpinner.getSelectedItem().toString());
				startActivity(intent);
			}
		});
		
	}
	

	/**</br>
	* 方法说明：获取基本信息</br>
	*/
	private void getJbxx() {
		// The eight known codes are added on each call. listm then keeps only the codes the user
		// is not bound to, and removing those leaves bussList with the bound codes in this fixed
		// order. Example: bound to k0001 and m0001, listm ends as the other six, bussList as
		// [k0001, m0001], and send uses /k/jbxx.do.
		bussList.add("ie0001");
		bussList.add("ig0001");
		bussList.add("k0001");
		bussList.add("j0001");
		bussList.add("le0001");
		bussList.add("lg0001");
		bussList.add("m0001");
		bussList.add("kc0001");
		List<String> lists = new ArrayList<String>();
		List<String> listm = new ArrayList<String>();
		listm.add("ie0001");
		listm.add("ig0001");
		listm.add("k0001");
		listm.add("j0001");
		listm.add("le0001");
		listm.add("lg0001");
		listm.add("m0001");
		listm.add("kc0001");
		// The user's session is kept as JSON in the rid field and decoded into a UserSession to
		// read the bound businesses.
		AppUser user = ContextHelper.fetchUser(this, AppUser.class);
		String sessionString = user.getRid();
		try {
			UserSession userSession = Json.decode(sessionString,
					UserSession.class);
			List<UserBuss> list = userSession.getBindUserbussList();
			for (int i = 0; i < list.size(); i++) {
				lists.add(list.get(i).getBussbh());
			}
		} catch (ViException e) {
			e.printStackTrace();
		}
		listm.removeAll(lists);
		bussList.removeAll(listm);
		this.send(GET_JBXX, null);
	}

	/**</br>
	* 方法说明：初始化缴费档次</br>
	*/
	public void initRadioGroup(){
		// A null list means no radios are added, and all later radio loops do nothing.
		jfdclist = new DatabaseManager(this).select_aa10(this,"JFDC");
		if(jfdclist != null){
			for(int i=0;i<jfdclist.size();i++){
				RadioButton tempButton = new RadioButton(this);
				tempButton.setTextColor(getResources().getColor(R.color.text_dark_grey));  
				tempButton.setText(jfdclist.get(i).getAaa103());
				tempButton.setGravity(Gravity.CENTER);
				// The tag is sent as jfdc and later parsed as a float in setValue, so it must be
				// numeric text.
				tempButton.setTag(jfdclist.get(i).getAaa102());
				tempButton.setBackgroundResource(R.drawable.radio);
				// A click asks for js/je for the current months and this code; the reply enables
				// save and disables pay.
				tempButton.setOnClickListener(new View.OnClickListener() {   
		            public void onClick(View v) {
		            	FlexibleEmployeePaymentDTO dto = new FlexibleEmployeePaymentDTO();
		            	dto.setJfkssj(startDateSpinner.getSelectedItem().toString());
		            	dto.setJfjssj(endDateSpinner.getSelectedItem().toString());
		            	dto.setJfdc(v.getTag().toString());
		            	send(GET_JFJSJFJE,dto);
		            }  
		        }); 
				RadioGroup.LayoutParams  lp=new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);				radioGroup.addView(tempButton,lp);
			}
		}
	}
	
	/**</br>
	* 方法说明：清空表单并禁用所有缴费档次</br>
	* @param view
	*/
	private void clearForm(View view){
		// Unchecks and disables every radio and blanks the status and amount texts; the view
		// passed in is the spinner's selected item view, which is made visible.
		int len = radioGroup.getChildCount(); 
		radioGroup.clearCheck();
		for(int i=0;i<len;i++){ 
			RadioButton radiobutton = (RadioButton)radioGroup.getChildAt(i);  
			radiobutton.setEnabled(false);
		}
		txtHdzt.setText("");
		txtJfzt.setText("");
		txtJfjs.setText("");
		txtJfje.setText("");
		view.setVisibility(View.VISIBLE);
	}
	
	/**</br>
	* 方法说明：初始化下拉框</br>
	* @param dto
	*/
	public void initSpinner(FlexibleEmployeePaymentDTO dto){
		// Only the first payment reply builds the adapter; later replies keep the existing months.
		if(startDateSpinner.getAdapter() == null){
			String[] jfny = dto.getJfny();
			List<String> strlist = new ArrayList<String>();
			for(int i=0;i<jfny.length;i++){
				strlist.add(jfny[i]);
			}
			adapter = new ArrayAdapter<String>(this,  
					android.R.layout.simple_spinner_item,strlist);  
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			startDateSpinner.setAdapter(adapter);
			endDateSpinner.setAdapter(adapter);
			
			startDateSpinner.setSelection(0,false); 
			startDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  
	            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {  
	                // Changing the start month clears the form and disables the radios until an
	                // end month is chosen.
	                clearForm(view);
	            }    
	            public void onNothingSelected(AdapterView<?> parent) {}    
	        });  
			endDateSpinner.setSelection(0,false);
			endDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  
	            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { 
	                String startdate = startDateSpinner.getSelectedItem().toString();
	                String enddate = endDateSpinner.getSelectedItem().toString();
	                // Months are compared as integers, so start 3 and end 5 sends a request, while
	                // start 5 and end 3 clears the form; text that is not a number throws
	                // NumberFormatException.
	                if(Integer.parseInt(startdate) <= Integer.parseInt(enddate)){
		                FlexibleEmployeePaymentDTO dto = new FlexibleEmployeePaymentDTO();
		                dto.setJfkssj(startdate);
		            	dto.setJfjssj(enddate);
		            	// Every radio is enabled before the request; setValue may disable some
		            	// again when the reply arrives.
		            	int len = radioGroup.getChildCount(); 
						for(int i=0;i<len;i++){ 
							RadioButton radiobutton = (RadioButton)radioGroup.getChildAt(i);
							radiobutton.setEnabled(true);
						}
		            	send(GET_PAYMENTINFO,dto);
		            	view.setVisibility(View.VISIBLE);
	                }else{
	                	clearForm(view);
	                }
	            }    
	            public void onNothingSelected(AdapterView<?> parent) {}    
	        }); 
		}
	}
	
	/**</br>
	* 方法说明：按请求类型发送服务器请求</br>
	* @param type
	* @param param
	*/
	private void send(int type,Object param){
		// Each code maps to an endpoint and an expected reply class; doResponse receives the same
		// code as what.
		switch (type) {
		//加载默认信息
		case INIT_GET_PAYMENTINFO:
			// INIT and GET use the same endpoint; only setValue treats their replies differently.
			sendJsonRequest("/ie/paymentinfo.do",param,FlexibleEmployeePaymentDTO.class,type);
			break;
		//根据缴费年月加载缴费信息
		case GET_PAYMENTINFO:
			sendJsonRequest("/ie/paymentinfo.do",param,FlexibleEmployeePaymentDTO.class,type);
			break;
		//获取缴费金额
		case GET_JFJSJFJE:
			sendJsonRequest("/ie/getJfjsje.do",param,Map.class,type);
			break;
		//保存缴费信息
		case SAVE_PAYMENTINFO:
			sendJsonRequest("/ie/savePaymentInfo.do",param,ResponseResult.class,type);
			break;
		//获取基本信息
		case GET_JBXX:
			String buss = "";
			String uri = "";
			// With no bound business, buss stays empty, none of the branches match, and uri stays
			// empty.
			if (bussList.size() > 0) {
				buss = bussList.get(0);
			}
			// The first bound code, in the order set in getJbxx, chooses the module path for
			// jbxx.do.
			if ("ie0001".equals(buss)) {
				uri = "/ie/jbxx.do";
			} else if ("ig0001".equals(buss)) {
				uri = "/ig/jbxx.do";
			} else if ("k0001".equals(buss)) {
				uri = "/k/jbxx.do";
			} else if ("j0001".equals(buss)) {
				uri = "/j/jbxx.do";
			} else if ("le0001".equals(buss)) {
				uri = "/le/jbxx.do";
			} else if ("lg0001".equals(buss)) {
				uri = "/lg/jbxx.do";
			} else if ("m0001".equals(buss)) {
				uri = "/m/jbxx.do";
			} else if ("kc0001".equals(buss)) {
				uri = "/kc/jbxx.do";
			}
			sendJsonRequest(uri, null, YalJbxxBean.class, type);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void doResponse(Object r, int what) {
		super.doResponse(r, what);
		switch (what) {
		
		//设置默认信息
		case INIT_GET_PAYMENTINFO:
			// A reply of any other type is ignored in every case below.
			if (r instanceof FlexibleEmployeePaymentDTO) {
				FlexibleEmployeePaymentDTO p = (FlexibleEmployeePaymentDTO) r;
				setValue(p,what);
			}
			break;
			
		//根据缴费年月加载缴费信息
		case GET_PAYMENTINFO:
			if (r instanceof FlexibleEmployeePaymentDTO) {
				FlexibleEmployeePaymentDTO p = (FlexibleEmployeePaymentDTO) r;
				setValue(p,what);
			}
			break;
			
		//根据缴费档次获取缴费金额
		case GET_JFJSJFJE:
			if (r instanceof Map) {
				@SuppressWarnings("unchecked")
				Map<String, String> result = (Map<String, String>) r;
				// The reply map is read under the keys js and je.
				txtJfjs.setText(result.get("js"));
				txtJfje.setText(result.get("je"));
				// After amounts arrive, save is enabled and pay is disabled; a save reply turns
				// pay back on.
				btnSave.setEnabled(true);
				btnJf.setEnabled(false);
			}
			break;
			
		//保存缴费信息
		case SAVE_PAYMENTINFO:
			if (r instanceof ResponseResult) {
				ResponseResult result = (ResponseResult) r;
				// Pay is enabled whenever a ResponseResult arrives, whatever its content, and the
				// screen is then reloaded.
				btnJf.setEnabled(true);
				Toast.makeText(this, result.getMessage(), Toast.LENGTH_LONG).show();
				refresh();
			}
			break;
			
		case GET_JBXX:
			if (r instanceof YalJbxxBean) {
				System.out.println(r.toString());
				YalJbxxBean info = (YalJbxxBean) r;
				String bgdh;
				String yddh;
				// A null phone field counts as empty.
				if(info.getAe06DTO().getAae005() == null){
					bgdh = "";
				}else{
					bgdh = info.getAe06DTO().getAae005();
				}
				if (info.getAe06DTO().getBae017() == null) {
					yddh = "";
				} else {
					yddh = info.getAe06DTO().getBae017();
				}
				
				// With neither phone number present, both buttons and every radio are disabled and
				// a dialog explains why.
				if(bgdh.equals("") && yddh.equals("")){
					btnSave.setEnabled(false);
					btnJf.setEnabled(false);
					int len = radioGroup.getChildCount();
					for(int i=0;i<len;i++){ 
						RadioButton radiobutton = (RadioButton)radioGroup.getChildAt(i);  
						radiobutton.setEnabled(false);
					}
					AlertDialog.Builder builder=new AlertDialog.Builder(YalLHJYActivity.this);
					builder.setTitle("提示信息");
					builder.setMessage("请在【个人信息查询】->【修改个人信息】中填入您的联系电话，待审核通过后才能进行缴费。");
					builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.show();
				}
			}
			break;
			
		default:
			break;
		}
	}
	

	/**</br>
	* 方法说明：设置缴费响应值</br>
	* @param p
	*/
	private void setValue(FlexibleEmployeePaymentDTO p,int code) {
		if (p != null) {
			switch (code) {
			// The first reply builds the spinners, sets name and id, then selects the server's
			// months.
			case INIT_GET_PAYMENTINFO:
				//设置年份、下拉框
				initSpinner(p);
				//设置姓名
				txtXm.setText(p.getXm());
				//设置身份证号
				txtSfzh.setText(p.getSfzh());
				//设置下拉框当前年份
				setSpinnerItemSelectedByValue(startDateSpinner, p.getJfkssj());
				setSpinnerItemSelectedByValue(endDateSpinner, p.getJfjssj());
				break;
			// Earlier values are blanked before the shared code below fills them again.
			case GET_PAYMENTINFO:
				//设置年份、下拉框
				initSpinner(p);
				//设置缴费历水号、缴费基数、缴费金额
				txtHdzt.setText("");
				txtJfzt.setText("");
				txtJfjs.setText("");
				txtJfje.setText("");
				txtJllsh.setText("");
				break;
			}
			// hdzt and zfbz are mapped to display text through the HDZT and ZFBZ code lists.
			DatabaseManager mgr = new DatabaseManager(this);
			//设置核对状态
			txtHdzt.setText(mgr.select_aa10(this, "HDZT",p.getHdzt()));
			//设置缴费状态
			txtJfzt.setText(mgr.select_aa10(this, "ZFBZ",p.getZfbz()));
			
			// checked is false only when hdzt is "0"; any other value counts as checked.
			Boolean checked = (p.getHdzt().equals("0") ? false : true);
			String jfnyjj = p.getJfnyjj();
			int len = radioGroup.getChildCount(); 
			// Any jfnyjj other than "0" disables every radio. For "0", all radios are enabled
			// except the first, which is enabled only when isSfsp is true.
			if(!jfnyjj.equals("0")){
				for(int i=0;i<len;i++){ 
					RadioButton radiobutton = (RadioButton)radioGroup.getChildAt(i);
					radiobutton.setEnabled(false);
				}
			}else{
				for(int i=0;i<len;i++){ 
					RadioButton radiobutton = (RadioButton)radioGroup.getChildAt(i);
					if(i==0){
						if(!p.isSfsp()){
							radiobutton.setEnabled(false);
						}else{
							radiobutton.setEnabled(true);
						}
					}else{
						radiobutton.setEnabled(true);
					}
				}
			}
			// Codes are compared as floats, so a tag "1" matches a jfdc of "1.0".
			if(p.getJfdc() != null){
				radioGroup.clearCheck();
				for(int i=0;i<len;i++){ 
					RadioButton radiobutton = (RadioButton)radioGroup.getChildAt(i);
					float tag = Float.parseFloat(radiobutton.getTag().toString());
					if(tag == Float.parseFloat(p.getJfdc())){
						radiobutton.setChecked(true);
					}
				}
			}
			
			txtJfjs.setText(p.getJfjs());
			txtJfje.setText(p.getJe());
			txtJllsh.setText(p.getJllsh());
			//获取手机等信息
			getJbxx();
			String haveafordmonth = "";
			List<String> yjfny = p.getHaveafordmonth();
			// Months are joined with commas, for example "3" and "4" give "3,4"; an empty list
			// hides message5.
			for(String tmp:yjfny){
				if(haveafordmonth.equals("")){
					haveafordmonth = tmp;
				}else{
					haveafordmonth = haveafordmonth + "," + tmp;
				}
			}
			if(!haveafordmonth.equals("")){
				txtMessage5.setVisibility(View.VISIBLE);
				txtMessage5.setText("您今年已缴费月份是："+haveafordmonth);
			}else{
				txtMessage5.setVisibility(View.GONE);
			}
			
			// "1" and "2" set the two different warnings; message6 keeps its old text for any
			// other value.
			if(jfnyjj.equals("1")){
				txtMessage6.setText("你选择的缴费年月中包含已缴费月份，请选择未缴费月份进行缴费！");
			}else if(jfnyjj.equals("2")){
				txtMessage6.setText("你选择的缴费年月已经缴费成功，请选择未缴费月份进行缴费！");
			}
			
			// checked with "0" enables both buttons; a non-"0" jfnyjj disables both and shows
			// message6. When not checked, that case also blanks both status texts, while "0"
			// enables save only and unchecks the radios.
			if(checked){
				if(!jfnyjj.equals("0")){
					txtMessage6.setVisibility(View.VISIBLE);
					btnSave.setEnabled(false);
					btnJf.setEnabled(false);
				}else{
					txtMessage6.setVisibility(View.GONE);
					btnSave.setEnabled(true);
					btnJf.setEnabled(true);
				}
			}else{
				if(!jfnyjj.equals("0")){
					txtMessage6.setVisibility(View.VISIBLE);
					txtHdzt.setText("");
					txtJfzt.setText("");
					btnSave.setEnabled(false);
					btnJf.setEnabled(false);
				}else{
					txtMessage6.setVisibility(View.GONE);
					btnSave.setEnabled(true);
					btnJf.setEnabled(false);
					radioGroup.clearCheck();
				}
			}
		}
	}
	
	/**
	 * Looks up value in the shared static adapter and selects the first exact match with
	 * animation; with no match, the selection is left as it was.
	 */
	public static void setSpinnerItemSelectedByValue(Spinner spinner,String value){  
	    int k = adapter.getCount();  
	    for(int i=0;i<k;i++){  
	       if(value.equals(adapter.getItem(i).toString())){  
	           spinner.setSelection(i,true);// 默认选中项
	           break;  
	       }  
    }  
   } 
	
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(YalLHJYActivity.this, ListViewPageActivity.class);
		// Clearing the top returns to the list screen instead of stacking a new one; menutype 1 is
		// passed along to it.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		i.putExtra("menutype", 1);

		YalLHJYActivity.this.startActivity(i);
		YalLHJYActivity.this.finish();
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A swipe needs more than 100 px of horizontal travel and a speed above 150: right to left
		// goes to the next step, left to right to the previous one.
		if((e1.getX() - e2.getX()) > 100 && Math.abs(velocityX) > 150){
			// 切换场景
			turnToNextStep();
		}else if((e2.getX() - e1.getX()) > 100 && Math.abs(velocityX) > 150){
			// 切换场景
			turnToPreStep();
		}
		// Returning false leaves the fling unconsumed.
		return false;
	}
	
	private void refresh() {
		// A new instance of this screen replaces the current one; onCreate reads only jfkssj and
		// jfjssj back.
		Intent intent = new Intent(YalLHJYActivity.this,YalLHJYActivity.class);
		intent.putExtra("xm", txtXm.getText().toString());
		intent.putExtra("sfzh", txtSfzh.getText().toString());
		intent.putExtra("jfkssj", startDateSpinner.getSelectedItem().toString());
		intent.putExtra("jfjssj", endDateSpinner.getSelectedItem().toString());
		int len = radioGroup.getChildCount();
		for (int i = 0; i < len; i++) {
			RadioButton radiobutton = (RadioButton) radioGroup.getChildAt(i);
			// Layout params are reset on each radio up to the checked one, and the loop stops
			// there.
			radiobutton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			if (radiobutton.isChecked()) {
				intent.putExtra("jfdc", radiobutton.getTag().toString());
				break;
			}
		}
		radioGroup.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		startActivity(intent);
		finish();
	}
	
	@Override
	public void startProgress() {
		// The dialog is built once and cannot be dismissed by touching outside it.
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
		// The null check lets hideProgress run even if startProgress never did.
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The analytics session hooks are paired with the calls in onPause.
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
