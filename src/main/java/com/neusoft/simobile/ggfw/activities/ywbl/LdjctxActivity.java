/*
 * Collects a labor inspection complaint from a form and posts it to the portal server. On creation
 * it binds the views, creates one request bean, and fires a GET whose reply fills the
 * complaint-number field (today's date plus a server sequence number) and the date field. The
 * submit button copies the form into the bean, URL-encoding the free text and mapping spinner
 * choices to codes. It stops with a toast if the unit name or the violation text is empty, and
 * otherwise sends the bean's fields as form parameters. Replies from both requests are parsed as
 * JSON and reported through toasts.
 */
package com.neusoft.simobile.ggfw.activities.ywbl;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ywbl.dto.Ldjctx1;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * 劳动监察投诉
 *
 */
public class LdjctxActivity extends NmFragmentActivity{
	
	/**
	 * Form views, bound once by initview before any listener or reply handler reads them.
	 */
	private EditText jbbh;// 举报编号
	private EditText jbsj;// 举报时间
	private Spinner sllb;// 受理类别
	private EditText xm;// 姓名
	private Spinner xb;// 性别
	private EditText sfzh;// 身份证号码
	private EditText jblxdh;// 举报人联系电话
	private EditText gzdw;// 工作单位
	private EditText zz;// 住址
	private EditText dwmc;// 单位名称
	private EditText dwfzr;// 单位负责人
	private EditText bjblxdh;// 联系电话
	private EditText dwzz;// 单位地址
	private EditText wfxw;// 违法行为
	private EditText nrzy;// 内容摘要
	private Button btn;// 发送请求按钮
	/**
	 * Single request bean created in initview and refilled on each click, so values from an
	 * earlier click stay until they are overwritten.
	 */
	private Ldjctx1 ldjctx1;//javabean
	/**
	 * Created lazily by startProgress and then reused, so repeated calls show the same dialog
	 * instead of stacking new ones.
	 */
	ProgressDialog progressBar;  
	
	@Override  
	public void startProgress() {  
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
	    if (progressBar != null) {  
	        progressBar.dismiss();  
	    }  
	}  
	

