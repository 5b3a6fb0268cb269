/*
 * Drives the workout screen, launched for a day number passed as the "id" extra, and moves the
 * main looper's clock forward to step through its seven exercises. The traces below show each
 * exercise lasting 72 simulated seconds. Progress is kept in a preferences file named "sp" plus
 * the day number, under "progress". Timers that survive leaving the screen would show up as a
 * changed count or saved progress after a long idle.
 */
package com.melsania.loseweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AnimActivityTest {

	/**
	 * Runs before each test because every launch plays the tick resource through MediaPlayer, and
	 * the shadow player needs media info for that source.
	 */
	@Before
	public void registerTheTick() {
		Host.registerTickSound();
	}

	private static AnimActivity launch(int day) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimActivity.class).putExtra("id", day);
		return Robolectric.buildActivity(AnimActivity.class, intent).setup().get();
	}

	private static String text(AnimActivity workout, int id) {
		return ((TextView) workout.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the same per-day file the screen writes; 0 means nothing was saved.
	 */
	private static int savedProgress(int day) {
		return RuntimeEnvironment.getApplication().getSharedPreferences("sp" + day, 0).getInt("progress", 0);
	}

	private static void idleSeconds(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void playsTheSevenExercisesOfTheDayAndSavesItsProgress() {
		AnimActivity workout = launch(1);
		Resources res = workout.getResources();
		String[] titles = res.getStringArray(R.array.ex_1_4);
		assertEquals(titles[0], text(workout, R.id.tvTitle));
		assertEquals(res.getString(R.string.squat), text(workout, R.id.tvDetail));
		assertEquals("1 / 7", text(workout, R.id.tvCount));
		assertEquals("17", text(workout, R.id.tvCounter));
		assertTrue(((AnimationDrawable) ((ImageView) workout.findViewById(R.id.ivAnim)).getBackground()).isRunning());
		assertNotEquals(ShadowMediaPlayer.State.IDLE, shadowOf(workout.mediaPlayer).getState());

		// 72 seconds end the first exercise: the count moves to 2 / 7 and the saved progress
		// becomes 2, so progress counts the exercise now showing.
		idleSeconds(72);
		assertEquals("2 / 7", text(workout, R.id.tvCount));
		assertEquals(titles[1], text(workout, R.id.tvTitle));
		assertEquals(res.getString(R.string.wall_push_up), text(workout, R.id.tvDetail));
		assertEquals(2, savedProgress(1));

		// Five more 72-second spans reach exercise 7 with progress 7; one more span leaves the
		// count at 7 / 7 and the bar at 0, so the last exercise ends the run.
		idleSeconds(5 * 72);
		assertEquals("7 / 7", text(workout, R.id.tvCount));
		assertEquals(titles[6], text(workout, R.id.tvTitle));
		assertEquals(7, savedProgress(1));
		idleSeconds(72);
		assertEquals("7 / 7", text(workout, R.id.tvCount));
		assertEquals(0, ((ProgressBar) workout.findViewById(R.id.progressBar)).getProgress());
	}

	@Test
	public void eachDetailTextMatchesItsExercise() {
		// Day 10 is checked at its sixth exercise after five spans and day 30 at its seventh after
		// six, so the detail text is checked past the first exercises.
		AnimActivity day10 = launch(10);
		idleSeconds(5 * 72);
		assertEquals("Bicycle Crunch", text(day10, R.id.tvTitle));
		assertEquals(day10.getString(R.string.bicycle_crunch), text(day10, R.id.tvDetail));
		AnimActivity day30 = launch(30);
		idleSeconds(6 * 72);
		assertEquals("Butt Bridge", text(day30, R.id.tvTitle));
		assertEquals(day30.getString(R.string.butt_bridge), text(day30, R.id.tvDetail));
	}

	@Test
	public void eachTickReleasesThePlayerBeforeAndDestroyStopsTheWorkout() {
		ActivityController<AnimActivity> controller = Robolectric.buildActivity(AnimActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AnimActivity.class).putExtra("id", 2)).setup();
		MediaPlayer first = controller.get().mediaPlayer;
		// After 4 seconds the first player is in END, so each tick releases its player before
		// another is made.
		idleSeconds(4);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

		MediaPlayer last = controller.get().mediaPlayer;
		// Destroying releases the current player; 80 more seconds, longer than one 72-second
		// exercise, must change neither the count nor the saved progress.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
		idleSeconds(80);
		assertEquals("1 / 7", text(controller.get(), R.id.tvCount));
		assertEquals(0, savedProgress(2));
	}

	@Test
	public void backTheUpArrowAndTheBackControlStopTheWorkout() {
		// The back press, the home item and the layout's back control are tried on three separate
		// launches; the shared 80-second idle then shows that none of them leaves a workout
		// running.
		AnimActivity back = launch(3);
		back.onBackPressed();
		AnimActivity up = launch(3);
		assertTrue((up.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		AnimActivity control = launch(3);
		Host.backControl(control).performClick();

		idleSeconds(80);
		for (AnimActivity workout : new AnimActivity[] {back, up, control}) {
			assertTrue(workout.isFinishing());
			assertEquals("1 / 7", text(workout, R.id.tvCount));
		}
		assertEquals(0, savedProgress(3));
	}
}
