/*
 * Shows today's ten timetable periods through ListViewAdapter and opens an editor when a row is
 * tapped. initView runs from onResume rather than onCreate, so the list is rebuilt from the
 * database each time the screen returns to the front, picking up courses saved elsewhere. A tapped
 * row's slot id uses the same formula as the adapter. An existing course opens UpdateActivity, and
 * an empty slot opens AddActivity preset to today and that period.
 */
package com.solvario.superclass;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solvario.adapter.ListViewAdapter;
import com.solvario.db.Model;
import com.solvario.db.SqliteDatabaseHandle;

import java.util.Calendar;
import java.util.Date;

public class DayActivity extends Activity
{
	private int		dayOfWeek;
	private ListView	listview;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.activity_day);
		overridePendingTransition(android.R.anim.fade_in , android.R.anim.fade_out);
	}

	private void initView()
	{
		this.dayOfWeek = getDayOfWeek();
		this.listview = (ListView) this.findViewById(R.id.day_list);
		ListViewAdapter ada = new ListViewAdapter(this , this.dayOfWeek);
		listview.setAdapter(ada);
		listview.setOnItemClickListener(new OnItemClickListenerImpl());
	}

	@Override
	protected void onResume()
	{
		this.initView();
		super.onResume();
	}

	/**
	 * 屏蔽所有按键
	 */
	@Override
	public boolean onKeyDown(int keyCode , KeyEvent event)
	{
		// super is never called, so no key, back included, gets its default handling on this
		// screen.
		return false;
	}

	/**
	 * 获取今天为星期几
	 */
	private int getDayOfWeek()
	{
		Calendar ca = Calendar.getInstance();
		ca.setTime(new Date());
		// Calendar numbering runs from Sunday as 1, through Monday as 2, to Saturday as 7.
		return ca.get(Calendar.DAY_OF_WEEK);
	}

	private class OnItemClickListenerImpl implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> parent , View view , int position , long id)
		{
			// Example: on a Tuesday (3), row 4 gives 4*7 + 2 = 30, the same id AddActivity
			// computes for Tuesday in the fifth period.
			int itemId = position * 7 + dayOfWeek - 1;
			SqliteDatabaseHandle handle = new SqliteDatabaseHandle(DayActivity.this);
			SQLiteDatabase db = handle.getWritableDatabase();
			Model mo=handle.selectById(itemId, db);
			if (mo != null)
			{
				Intent intent = new Intent(DayActivity.this , UpdateActivity.class);
				intent.putExtra("id" , itemId);
				intent.putExtra("title" , mo.getClassname());
				startActivity(intent);
			} else
			{
				Intent intent = new Intent(DayActivity.this , AddActivity.class);
				// Converts to AddActivity's spinner index, where Monday is 0 and Sunday is 6:
				// Tuesday's 3 becomes 1, and Sunday's 1 becomes 6.
				if(dayOfWeek==Calendar.SUNDAY){
					intent.putExtra("day", 6);
				}else{
					intent.putExtra("day", dayOfWeek-2);
				}
				intent.putExtra("position", position);
				startActivity(intent);
			}
			db.close();
			handle.close();
		}

	}
}
