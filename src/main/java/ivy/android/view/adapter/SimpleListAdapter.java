/*
 * Extends the default adapter so each row shows an item's title and description in TextViews that
 * are found by tag inside the row layout. getView lets the base class recycle or inflate the row,
 * then fills in whichever tagged views exist.
 */
package ivy.android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SimpleListAdapter<T extends SimpleListItemData> extends
		DefaultListAdapter<T> {
	/**
	 * Row layouts must tag their TextViews with these strings, or the text is left unset.
	 */
	public static final String Text_Tag_1 = "simple_list_item_text1";
	public static final String Text_Tag_2 = "simple_list_item_text2";

	public SimpleListAdapter(int layoutid, Context viewContext, List<T> list) {
		super(layoutid, viewContext, list);
	}

	public SimpleListAdapter(LayoutInflater inf, int layoutid,
			Context viewContext, List<T> list) {
		super(inf, layoutid, viewContext, list);
	}

	public SimpleListAdapter(List<T> list) {
		super(list);
	}

	public SimpleListAdapter() {
		super();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The row view used below comes from the base class, which gives one only when a recycled
		// view is passed or an inflater is set.
		view = super.getView(position, view, parent);
		T da = list.get(position);
		TextView tv = null;
		tv = (TextView) view.findViewWithTag(Text_Tag_1);
		TextView tv1 = (TextView) view.findViewWithTag(Text_Tag_2);
		if (tv != null) {
			tv.setText(da.fetchTextTitle());
		}
		if (tv1 != null) {
			tv1.setText(da.fetchTextDescribe());
		}
		LinearLayout ll = (LinearLayout) view.findViewWithTag("linearLayout1");
		return view;
	}

}
