/*
 * Tests the menu screen: its buttons, its ad area and its back handling. The ad area reads the
 * promoted apps from four static lists on StartActivity, paired by index, so @Before clears them
 * and feedLists fills them without any network. Three outcomes are checked: a house ad for one
 * listed app, a plain banner when offline or when the lists are empty, and the house ad as a
 * fallback once the native ad finds no fill.
 */
package com.melsania.loseweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import api.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class MainsplshActivityTest {

	@Before
	public void emptyTheFeedLists() {
		StartActivity.appNames.clear();
		StartActivity.appLinks.clear();
		StartActivity.imageUrls.clear();
		StartActivity.bannerUrls.clear();
	}

	/**
	 * Each name gets the same index in all four lists, which the house ad relies on to pair a name
	 * with its link.
	 */
	private static void feedLists(String... names) {
		for (String name : names) {
			StartActivity.appNames.add(name);
			StartActivity.appLinks.add("market://details?id=example." + name);
			StartActivity.imageUrls.add("http://images.example/" + name + ".png");
			StartActivity.bannerUrls.add("http://images.example/" + name + "_banner.png");
		}
	}

	private static MainsplshActivity launch() {
		return Robolectric.buildActivity(MainsplshActivity.class).setup().get();
	}

	/**
	 * Gives the intent the click started, or null if it started none.
	 */
	private static Intent click(MainsplshActivity menu, int id) {
		menu.findViewById(id).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void theButtonsOpenTheListRatingPrivacyShareAndMoreApps() {
		MainsplshActivity menu = launch();
		assertEquals(MainActivity.class.getName(), click(menu, R.id.start).getComponent().getClassName());
		// Rate opens the market page of this app's own package.
		assertEquals("market://details?id=com.melsania.loseweight", click(menu, R.id.rate).getDataString());
		assertEquals(WebActivity.class.getName(), click(menu, R.id.privacy).getComponent().getClassName());
		assertEquals(ApiConfig.moreAppsUrl, click(menu, R.id.more).getDataString());

		Intent chooser = click(menu, R.id.share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", share.getType());
		assertEquals(ApiConfig.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(share.hasExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void rateOfflineOnlyToasts() {
		// Offline, rate only shows a toast and starts nothing.
		Host.setOnline(false);
		MainsplshActivity menu = launch();
		menu.findViewById(R.id.rate).performClick();
		assertEquals("Chek Your Internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void showsAHouseAdForOneAppOfAFeedOfAnySize() {
		List<String> names = Arrays.asList("alpha", "beta", "gamma");
		// Any one of the three apps may be picked; the test takes whichever name is shown and
		// expects the install button to open that same app's link, so name and link must come from
		// one index.
		feedLists("alpha", "beta", "gamma");
		MainsplshActivity menu = launch();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.llAd).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.banner_layout).getVisibility());
		String shown = ((TextView) menu.findViewById(R.id.ad_appname)).getText().toString();
		assertTrue(names.contains(shown));
		assertEquals(4.0f, ((RatingBar) menu.findViewById(R.id.ad_stars)).getRating(), 0f);

		assertEquals("market://details?id=example." + shown, click(menu, R.id.ad_call_to_install).getDataString());
	}

	@Test
	public void theNativeAdsNoFillFallsBackToTheHouseAd() {
		// create() alone, without start and resume, leaves the banner showing; once the lists hold
		// alpha, idling the looper runs the posted fallback, which shows alpha's house ad.
		MainsplshActivity menu = Robolectric.buildActivity(MainsplshActivity.class).create().get();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.banner_layout).getVisibility());

		feedLists("alpha");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.llAd).getVisibility());
		assertEquals("alpha", ((TextView) menu.findViewById(R.id.ad_appname)).getText().toString());
	}

	@Test
	public void showsThePlainBannerOfflineOrWithEmptyLists() {
		// Online with empty lists the plain banner shows; offline, even with an app listed, the
		// plain banner shows and the native ad container is gone.
		MainsplshActivity online = launch();
		assertEquals(View.VISIBLE, online.findViewById(R.id.banner_layout).getVisibility());
		assertEquals(View.GONE, online.findViewById(R.id.llAd).getVisibility());

		feedLists("alpha");
		Host.setOnline(false);
		MainsplshActivity offline = launch();
		assertEquals(View.VISIBLE, offline.findViewById(R.id.banner_layout).getVisibility());
		assertEquals(View.GONE, offline.findViewById(R.id.llAd).getVisibility());
		assertEquals(View.GONE, offline.findViewById(R.id.native_ad_container).getVisibility());
	}

	@Test
	public void theLoadingOverlayHidesWithinFiveSeconds() {
		MainsplshActivity menu = launch();
		// 5000 simulated milliseconds are enough for the loading overlay to be hidden.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(View.GONE, menu.findViewById(R.id.ll_Ad_Progress).getVisibility());
	}

	@Test
	public void backOpensTheExitScreen() {
		MainsplshActivity menu = launch();
		// Back starts the exit screen and finishes the menu.
		menu.onBackPressed();
		assertEquals(BackActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}
}
