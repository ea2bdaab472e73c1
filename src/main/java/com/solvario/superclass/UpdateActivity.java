/*
 * Shows one course, looked up by the id in the launching intent, and lets the user delete it or
 * edit it in AddActivity. initView opens a writable database through SqliteDatabaseHandle and
 * keeps both the handle and db in fields. They stay open while the screen is shown, are reopened
 * after an edit returns, and are closed by returnTo before finishing. setModel fills the text
 * views from the loaded Model and does nothing when the lookup found no course.
 */
package com.solvario.superclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solvario.db.Model;
import com.solvario.db.SqliteDatabaseHandle;

public class UpdateActivity extends Activity {
	private TextView update_show, class_name, techer, time, addr;
	private Button update_edit, update_cancel, delete_class;
	private Intent intent;
	private String title;
	private int id;
	private SQLiteDatabase db;
	private SqliteDatabaseHandle handle;
	private Model model;
	/**
	 * Weekday names indexed by Model.getWeeknumber, Monday at 0; a value outside 0 to 6 throws in
	 * setModel.
	 */
	private String[] week = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.activity_update);
		// 设置动画效果
		super.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		this.initView();
	}

	private void initView() {
		// 加载控件
		update_cancel = (Button) findViewById(R.id.update_cancel);
		update_edit = (Button) findViewById(R.id.update_edit);
		update_show = (TextView) findViewById(R.id.update_show);
		class_name = (TextView) findViewById(R.id.class_name);
		techer = (TextView) findViewById(R.id.techer);
		time = (TextView) findViewById(R.id.time);
		addr = (TextView) findViewById(R.id.addr);
		delete_class = (Button) findViewById(R.id.delete_class);
		// 获取intent
		intent = super.getIntent();
		title = intent.getStringExtra("title");
		// A missing id extra falls back to 0.
		id = intent.getIntExtra("id", 0);
		// 显示课程名
		update_show.setText(title);
		// 连接数据库
		handle = new SqliteDatabaseHandle(this);
		db = handle.getWritableDatabase();
		// 查询该课程。并返回model
		model = handle.selectById(id, db);
		setModel(model);
		super.onResume();
    
		// 按键事件的载入
		delete_class.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						AlertDialog dialog = new AlertDialog.Builder(UpdateActivity.this)
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
													int which) {
												deleteNode();
											}
										}).setNegativeButton("取消", null)
								.setIcon(android.R.drawable.ic_dialog_info)
								.setTitle("消息").setMessage("您确定要删除？")
								.create();
						dialog.show();
					}
				});
		update_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				returnTo();
			}
		});
		update_edit.setOnClickListener(new EditOnClickListenerImpl());
	}

	private void deleteNode() {
		// A deleteById result of 0 counts as failure: a toast is shown and the screen stays. Any
		// other count closes the database and the screen.
		if (handle.deleteById(id, db) == 0) {
			Toast.makeText(this, "删除失败。", Toast.LENGTH_SHORT).show();
		} else {
			returnTo();
		}
	}

	/**
	 * 更新model及视图显示！
	 * @param model
	 */
	private void setModel(Model model) {
		if (model != null) {
			class_name.setText(model.getClassname());
			techer.setText(model.getTeacher());
			// With start 1, end 16, weeknumber 2 and time 0, the text reads 1-16周, the week type,
			// 周三 and 第 1节课. Time is counted from 0, hence the +1.
			time.setText(model.getStart() + "-" + model.getEnd() + "周  "
					+ model.getWeekType() + week[model.getWeeknumber()]
					+ " :第 " + (model.getTime() + 1) + "节课");
			addr.setText(model.getAddr());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked; request code 1 from the edit button is not compared.
		// The course is reloaded by the id AddActivity returns, or -1 if it sends none, and id
		// follows it so that delete removes the course shown.
		switch (resultCode) {
		case Activity.RESULT_OK:
			// The old database and helper are closed before new ones take their place, so only one
			// pair is held open.
			db.close();
			handle.close();
			handle = new SqliteDatabaseHandle(this);
			db = handle.getWritableDatabase();
			model = handle.selectById(id = data.getIntExtra("id", -1), db);
			setModel(model);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 当KEYCODE_BACK点击返回事件时，也就是手机上BACK时。
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			returnTo();
			break;
		default:
			break;
		}
		// On back, returnTo has already closed the database and finished; the key still goes on to
		// the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 关闭当前视图，返回上一级视图
	 */
	private void returnTo() {
		// Guarded on handle, but db is closed first and then the helper.
		if (handle != null) {
			db.close();
			handle.close();
		}
		finish();
	}

	/**
	 * 编辑课程按钮的触发事件
	 */
	private class EditOnClickListenerImpl implements View.OnClickListener {
		public void onClick(View v) {
			// With no course under this id there is nothing to edit.
			if (model == null) {
				return;
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("id", model.getId());
			// Concatenating with "" turns each value into text, so numbers arrive as strings and a
			// null field arrives as the text null. The weeknumber and time values stay ints.
			bundle.putString("classname", "" + model.getClassname());
			bundle.putString("teacher", "" + model.getTeacher());
			bundle.putString("start", "" + model.getStart());
			bundle.putString("end", "" + model.getEnd());
			bundle.putString("addr", "" + model.getAddr());
			bundle.putString("weekType", "" + model.getWeekType());
			bundle.putInt("weeknumber", model.getWeeknumber());
			bundle.putInt("time", model.getTime());
			intent.putExtras(bundle);
			intent.putExtra("flag", true);
			intent.setClass(UpdateActivity.this, AddActivity.class);
			// 利用回调机制传递数据！在下面的onActivityResult。
			startActivityForResult(intent, 1);
		}
	}
}
