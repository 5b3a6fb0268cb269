package com.melsania.loseweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	@Test
	public void loadsThePrivacyLinkKeepsWebLinksInsideAndToastsALoadError() {
		ApiConfig.privacyLink = "http://apps.example/privacy.html";
		WebActivity page = Robolectric.buildActivity(WebActivity.class).setup().get();
		WebView web = page.findViewById(R.id.wvPrivacyPolicy);
		assertEquals(ApiConfig.privacyLink, shadowOf(web).getLastLoadedUrl());

		WebViewClient client = shadowOf(web).getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(web, "https://apps.example/terms.html"));
		assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@apps.example"));
		Intent mail = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto:help@apps.example", mail.getDataString());
		shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@apps.example"));

		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", ApiConfig.privacyLink);
		assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
	}
}
