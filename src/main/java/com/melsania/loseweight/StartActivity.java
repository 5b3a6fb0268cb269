/*
 * Runs a start screen that shows a grid of other apps, built from a JSON list cached in shared
 * preferences, and opens an app's link when it is tapped. routeByElapsedTime chooses between
 * showing the cache and fetching it again. A fetch runs on a background thread, stores the body
 * and its time, then routes again; the fresh time now sends it to the cache. loadAppsFromJson also
 * fetches when there is nothing to show, but only until the first response has arrived. onCreate
 * also sends the app name once, requests storage permissions and wires the start button.
 */
package com.melsania.loseweight;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.AppListAdapter;
import helpers.AppNameSender;
import storage.PrefsManager;
import api.ApiConfig;
import api.ApiRequest;

public class StartActivity extends AppCompatActivity {
	/**
	 * Static lists shared by every instance. loadAppsFromJson fills them in parallel, so index i
	 * in each list describes the same app.
	 */
	public static ArrayList<String> imageUrls = new ArrayList<>();
	public static ArrayList<String> appNames = new ArrayList<>();
	public static ArrayList<String> appLinks = new ArrayList<>();
	public static ArrayList<String> bannerUrls = new ArrayList<>();
	static SharedPreferences prefs;
	static SharedPreferences.Editor prefsEditor;
	int initFlag = 0, retryCount = 0;
	long elapsedMillis = 0;

	
	int elapsedHours = 0;
	/**
	 * fetchedOnce turns true on the first server response of any code and stops loadAppsFromJson
	 * from fetching again. exitArmed marks a first back press within the last two seconds.
	 */
	boolean fetchedOnce = false, hasApps = false, exitArmed = false;
	GridView moreAppsGrid;
	PrefsManager store;
	ImageView startImage;
	String gmValue;
	Uri selectedUri;

