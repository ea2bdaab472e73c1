/*
 * Full-screen guide that shows four pictures one at a time in a single ImageView. Each tap
 * advances index. The tap after the last picture starts MainActivity and finishes the guide, so
 * back does not return to it.
 */
package com.solvario.superclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * 第一次启动时的引导页面，点击依次显示各张图片
 */
public class ShowActivity extends Activity
{
	private int[]	images	= { R.drawable.superclassshow1 , R.drawable.superclassshow2 ,
			R.drawable.superclassshow3 , R.drawable.superclassshow4 };
	private int		index	= 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 全屏并去除title
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		// The window feature is requested before setContentView at the end of onCreate, because
		// Android rejects it after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final ImageView image = new ImageView(this);
		image.setImageResource(images[index]);
		image.setScaleType(ScaleType.FIT_XY);
		image.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 显示下一张，最后一张之后进入主界面
				if (++index < images.length)
				{
					// Taps one to three show pictures 2 to 4. The fourth tap makes index 4, equal
					// to images.length, and takes the else branch.
					image.setImageResource(images[index]);
				} else
				{
					startActivity(new Intent(ShowActivity.this, MainActivity.class));
					// 关闭本activity
					ShowActivity.this.finish();
				}
			}
		});
		super.setContentView(image);
	}
}
