/*
 * Splash screen that shows one image stretched over the full screen and waits two seconds on a
 * background thread. It then starts ShowActivity on the first launch, or MainActivity on later
 * launches, and finishes itself. The first-launch mark is a boolean in the private configure
 * preferences, set to false the first time it is read.
 */
package com.solvario.superclass;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

public class LogActivity extends Activity
{
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 全屏并去除title
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before any content is set, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LinearLayout parent = new LinearLayout(this);
		ImageView image = new ImageView(this);
		image.setLayoutParams(p);
		// 设置图片大小，这里图片会失真
		image.setImageResource(R.drawable.log);
		image.setScaleType(ScaleType.FIT_XY);
		parent.addView(image);
		super.setContentView(parent , p);
		/**
		 * 启动画面持续2秒后跳转页面
		 */
		new Thread(new Runnable()
		{

			@Override
			public void run()
			{
				try
				{
					Thread.sleep(2000);
					toRun();
				} catch (InterruptedException e)
				{
					// If the sleep is interrupted, toRun is skipped and the splash screen stays
					// open.
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Runs on the background thread started in onCreate, not on the main thread.
	 */
	private void toRun()
	{
		// 读取配置文件
		SharedPreferences shared = getSharedPreferences("configure" , Activity.MODE_PRIVATE);
		// 实例化一个Intent对象
		Intent intent=null;
		// 从configure.xml文件中判断是否为第一次启动,默认访问并设置为第一次启动。
		boolean is_first = shared.getBoolean("firstStart", true);
		if (is_first)
		{
			// 设置第一次访问后的标志
			Editor edit = shared.edit();
			edit.putBoolean("firstStart", false);
			// commit writes synchronously, so the flag is stored before the next screen starts.
			edit.commit();
			intent = new Intent(this, ShowActivity.class);
		}else{
			intent = new Intent(this, MainActivity.class);
		}
		// activity跳转
		startActivity(intent);
		// 关闭本activity
		LogActivity.this.finish();
	}
	
}
