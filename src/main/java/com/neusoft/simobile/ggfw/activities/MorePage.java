/*
 * Shows the "更多" menu with five fixed rows: check for updates, share by SMS, dial the voice
 * service, open the welcome page, and exit. The clicked position picks the action, so itemTxts,
 * itemImgs and the switch cases must keep the same order. An update check shows a progress dialog
 * and records the current version code. A background thread then fetches an APKVersion and posts a
 * result code to the handler. On the main thread the handler compares version codes, shows the
 * matching dialog and closes the progress dialog. The back key opens the home page.
 */
package com.neusoft.simobile.ggfw.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.WelcomeActivity;
import com.neusoft.simobile.ggfw.lq.R;

import ivy.http.CHttpClient;
import ivy.http.CJsonHttp;
import ivy.http.HttpURLPool;
import ivy.system.tool.AppSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;
import si.fenvomex.data.APKVersion;

public class MorePage extends NmFragmentActivity {
	ArrayList<HashMap<String,Object>> listItem = new ArrayList<HashMap<String,Object>>();
	private List contents;
	private ListView list;
	private APKVersion version;
	/**
	 * Message code for a successful version fetch. Code 11 instead carries error text in msg.obj.
	 */
	public static final int UPDATECODE = 12;
	private ProgressDialog pd;
	private int current_version_code;
	/**
	 * Parallel to itemImgs; index i of each array describes the same row.
	 */
	private static final String[] itemTxts = new String[]{"检测更新","分享给好友","12333语音服务","欢迎页","退出"};
	private static final int[] itemImgs = new int[]{
		R.drawable.more_page_item_icon_check_update_fill
		,R.drawable.more_page_item_icon_shared_fill
		,R.drawable.more_page_item_icon_12333_kefu_fill
		,R.drawable.more_page_item_icon_welcome_fill
		,R.drawable.more_page_item_icon_exit_fill};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.nm_childview_more);
		fetchChildView(R.id.nm_childview_more);
		initView();
	}
	
	private void initView(){
		
		list = (ListView)this.findViewById(R.id.ListView01);
		for( int i = 0; i < itemTxts.length; i++){
			HashMap<String,Object> map = new HashMap<String, Object>();
			map.put("ItemText", itemTxts[i]);
			listItem.add(map);
		}
		
		ListAdapter listItemAdapter = new ListAdapter();
		listItemAdapter.setViewContext(this);
		listItemAdapter.setLayoutid(R.layout.nm_childview_more_list_item);
		List<ListItemData> listdate = new ArrayList<ListItemData>();
		// Builds one ListItemData per text. itemImgs must be at least as long as itemTxts, or
		// itemImgs[i] throws.
		for( int i = 0; i < itemTxts.length; i++){
			ListItemData itemDate = new ListItemData();
			itemDate.title = itemTxts[i];
			itemDate.ImgSrc = itemImgs[i];
			listdate.add(itemDate);
		}
		listItemAdapter.setList(listdate);
		list.setAdapter(listItemAdapter);
		list.setOnItemClickListener( listOnItemClickListener);
		
		super.setHeadText("更多");
		super.setCurrentCls(MorePage.class);
		// 更多界面不显示返回主页面的图标
	    super.setBtnBackVisible(View.INVISIBLE);
	    super.setBtnHomeVisible(View.INVISIBLE);
	}


	private class ListHolder{
    	TextView txt;
    	ImageView img;
    }


	
	private AdapterView.OnItemClickListener listOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,	long arg3) {
			// arg2 is the clicked row position, 0 to 4, in itemTxts order.
			switch(arg2){
			case 0:
				// A new dialog is made for every check. It cannot be cancelled, so it stays up
				// until the handler dismisses it.
				pd=new ProgressDialog(MorePage.this);
				pd.setTitle("正在检查更新");
				pd.setMessage("请耐心等待。。。");
				pd.setCancelable(false);
				pd.setCanceledOnTouchOutside(false);
				// The current version code must be recorded before the request, because
				// checkoutupdate compares against it.
				fillCurrentVersion();
				sendFindUpdateRequest();
				break;
			case 1:
				turnToSystemSMS();//发送短信
				break;
			case 2:
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:12333"));
				startActivity(intent);
				break;
			case 3:
				turnToWelcomePage();//转到欢迎页面
				break;
			case 4:
				exitApp();
				break;
			}
			
		}
	};
	
	/**
	 * Created during activity construction on the main thread, so handleMessage runs there and can
	 * touch dialogs and toasts.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				// Code 12 compares versions, 11 shows the error text, and -1 or any other code
				// shows a generic failure.
				case UPDATECODE:
					checkoutupdate();
					break;
				case 11:
					toastMessage(msg.obj.toString());
					break;
				case -1:
					toastMessage("检查更新失败！");
					break;
				default:
					toastMessage("检查更新失败！");
					
					break;
				}
				// Runs after every handled message. pd is always set in case 0 before
				// sendFindUpdateRequest can post anything.
				pd.dismiss();
			}
			super.handleMessage(msg);
		}
	};
	
	private void sendFindUpdateRequest(){
		pd.show();
		new Thread(){
       		
       		@Override
       		public void run() {
       			// Runs off the main thread. version is written here and read in checkoutupdate
       			// only after the message arrives.
       			super.run();
       			CJsonHttp http = new CJsonHttp(MorePage.this);
       			Message msg = Message.obtain();
       			try {
						// Posts with no body and decodes the reply into APKVersion. Any exception
						// from either step becomes code 11 with the "无法连接服务器" text.
						http.sendJson("/android/findupdate.action", null);
						version = http.decode(APKVersion.class);
						msg.what = UPDATECODE;
				} catch (Exception e) {
					msg.what = 11;
					msg.obj = "无法连接服务器";
				}
				handler.sendMessage(msg);
       		}
       	}.start();
	}
	
	public void fillCurrentVersion() {
		String s = AppSystem.getVersionName(this);
		// Shows the current version name as a toast before the check starts.
		s = new StringBuilder("当前软件版本　:　").append(s).toString();
		this.toastMessage(s);
		 current_version_code =AppSystem.getVersionCode(this);
	}
	
	private void checkoutupdate() {
		// When decoding produced no version, no dialog is shown; the handler still dismisses the
		// progress dialog.
		if(version!=null){
			//新版本不高于当前版本时不更新
			if(version.getVersioncode() <= current_version_code){
				hasBeenLastVersion();
			}else{
				enableUpdate();
			}
		}
	}
	
	protected void hasBeenLastVersion() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("你当前的版本已是最高版本");
		builder.setTitle("版本更新");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}

		});
		builder.create().show();
	}

	private void fetchandupdate() {
		// Joins the store base URL with the server's update path. ACTION_VIEW lets whatever app
		// handles that URI open it.
		Uri uri = Uri.parse(HttpURLPool.fetchStore(this) +version.getUpdatepath());
		Intent it = new Intent(Intent.ACTION_VIEW, uri);

		startActivity(it);

	}
	
	protected void startUpdate() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("发现新版本，请选择更新!");
		builder.setTitle("版本更新");
		builder.setPositiveButton("开始更新", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 选择确定之后的代码
				fetchandupdate();
			}

		});
		// Not cancellable, so the only way out of this dialog is the button that starts the
		// update.
		builder.setCancelable(false);
		builder.create().show();
	}
	
	private void enableUpdate() {
		startUpdate();
	}
	
	@Override  
	public void onBackPressed() {  //按返回键返回主页面  
	    // Starts the home page without calling super, so the back key does not finish this
	    // activity.
	    Intent i = new Intent();  
	    i.setClass(this, HomePageActivity.class);  
	    startActivity(i);  
	}
	
	/** 退出应用程序 */
	private void exitApp() {
		// Clears the HTTP client context and broadcasts "SIMOBILE_EXIT_ACTION" so listening
		// screens can close, then finishes itself.
		CHttpClient.clearContext();
		Intent intent = new Intent();
		intent.setAction("SIMOBILE_EXIT_ACTION");
		sendBroadcast(intent);
		finish();
	}
	
	/** 通过系统短信发送 */
	private void turnToSystemSMS(){
		String content = "秦皇岛12333可以查询个人社保数据，使用很方便，下载地址：http://203.0.113.10:7888/mobile/android/update.action ";
		// Opens the system SMS composer with the share text prefilled through the sms_body extra.
		Intent intent=new Intent(Intent.ACTION_VIEW);
		intent.putExtra("sms_body", content);   
		intent.setType("vnd.android-dir/mms-sms");   
		startActivity(intent);
	     
	}
	
	private void turnToWelcomePage(){
		Intent i = new Intent();
		i.setClass(this, WelcomeActivity.class);
		// The "come from" extra tells the welcome page that it was opened from here.
		i.putExtra("come from", "MorePage");
		startActivity(i);
	}
	
	private class ListItemData{
		String title;
		int ImgSrc;
	}
	
	private class ListAdapter extends DefaultListAdapter<ListItemData> {
    	
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListHolder holder;
			// Inflates a row and its holder only when no recycled view is supplied.
			if (convertView == null) {
				convertView = inf.inflate(R.layout.nm_childview_more_list_item, null);

				holder = new ListHolder();
				holder.img = (ImageView) convertView.findViewById(R.id.imgV_itemImg);
				holder.txt = (TextView) convertView.findViewById(R.id.ItemText);
				

				convertView.setTag(holder);
			} else {
				holder = (ListHolder) convertView.getTag();
			}
			
			ListItemData data = (ListItemData) list.get(position);
			if(data!=null) {
				holder.txt.setText(data.title);
				// -1 marks "no icon"; a recycled row then keeps whatever image it showed before.
				if(-1 != data.ImgSrc){
					holder.img.setImageResource(data.ImgSrc);
				}
			}
			
			return convertView;
		}
		
    }

}
