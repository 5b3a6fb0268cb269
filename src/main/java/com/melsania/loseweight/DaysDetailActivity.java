/*
 * Shows the exercise list for one day of a 30-day plan, with a header naming the day, and starts
 * AnimActivity from the Start button. The day comes from the static MainActivity.selectedDay and
 * selects one of 23 string-array resources. The first and last days of each four-day block up to
 * day 28 share a list, 29 and 30 each have their own, and every day uses the same reps array. Two
 * interstitials run: a Facebook ad is shown as soon as it loads while a loading overlay covers the
 * screen, and an AdMob ad is preloaded and shown on Start after AnimActivity is launched.
 */
package com.melsania.loseweight;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class DaysDetailActivity extends AppCompatActivity {
    ListView exerciseList;
    TextView dayLabel;
    Button startButton;
    /**
     * The overlay is shown on create and hidden by whichever comes first: the 5-second timer, 2
     * seconds after a Facebook ad error, or the Facebook ad loading.
     */
    RelativeLayout loadingLayout;

    // Day 1 & 4
    String[] exercisesDay1To4;
    // Day 2
    String[] exercisesDay2;
    // Day 3
    String[] exercisesDay3;

    // Day 5 & 8
    String[] exercisesDay5To8;

    // Day 6
    String[] exercisesDay6;

    // Day 7
    String[] exercisesDay7;

    // Day 9 & 12
    String[] exercisesDay9To12;

    // Day 10
    String[] exercisesDay10;

    // Day 11
    String[] exercisesDay11;

    // Day 13 & 16
    String[] exercisesDay13To16;

    // Day 14
    String[] exercisesDay14;

    // Day 15
    String[] exercisesDay15;


    // Day 17 & 20
    String[] exercisesDay17To20;

    // Day 18
    String[] exercisesDay18;

    // Day 19
    String[] exercisesDay19;

    // Day 21 & 24
    String[] exercisesDay21To24;

    // Day 22
    String[] exercisesDay22;

    // Day 23
    String[] exercisesDay23;

    // Day 25 & 28
    String[] exercisesDay25To28;

    // Day 26
    String[] exercisesDay26;

    // Day 27
    String[] exercisesDay27;

    // Day 29
    String[] exercisesDay29;

    // Day 30
    String[] exercisesDay30;

    /**
     * The same reps array is passed with every day's exercise list.
     */
    String[] repsArray;

    /**
     * Copied from MainActivity.selectedDay in onCreate; only the values 1 to 30 match a case in
     * the switch.
     */
    int currentDay;
    /**
     * Shown from its own listener as soon as it loads.
     */
    InterstitialAd facebookAd;
    ExerciseAdapter exerciseAdapter;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Rebuilt on every Start tap.
     */
    private Intent animIntent;

    /**
     * A new request on each call; the listener's onAdClosed() calls this again.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
    }


    /**
     * Ends this activity and returns to the one beneath it.
     */
    public void back5(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up before the layout so the first request goes out as early as possible; if that ad
        // is not loaded by the time Start is tapped, no ad is shown.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(DaysDetailActivity.this);
        adMobInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failures are only logged, and no retry is made here.
                Log.e("hy", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {

            }


            @Override
            public void onAdOpened() {

            }


            @Override
            public void onAdClosed() {
                // Requests the next ad so that a later Start tap can show one.
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();

        setContentView(R.layout.activity_days_detail);

        loadingLayout = (RelativeLayout) findViewById(R.id.ll_Ad_Progress);
        loadingLayout.setVisibility(View.VISIBLE);
        // Fallback that hides the overlay after 5000 ms whatever the ads do; the no-argument
        // Handler posts to the looper of the thread running onCreate.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadingLayout.setVisibility(View.GONE);
            }
        }, 5000);

        //Fb
        facebookAd = new InterstitialAd(DaysDetailActivity.this, getString(R.string.fb_interstitial));
        facebookAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.i("hr", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());
                // Hides the overlay 2 s after an error; the 5-second fallback may still fire
                // later, which only sets GONE again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadingLayout.setVisibility(View.GONE);
                    }
                }, 2000);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The overlay is hidden and show() called only when facebookAd.isAdLoaded() is true.
                if (facebookAd != null && facebookAd.isAdLoaded()) {
                    loadingLayout.setVisibility(View.GONE);
                    // Showing opens the ad over this screen right after it loads, which is why the
                    // overlay is hidden first.
                    facebookAd.show();
                }

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }


        });
        // Starts the Facebook load; the result arrives through the listener above.
        facebookAd.loadAd();

        // The header is inflated unattached; dayLabel is looked up inside it, and it is added to
        // the list after the adapter is set.
        ViewGroup exerciseHeader = (ViewGroup) getLayoutInflater().inflate(R.layout.exercise_header_layout, exerciseList, false);


        // The day is read from a static field set elsewhere, not from an intent extra, so it
        // reflects whatever MainActivity last stored.
        currentDay = MainActivity.selectedDay;
        // The title is set only when an action bar exists.
        if (getSupportActionBar() != null) {
            try {
                getSupportActionBar().setTitle("Day " + currentDay);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }


        // All 23 day arrays are loaded on each create, though the switch uses only one of them.
        exercisesDay1To4 = getResources().getStringArray(R.array.ex_1_4);
        exercisesDay2 = getResources().getStringArray(R.array.ex_2);
        exercisesDay3 = getResources().getStringArray(R.array.ex_3);
        exercisesDay5To8 = getResources().getStringArray(R.array.ex_5_8);
        exercisesDay6 = getResources().getStringArray(R.array.ex_6);
        exercisesDay7 = getResources().getStringArray(R.array.ex_7);
        exercisesDay9To12 = getResources().getStringArray(R.array.ex_9_12);
        exercisesDay10 = getResources().getStringArray(R.array.ex_10);
        exercisesDay11 = getResources().getStringArray(R.array.ex_11);
        exercisesDay13To16 = getResources().getStringArray(R.array.ex_13_16);
        exercisesDay14 = getResources().getStringArray(R.array.ex_14);
        exercisesDay15 = getResources().getStringArray(R.array.ex_15);
        exercisesDay17To20 = getResources().getStringArray(R.array.ex_17_20);
        exercisesDay18 = getResources().getStringArray(R.array.ex_18);
        exercisesDay19 = getResources().getStringArray(R.array.ex_19);
        exercisesDay21To24 = getResources().getStringArray(R.array.ex_21_24);
        exercisesDay22 = getResources().getStringArray(R.array.ex_22);
        exercisesDay23 = getResources().getStringArray(R.array.ex_23);
        exercisesDay25To28 = getResources().getStringArray(R.array.ex_25_28);
        exercisesDay26 = getResources().getStringArray(R.array.ex_26);
        exercisesDay27 = getResources().getStringArray(R.array.ex_27);
        exercisesDay29 = getResources().getStringArray(R.array.ex_29);
        exercisesDay30 = getResources().getStringArray(R.array.ex_30);

        exerciseList = (ListView) findViewById(R.id.lvExercise);
        // Found in the header view, not in the activity layout.
        dayLabel = (TextView) exerciseHeader.findViewById(R.id.tvName);
        startButton = (Button) findViewById(R.id.btnStart);
        repsArray = getResources().getStringArray(R.array.reps);

        dayLabel.setText("Day " + currentDay);

        // Within each block, day n and day n + 3 share one array: day 16 uses exercisesDay13To16,
        // while day 14 uses exercisesDay14. A day outside 1 to 30 matches no case and leaves
        // exerciseAdapter null.
        switch (currentDay) {
            case 1:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay1To4);
                break;

            case 2:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay2);
                break;

            case 3:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay3);
                break;

            case 4:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay1To4);
                break;

            case 5:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay5To8);
                break;

            case 6:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay6);
                break;

            case 7:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay7);
                break;

            case 8:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay5To8);
                break;

            case 9:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay9To12);
                break;

            case 10:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay10);
                break;

            case 11:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay11);
                break;

            case 12:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay9To12);
                break;

            case 13:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay13To16);
                break;

            case 14:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay14);
                break;

            case 15:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay15);
                break;

            case 16:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay13To16);
                break;

            case 17:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay17To20);
                break;

            case 18:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay18);
                break;

            case 19:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay19);
                break;

            case 20:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay17To20);
                break;

            case 21:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay21To24);
                break;

            case 22:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay22);
                break;

            case 23:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay23);
                break;

            case 24:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay21To24);
                break;

            case 25:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay25To28);
                break;

            case 26:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay26);
                break;

            case 27:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay27);
                break;

            case 28:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay25To28);
                break;

            case 29:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay29);
                break;

            case 30:
                exerciseAdapter = new ExerciseAdapter(DaysDetailActivity.this, repsArray, exercisesDay30);
                break;
        }

        exerciseList.setAdapter(exerciseAdapter);
        // The header becomes row 0, which shifts the exercise rows down by one.
        exerciseList.addHeaderView(exerciseHeader);

        // The Start button reads currentDay at the moment it is tapped.
        startButton.setOnClickListener(new StartAnimListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * An inner class, so it can read the activity's currentDay and adMobInterstitial when clicked.
     */
    final class StartAnimListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The day travels as the "id" extra. AnimActivity starts first; show() runs
            // afterwards, only when adMobInterstitial.isLoaded() returns true.
            animIntent = new Intent(DaysDetailActivity.this, AnimActivity.class);
            animIntent.putExtra("id", currentDay);
            startActivity(animIntent);
            if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
            }

        }
    }
}
