package com.melsania.loseweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private FeedServer feed;

	@After
	public void stopFeed() {
		if (feed != null) {
			feed.stop();
		}
	}

	@Test
	public void showsTheTitleThenOpensTheStartScreenAfterFiveSeconds() throws Exception {
		feed = Host.startFeed("alpha", "beta");
		long start = SystemClock.uptimeMillis();
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		long created = SystemClock.uptimeMillis();
		TextView title = splash.get().findViewById(R.id.text);
		assertNotNull(title.getTypeface());
		assertNotNull(title.getAnimation());

		// The delay runs from onCreate, which lies between start and created.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 4999 - created));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created - start + 1));
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		GridView grid = Robolectric.buildActivity(StartActivity.class, next).setup().get().findViewById(R.id.grid_More_Apps);
		Host.waitFor(() -> grid.getAdapter() != null);
		assertEquals(2, grid.getAdapter().getCount());
	}

	@Test
	public void aSplashLeftByBackOpensNoStartScreen() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		splash.get().onBackPressed();
		splash.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
