/*
 * Tests the list of thirty days. Each row shows the progress stored for its day in a preferences
 * file named "sp" plus the day number, under "progress". A tap records the day in
 * MainActivity.selectedDay before the day's screen opens.
 */
package com.melsania.loseweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listsThirtyDaysWithTheirSavedProgressAndOpensATappedDay() {
		// Day 5 with progress 3 must show 42%, and day 2 with progress 4 shows 56% in the next
		// test; both figures equal progress times 14.
		RuntimeEnvironment.getApplication().getSharedPreferences("sp5", 0).edit().putInt("progress", 3).commit();
		MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView days = list.findViewById(R.id.lvDays);
		assertEquals(30, days.getAdapter().getCount());

		View day5 = days.getAdapter().getView(4, null, days);
		assertEquals("Day 5", ((TextView) day5.findViewById(R.id.tvName)).getText().toString());
		assertEquals("42%", ((TextView) day5.findViewById(R.id.tvPercent)).getText().toString());
		assertEquals(42, ((ProgressBar) day5.findViewById(R.id.progressBar)).getProgress());
		View day30 = days.getAdapter().getView(29, null, days);
		assertEquals("Day 30", ((TextView) day30.findViewById(R.id.tvName)).getText().toString());
		assertEquals("0%", ((TextView) day30.findViewById(R.id.tvPercent)).getText().toString());

		// The tap on position 4 must set the static selectedDay to 5, which DaysDetailActivity
		// reads, before that screen opens.
		days.performItemClick(day5, 4, 0);
		assertEquals(5, MainActivity.selectedDay);
		assertEquals(DaysDetailActivity.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void returningToTheListShowsTheProgressSavedMeanwhile() {
		ActivityController<MainActivity> list = Robolectric.buildActivity(MainActivity.class).setup();
		// Progress changes while the list is stopped, so returning to it must rebuild the rows
		// from the preferences.
		list.pause().stop();
		RuntimeEnvironment.getApplication().getSharedPreferences("sp2", 0).edit().putInt("progress", 4).commit();
		list.restart().start().resume();
		ListView days = list.get().findViewById(R.id.lvDays);
		assertEquals("56%", ((TextView) days.getAdapter().getView(1, null, days).findViewById(R.id.tvPercent)).getText().toString());
	}

	@Test
	public void theBackControlClosesTheList() {
		MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.backControl(list).performClick();
		assertTrue(list.isFinishing());
	}
}
