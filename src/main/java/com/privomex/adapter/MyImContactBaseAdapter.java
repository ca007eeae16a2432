package com.privomex.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base adapter over the caller's own list (not a copy); subclasses write getView.
 */
public abstract class MyImContactBaseAdapter<T> extends BaseAdapter {

	private List<T> list;

	public MyImContactBaseAdapter(Context context, List<T> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