	/**
	 * URL-encodes a value as UTF-8, e.g. "a b" becomes "a+b". It would return an empty string if
	 * the charset were unsupported, but the Java platform always supports UTF-8.
	 */
	private String getURLEncode(String param) {
		// 对参数进行编码
		String result = "";
		try {
			result = URLEncoder.encode(param, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initview must run before initdate, because initdate's reply handler writes into jbbh and
		// jbsj, which initview binds.
		this.buildChildView(R.layout.ywbl_ldjctx);
		// 初始化布局
		initview();
		// 初始化日期
		initdate();

		setHeadText("劳动监察投诉");
		btn = (Button) this.findViewById(R.id.button1);

		// Fields are copied in order, and the two required checks sit part way through, so an
		// early return leaves the bean partly refreshed. Nothing is sent until both checks pass.
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//向这个类里面添加要传递的数据
				ldjctx1.setFunc("ldjcts");
				// The spinner entry 举报 gives jblx "8", and any other entry gives "9".
				if ("举报".equals(sllb.getSelectedItem().toString())) {
					ldjctx1.setJblx("8");
				} else {
					ldjctx1.setJblx("9");
				}
				
				ldjctx1.setJbrxm(getURLEncode(xm.getText().toString()));
				// The entry 男 gives "1", and any other entry gives "2".
				if("男".equals(xb.getSelectedItem().toString())){
					ldjctx1.setJbrxb("1");
				}else{
					ldjctx1.setJbrxb("2");
				}
				
				ldjctx1.setJbrsfz(getURLEncode(sfzh.getText().toString()));
				ldjctx1.setJbrdh(getURLEncode(jblxdh.getText().toString()));
				ldjctx1.setJbrdw(getURLEncode(gzdw.getText().toString()));
				ldjctx1.setJbrdz(getURLEncode(zz.getText().toString()));
				// An empty unit name aborts with a toast before any request; the values set above
				// stay in the bean.
				if (dwmc.getText().toString() == null|| dwmc.getText().toString().length()==0) {
					Toast.makeText(getApplicationContext(), "请输入单位名称",
							Toast.LENGTH_LONG).show();
					return ;
				}
				ldjctx1.setJbdwmc(getURLEncode(dwmc.getText().toString()));
				ldjctx1.setJbdwfzr(getURLEncode(dwfzr.getText().toString()));	
				ldjctx1.setJbdwdh(getURLEncode(bjblxdh.getText().toString()));
				ldjctx1.setJbdwdz(getURLEncode(dwzz.getText().toString()));
				if (wfxw.getText().toString() == null|| wfxw.getText().toString().length() ==0) {
					Toast.makeText(getApplicationContext(), "请输入违法行为",
							Toast.LENGTH_LONG).show();
					return ;
				}
				ldjctx1.setJbdwxw(getURLEncode(wfxw.getText().toString()));
				ldjctx1.setJbdwzy(getURLEncode(nrzy.getText().toString()));
				// Date and number come from the fields filled by buildResultListData and are not
				// encoded. If the number lookup failed, they hold whatever text the fields already
				// had.
				ldjctx1.setJbsj(jbsj.getText().toString());
				ldjctx1.setJsid(jbbh.getText().toString());
			
				sendRequest();

			}
		});

	}
	
	/*
	 * 发送请求 解析json数据 并提示
	 */
	protected void sendRequest() {
		// The JSON built here is only printed; the request itself sends each bean field as a
		// separate form parameter.
		Gson g= new Gson();
		String data = g.toJson(ldjctx1);
		System.out.println("举报投诉请求数据："+data);
		String url = ConstantParam.SIPORTAL_WWW + "/si/pages/zcore/zpost.jsp";
		// func is sent as the literal "ldjcts", the same value the click handler stores in the
		// bean.
		OkHttpUtils.post().url(url).addParams("func", "ldjcts")
				.addParams("jblx",ldjctx1.getJblx())
				.addParams("jbrxm",ldjctx1.getJbrxm())
				.addParams("jbrxb",ldjctx1.getJbrxb())
				.addParams("jbrsfz",ldjctx1.getJbrsfz())
				.addParams("jbrdh",ldjctx1.getJbrdh())
				.addParams("jbrdw",ldjctx1.getJbrdw())
				.addParams("jbrdz",ldjctx1.getJbrdz())
				.addParams("jbdwmc",ldjctx1.getJbdwmc())
				.addParams("jbdwfzr",ldjctx1.getJbdwfzr())
				.addParams("jbdwdh",ldjctx1.getJbdwdh())
				.addParams("jbdwdz",ldjctx1.getJbdwdz())
				.addParams("jbdwxw",ldjctx1.getJbdwxw())
				.addParams("jbdwzy",ldjctx1.getJbdwzy())
				.addParams("jbsj",ldjctx1.getJbsj())
				.addParams("jsid",ldjctx1.getJsid())
				.build().execute(new StringCallback() {
					
					@Override
					public void onResponse(String response, int id) {
						System.out.println("劳动监察投诉成功："+response);
						JsonParser jp = new JsonParser();
						JsonElement s =jp.parse(response);
						// Success is judged only by the reply's "sc" member equalling the string
						// "true"; any other value shows the failure toast. A reply that is not a
						// JSON object, or that lacks "sc", throws from these calls.
						String sc = s.getAsJsonObject().get("sc").getAsString();
						if(sc.equals("true")){
							Toast.makeText(getApplicationContext(), "劳动监察投诉成功，请保存好“举报（投诉）编号，用于查询结果”", Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(getApplicationContext(), "劳动监察投诉失败", Toast.LENGTH_LONG).show();
						}
				
					}
					
					@Override
					public void onError(Call call, Exception e, int id) {
						
						System.out.println("劳动监察投诉失败："+e.getMessage());
						Toast.makeText(getApplicationContext(), "劳动监察投诉失败", Toast.LENGTH_LONG).show();
					}

				});
		

		}
	
	
		
		/**
		 * Binds every form view and creates the request bean; it must run before initdate and
		 * before any click.
		 */
		private void initview(){
		
			jbbh = (EditText) findViewById(R.id.jbbh);
			jbsj = (EditText) findViewById(R.id.jbsj);
			sllb = (Spinner) findViewById(R.id.sllb);
			xm = (EditText) findViewById(R.id.xm);
			xb = (Spinner) findViewById(R.id.xb);
			sfzh = (EditText) findViewById(R.id.sfzh);
			jblxdh = (EditText) findViewById(R.id.jblxdh);
			gzdw = (EditText) findViewById(R.id.gzdw);
			zz = (EditText) findViewById(R.id.zz);
			dwmc = (EditText) findViewById(R.id.dwmc);
			dwfzr = (EditText) findViewById(R.id.dwfzr);
			bjblxdh = (EditText) findViewById(R.id.bjblxdh);
			dwzz = (EditText) findViewById(R.id.dwzz);
			wfxw = (EditText) findViewById(R.id.wfxw);
			nrzy = (EditText) findViewById(R.id.nrzy);
			ldjctx1 = new Ldjctx1();
			
		}
	
	/**
	 * Requests the next complaint sequence number. The reply handler passes the first result's NUM
	 * to buildResultListData.
	 */
	private void initdate(){
		/*
		 * 发送请求 获取举报编号
		 */

		String time0 = "0";
		// The trailing _ parameter carries the current time in milliseconds, so each request URL
		// differs.
		String url = ConstantParam.SIPORTAL_WWW + "/si/pages/zcore/zajax.jsp?page=jbno&n="
				+ time0
				+ "&size=10&name1=&name2=&name3=&value1=&value2=&value3=&_="
				+ (new Date()).getTime();
		OkHttpUtils.get().url(url).build().execute(new StringCallback() {

			@Override
			public void onResponse(String response, int id) {
				System.out.println("请求成功:" + response);
				JsonParser jp = new JsonParser();
				JsonElement jsonObject = jp.parse(response);
				JsonElement s1 = jsonObject.getAsJsonObject().get("resultArray");
				JsonArray a = s1.getAsJsonArray();
				// toString on the NUM element keeps the JSON quoting, so a string value 17 arrives
				// as "\"17\"" for buildResultListData to strip. An empty resultArray makes get(0)
				// throw.
				String s2 = a.get(0).getAsJsonObject().get("NUM").toString();
				buildResultListData(s2);

			}

			@Override
			public void onError(Call call, Exception e, int id) {
				System.out.println("请求失败:" + e.getMessage());
				Toast.makeText(getApplicationContext(), "获取举报（投诉）编号失败", Toast.LENGTH_LONG).show();
			}

		});
	
	
	}
	
	
	
	/**
	 * Builds the complaint number as the device's current date in yyyyMMdd followed by the bare
	 * NUM, and the complaint date as yyyy-MM-dd. With NUM "\"17\"", the number is the eight date
	 * digits followed by 17.
	 */
	protected void buildResultListData(String s2) {
		//创建日期数据格式化
		SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
		//创建日期数据格式化
		SimpleDateFormat spf1 = new SimpleDateFormat("yyyyMMdd");
		Date date1 = new Date();
		//格式化日期
		String date2 = spf.format(date1);
		String date3 = spf1.format(date1);
		// Splitting on the quote yields "", 17 and "" for a quoted value, so index 1 is the bare
		// number. This relies on NUM being a JSON string; an unquoted value has no index 1.
		String s3 = s2.split("\"")[1];
		jbbh.setText(date3 + s3);
		jbsj.setText(date2);

	}
	
	//点击返回按钮事件
	@Override
	public void onBackBtnClick() {
		// The header back button behaves like the system back key.
		onBackPressed();
	}
	

	//友盟统计
	@Override
	public void onResume() {
		// These analytics calls pair with the ones in onPause and must stay in the matching
		// lifecycle methods.
		super.onResume();
		//友盟百度统计
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		//友盟百度统计
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

}
