/*
 * Shows company records (AB01DTO), one list row each, with four plain text fields per row.
 * YgbaAdapter's getView inflates a row and builds its holder only when no recycled row exists,
 * then calls bindView for each item.
 */
package com.neusoft.simobile.ggfw.adapter.ygba;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.data.ygba.AB01DTO;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.List;

/**
 * 单位信息Adapter
 */
public class CompanyInformationAdapter extends YgbaAdapter<AB01DTO,CompanyInformationAdapter.ViewHolder>{

	public CompanyInformationAdapter(Context context, List<AB01DTO> items) {
		super(context,items);
	}

	/**
	 * 初始化ConvertView
	 * @return 初始化后的View
	 */
	@Override
	protected View initConvertView(){
		return mInflater.inflate(R.layout.ygba_company_information_listitem, null);
	}

	/**
	 * 将Entity与Holder绑定
	 * @param holder 数据项的Holder
	 * @param entity 与数据项的Holder绑定的Entity
	 */
	@Override
	protected void bindView(ViewHolder holder,AB01DTO entity){
		
		// No code-table lookup here: each value is shown as the DTO returns it, and all four are
		// set on every bind so recycled rows carry no stale text.
		holder.tvdwmc.setText(entity.getAab004());
		holder.tvfrhqtzztyshxydm.setText(entity.getAab998());
		holder.tvdwdz.setText(entity.getAae006());
		holder.tvlxdh.setText(entity.getAae005());
		
	}
	
	/**
	 * 初始化数据项的Holder
	 * @return 初始化后的Holder
	 */
	@Override
	protected ViewHolder initHolder(View convertView){
		ViewHolder holder = new ViewHolder();
		// These ids must be in ygba_company_information_listitem, or the field stays null and
		// bindView fails on it.
		holder.tvdwmc = (TextView) convertView.findViewById(R.id.ygba_dwmc);
		holder.tvfrhqtzztyshxydm = (TextView) convertView.findViewById(R.id.ygba_frhqtzztyshxydm);
		holder.tvdwdz = (TextView) convertView.findViewById(R.id.ygba_dwdz);
		holder.tvlxdh = (TextView) convertView.findViewById(R.id.ygba_lxdh);
		return holder;
		
	}

	/**
	 * 单位信息Holder
	 */
	public class ViewHolder{

		public TextView tvdwmc;
		public TextView tvfrhqtzztyshxydm;
		public TextView tvdwdz;
		public TextView tvlxdh;

	}

}
