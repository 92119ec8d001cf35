/*
 * Shows personal labour-contract history records (HC03DTO) with the same row layout, ids and field
 * mapping as LabourContractAdapter, which reads the same getters from HC01DTO. YgbaAdapter's
 * getView inflates a row and builds its holder only when no recycled row is passed, stores the
 * holder as the row's tag, and calls bindView for every row, so every field is rewritten on each
 * bind.
 */
package com.neusoft.simobile.ggfw.adapter.ygba;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.ygba.HC03DTO;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.List;

/**
 * 个人劳动合同历史信息Adapter
 */
public class LabourContractHistoryAdapter extends YgbaAdapter<HC03DTO,LabourContractHistoryAdapter.ViewHolder>{

	public LabourContractHistoryAdapter(Context context, List<HC03DTO> items) {
		super(context,items);
	}

	/**
	 * 初始化ConvertView
	 * @return 初始化后的View
	 */
	@Override
	protected View initConvertView(){
		// Shares ygba_labour_contract_listitem with LabourContractAdapter; inflating without a
		// parent leaves the XML root layout parameters unapplied.
		return mInflater.inflate(R.layout.ygba_labour_contract_listitem, null);
	}

	/**
	 * 将Entity与Holder绑定
	 * @param holder 数据项的Holder
	 * @param dto 与数据项的Holder绑定的Entity
	 */
	@Override
	protected void bindView(ViewHolder holder,HC03DTO dto){

		// Fields without a code table are copied as the raw strings the DTO returns; coded ones
		// are passed to CodeList.getValue with the context and a table named after the field, and
		// its result is shown.
		holder.tvgmsfhm.setText(dto.getAac002());
		holder.tvxm.setText(dto.getAac003());
		holder.tvshbzkh.setText(dto.getAaz500());
		// For instance, the code from getAac004 is looked up in table AAC004 before it is
		// displayed.
		holder.tvxb.setText(CodeList.getValue(mContext, "AAC004", dto.getAac004()));
		holder.tvygdwmc.setText(dto.getAac200());
		holder.tvgwgz.setText(CodeList.getValue(mContext, "AAC203", dto.getAac203()));
		holder.tvjrbdwsj.setText(dto.getAac210());
		holder.tvhtzt.setText(CodeList.getValue(mContext, "AAC150", dto.getAac150()));
		holder.tvhtshixsj.setText(dto.getAae031());
		holder.tvhtshengxsj.setText(dto.getAae030());
		holder.tvldhtzzsj.setText(dto.getAae035());
		holder.tvldhtjcyy.setText(CodeList.getValue(mContext, "AAC314", dto.getAac314()));
		holder.tvldhtjcsj.setText(dto.getAac315());
		holder.tvldhtzzyy.setText(CodeList.getValue(mContext, "AAC316", dto.getAac316()));
		// The six ABB values use tables ABB001 to ABB006 in getter order, matching the
		// current-contract adapter line for line.
		holder.tvsfcjlyanglbx.setText(CodeList.getValue(mContext, "ABB001", dto.getAbb001()));
		holder.tvsfcjlshiybx.setText(CodeList.getValue(mContext, "ABB002", dto.getAbb002()));
		holder.tvsfcjlgsbx.setText(CodeList.getValue(mContext, "ABB003", dto.getAbb003()));
		holder.tvsfcjlyilbx.setText(CodeList.getValue(mContext, "ABB004", dto.getAbb004()));
		holder.tvsfcjlshengybx.setText(CodeList.getValue(mContext, "ABB005", dto.getAbb005()));
		holder.tvsfjngjj.setText(CodeList.getValue(mContext, "ABB006", dto.getAbb006()));

	}
	
	/**
	 * 初始化数据项的Holder
	 * @return 初始化后的Holder
	 */
	@Override
	protected ViewHolder initHolder(View convertView){
		ViewHolder holder = new ViewHolder();
		// Every id must exist in ygba_labour_contract_listitem, otherwise findViewById returns
		// null and bindView fails on that field.
		holder.tvgmsfhm = (TextView) convertView.findViewById(R.id.ygba_gmsfhm);
		holder.tvxm = (TextView) convertView.findViewById(R.id.ygba_xm);
		holder.tvshbzkh = (TextView) convertView.findViewById(R.id.ygba_shbzkh);
		holder.tvxb = (TextView) convertView.findViewById(R.id.ygba_xb);
		holder.tvygdwmc = (TextView) convertView.findViewById(R.id.ygba_ygdwmc);
		holder.tvgwgz = (TextView) convertView.findViewById(R.id.ygba_gwgz);
		holder.tvjrbdwsj = (TextView) convertView.findViewById(R.id.ygba_jrbdwsj);
		holder.tvhtzt = (TextView) convertView.findViewById(R.id.ygba_htzt);
		holder.tvhtshixsj = (TextView) convertView.findViewById(R.id.ygba_htshixsj);
		holder.tvhtshengxsj = (TextView) convertView.findViewById(R.id.ygba_htshengxsj);
		holder.tvldhtzzsj = (TextView) convertView.findViewById(R.id.ygba_ldhtzzsj);
		holder.tvldhtjcyy = (TextView) convertView.findViewById(R.id.ygba_ldhtjcyy);
		holder.tvldhtjcsj = (TextView) convertView.findViewById(R.id.ygba_ldhtjcsj);
		holder.tvldhtzzyy = (TextView) convertView.findViewById(R.id.ygba_ldhtzzyy);
		holder.tvsfcjlyanglbx = (TextView) convertView.findViewById(R.id.ygba_sfcjlyanglbx);
		holder.tvsfcjlshiybx = (TextView) convertView.findViewById(R.id.ygba_sfcjlshiybx);
		holder.tvsfcjlgsbx = (TextView) convertView.findViewById(R.id.ygba_sfcjlgsbx);
		holder.tvsfcjlyilbx = (TextView) convertView.findViewById(R.id.ygba_sfcjlyilbx);
		holder.tvsfcjlshengybx = (TextView) convertView.findViewById(R.id.ygba_sfcjlshengybx);
		holder.tvsfjngjj = (TextView) convertView.findViewById(R.id.ygba_sfjngjj);

		return holder;
		
	}

	/**
	 * Kept as the row's tag after initHolder fills it, so later binds reuse these twenty TextViews
	 * without new lookups.
	 */
	public class ViewHolder{

		public TextView tvgmsfhm;
		public TextView tvxm;
		public TextView tvshbzkh;
		public TextView tvxb;
		public TextView tvygdwmc;
		public TextView tvgwgz;
		public TextView tvjrbdwsj;
		public TextView tvhtzt;
		public TextView tvhtshixsj;
		public TextView tvhtshengxsj;
		public TextView tvldhtzzsj;
		public TextView tvldhtjcyy;
		public TextView tvldhtjcsj;
		public TextView tvldhtzzyy;
		public TextView tvsfcjlyanglbx;
		public TextView tvsfcjlshiybx;
		public TextView tvsfcjlgsbx;
		public TextView tvsfcjlyilbx;
		public TextView tvsfcjlshengybx;
		public TextView tvsfjngjj;

	}

}
