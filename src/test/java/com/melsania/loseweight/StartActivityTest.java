package com.melsania.loseweight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiConfig;
import feed.FeedServer;
import storage.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	private FeedServer feed;

	@After
	public void stopFeed() {
		if (feed != null) {
			feed.stop();
		}
	}

	private static StartActivity launch() {
		return Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	private static String nameInCell(GridView grid, int position) {
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.tvAppName)).getText().toString();
	}

	@Test
	public void fillsTheGridFromTheSplashFeedAndTakesItsPrivacyLink() throws Exception {
		feed = Host.startFeed("alpha", "beta", "gamma");
		GridView grid = launch().findViewById(R.id.grid_More_Apps);
		Host.waitFor(() -> grid.getAdapter() != null);

		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("beta", nameInCell(grid, 1));
		ImageView icon = grid.getAdapter().getView(1, null, grid).findViewById(R.id.ivAppIcon);
		assertTrue(Host.shownImage(icon).sameAs(BitmapFactory.decodeFile(Host.images.resolve("beta.png").toString())));
		assertEquals(Host.PRIVACY, ApiConfig.privacyLink);
		assertEquals(Arrays.asList("alpha", "beta", "gamma"), StartActivity.appNames);
	}

	@Test
	public void usesTheCacheUnderSixHoursOrOfflineAndRefetchesItAfter() throws Exception {
		feed = Host.startFeed("fresh");
		Host.cacheFeed("splash1_json", "time_of_get_app_splash", 5);
		GridView grid = launch().findViewById(R.id.grid_More_Apps);
		Host.waitFor(() -> grid.getAdapter() != null);
		assertEquals("cached", nameInCell(grid, 0));

		Host.cacheFeed("splash1_json", "time_of_get_app_splash", 6);
		Host.setOnline(false);
		GridView offlineGrid = launch().findViewById(R.id.grid_More_Apps);
		Host.waitFor(() -> offlineGrid.getAdapter() != null);
		assertEquals("cached", nameInCell(offlineGrid, 0));

		Host.setOnline(true);
		GridView refetchedGrid = launch().findViewById(R.id.grid_More_Apps);
		Host.waitFor(() -> refetchedGrid.getAdapter() != null);
		assertEquals("fresh", nameInCell(refetchedGrid, 0));
	}

	@Test
	public void anEmptyFeedOrAnEmptyAnswerIsFetchedOnlyOnce() throws Exception {
		feed = Host.startFeed();
		StartActivity start = launch();
		Host.waitFor(() -> !PrefsManager.getString("splash1_json").isEmpty());
		assertTrue(start.fetchedOnce);

		PrefsManager.setString("splash1_json", "");
		assertEquals(1, Host.requestsForEmptyAnswers(StartActivityTest::launch));
	}

	@Test
	public void aTapOpensTheAppsLinkOrToastsWhenNothingCanOpenIt() throws Exception {
		feed = Host.startFeed("alpha", "beta");
		StartActivity start = launch();
		GridView grid = start.findViewById(R.id.grid_More_Apps);
		Host.waitFor(() -> grid.getAdapter() != null);

		grid.performItemClick(null, 1, 1);
		Intent open = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("market://details?id=example.beta", open.getDataString());

		shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
		grid.performItemClick(null, 0, 0);
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theStartImageOpensTheMenu() {
		StartActivity start = launch();
		start.findViewById(R.id.start).performClick();
		assertEquals(MainsplshActivity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void reportsTheAppNameOnceOnTheFirstOnlineLaunch() throws Exception {
		feed = Host.startFeed("alpha");
		Host.setOnline(false);
		launch();
		Host.setOnline(true);
		GridView grid = launch().findViewById(R.id.grid_More_Apps);
		Host.waitFor(() -> feed.reportedNames.size() == 1 && grid.getAdapter() != null);
		GridView again = launch().findViewById(R.id.grid_More_Apps);
		Host.waitFor(() -> again.getAdapter() != null);
		Thread.sleep(200);
		assertEquals(Collections.singletonList("Lose Weight"), feed.reportedNames);
	}

	@Test
	public void asksForTheStoragePermissionsStillMissing() {
		String[] asked = shadowOf(launch()).getLastRequestedPermission().requestedPermissions;
		assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);

		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		asked = shadowOf(launch()).getLastRequestedPermission().requestedPermissions;
		assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
	}

	@Test
	public void backOpensTheExitScreen() {
		StartActivity start = launch();
		start.onBackPressed();
		assertEquals(BackActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}

	@Test
	public void backOfflineWithNoExitFeedAsksForASecondBackWithinTwoSeconds() {
		Host.setOnline(false);
		StartActivity start = launch();
		start.onBackPressed();
		assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(start.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		start.onBackPressed();
		assertFalse(start.isFinishing());
		start.onBackPressed();
		assertTrue(start.isFinishing());
	}
}
