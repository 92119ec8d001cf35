/*
 * Backs an Android list view with a List, reporting its size and items by position and inflating
 * one layout resource for each new row. getView returns a recycled view untouched and only
 * inflates when none is passed, so subclasses fill in the row contents after calling it. The
 * inflater is either supplied directly or built from a context by setViewContext.
 */
package ivy.android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class DefaultListAdapter<T> extends BaseAdapter {
	protected List<T> list = null;
	protected LayoutInflater inf = null;
	protected int layoutid;
	protected Context viewContext = null;

	public DefaultListAdapter(LayoutInflater inf, int layoutid,
			Context viewContext, List<T> list) {
		super();
		this.inf = inf;
		this.layoutid = layoutid;
		this.viewContext = viewContext;
		this.list = list;
	}

	/**
	 * Goes through setViewContext so the inflater is built from the context instead of staying
	 * null.
	 */
	public DefaultListAdapter(int layoutid, Context viewContext, List<T> list) {
		super();
		this.layoutid = layoutid;
		this.setViewContext(viewContext);
		this.list = list;
	}

	public DefaultListAdapter(List<T> list) {
		super();
		this.list = list;
	}

	public DefaultListAdapter() {
		super();
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must be set before the adapter is attached to a view, since the size is read
		// straight from it.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes when items are inserted or removed
		// before it.
		return position;
	}

	public LayoutInflater getInf() {
		return inf;
	}

	public void setInf(LayoutInflater inf) {
		this.inf = inf;
	}

	public int getLayoutid() {
		return layoutid;
	}

	public void setLayoutid(int layoutid) {
		this.layoutid = layoutid;
	}

	public Context getViewContext() {
		return viewContext;
	}

	public void setViewContext(Context viewContext) {
		this.viewContext = viewContext;
		if (viewContext != null) {
			this.inf = LayoutInflater.from(viewContext);
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A new row is inflated only when both the inflater and the context are set; attachToRoot
		// is false because the list view adds the row to itself.
		return (view != null || inf == null || viewContext == null) ? view
				: inf.inflate(layoutid, parent, false);
	}

}
