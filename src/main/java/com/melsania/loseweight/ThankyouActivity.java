/*
 * Shows the thank-you layout and posts a delayed close to the main thread's looper;
 * closeDelayMillis is read once in onCreate, so changing it only affects screens created
 * afterwards.
 */
package com.melsania.loseweight;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Thanks the user, then closes the app after closeDelayMillis.
 */
public class ThankyouActivity extends Activity {

	static int closeDelayMillis = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thankyou);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Closes every screen of the app's task, not only this one.
				finishAffinity();
			}
		}, closeDelayMillis);
	}
}
