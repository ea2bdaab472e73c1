/*
 * Adapter for one day's timetable. The constructor loads every stored course once, and getCount
 * fixes the list at ten period rows. getView inflates a fresh row each time, numbers it, and fills
 * it from the course whose _id is the slot for that period on the given day. dayOfWeek uses
 * Calendar numbering, with Sunday as 1, so Sunday rows resolve to ids that are multiples of 7.
 */
package com.solvario.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvario.db.Model;
import com.solvario.db.SqliteDatabaseHandle;
import com.solvario.superclass.R;

import java.util.List;

public class ListViewAdapter extends BaseAdapter{
	private Context context;
	private int dayOfWeek;
	private SQLiteDatabase db;
	private List<Model> list;
	public ListViewAdapter(Context context,int dayOfWeek){
		this.context = context;
		this.dayOfWeek = dayOfWeek;
		SqliteDatabaseHandle handle = new SqliteDatabaseHandle(this.context);
		this.db = handle.getWritableDatabase();
		this.list = handle.selectAll(this.db);
		// Courses are read only here, so the rows change only when a new adapter is built;
		// DayActivity builds one in each onResume.
		handle.close();
	}
	@Override
	public int getCount() {
		return 10;
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(this.context).inflate(R.layout.item_layout, null);
		TextView day_time = (TextView) view.findViewById(R.id.day_time);
		TextView day_class_name = (TextView) view.findViewById(R.id.day_class_name);
		TextView day_tercher = (TextView) view.findViewById(R.id.day_tercher);
		TextView day_addr = (TextView) view.findViewById(R.id.day_addr);
		// Period labels start at 1 while position starts at 0, so row 0 shows "1".
		day_time.setText(""+(position+1));
		for (Model model : this.list) {
			// Slot id is period index times 7 plus dayOfWeek minus 1; e.g. row 2 with dayOfWeek 3
			// matches id 16.
			if(position*7+(this.dayOfWeek-1)==model.getId()){
				day_class_name.setText(model.getClassname());
				day_tercher.setText(model.getTeacher());
				day_addr.setText(model.getAddr());
				view.findViewById(R.id.class_name_bg).setVisibility(View.VISIBLE);
				view.findViewById(R.id.tercher_bg).setVisibility(View.VISIBLE);
				view.findViewById(R.id.addr_bg).setVisibility(View.VISIBLE);
			}
		}
		return view;
	}

}
