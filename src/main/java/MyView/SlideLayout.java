/*
 * Lays its children side by side, each measured to exactly the container's own size, so child i
 * fills the i-th screen-wide strip. curScreen picks which strip is scrolled into view, and every
 * layout applies it again.
 */
package MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 滑动视图，子视图并排，每个占一屏宽
 */
public class SlideLayout extends ViewGroup
{
	private int	curScreen	= 0;

	public SlideLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++)
		{
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++)
		{
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		// Scrolling again after placing the children keeps the chosen screen in view after a
		// resize. With a width of 480 and curScreen 1, the offset is 480.
		scrollTo(curScreen * width, 0);
	}

	/**
	 * 显示第whichScreen屏，立即切换，不做动画
	 */
	public void snapToScreen(int whichScreen, boolean animate)
	{
		// The index is stored so the next onLayout scrolls to it again, which matters when
		// getWidth() is still 0 before the first layout.
		curScreen = whichScreen;
		scrollTo(whichScreen * getWidth(), 0);
	}
}
