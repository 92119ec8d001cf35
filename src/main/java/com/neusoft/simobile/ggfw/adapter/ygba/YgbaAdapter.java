package com.neusoft.simobile.ggfw.adapter.ygba;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工备案Base类
 */
public abstract class YgbaAdapter<T,VT> extends BaseAdapter{

	protected Context mContext;
	protected LayoutInflater mInflater;
	protected List<T> mItems;

	/**
	 * 初始化一个新创建的YgbaAdapter对象
	 * @param context 包含 Adapter 的 View 的 Context
	 * @param items 数据项列表
	 */
	public YgbaAdapter(Context context, List<T> items) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mItems = items;
	}	
	
	/**
	 * This constructor sets mContext and starts with an empty item list.
	 */
	public YgbaAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mItems = new ArrayList<T>();
	}	
	
	/**
	 * 数据项数量
	 * @return 数据项数量
	 */
	@Override
	public int getCount() {
		// A null list counts as empty, but getItem and getView still read mItems directly and
		// would throw if it were null.
		return (mItems == null)?0:mItems.size();
	}

	/**
	 * 获取数据项
	 * @param position 数据项的索引
	 * @return 数据项
	 */
	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	/**
	 * 获取数据项ID
	 * @param position 数据项索引
	 * @return 数据项的ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取View
	 * @param position 数据项的索引
	 * @param convertView 被重新使用的view的可能性，如果是null则创建一个view
	 * @param parent 此视图附加到的父级(不能为空)
	 * @return 采用布局文件定义View
	 */
	@Override
	public View getView(final int position,View convertView,ViewGroup parent){

		// 先声明一个 ViewHolder 对象
		VT holder;
				
		// 第一次显示的时候 convertView 为空，这时候需要创建一个新的对象，
		//   并通过 findViewById 来绑定这些UI对象
		// 当手动上拉或者下拉滚动条的时候 convertView 就不会再为空，这时候就只需要直接使用之前保留下的
		//   holder 对象就可以了
		if (convertView == null) {
			// A new row is inflated and its holder is stored as the view tag, so that a recycled
			// row can skip the findViewById calls.
			convertView = initConvertView();
			holder = initHolder(convertView);
			convertView.setTag(holder);
		} else {
			// The unchecked cast is sound only because every row this adapter makes is tagged with
			// a VT in the branch above.
			holder = (VT)convertView.getTag();
		}
		
		// 获取数据项
		T dto = mItems.get(position);
		
		// 绑定数据项的Entity与View
		bindView(holder,dto);
		
		return convertView;
		
	}

	/**
	 * 获取数据项列表
	 * @return 数据项列表
	 */
	public List<T> getItems() {
		// Returns the list held by the adapter, so changes made through it show up after
		// notifyDataSetChanged.
		return mItems;
	}
	
	/**
	 * 初始化ConvertView
	 * @return 初始化后的View
	 */
	protected abstract View initConvertView();
	
	/**
	 * 将Entity与Holder绑定
	 * @param holder 数据项的Holder
	 * @param dto 与数据项的Holder绑定的Entity
	 */
	protected abstract void bindView(VT holder, T dto);

	/**
	 * 初始化数据项的Holder
	 * @return 初始化后的Holder
	 */
	protected abstract VT initHolder(View convertView);

}
