/*
 * Builds MainActivity over a table seeded with two courses and checks its week grid, today list,
 * side options and exit dialog. Pages are embedded through LocalActivityManager, so their views
 * are looked up in the current embedded activity. Slots use id = period × 7 + column, with column
 * 0 for Sunday as in TODAY, so 5 × 7 + TODAY is today's sixth period.
 */
package com.solvario.superclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.solvario.db.Model;
import com.solvario.db.SqliteDatabaseHandle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/**
 * The main screen with its week table, today list, options and exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/** Today's column: Calendar's day of week less one, Sunday 0. */
	static final int	TODAY	= Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
	/**
	 * Kept so a test can pause and resume the running activity.
	 */
	private ActivityController<MainActivity>	controller;
	private MainActivity	main;

	/** Stores a course in slot id, its weekday and period taken from the id. */
	static void store(int id, String name)
	{
		Model model = new Model();
		model.setId(id);
		model.setClassname(name);
		model.setTeacher("王老师");
		model.setStart(1);
		model.setEnd(16);
		model.setAddr("A101");
		model.setWeekType("每周");
		// Inverts the slot formula. Id 17 gives weekday (3 + 6) % 7 = 2 with Monday as 0 and
		// period 2, while id 0 gives 6, Sunday, and period 0.
		model.setWeeknumber((id % 7 + 6) % 7);
		model.setTime(id / 7);
		SqliteDatabaseHandle handle = new SqliteDatabaseHandle(RuntimeEnvironment.getApplication());
		handle.insertClass(handle.getWritableDatabase(), model);
		handle.close();
	}

	@Before
	public void setUp()
	{
		// The host's gap (see README): LocalActivityManager fails on SDK 35 with this flag on.
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		// The fake must be in place as the static FEATURE_FLAGS before buildActivity below sets up
		// the embedded pages.
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
		// Seeding before the build lets the first load already show both courses.
		store(17, "高等数学");
		store(5 * 7 + TODAY, "大学英语");
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent next()
	{
		return shadowOf(main).getNextStartedActivity();
	}

	/** A view of the page shown in content: the embedded page's window is a root of its own. */
	private View page(int id)
	{
		return main.getLocalActivityManager().getCurrentActivity().findViewById(id);
	}

	private void click(int id)
	{
		main.findViewById(id).performClick();
		// Idles so work the click posts, such as page switches and dialogs, runs before the check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void weekTableShowsCoursesInTheirCellsAndOpensThem()
	{
		GridView grid = (GridView) page(R.id.gridview);
		assertEquals(7, grid.getNumColumns());
		// Ten periods of seven columns make 70 cells, and cell 0 is empty here and hidden.
		assertEquals(70, grid.getAdapter().getCount());
		TextView cell = (TextView) grid.getAdapter().getView(17, null, grid);
		assertEquals("高等数学", cell.getText().toString());
		assertEquals(View.VISIBLE, cell.getVisibility());
		assertEquals(View.INVISIBLE, grid.getAdapter().getView(0, null, grid).getVisibility());
		// A cell the grid hands back for reuse still gets the cell of the asked position.
		assertEquals(cell, grid.getAdapter().getView(17, grid.getAdapter().getView(0, null, grid), grid));
		// A cell click opens the course page with the slot id and the course name as its title.
		grid.performItemClick(cell, 17, 0);
		Intent intent = next();
		assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(17, intent.getIntExtra("id", -1));
		assertEquals("高等数学", intent.getCharSequenceExtra("title").toString());
	}

	@Test
	public void switchShowsTodayListAndBackTheWeekTable()
	{
		Button button = (Button) main.findViewById(R.id.Main_day_week);
		TextView title = (TextView) main.findViewById(R.id.Main_hade_show);
		click(R.id.Main_day_week);
		assertEquals("每周", button.getText().toString());
		assertTrue(title.getText().toString().startsWith("(今天)"));
		ListView list = (ListView) page(R.id.day_list);
		// Ten rows, one per period of today. Row 5 shows the 1-based period 6 and the course
		// stored at 5 × 7 + TODAY.
		assertEquals(10, list.getAdapter().getCount());
		View row = list.getAdapter().getView(5, null, list);
		assertEquals("6", ((TextView) row.findViewById(R.id.day_time)).getText().toString());
		assertEquals("大学英语", ((TextView) row.findViewById(R.id.day_class_name)).getText().toString());
		assertEquals("王老师", ((TextView) row.findViewById(R.id.day_tercher)).getText().toString());
		assertEquals("A101", ((TextView) row.findViewById(R.id.day_addr)).getText().toString());
		// The address background shows for a row with a course and is hidden for an empty row such
		// as row 3.
		assertEquals(View.VISIBLE, row.findViewById(R.id.addr_bg).getVisibility());
		assertEquals(View.INVISIBLE, list.getAdapter().getView(3, null, list).findViewById(R.id.addr_bg).getVisibility());
		click(R.id.Main_day_week);
		assertEquals("每日", button.getText().toString());
		assertEquals("我的课程", title.getText().toString());
		// Switching back restores the week page as the current embedded activity.
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof MyClassActivity);
		assertEquals(70, ((GridView) page(R.id.gridview)).getAdapter().getCount());
	}

	@Test
	public void todayRowsOpenTheCourseOrAPrefilledAdd()
	{
		click(R.id.Main_day_week);
		ListView list = (ListView) page(R.id.day_list);
		// Row 5 holds a course, so its click opens that slot's course page.
		list.performItemClick(null, 5, 0);
		Intent intent = next();
		assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(5 * 7 + TODAY, intent.getIntExtra("id", -1));
		list.performItemClick(null, 4, 0);
		intent = next();
		assertEquals(AddActivity.class.getName(), intent.getComponent().getClassName());
		// Row 4 is empty, so its click opens AddActivity preset to period 4 and today's weekday.
		// With TODAY 0 for Sunday, the day extra is 6.
		assertEquals(4, intent.getIntExtra("position", -1));
		// AddActivity's weekday index runs from 0 for Monday to 6 for Sunday.
		assertEquals((TODAY + 6) % 7, intent.getIntExtra("day", -1));
		// The list is read again when the page comes back.
		store(4 * 7 + TODAY, "大学物理");
		controller.pause().resume();
		list = (ListView) page(R.id.day_list);
		assertEquals("大学物理", ((TextView) list.getAdapter().getView(4, null, list).findViewById(R.id.day_class_name)).getText().toString());
	}

	@Test
	public void optionsReloadTheTableAddACourseOrAskToExit()
	{
		View slide = main.findViewById(R.id.slidelayout);
		ListView options = (ListView) main.findViewById(R.id.sort_listview);
		assertEquals("退   出", ((TextView) options.getAdapter().getView(2, null, options).findViewById(R.id.sort_type_text)).getText().toString());
		click(R.id.Main_option);
		// The options button scrolls the slide layout one width, to its second screen. The width
		// check stops 0 == 0 from passing.
		assertEquals(slide.getWidth(), slide.getScrollX());
		assertTrue(slide.getWidth() > 0);
		store(0, "线性代数");
		// Option 0 reloads the grid, so the course stored after startup appears in cell 0, and
		// slides back to the first screen.
		options.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, slide.getScrollX());
		GridView grid = (GridView) page(R.id.gridview);
		assertEquals("线性代数", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
		// Option 1 opens AddActivity and option 2 asks to exit.
		options.performItemClick(null, 1, 0);
		assertEquals(AddActivity.class.getName(), next().getComponent().getClassName());
		options.performItemClick(null, 2, 0);
		assertEquals("您确定要退出程序？", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	@Test
	public void backAsksToExitAndOnlyConfirmFinishes()
	{
		// Back raises the exit dialog instead of finishing, and cancelling it keeps the activity.
		CourseTest.back(main);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());
		// exitDialog raises the same question directly, and confirming finishes the activity.
		main.exitDialog();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
