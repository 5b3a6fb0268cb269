/*
 * Sends one GET for this app's key, with the first argument URL-encoded as the name query
 * parameter, and only logs the status code; nothing is passed back, and execute must get at least
 * one name or appNames[0] throws.
 */
package helpers;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import api.ApiConfig;
import api.ApiRequest;

/**
 * Reports the app's name to the feed server, off the main thread.
 */
public class AppNameSender extends AsyncTask<String, Void, Void> {

	public AppNameSender(Context context) {
	}

	@Override
	protected Void doInBackground(String... appNames) {
		ApiRequest.request("app_name/" + ApiConfig.appKey + "?name=" + Uri.encode(appNames[0]),
				new ApiRequest.ResponseCallback() {
					@Override
					public void onResponse(int code, String body) {
						Log.i("AppNameSender", "Code-" + code);
					}
				});
		return null;
	}
}
