/*
 * Shows one page of at most nine app icons in a grid. The constructor copies that page's slice of
 * the full list into mList, and the count, item and view methods then read only that copy, so
 * positions run from 0 within the page.
 */
package com.neusoft.simobile.ggfw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.neusoft.simobile.ggfw.lq.R;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;
import si.fenvomex.data.AppInfo;

public class GridViewAdapter extends DefaultListAdapter<AppInfo> {
	private ArrayList<AppInfo> mList;
	public static final int PAGE_SIZE = 9;

	public GridViewAdapter(Context context, List<AppInfo> list, int page) {
		super(list);
		inf = LayoutInflater.from(context);
		viewContext = context;

		mList = new ArrayList<AppInfo>();
		// Example: page 2 gives start 18 and end 27; with a 20-item list the loop stops at size,
		// keeping items 18 and 19, and a page past the end leaves the grid empty.
		int start = page * PAGE_SIZE;
		int end = start + PAGE_SIZE;
		for (int i = start; i < list.size() && i < end; i++)
			mList.add(list.get(i));
	}

	@Override
	public List<AppInfo> getList() {
		return mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = inf.inflate(R.layout.nm_home_page_gv_item, parent, false);
		}

		ImageView iv = (ImageView) view.findViewById(R.id.imageView1);
		AppInfo ai = mList.get(position);
		iv.setImageResource(ai.getImageuri());

		return view;
	}
}
