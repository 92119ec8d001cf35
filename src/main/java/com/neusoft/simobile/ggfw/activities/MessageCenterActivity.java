/*
 * Shows a fixed "消息" list of two messages built in code, in a ListView whose rows expand and
 * collapse. onCreate sets up the child layout, initView binds the list and header, and initData
 * fills a ListAdapter with MsgObj entries and attaches it. Each row's title area toggles that
 * row's content text and swaps its arrow icon.
 */
package com.neusoft.simobile.ggfw.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 消息中心
 */
public class MessageCenterActivity extends NmFragmentActivity {
	private ListView listview;
	private ListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The child layout is built before it is fetched. initView has to run before initData,
		// because initData calls setAdapter on the listview field that initView assigns.
		buildChildView(R.layout.message_center_page);
		fetchChildView(R.id.layoutMsgCenter);
		initView();
		initData();
	}
	private void initView(){
		listview = (ListView)findViewById(R.id.listview);
		setHeadText("消息");
		super.setCurrentCls(MessageCenterActivity.class);
	}
	
	private void initData(){
		adapter = new ListAdapter();
		List<MsgObj> list = new ArrayList<MsgObj>();
		MsgObj obj = new MsgObj();
		obj.title = "Hi,欢迎您使用秦皇岛 12333！";
    	obj.date = "2012-12-28";
    	obj.content = "欢迎您使用秦皇岛 12333手机客户端，秦皇岛 12333是秦皇岛人力资源和社会保障局开发的一款移动终端应用。提供免费的便民服务，及时了解政策信息，查询个人账户。如果您使用过程中遇到问题，可拨打12333电话获得语音服务支持。感谢您的关注，希望您提出需求及建议，为我们完善产品提供支持。";
    	list.add(obj);
    	// A fresh MsgObj is needed here: the list holds the first object by reference, so reusing
    	// obj would overwrite the first entry.
    	obj = new MsgObj();
    	obj.title = "系统将于今日夜间更新，2点到4点间将无法提供服务，给您带来的不便请见谅。";
    	obj.date = "2013-02-22";
    	list.add(obj);
		// The adapter gets its context and its data before it is attached to the list.
		adapter.setViewContext(this);
		adapter.setList(list);
		listview.setAdapter(adapter);
	}
	
	/**
	 * Caches one row's child views in the row's tag, so recycled rows skip the findViewById
	 * lookups.
	 */
	private class ListHolder{
		View viewTitle;// 标题栏
		TextView txtTitle;// 标题
		TextView txtDate;// 日期
		TextView txtviewListItemContent;// 内容
		ImageView imgListItemTitleArrow;// 上下图片
    }
	
	private class ListAdapter extends DefaultListAdapter<MsgObj> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListHolder holder;
			// Only newly inflated rows get a holder and a click listener. A recycled row keeps the
			// listener that is bound to its own holder.
			if (convertView == null) {
				convertView = inf.inflate(R.layout.message_center_page_list_item, null);
				holder = new ListHolder();
				holder.viewTitle = convertView.findViewById(R.id.layoutListItemTitle);
				holder.txtTitle = (TextView)convertView.findViewById(R.id.txtTitle);
				holder.txtDate = (TextView)convertView.findViewById(R.id.txtDate);
				holder.txtviewListItemContent = (TextView)convertView.findViewById(R.id.txtviewListItemContent);
				holder.imgListItemTitleArrow = (ImageView)convertView.findViewById(R.id.imgListItemTitleArrow);
				
				class MyOnClickListener implements View.OnClickListener {  
				        private ListHolder mHolder;  
				  
				        public MyOnClickListener(ListHolder holder) {  
				            mHolder = holder;  
				        }

						@Override
						public void onClick(View v) {
							// Visible content is hidden and shown with the left arrow; otherwise
							// it is shown with the down arrow. This expanded state lives in the
							// row view, not in MsgObj.
							if(mHolder.txtviewListItemContent.getVisibility() == View.VISIBLE){
								mHolder.txtviewListItemContent.setVisibility(View.GONE);
								mHolder.imgListItemTitleArrow.setImageResource(R.drawable.nm_my_12333_iconleft_arrow_orange);
							}else{
								mHolder.txtviewListItemContent.setVisibility(View.VISIBLE);
								mHolder.imgListItemTitleArrow.setImageResource(R.drawable.nm_my_12333_icondown_arrow_orange);
							}
							
						}  
				          
				    }  
				
				holder.viewTitle.setOnClickListener(new MyOnClickListener(holder));
				convertView.setTag(holder);
			}else{
				holder = (ListHolder) convertView.getTag();
			}
			// The list field comes from DefaultListAdapter. A null entry leaves the row's previous
			// texts in place.
			MsgObj data = (MsgObj) list.get(position);
			if(data != null){
				holder.txtTitle.setText(data.title);
				holder.txtDate.setText(data.date);
				holder.txtviewListItemContent.setText(data.content);
			}
			return convertView;
		}
		
	}
	
	private class MsgObj{
		String title;// 标题
		String date;// 日期
		String content;// 内容
	}
}
