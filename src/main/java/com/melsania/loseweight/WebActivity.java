/*
 * Shows the page at ApiConfig.privacyLink in a WebView with JavaScript on. http and https links
 * stay inside the WebView, and links with other schemes are handed to installed apps.
 */
package com.melsania.loseweight;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import api.ApiConfig;

public class WebActivity extends AppCompatActivity {
	private WebView webView;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);

		webView = (WebView) findViewById(R.id.wvPrivacyPolicy);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public final boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("http:") || url.startsWith("https:"))
					return false;
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// No installed app handles this scheme.
					e.printStackTrace();
				}
				return true;
			}

			@Override
			public final void onReceivedError(WebView views, int errorCode, String description, String failingUrl) {
				Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
			}
		});

		// StartActivity sets privacyLink from its cached JSON whenever that JSON holds a non-empty
		// value.
		webView.loadUrl(ApiConfig.privacyLink);
	}
}