	/**
	 * Returns true when the permission is held or the platform is older than API 23. Otherwise it
	 * adds the permission to needed and returns whether a rationale should be shown.
	 */
	@SuppressLint("WrongConstant")
	private boolean collectMissingPermission(List<String> needed, String permission) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if ((checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)) {
				needed.add(permission);
				return shouldShowRequestPermissionRationale(permission);
			}
		}
		return true;
	}

	private void fetchSplashFromServer() {
		// Each call starts a new thread, so the request runs off the UI thread.
		new Thread(new Runnable() {
			public final void run() {
				ApiRequest.request("splash_12/" + ApiConfig.appKey, new ApiRequest.ResponseCallback() {
					@Override
					public final void onResponse(int code, String body) {
						System.out.println("Response-" + body);
						System.out.println("Code-" + code);
						// This is set before the code check, so a later loadAppsFromJson call with
						// an empty list won't start another fetch.
						fetchedOnce = true;
						// An error answer keeps the cached list and its time, and shows that list.
						if (code >= 400) {
							loadAppsFromJson();
							return;
						}
						// The body and the fetch time of any other answer are stored.
						PrefsManager.setString("splash1_json", body);
						Calendar calendar = Calendar.getInstance();
						SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
						String formattedDate = sdf.format(calendar.getTime());
						PrefsManager.setString("time_of_get_app_splash", formattedDate);
						// Routing right after storing the time gives about 0 elapsed hours, so
						// this ends in loadAppsFromJson rather than in another fetch.
						routeByElapsedTime();
					}
				});
			}
		}).start();
	}

	/**
	 * Hours are truncated to whole hours. A stored time of 10:00:00 and a current time of 17:30:00
	 * give 27,000,000 ms, which is 7 hours, so a fetch starts when a network is up.
	 */
	private void routeByElapsedTime() {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String currentDateandTime = sdf.format(calendar.getTime());
		String oldTime = PrefsManager.getString("time_of_get_app_splash");
		try {
			// Formatting the current time and parsing it back drops milliseconds, matching the
			// second precision of the stored string.
			Date currentTime = sdf.parse(currentDateandTime);
			Date oldTimeDt = sdf.parse(oldTime);
			elapsedMillis = (currentTime.getTime() - oldTimeDt.getTime());
			elapsedHours = (int) (elapsedMillis / (60 * 60 * 1000));
		} catch (Exception e) {
			e.printStackTrace();
			elapsedHours = 0;
		}
		// Use the cached list when it is less than 6 hours old or when offline
		if ((elapsedHours >= 0 && elapsedHours < 6) || !isNetworkAvailable()) {
			loadAppsFromJson();
		} else {
			// Reached only when a network is up and the cache is 6 or more hours old, or the hours
			// are negative because the clock was set back.
			fetchSplashFromServer();
		}
	}

	/**
	 * Reads the cached body. ac_link and privacy_link replace the ApiConfig values only when
	 * present and non-empty.
	 */
	private void loadAppsFromJson() {
		String splashJson = PrefsManager.getString("splash1_json");
		if (!TextUtils.isEmpty(splashJson)) {
			try {
				JSONObject dataMain = new JSONObject(splashJson);
				if ((dataMain.optString("ac_link") != null) && (!TextUtils.isEmpty(dataMain.optString("ac_link")))) {
					ApiConfig.acLink = dataMain.optString("ac_link");
				}
				if ((dataMain.optString("privacy_link") != null) && (!TextUtils.isEmpty(dataMain.optString("privacy_link")))) {
					ApiConfig.privacyLink = dataMain.optString("privacy_link");
				}
				JSONArray data = dataMain.getJSONArray("data");
				// The lists are cleared only when the new array has entries, so an empty array
				// leaves any earlier lists in place.
				if (data.length() != 0) {
					hasApps = true;
					imageUrls.clear();
					appNames.clear();
					appLinks.clear();
					bannerUrls.clear();
					for (int indexdata = 0; indexdata < data.length(); indexdata++) {
						JSONObject jsonObject = data.getJSONObject(indexdata);

						// getString throws JSONException when a field is missing. The catch then
						// ends parsing with the lists cleared and partly filled, and no new
						// adapter is set.
						String appName = jsonObject.getString("application_name");
						String appLink = jsonObject.getString("application_link");
						String icon = jsonObject.getString("icon");
						String banner = jsonObject.getString("banner");

						System.out.println("photo_name -" + appName);
						System.out.println("photo_link -" + appLink);
						System.out.println("photo_icon -" + icon);

						// icon and banner hold file names that are appended to the splash images setting.
						imageUrls.add(ApiConfig.splashImagesUrl + icon);
						appNames.add(appName);
						appLinks.add(appLink);
						bannerUrls.add(ApiConfig.splashImagesUrl + banner);
					}
					final AppListAdapter adapter = new AppListAdapter(this, appLinks, imageUrls,
							appNames);
					// setAdapter goes through runOnUiThread so the grid is touched on the UI
					// thread, whichever thread runs this method.
					runOnUiThread(new Runnable() {
						public final void run() {
							moreAppsGrid.setAdapter(adapter);
						}
					});
				} else if (!fetchedOnce) {
					fetchSplashFromServer();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (!fetchedOnce) {
			fetchSplashFromServer();
		}
		// The click listener is set on every call, whatever the parsing result, and replaces the
		// one set before.
		moreAppsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Wrap the position around the list of links
				if (((position / appLinks.size()) > 0))
					position = (position - (appLinks.size() * (position / appLinks.size())));
				// With 3 links, position 7 gives 7/3 = 2, so it becomes 7 − 3·2 = 1. Positions
				// below the list size pass through unchanged.
				selectedUri = Uri.parse(appLinks.get(position));
				selectedUri = Uri.parse(appLinks.get(position));
				// ACTION_VIEW lets the system pick a handler for the link. If none exists, the
				// toast is shown instead.
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, selectedUri);
				try {
					startActivity(marketIntent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(StartActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// With no cached exit JSON and no network, a second back press within 2000 ms closes the
		// activity. Otherwise BackActivity opens and this activity finishes.
		String exitJson = PrefsManager.getString("exit_json");
		if (TextUtils.isEmpty(exitJson) && !isNetworkAvailable()) {
			if (exitArmed) {
				super.onBackPressed();
				return;
			}
			exitArmed = true;
			Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
			// The delayed reset disarms the exit after 2 seconds, so a single press never closes
			// the activity.
			new Handler().postDelayed(new Runnable() {
				public final void run() {
					exitArmed = false;
				}
			}, 2000);
		} else {
			Intent intent = new Intent(StartActivity.this, BackActivity.class);
			startActivity(intent);
			this.overridePendingTransition(R.anim.lefttoright, R.anim.rightofleft);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main1);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The "gm" preference goes from empty to "0" on first run. It becomes "1" once the app
		// name has been handed to AppNameSender while online. Offline launches keep "0", so a
		// later online launch sends the name.
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		gmValue = prefs.getString("gm", "");

		if (initFlag == 0) {
			if (gmValue.equals("")) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("gm", "0");
				editor.commit();
				gmValue = prefs.getString("gm", "");
			}
		}
		if (isNetworkAvailable()) {
			try {
				if (gmValue.equals("0")) {
					// The flag is written right after execute is called, not after the task
					// finishes.
					new AppNameSender(getApplicationContext()).execute(new String[] { getString(R.string.app_name) });
					prefsEditor = prefs.edit();
					prefsEditor.putString("gm", "1");
					prefsEditor.commit();
				}
			} catch (Exception localException) {
			}
		}
		store = PrefsManager.getInstance(this);
		moreAppsGrid = (GridView) findViewById(R.id.grid_More_Apps);
		startImage = (ImageView) findViewById(R.id.start);
		startImage.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View view) {
				Intent nextIntent = new Intent(StartActivity.this, MainsplshActivity.class);
				startActivity(nextIntent);
			}
		});

		startImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce));
		// Routing runs after moreAppsGrid is assigned, because loadAppsFromJson uses it.
		routeByElapsedTime();
		// Each missing storage permission is gathered into permissionsList, and all of them are
		// requested together with request code 123. Nothing is requested when both are held.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			List<String> permissionsNeeded = new ArrayList<String>();
			List<String> permissionsList = new ArrayList<String>();

			if (!collectMissingPermission(permissionsList, android.Manifest.permission.READ_EXTERNAL_STORAGE))
				permissionsNeeded.add("Read Storage");
			if (!collectMissingPermission(permissionsList, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
				permissionsNeeded.add("Read Storage");

			if (permissionsList.size() > 0)
				requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 123);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Returns true only when an active network exists and is connected or connecting.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager localConn = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = localConn.getActiveNetworkInfo();
		return ((net != null) && net.isConnectedOrConnecting());
	}
}
