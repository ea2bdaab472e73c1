/*
 * Feeds a fixed array of labels to a list, one row per element. The row count is the array length,
 * each item is the string itself and its id is its position.
 */
package com.solvario.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvario.superclass.R;

public class SortAdapter extends BaseAdapter{
	private Context context;
	private String[] sortList;
	public SortAdapter(Context context,String[] sortList){
		this.context = context;
		this.sortList = sortList;
	}
	@Override
	public int getCount() {
		return this.sortList.length;
	}

	@Override
	public Object getItem(int position) {
		return this.sortList[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new sort_item row and writes that position's label into
		// sort_type_text. The array must be non-null and the position within its bounds.
		View view = LayoutInflater.from(this.context).inflate(R.layout.sort_item, null);
		TextView sort_type_text = (TextView) view.findViewById(R.id.sort_type_text);
		sort_type_text.setText(this.sortList[position]);
		return view;
	}

}
