package com.melsania.loseweight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows a blinking title for splashDelayMillis, then opens StartActivity and closes itself.
 */
public class SplashActivity extends Activity {

	TextView titleText;
	private InterstitialAd adInterstitial;
	/****** Set the delay time for displaying splash *****/
	static int splashDelayMillis = 5000;
	/** Runs the delayed start of the next screen; onDestroy cancels it. */
	private final Handler splashHandler = new Handler();

	void loadAd() {
		adInterstitial.loadAd(new AdRequest.Builder().build());
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
        super.onBackPressed();
    }

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.adInterstitial = new InterstitialAd(this);
		this.adInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
		AdListener callback = new AdListener() {
			@Override
			public void onAdOpened() {

			}

			@Override
			public final void onAdFailedToLoad(int errorCode) {
				Log.e("hy", "onAdFailedToLoad: " + String.valueOf(errorCode));
			}

			@Override
			public final void onAdLoaded() {

			}

			@Override
			public final void onAdClosed() {
				// Requests a new interstitial when this callback runs.
				loadAd();
			}
		};
		this.adInterstitial.setAdListener(callback);
		this.loadAd();
        titleText = (TextView) findViewById(R.id.text);
    	titleText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
		// The font file must exist in assets. createFromAsset throws when the asset is missing.
		Typeface typeface = Typeface.createFromAsset(getAssets(), "Scream Real.otf");
		titleText.setTypeface(typeface);
       

        splashHandler.postDelayed(new Runnable() {

            /* (non-Javadoc)
             * @see java.lang.Runnable#run()
             */
            @Override
            public void run() {

                // This method will be executed once the timer is over
                // Start your app main activity
            	Intent i = new Intent(SplashActivity.this, StartActivity.class);
                // StartActivity is started before finish(), so it becomes the next screen in the
                // task.
                startActivity(i);
				if (adInterstitial != null && adInterstitial.isLoaded()) {
					adInterstitial.show();
				}

                // close this activity
                finish();
            }
        }, splashDelayMillis);

    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left early, by back, opens no next screen.
		splashHandler.removeCallbacksAndMessages(null);
	}
	
}
