/*
 * Form screen for entering one timetable course, either new or as an edit of an existing one.
 * onCreate opens the database and reads the launching Intent's extras, and initView fills the
 * spinners and, in edit mode, the text fields. The commit button runs checkTable, which parses the
 * form into fields and derives the slot id. In edit mode the old row, found by parentId, is
 * deleted before the new row is inserted, so moving a course leaves no copy behind.
 */
package com.solvario.superclass;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.solvario.db.Model;
import com.solvario.db.SqliteDatabaseHandle;

public class AddActivity extends Activity
{
	private Spinner						spinnerclassType , spinnerweek , spinnertime;
	private EditText					editclassname , editterchername , editweekstart , editweekend , editaddr;
	private Button						cancel , commit;
	/**
	 * The chosen week-type label (every week, odd weeks, even weeks) is stored as the weektype
	 * text, and edit mode matches it back by string.
	 */
	private String[]				classtype		= { "每周" , "单周" , "双周" };
	/**
	 * Monday comes first, so position 6 is Sunday, which checkTable treats separately.
	 */
	private String[]				week			= { "周一" , "周二" , "周三" , "周四" , "周五" , "周六" ,
			"周日" };
	private String[]				timearray		= { "第一节" , "第二节" , "第三节" , "第四节" , "第五节" , "第六节" ,
			"第七节" , "第八节" , "第九节" , "第十节" };
	private ArrayAdapter<String>	ada				= null;
	private String					classname , teacher , addr , weekType;
	/**
	 * parentId starts at -1, which no computed slot id can equal, so in add mode the duplicate
	 * check in checkTable applies to every slot.
	 */
	private int						start , end , weeknumber , time , id , parentId = -1 , day , position;
	private Model					model			= null;
	private SqliteDatabaseHandle	handle			= null;
	private SQLiteDatabase			db				= null;
	private boolean flag;
	private Bundle bundle=null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.activity_add);
		// 平移切换动画
		overridePendingTransition(android.R.anim.slide_in_left , android.R.anim.slide_out_right);
		handle = new SqliteDatabaseHandle(this);
		db = handle.getWritableDatabase();
		// 获取页面切换传递过来的值，默认为-1
		Intent i = super.getIntent();
		// 点击表格中的某某天进入到课程向详细页面，传过来的position
		position = i.getIntExtra("position" , -1);
		day = i.getIntExtra("day" , -1);
		flag=i.getBooleanExtra("flag", false);
		// A true flag means edit mode: the extras bundle then carries the course's fields and its
		// current _id.
		if (flag)
		{
			bundle = i.getExtras();
			parentId=bundle.getInt("id",-1);
		}
		initView();
	}

	/**
	 * 加载和初始化控件
	 */
	private void initView()
	{
		editclassname = (EditText) this.findViewById(R.id.editclassname);
		editterchername = (EditText) this.findViewById(R.id.editterchername);
		editweekstart = (EditText) this.findViewById(R.id.editweekstart);
		editweekend = (EditText) this.findViewById(R.id.editweekend);
		editaddr = (EditText) this.findViewById(R.id.editaddr);
		spinnerclassType = (Spinner) this.findViewById(R.id.spinnerclassType);
		ada = new ArrayAdapter<String>(this , android.R.layout.simple_spinner_item , classtype);
		ada.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerclassType.setAdapter(ada);
		spinnerweek = (Spinner) this.findViewById(R.id.spinnerweek);
		ada = new ArrayAdapter<String>(this , android.R.layout.simple_spinner_item , week);
		ada.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerweek.setAdapter(ada);
		if (day != -1)
		{
			// day is a spinner index with Monday as 0; DayActivity converts from Calendar's day
			// numbering before sending it.
			spinnerweek.setSelection(day);
		}
		spinnertime = (Spinner) this.findViewById(R.id.spinnertime);
		ada = new ArrayAdapter<String>(this , android.R.layout.simple_spinner_item , timearray);
		ada.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnertime.setAdapter(ada);
		if (position != -1)
		{
			spinnertime.setSelection(position);
		}
		if (flag)
		{
			editclassname.setText(bundle.getString("classname"));
			editterchername.setText(bundle.getString("teacher"));
			editweekstart.setText(bundle.getString("start"));
			editweekend.setText(bundle.getString("end"));
			editaddr.setText(bundle.getString("addr"));
			for (int i = 0; i < classtype.length; i++)
			{
				// The stored weektype text selects the spinner entry with the same label; if none
				// matches, the spinner keeps its first entry.
				if (classtype[i].equals(bundle.getString("weekType"))) {
					spinnerclassType.setSelection(i);
				}
			}
			// These run after the day and position presets, so in edit mode the course's own slot
			// takes precedence.
			spinnerweek.setSelection(bundle.getInt("weeknumber"));
			spinnertime.setSelection(bundle.getInt("time"));
		}
		// 取消按钮增监听,添加按钮监听
		cancel = (Button) this.findViewById(R.id.add_cancel);
		cancel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (handle != null)
				{
					db.close();
					handle.close();
				}
				AddActivity.this.finish();
			}
		});

		commit = (Button) this.findViewById(R.id.add_commit);
		commit.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (checkTable())
				{
					model = new Model();
					model.setClassname(classname);
					model.setId(id);
					model.setTeacher(teacher);
					model.setStart(start);
					model.setEnd(end);
					model.setAddr(addr);
					model.setWeekType(weekType);
					model.setWeeknumber(weeknumber);
					model.setTime(time);
					if (flag)
					{
						// Deleting the old row first frees its slot, so saving an edit into the
						// same slot does not collide with itself on insert.
						handle.deleteById(parentId, db);
					}
					handle.insertClass(db, model);
					handle.close();
					// RESULT_OK with the new id lets a caller that started this screen for a
					// result find the saved course.
					AddActivity.this.setResult(Activity.RESULT_OK,
							new Intent().putExtra("id" , model.getId()));
					AddActivity.this.finish();
				}
			}
		});
	}

	/**
	 * 检查表格的内容是否符合条件
	 * 
	 * @return
	 */

	private boolean checkTable()
	{
		// This local flag is the return value; it shadows the field that marks edit mode.
		boolean flag = false;
		classname = editclassname.getText().toString();
		teacher = editterchername.getText().toString();
		// Both week fields must hold integers; empty or non-numeric text toasts and stores nothing.
		try
		{
			start = Integer.parseInt(editweekstart.getText().toString());
			end = Integer.parseInt(editweekend.getText().toString());
		} catch (NumberFormatException e)
		{
			Toast.makeText(this , "开始周和结束周必须填写数字。" , Toast.LENGTH_SHORT).show();
			return flag;
		}
		addr = editaddr.getText().toString();
		weekType = spinnerclassType.getSelectedItem().toString();
		weeknumber = spinnerweek.getSelectedItemPosition();
		time = spinnertime.getSelectedItemPosition();
		// Slot ids: Monday to Saturday give period*7 + day + 1, and Sunday gives period*7, so each
		// period's seven days fill one block of seven. Example: Wednesday (2) in the third period
		// (2) gives 2*7 + 2 + 1 = 17, and Sunday in the first period gives 0. The largest,
		// Saturday in the tenth period, gives 9*7 + 5 + 1 = 69.
		if (this.weeknumber == 6)
		{
			this.id = this.time * 7;
		} else
		{
			this.id = this.time * 7 + this.weeknumber + 1;
		}
		// 判断是否该时间段是否已经存在，或者填写表格时，是否填写了课程名称。
		if (id != parentId && handle.selectById(id, db) != null)
		{
			// This runs when another course already holds the slot. When editing, the course's own
			// id, equal to parentId, is exempt, so it can be saved in place.
			Toast.makeText(this , "该时间段上已存在课程" , Toast.LENGTH_SHORT).show();
		} else if (classname == null || "".equals(classname))
		{
			// Checked only after the slot is known to be free, so a taken slot is reported even
			// when the name is also empty.
			Toast.makeText(this , "课程名称不能为空。" , Toast.LENGTH_SHORT).show();
		} else
		{
			flag = true;
		}
		return flag;
	}

	@Override
	public boolean onKeyDown(int keyCode , KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (handle != null)
			{
				// Closes the database before super's back handling finishes the activity; other
				// keys go straight to super.
				db.close();
				handle.close();
			}
		}
		return super.onKeyDown(keyCode , event);
	}

	/**
	 * 屏蔽菜单键
	 */
	@Override
	public boolean onMenuOpened(int featureId , Menu menu)
	{
		return false;
	}
}
