package si.fenvomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Rows are only inflated and never bound to data; subclasses fill in getView. Every count and item
 * call needs a non-null list.
 */
public class DefaultListAdapter<T> extends BaseAdapter {
	protected List<T> list = null;
	protected LayoutInflater inf;
	protected int layoutid;
	protected Context viewContext;

	/**
	 * @功能描述: constructor.
	 * @param inf
	 * @param layoutid
	 * @param viewContext
	 * @param list
	 */
	public DefaultListAdapter(LayoutInflater inf, int layoutid, Context viewContext, List<T> list) {
		this.inf = inf;
		this.layoutid = layoutid;
		this.viewContext = viewContext;
		this.list = list;
	}

	/**
	 * @功能描述:constructor
	 * @param layoutid
	 * @param viewContext
	 * @param list
	 */
	public DefaultListAdapter(int layoutid, Context viewContext, List<T> list) {
		this.layoutid = layoutid;
		this.setViewContext(viewContext);
		this.list = list;
	}

	/**
	 * @功能描述: constructor.
	 * @param list
	 */
	public DefaultListAdapter(List<T> list) {
		this.list = list;
	}

	/**
	 * @功能描述: constructor.
	 */
	public DefaultListAdapter() {
		super();
	}

	/**
	 * @功能描述:get list.
	 * @return List<T>
	 */
	public List<T> getList() {
		return list;
	}

	/**
	 * @功能描述:set list.
	 * @param list
	 *            void
	 */
	public void setList(List<T> list) {
		this.list = list;
	}

	/**
	 * This throws NullPointerException when no list has been set.
	 */
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int index) {
		return list.get(index);
	}

	/**
	 * The position doubles as the id, so ids are not stable when the list is reordered.
	 */
	@Override
	public long getItemId(int index) {
		return index;
	}

	/**
	 * @return the inf
	 */
	public LayoutInflater getInf() {
		return inf;
	}

	/**
	 * @param inf
	 *            the inf to set
	 */
	public void setInf(LayoutInflater inf) {
		this.inf = inf;
	}

	public int getLayoutid() {
		return layoutid;
	}

	public void setLayoutid(int layoutid) {
		this.layoutid = layoutid;
	}

	/**
	 * @return the viewContext
	 */
	public Context getViewContext() {
		return viewContext;
	}

	/**
	 * @param viewContext
	 *            the viewContext to set
	 */
	public void setViewContext(Context viewContext) {
		this.viewContext = viewContext;
		if (viewContext != null) {
			this.inf = LayoutInflater.from(viewContext);
		}
	}

	/**
	 * A recycled view is returned as it is. A new one is inflated only when both the inflater and
	 * the context are present, otherwise this may return null.
	 */
	@Override
	public View getView(int position, View childView, ViewGroup parent) {
		View convertView = childView;
		if ((convertView == null) && (inf != null) && (viewContext != null)) {
			convertView = inf.inflate(layoutid, parent, false);
		}
		return convertView;
	}
}
