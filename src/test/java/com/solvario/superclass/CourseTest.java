/*
 * Drives AddActivity and UpdateActivity under Robolectric against the SQLite table and checks both
 * the screens and the stored rows. Slot ids follow period × 7 + (weekday + 1) % 7 for the form's
 * Monday-first weekday. Each read opens its own short-lived database handle, so it sees what the
 * activities have just committed. Dialog buttons and finishing need the main looper idled before
 * any check.
 */
package com.solvario.superclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvario.db.Model;
import com.solvario.db.SqliteDatabaseHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a course, its page, editing, deleting and closing.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest
{
	/**
	 * Returns the stored row for a slot id. The test that moves a course expects a vacated slot to
	 * come back as null.
	 */
	private static Model stored(int id)
	{
		SqliteDatabaseHandle handle = new SqliteDatabaseHandle(RuntimeEnvironment.getApplication());
		Model model = handle.selectById(id, handle.getWritableDatabase());
		handle.close();
		return model;
	}

	/**
	 * The assertions expect each test to start from an empty table.
	 */
	private static int count()
	{
		SqliteDatabaseHandle handle = new SqliteDatabaseHandle(RuntimeEnvironment.getApplication());
		int count = handle.selectAll(handle.getWritableDatabase()).size();
		handle.close();
		return count;
	}

	private static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Opens AddActivity for a new course and fills it in with weekday 0..6 (Monday first) and period 0..9. */
	private static AddActivity fill(String name, int weekday, int period)
	{
		// Class-type choice 1 is stored as 单周, and the week fields 2 and 18 become start and end.
		AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
		((EditText) add.findViewById(R.id.editclassname)).setText(name);
		((EditText) add.findViewById(R.id.editterchername)).setText("李老师");
		((EditText) add.findViewById(R.id.editweekstart)).setText("2");
		((EditText) add.findViewById(R.id.editweekend)).setText("18");
		((EditText) add.findViewById(R.id.editaddr)).setText("B202");
		((Spinner) add.findViewById(R.id.spinnerclassType)).setSelection(1);
		((Spinner) add.findViewById(R.id.spinnerweek)).setSelection(weekday);
		((Spinner) add.findViewById(R.id.spinnertime)).setSelection(period);
		return add;
	}

	/**
	 * Sends a full down-then-up back press, then idles the main looper so the resulting finish or
	 * dialog exists before the caller checks. MainActivityTest reuses this helper.
	 */
	static void back(Activity activity)
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Opens the course page for a slot, passing the slot id and a title that the page shows in
	 * update_show.
	 */
	private static UpdateActivity page(int id)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class).putExtra("id", id).putExtra("title", "课程");
		return Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
	}

	/**
	 * Taps delete, checks the confirmation text and presses the given button, then idles so the
	 * delete, finish or toast has taken effect.
	 */
	private static void answerDelete(UpdateActivity page, int button)
	{
		page.findViewById(R.id.delete_class).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("您确定要删除？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void addStoresTheCourseInTheSlotOfItsWeekdayAndPeriod()
	{
		AddActivity add = fill("操作系统", 2, 2);
		add.findViewById(R.id.add_commit).performClick();
		assertTrue(add.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		// Weekday 2 is column 3 and period 2 is row 2, so the slot is 2 × 7 + 3 = 17, which comes
		// back as the result's id extra.
		assertEquals(17, shadowOf(add).getResultIntent().getIntExtra("id", -1));
		Model model = stored(17);
		assertEquals("操作系统", model.getClassname());
		assertEquals("李老师", model.getTeacher());
		assertEquals(2, model.getStart());
		assertEquals(18, model.getEnd());
		assertEquals("B202", model.getAddr());
		assertEquals("单周", model.getWeekType());
		assertEquals(2, model.getWeeknumber());
		assertEquals(2, model.getTime());
		// Sunday is Calendar's first day: it adds 0.
		fill("体育", 6, 2).findViewById(R.id.add_commit).performClick();
		// Weekday 6 gives column (6 + 1) % 7 = 0, so period 2 lands in slot 14.
		assertEquals("体育", stored(14).getClassname());
	}

	@Test
	public void anEmptyNameOrWeekOrATakenSlotToastsAndStoresNothing()
	{
		fill("操作系统", 2, 2).findViewById(R.id.add_commit).performClick();
		AddActivity add = fill("", 0, 0);
		add.findViewById(R.id.add_commit).performClick();
		assertEquals("课程名称不能为空。", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		add = fill("编译原理", 0, 0);
		((EditText) add.findViewById(R.id.editweekend)).setText("");
		add.findViewById(R.id.add_commit).performClick();
		assertEquals("开始周和结束周必须填写数字。", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		add = fill("编译原理", 2, 2);
		add.findViewById(R.id.add_commit).performClick();
		assertEquals("该时间段上已存在课程", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		// None of the three rejected forms wrote a row, and the first course survives the
		// collision unchanged.
		assertEquals(1, count());
		assertEquals("操作系统", stored(17).getClassname());
	}

	@Test
	public void coursePageShowsTheStoredFields()
	{
		// store gives weekday (17 % 7 + 6) % 7 = 2, period 17 / 7 = 2, weeks 1 to 16 and type 每周.
		MainActivityTest.store(17, "高等数学");
		UpdateActivity page = page(17);
		assertEquals("课程", text(page, R.id.update_show));
		assertEquals("高等数学", text(page, R.id.class_name));
		assertEquals("王老师", text(page, R.id.techer));
		// Weekday 2 shows as 周三 and period 2 as the 1-based 第 3节.
		assertEquals("1-16周  每周周三 :第 3节课", text(page, R.id.time));
		assertEquals("A101", text(page, R.id.addr));
	}

	@Test
	public void editMovesTheCourseAndDeleteThenRemovesItsNewRow()
	{
		// With no course in its slot there is nothing to edit.
		UpdateActivity empty = page(20);
		empty.findViewById(R.id.update_edit).performClick();
		assertNull(shadowOf(empty).getNextStartedActivity());
		MainActivityTest.store(17, "高等数学");
		UpdateActivity page = page(17);
		page.findViewById(R.id.update_edit).performClick();
		Intent edit = shadowOf(page).getNextStartedActivity();
		// The intent the page started is handed to a real AddActivity, which must prefill every
		// field and both spinners from row 17.
		AddActivity add = Robolectric.buildActivity(AddActivity.class, edit).setup().get();
		assertEquals("高等数学", text(add, R.id.editclassname));
		assertEquals("王老师", text(add, R.id.editterchername));
		assertEquals("1", text(add, R.id.editweekstart));
		assertEquals("16", text(add, R.id.editweekend));
		assertEquals("A101", text(add, R.id.editaddr));
		assertEquals(2, ((Spinner) add.findViewById(R.id.spinnerweek)).getSelectedItemPosition());
		assertEquals(2, ((Spinner) add.findViewById(R.id.spinnertime)).getSelectedItemPosition());
		((EditText) add.findViewById(R.id.editclassname)).setText("线性代数");
		((Spinner) add.findViewById(R.id.spinnertime)).setSelection(4);
		// Moving from period 2 to 4 changes the slot to 4 × 7 + 3 = 31, so the commit removes row
		// 17 and writes row 31.
		add.findViewById(R.id.add_commit).performClick();
		// The add result is passed back to the page by hand, as its activity result, after which
		// the page shows the moved course.
		shadowOf(page).receiveResult(edit, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		assertNull(stored(17));
		assertEquals("线性代数", stored(31).getClassname());
		assertEquals("线性代数", text(page, R.id.class_name));
		assertEquals("1-16周  每周周三 :第 5节课", text(page, R.id.time));
		// The table empties only if the page switched to id 31 after the edit.
		answerDelete(page, AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, count());
		assertTrue(page.isFinishing());
	}

	@Test
	public void deleteRemovesOnlyWhenConfirmedAndToastsWhenNothingWasRemoved()
	{
		MainActivityTest.store(17, "高等数学");
		UpdateActivity page = page(17);
		answerDelete(page, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(page.isFinishing());
		assertEquals(1, count());
		answerDelete(page, AlertDialog.BUTTON_POSITIVE);
		assertTrue(page.isFinishing());
		assertEquals(0, count());
		// Slot 20 is empty, so a confirmed delete removes nothing, shows a toast and keeps the
		// page open.
		page = page(20);
		answerDelete(page, AlertDialog.BUTTON_POSITIVE);
		assertEquals("删除失败。", ShadowToast.getTextOfLatestToast());
		assertFalse(page.isFinishing());
	}

	@Test
	public void cancelAndBackCloseWithoutSaving()
	{
		AddActivity add = fill("操作系统", 2, 2);
		add.findViewById(R.id.add_cancel).performClick();
		assertTrue(add.isFinishing());
		add = fill("操作系统", 2, 2);
		back(add);
		assertTrue(add.isFinishing());
		// Neither cancel nor back on the add form stored anything.
		assertEquals(0, count());
		MainActivityTest.store(17, "高等数学");
		UpdateActivity page = page(17);
		page.findViewById(R.id.update_cancel).performClick();
		assertTrue(page.isFinishing());
		page = page(17);
		back(page);
		assertTrue(page.isFinishing());
		// Closing the course page by cancel or back keeps its course.
		assertEquals(1, count());
	}
}
