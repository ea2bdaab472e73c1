/*
 * Grid view that drops every ACTION_MOVE event before it is dispatched, so dragging cannot scroll
 * the grid, while taps still reach it; drawing is left to GridView.
 */
package MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 自定义gridview，拦截滑动事件
 */
public class GridViewClass extends GridView
{

	public GridViewClass(Context context)
	{
		super(context);
	}

	public GridViewClass(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public GridViewClass(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Down and up events still go through super, so taps and item clicks keep working.
		if (ev.getAction() == MotionEvent.ACTION_MOVE)// 吞掉滑动事件，不再向下分发
		{
			return true;
		} else
		{
			return super.dispatchTouchEvent(ev);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}

}
