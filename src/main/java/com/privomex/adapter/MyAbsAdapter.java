/*
 * Gives subclasses a list adapter in which they only supply a layout and two bind hooks. getView
 * inflates a row or reuses a recycled one, keeps its ViewHolder in the row's tag and passes it to
 * bindDatas and then to myBindDatas. The list is held by reference, so the caller changes it and
 * then calls notifyDataSetChanged.
 */
package com.privomex.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter over a list: each row is the layout resid[0], and getView hands the row's
 * ViewHolder with its item to bindDatas, then to myBindDatas with the position.
 */
public abstract class MyAbsAdapter<T> extends BaseAdapter {

	private Context context;
	private int[] resid;
	/**
	 * Starts empty, so getCount is 0 until setDatas; setDatas needs a non-null list because
	 * getCount calls size on it.
	 */
	private List<T> datas = new ArrayList<T>();

	/**
	 * Only resid[0] is ever inflated, so at least one layout id must be passed.
	 */
	public MyAbsAdapter(Context context, int... resid) {
		this.context = context;
		this.resid = resid;
	}

	public void setDatas(List<T> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A fresh row gets its holder stored as its tag; a recycled row hands that same holder
		// back, so view lookups are not repeated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(resid[0], parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		T data = datas.get(position);
		// Both hooks run on every bind, in this order, so myBindDatas can overwrite what bindDatas
		// set.
		bindDatas(viewHolder, data);
		myBindDatas(viewHolder, data, position);
		return convertView;
	}

	public abstract void bindDatas(ViewHolder viewHolder, T data);

	public abstract void myBindDatas(ViewHolder viewHolder, T data, int position);

	/**
	 * Finds a row's views once and keeps them by id.
	 */
	public static class ViewHolder {
		private View convertView;
		/**
		 * Views are cached by resource id for the lifetime of the row.
		 */
		private SparseArray<View> views = new SparseArray<View>();

		public ViewHolder(View convertView) {
			this.convertView = convertView;
		}

		@SuppressWarnings("unchecked")
		public <V extends View> V getView(int id) {
			View view = views.get(id);
			// A missing id stores null, so views.get returns null again and the search repeats on
			// every call.
			if (view == null) {
				view = convertView.findViewById(id);
				views.put(id, view);
			}
			// The cast is unchecked; asking for the wrong view type throws ClassCastException at
			// the caller.
			return (V) view;
		}
	}
}
