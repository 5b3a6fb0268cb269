/*
 * Tests the screen for one day's exercises. It reads the chosen day from the static
 * MainActivity.selectedDay, not from an intent, so each test sets it before building the activity.
 */
package com.melsania.loseweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaysDetailActivityTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheDaysExercisesWithRepsAndStartsItsWorkout() {
		MainActivity.selectedDay = 2;
		DaysDetailActivity detail = Robolectric.buildActivity(DaysDetailActivity.class).setup().get();
		assertEquals("Day 2", detail.getSupportActionBar().getTitle());

		ListView exercises = detail.findViewById(R.id.lvExercise);
		// One header row for the day plus seven exercise rows, so row 7 holds exercise index 6,
		// paired with index 6 of the reps array.
		assertEquals(1 + 7, exercises.getAdapter().getCount());
		assertEquals("Day 2", text(exercises.getAdapter().getView(0, null, exercises), R.id.tvName));
		String[] names = detail.getResources().getStringArray(R.array.ex_2);
		View last = exercises.getAdapter().getView(7, null, exercises);
		assertEquals(names[6], text(last, R.id.tvExercise));
		assertEquals(detail.getResources().getStringArray(R.array.reps)[6], text(last, R.id.tvReps));

		// The loading overlay shows at start and is gone after 5000 simulated milliseconds on the
		// main looper.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_Ad_Progress).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(View.GONE, detail.findViewById(R.id.ll_Ad_Progress).getVisibility());

		// Start passes the day in the "id" extra, the same extra AnimActivityTest launches the
		// workout with.
		detail.findViewById(R.id.btnStart).performClick();
		Intent workout = shadowOf(detail).getNextStartedActivity();
		assertEquals(AnimActivity.class.getName(), workout.getComponent().getClassName());
		assertEquals(2, workout.getIntExtra("id", 0));
	}

	@Test
	public void theBackControlClosesTheDay() {
		MainActivity.selectedDay = 1;
		DaysDetailActivity detail = Robolectric.buildActivity(DaysDetailActivity.class).setup().get();
		// Host.backControl finds the view by its "Back" content description; clicking it must
		// finish the screen.
		Host.backControl(detail).performClick();
		assertTrue(detail.isFinishing());
	}
}
