/*
 * Tests the exit screen: its grid of promoted apps, filled from the exit feed that FeedServer
 * serves or from a copy cached in PrefsManager, and the rating dialog that back opens. The feed
 * arrives through a background request, so grid checks wait on the main looper through
 * Host.waitFor. The cached feed sits under "exit_json" and its fetch time under
 * "time_of_get_app_EXIT". The @After hook stops any server a test started.
 */
package com.melsania.loseweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiConfig;
import feed.FeedServer;
import storage.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {
	private FeedServer feed;

	@After
	public void stopFeed() {
		if (feed != null) {
			feed.stop();
		}
	}

	private static BackActivity launch() {
		return Robolectric.buildActivity(BackActivity.class).setup().get();
	}

	/**
	 * The adapter is only set once a feed, fetched or cached, has been turned into lists, so its
	 * presence marks the grid as filled.
	 */
	private static GridView filledGrid(BackActivity exit) throws InterruptedException {
		GridView grid = exit.findViewById(R.id.gvAppList);
		Host.waitFor(() -> grid.getAdapter() != null);
		return grid;
	}

	/**
	 * Builds a fresh cell for position 0 through the adapter, so no layout pass is needed.
	 */
	private static String firstName(GridView grid) {
		return ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tvAppName)).getText().toString();
	}

	@Test
	public void fillsTheGridFromTheExitFeedAndATapOpensTheAppsLink() throws Exception {
		feed = Host.startFeed("alpha", "beta");
		BackActivity exit = launch();
		GridView grid = filledGrid(exit);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("alpha", firstName(grid));
		ImageView icon = grid.getAdapter().getView(0, null, grid).findViewById(R.id.ivAppIcon);
		// Each icon file has a colour of its own, so this pixel match shows that alpha's own file,
		// fetched through exitImagesUrl, reached the cell.
		assertTrue(Host.shownImage(icon).sameAs(BitmapFactory.decodeFile(Host.images.resolve("alpha.png").toString())));

		// Position 1 is beta, so the started intent carries beta's market link as its data.
		grid.performItemClick(null, 1, 1);
		assertEquals("market://details?id=example.beta", shadowOf(exit).getNextStartedActivity().getDataString());
	}

	@Test
	public void usesTheCacheUnderSixHoursOrOfflineAndRefetchesItAfter() throws Exception {
		feed = Host.startFeed("fresh");
		// Five hours old: the cached list is shown. Six hours old while offline: still the cached
		// list.
		Host.cacheFeed("exit_json", "time_of_get_app_EXIT", 5);
		assertEquals("cached", firstName(filledGrid(launch())));

		Host.cacheFeed("exit_json", "time_of_get_app_EXIT", 6);
		Host.setOnline(false);
		assertEquals("cached", firstName(filledGrid(launch())));

		Host.setOnline(true);
		// Six hours old and online: the screen fetches again, and the condition waits for the
		// fetched name, not just for an adapter.
		GridView refetched = launch().findViewById(R.id.gvAppList);
		Host.waitFor(() -> refetched.getAdapter() != null && firstName(refetched).equals("fresh"));
	}

	@Test
	public void anErrorAnswerKeepsTheCachedListAndAnEmptyAnswerIsFetchedOnlyOnce() throws Exception {
		feed = Host.startFeed("fresh");
		// An extra path segment makes every request miss on the running server, so the fetch gets
		// an error answer while the six-hour-old cache is due for replacing.
		ApiConfig.baseUrl += "missing/";
		Host.cacheFeed("exit_json", "time_of_get_app_EXIT", 6);
		assertEquals("cached", firstName(filledGrid(launch())));

		// With the cache emptied, a server that answers 200 with no body must get exactly one
		// request.
		PrefsManager.setString("exit_json", "");
		assertEquals(1, Host.requestsForEmptyAnswers(BackActivityTest::launch));
	}

	/**
	 * On this screen back shows a dialog rather than finishing; the latest dialog is the rating
	 * one.
	 */
	private static Dialog ratingDialog(BackActivity exit) {
		exit.onBackPressed();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * getCreatedFromResId tells which drawable resource the star shows now.
	 */
	private static int star(Dialog dialog, int id) {
		return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void backShowsTheRatingDialogWhoseStarsFillUpToTheOneTapped() {
		BackActivity exit = launch();
		Dialog dialog = ratingDialog(exit);
		assertTrue(dialog.isShowing());

		// Three stars fill stars one to three, thank the user with a toast and open nothing; four
		// or five stars below also open this app's market page.
		dialog.findViewById(R.id.smile_3).performClick();
		int[] stars = {R.id.smile_1, R.id.smile_2, R.id.smile_3, R.id.smile_4, R.id.smile_5};
		int[] expected = {R.drawable.rate_fill, R.drawable.rate_fill, R.drawable.rate_fill, R.drawable.rate_nofill, R.drawable.rate_nofill};
		for (int i = 0; i < 5; i++) {
			assertEquals(expected[i], star(dialog, stars[i]));
		}
		assertEquals("Thank You For given Review..", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(exit).getNextStartedActivity());

		dialog.findViewById(R.id.smile_4).performClick();
		assertEquals(R.drawable.rate_fill, star(dialog, R.id.smile_4));
		assertEquals(R.drawable.rate_nofill, star(dialog, R.id.smile_5));
		assertEquals("market://details?id=com.melsania.loseweight", shadowOf(exit).getNextStartedActivity().getDataString());
		dialog.findViewById(R.id.smile_5).performClick();
		assertEquals(R.drawable.rate_fill, star(dialog, R.id.smile_5));
		assertEquals("market://details?id=com.melsania.loseweight", shadowOf(exit).getNextStartedActivity().getDataString());
	}

	@Test
	public void noReturnsToTheStartScreenAndYesOpensTheThankYouScreen() {
		// "No" starts the start screen and finishes this one; "Yes" starts the thank-you screen.
		BackActivity stay = launch();
		ratingDialog(stay).findViewById(R.id.btn_no).performClick();
		Intent start = shadowOf(stay).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
		assertTrue(stay.isFinishing());

		BackActivity leave = launch();
		ratingDialog(leave).findViewById(R.id.btn_yes).performClick();
		assertEquals(ThankyouActivity.class.getName(), shadowOf(leave).getNextStartedActivity().getComponent().getClassName());
	}
}
