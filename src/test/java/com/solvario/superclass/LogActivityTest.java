/*
 * Starts the app the way the launcher does and checks where the splash leads on the first and
 * later starts. It also steps through the four-picture guide.
 */
package com.solvario.superclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash, as the launcher starts it, and the first-run guide.
 */
@RunWith(RobolectricTestRunner.class)
public class LogActivityTest
{
	/** Starts the launcher's activity, waits out the splash and returns the screen it opens. */
	private Intent start() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		// The entry point is resolved from the package manager, so this also checks that
		// LogActivity is the declared launch activity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity log = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		assertEquals(LogActivity.class, log.getClass());
		// Polls up to 50 times at 100 ms, about five seconds, for the splash to finish by itself.
		for (int i = 0; i < 50 && !log.isFinishing(); i++)
		{
			Thread.sleep(100);
		}
		assertTrue(log.isFinishing());
		Intent next = shadowOf(log).getNextStartedActivity();
		System.out.println("LogActivity -> " + next.getComponent().getShortClassName());
		return next;
	}

	@Test
	public void firstStartOpensGuideThenLaterStartsOpenMain() throws Exception
	{
		assertEquals(ShowActivity.class.getName(), start().getComponent().getClassName());
		// getBoolean defaults to true, so an absent key counts as a first run. The first start
		// leaves it false, and the second start in this test then opens MainActivity.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("configure", Context.MODE_PRIVATE).getBoolean("firstStart", true));
		assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
	}

	@Test
	public void guideShowsFourPicturesThenOpensMain()
	{
		ShowActivity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
		// setContentView made the ImageView the only child of the content frame.
		ImageView image = (ImageView) ((ViewGroup) show.findViewById(android.R.id.content)).getChildAt(0);
		int[] pictures = { R.drawable.superclassshow1 , R.drawable.superclassshow2 , R.drawable.superclassshow3 , R.drawable.superclassshow4 };
		for (int picture : pictures)
		{
			// Each picture must be showing, with nothing started yet, before its tap. Only the tap
			// after the fourth picture opens MainActivity.
			assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
			assertNull(shadowOf(show).getNextStartedActivity());
			image.performClick();
		}
		assertEquals(MainActivity.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
		assertTrue(show.isFinishing());
	}
}
