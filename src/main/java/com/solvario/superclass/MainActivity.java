/*
 * Runs the main screen as an ActivityGroup: a slide layout whose first screen embeds one child
 * activity in the content LinearLayout and whose second screen holds the three-entry menu list.
 * gotoContent starts a child through the LocalActivityManager and adds the child's decor view to
 * content, beginning with the weekly MyClassActivity. The day/week button and the menu swap that
 * child, open AddActivity on top, or ask before exiting. Back also leads to the exit confirmation.
 */
package com.solvario.superclass;

import MyView.SlideLayout;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvario.adapter.SortAdapter;

import java.util.Date;

/**
 * 主视图程序
 */
public class MainActivity extends ActivityGroup {
	private Button Main_option, Main_day_week;
	private TextView Main_hade_show;
	private SlideLayout slideLayout;
	private LinearLayout content = null;
	private ListView sortListView;
	/**
	 * The order must match the positions handled in OnItemClickListenerImpl: 0 reloads the weekly
	 * view, 1 adds a course and 2 exits.
	 */
	private String[] sortList = { "我的课表", "添加课程", "退   出" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// 设置动画效果
		super.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		// 防止滑动视图自动显示软键盘！
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 获得内容填充视图
		content = (LinearLayout) findViewById(R.id.content);
		// 初始化函数
		this.initlayout();
		// 默认显示MyClassActivity。
		gotoContent(this, MyClassActivity.class);
	}

	/**
	 * 初始化
	 */
	private void initlayout() {
		slideLayout = (SlideLayout) findViewById(R.id.slidelayout);
		sortListView = (ListView) findViewById(R.id.sort_listview);
		Main_hade_show = (TextView) findViewById(R.id.Main_hade_show);
		sortListView.setAdapter(new SortAdapter(this, sortList));
		sortListView.setOnItemClickListener(new OnItemClickListenerImpl());
		// 初始化，在滑动视图上方的日期每周切换按钮。
		Main_day_week = (Button) findViewById(R.id.Main_day_week);
		Main_day_week.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 首先移除所有子Activity。
				content.removeAllViews();
				// 判断当前的按钮更新显示，并完成对应的切换！
				if ("每周".equals(Main_day_week.getText().toString())) {
					// The label names the view a click opens: 每周 shows the weekly grid and
					// relabels the button, so the next click goes to the daily view.
					Main_day_week.setText("每日");
					Main_hade_show.setText("我的课程");
					gotoContent(MainActivity.this, MyClassActivity.class);
				} else if ("每日".equals(Main_day_week.getText().toString())) {
					Main_day_week.setText("每周");
					// Pattern E gives today's short weekday name.
					Main_hade_show.setText("(今天)" + DateFormat.format("E", new Date()));
					gotoContent(MainActivity.this, DayActivity.class);
				}
			}
		});
		// 转换为滑动视图的第二个界面，并显示出来！
		Main_option = (Button) findViewById(R.id.Main_option);
		Main_option.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Screen 1 is the second screen, with the menu list; menu clicks other than add
				// and exit slide back to screen 0.
				slideLayout.snapToScreen(1, false);
			}
		});
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// 使老式的Menu失效！ 
		return false;
	}

	/**
	 * Super is never called and false is returned for every key, so the base Activity handles none
	 * of them here; back shows the exit confirmation instead of closing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 当KEYCODE_BACK点击返回事件时，也就是手机上BACK时。
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exitDialog();
			break;
		default:
			break;
		}
		return false;
	}
	public void exitDialog(){
		Dialog dialog = new AlertDialog.Builder(this).setTitle("退出").
					 setIcon(android.R.drawable.ic_dialog_info).setMessage("您确定要退出程序？").
					 setPositiveButton("确定", new DialogInterface.OnClickListener() {
						 public void onClick(DialogInterface dialog, int which) {
								MainActivity.this.finish();
						 }
					 }).setNegativeButton("取消", null).create();
				dialog.show();
	}
	/**
	 * 通过SubActivity跳转函数，加载到LinearLayout将其覆盖！
	 * @param packageContext
	 * @param cla
	 */
	private void gotoContent(Context packageContext, Class<?> cla) {
		Intent intent = new Intent(packageContext, cla);
		// 关键的一句！
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Every child runs under the one id sub, so each call takes the place of the last child.
		// With FLAG_ACTIVITY_CLEAR_TOP the manager destroys and restarts a child even for a
		// matching intent, rather than handing back the old one.
		View viewcontent = getLocalActivityManager().startActivity("sub", intent).getDecorView();
		Animation alphaAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		viewcontent.startAnimation(alphaAnim);
		// Nothing is removed here, so a caller that skips removeAllViews leaves the old view
		// stacked beside the new one.
		content.addView(viewcontent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	}

	private class OnItemClickListenerImpl implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// 通过选项视图点击，切换具体内容或功能。
			switch (position) {
			// Position 0 has no break: it reloads the weekly view and falls through into default,
			// which slides back to screen 0. Positions outside 0 to 2 only slide back.
			case 0:
				content.removeAllViews();
				gotoContent(MainActivity.this, MyClassActivity.class);
			default:
				slideLayout.snapToScreen(0, false);
				break;
			case 1:
				Intent intent = new Intent(MainActivity.this, AddActivity.class);
				startActivity(intent);
				break;
			case 2:
				exitDialog();
				break;
			}
		}
	}
}
