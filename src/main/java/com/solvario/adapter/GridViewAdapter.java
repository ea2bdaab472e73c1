/*
 * Builds 70 cell TextViews once in the constructor and shows a stored course's name in the cell
 * whose index equals that course's _id. getView returns the same prebuilt view for each position
 * every time. Cells with no course stay invisible but still take their place, so a cell's position
 * in the grid equals its slot id.
 */
package com.solvario.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvario.db.Model;
import com.solvario.db.SqliteDatabaseHandle;
import com.solvario.superclass.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter
{
	private Context					context	= null;
	private TextView[]				textview	= null;

	public GridViewAdapter(Context context , int width , int height)
	{
		this.context = context;// 接收调用本类的activity的实例
		// Seventy cells cover every id AddActivity can compute: ten periods times seven days gives
		// 0 through 69.
		textview = new TextView[70];
		// 以下为设置控件属性
		for (int i = 0 ; i < textview.length ; i++)
		{
			textview[i] = new TextView(this.context);
			textview[i].setBackgroundResource(R.drawable.cell_bg);
			textview[i].setGravity(Gravity.CENTER);
			textview[i].setTextSize(10);
			textview[i].setTextColor(Color.parseColor("#FFFFFF"));
			textview[i].setVisibility(View.INVISIBLE);
			textview[i].setLayoutParams(new AbsListView.LayoutParams(width , height));
		}

		SqliteDatabaseHandle handle = new SqliteDatabaseHandle(context);
		SQLiteDatabase db = handle.getWritableDatabase();
		List<Model> list = handle.selectAll(db);
		for (Model mo : list)
		{
			// The course _id is used directly as the array index, so an id outside 0 to 69 would
			// throw ArrayIndexOutOfBoundsException.
			int i = mo.getId();
			textview[i].setText(mo.getClassname());
			textview[i].setVisibility(View.VISIBLE);
		}
		db.close();
		handle.close();
	}

	@Override
	public int getCount()
	{
		return textview.length;
	}

	@Override
	public Object getItem(int position)
	{
		return textview[position];

	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position , View convertView , ViewGroup parent)
	{
		return textview[position];
	}

}
