/*
 * Shows the weekly course grid embedded in MainActivity. onCreate configures the GridView once.
 * Each onResume attaches a pre-draw listener that, for a few passes, reads the grid's measured
 * size and builds a fresh GridViewAdapter from it, so the cells follow the size the host gives.
 * Tapping a cell opens UpdateActivity with that cell's text and position.
 */
package com.solvario.superclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.solvario.adapter.GridViewAdapter;

public class MyClassActivity extends Activity {
	private GridView gridview = null;
	/**
	 * preDrawCount counts pre-draw passes since the last reset; height and width hold the grid's
	 * latest measured size.
	 */
	private int height, width, preDrawCount = 0;
	private GridViewAdapter ada = null;
	/**
	 * Shared with the listener: onResume turns it on and the listener turns it off after its
	 * passes, so later draws leave the adapter alone.
	 */
	private boolean rebuildOnPreDraw = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_my_class);
		// 关闭在重新回到该Activity界面在其中touch软键盘自动弹出的情况。
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 加载GridView控件，并加载数据
		gridview = (GridView) findViewById(R.id.gridview);
		gridview.setHorizontalSpacing(5);
		gridview.setVerticalScrollBarEnabled(false);
		gridview.setVerticalSpacing(1);
		gridview.setVerticalFadingEdgeEnabled(true);
		// Coming after setVerticalScrollBarEnabled(false) above, this later call leaves the
		// scrollbar enabled.
		gridview.setVerticalScrollBarEnabled(true);
		gridview.setOnItemClickListener(new OnItemClickListenerImpl());
		// 底部留出1像素的内边距
		gridview.setPadding(0, 0, 0, 1);
	}
    
	@Override
	protected void onResume() {
		// 使onPreDrawLister有效执行。 
		rebuildOnPreDraw = true;
		// 系统在加载试图之前监听试图。
		ViewTreeObserver vto = gridview.getViewTreeObserver();
		//用以设置试图的大小改变事件。在这里得到试图的大小之后，GridViewAdapter会自动根据适配器在GridView中添加列表项 。
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			public boolean onPreDraw() {
				//因为在Android框架中预绘试图多次执行，所以设置一个变量让其只执行有限几次！ 
                if(rebuildOnPreDraw){
                   // With preDrawCount starting at 0, the body runs on five passes (0..4). On the
                   // fifth pass rebuildOnPreDraw turns off and preDrawCount resets for the next
                   // onResume.
                   if((preDrawCount++)>3){
                	   rebuildOnPreDraw=false;
                	   preDrawCount=0;
                   }
				   height = gridview.getMeasuredHeight();
	               width = gridview.getMeasuredWidth();
				   // Each cell gets one seventh of the width and one tenth of the height,
				   // truncated: a 700 by 1005 pixel grid gives 100 and 100.
				   ada = new GridViewAdapter(MyClassActivity.this, width / 7,height / 10);
				   gridview.setAdapter(ada);
                } else {
                   // Its passes done, the listener leaves, so those of earlier resumes don't pile up.
                   gridview.getViewTreeObserver().removeOnPreDrawListener(this);
                }
				// Returning true lets the current draw go ahead.
				return true;
			}
		});
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 受滑动视图和此LinearLayout的双重作用，造成在这个视图单击后退键产生退出动作。于是接管过来。
		return false;
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return false;
	}

	private class OnItemClickListenerImpl implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// 在该视图中使用者可以“update”
			TextView temp = (TextView) view;
			// 传递值到更新页面。
			Intent intent = new Intent(MyClassActivity.this,UpdateActivity.class);
			// The cell view is cast to TextView, so the adapter's cells must be TextViews. The
			// grid position is sent as the id that UpdateActivity looks the course up by.
			intent.putExtra("title", temp.getText());
			intent.putExtra("id", position);
			startActivity(intent);
		}
	}

}
