/*
 * A plain LinearLayout subclass that adds no behaviour beyond the single-context constructor.
 */
package com.neusoft.si.mobile.busi.data;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * @类型名: MedicQueryLinearLayout
 * @描述: 移动医疗查询结果布局
 */
public class MedicQueryLinearLayout extends LinearLayout {

	public MedicQueryLinearLayout(Context context) {
		super(context);
	}
}
