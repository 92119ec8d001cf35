/*
 * Shows collective-agreement records (HC06DTO), one list row each, through YgbaAdapter's getView.
 * That method calls initConvertView and then initHolder only when no recycled row is passed in,
 * keeps the holder as the row's tag, and calls bindView for every row shown, so bindView has to
 * set every field or a reused row keeps text from an earlier record.
 */
package com.neusoft.simobile.ggfw.adapter.ygba;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.ygba.HC06DTO;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.List;

/**
 * 集体合同Adapter
 */
public class CollectiveAgreementAdapter extends YgbaAdapter<HC06DTO,CollectiveAgreementAdapter.ViewHolder>{

	public CollectiveAgreementAdapter(Context context, List<HC06DTO> items) {
		super(context,items);
	}

	/**
	 * 初始化ConvertView
	 * @return 初始化后的View
	 */
	@Override
	protected View initConvertView(){
		// A null parent means the root layout parameters from the XML are not applied at
		// inflation.
		return mInflater.inflate(R.layout.ygba_collective_agreement_listitem, null);
	}

	/**
	 * 将Entity与Holder绑定
	 * @param holder 数据项的Holder
	 * @param entity 与数据项的Holder绑定的Entity
	 */
	@Override
	protected void bindView(ViewHolder holder,HC06DTO entity){
		
		// Twelve fields are copied as the plain strings the DTO returns; only the last two are
		// passed through CodeList.
		holder.tvdwmc.setText(entity.getAab004());
		holder.tvjf.setText(entity.getAhc062());
		holder.tvqyfrdb.setText(entity.getAab013());
		holder.tvjfxssxdb.setText(entity.getAhc063());
		holder.tvjfdbrs.setText(entity.getAhc066());
		holder.tvyf.setText(entity.getAhc067());
		holder.tvzgrs.setText(entity.getAhc068());
		holder.tvzzmc.setText(entity.getAhc069());
		holder.tvyfxssxdb.setText(entity.getAhc06b());
		holder.tvyfdbrs.setText(entity.getAhc06e());
		holder.tvhtqsrq.setText(entity.getAhc06k());
		holder.tvhtzzrq.setText(entity.getAhc06l());
		// CodeList.getValue gets the context, a code-table name and the record's code, and its
		// result is shown instead of the raw code; AHC06P serves this field and AHC303 the next
		// one.
		holder.tvjthtlx.setText(CodeList.getValue(mContext, "AHC06P", entity.getAhc06p()));
		holder.tvjthtsfjgldxzbmsc.setText(CodeList.getValue(mContext, "AHC303", entity.getAhc303()));
		
	}
	
	/**
	 * 初始化数据项的Holder
	 * @return 初始化后的Holder
	 */
	@Override
	protected ViewHolder initHolder(View convertView){
		// The ids must exist in ygba_collective_agreement_listitem: findViewById returns null
		// otherwise, and bindView fails on that field.
		ViewHolder holder = new ViewHolder();
		holder.tvdwmc = (TextView) convertView.findViewById(R.id.ygba_dwmc);
		holder.tvjf = (TextView) convertView.findViewById(R.id.ygba_jf);
		holder.tvqyfrdb = (TextView) convertView.findViewById(R.id.ygba_qyfrdb);
		holder.tvjfxssxdb = (TextView) convertView.findViewById(R.id.ygba_jfxssxdb);
		holder.tvjfdbrs = (TextView) convertView.findViewById(R.id.ygba_jfdbrs);
		holder.tvyf = (TextView) convertView.findViewById(R.id.ygba_yf);
		holder.tvzgrs = (TextView) convertView.findViewById(R.id.ygba_zgrs);
		holder.tvzzmc = (TextView) convertView.findViewById(R.id.ygba_zzmc);
		holder.tvyfxssxdb = (TextView) convertView.findViewById(R.id.ygba_yfxssxdb);
		holder.tvyfdbrs = (TextView) convertView.findViewById(R.id.ygba_yfdbrs);
		holder.tvhtqsrq = (TextView) convertView.findViewById(R.id.ygba_htqsrq);
		holder.tvhtzzrq = (TextView) convertView.findViewById(R.id.ygba_htzzrq);
		holder.tvjthtlx = (TextView) convertView.findViewById(R.id.ygba_jthtlx);
		holder.tvjthtsfjgldxzbmsc = (TextView) convertView.findViewById(R.id.ygba_jthtsfjgldxzbmsc);
		return holder;
		
	}

	/**
	 * 集体合同Holder
	 */
	public class ViewHolder{

		public TextView tvdwmc;
		public TextView tvjf;
		public TextView tvqyfrdb;
		public TextView tvjfxssxdb;
		public TextView tvjfdbrs;
		public TextView tvyf;
		public TextView tvzgrs;
		public TextView tvzzmc;
		public TextView tvyfxssxdb;
		public TextView tvyfdbrs;
		public TextView tvhtqsrq;
		public TextView tvhtzzrq;
		public TextView tvjthtlx;
		public TextView tvjthtsfjgldxzbmsc;

	}

}
