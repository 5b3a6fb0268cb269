/*
 * Exit screen activity that fills a grid from a cached JSON list of apps and refreshes that cache
 * from the server once it is six or more hours old. onCreate starts a self-reloading interstitial
 * ad, finds the grid and calls decideExitContent. That method either shows the cache through
 * showExitApps or calls fetchExitApps, which runs on its own thread, stores the body and a
 * timestamp, then calls decideExitContent again so the fresh cache is shown. The three static
 * lists and the exitDataLoaded flag are the state these steps share. A back press opens a rating
 * dialog instead of leaving directly.
 */
package com.melsania.loseweight;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.AppListAdapter;
import api.ApiConfig;
import api.ApiRequest;
import storage.PrefsManager;

/**
 * Exit screen: shows a grid of promoted apps from a cached JSON feed and a
 * rate/exit dialog on back press.
 */
public class BackActivity extends Activity {

    /**
     * Whole hours since the cached list was stored, truncated toward zero; 0 when either date
     * fails to parse, so a missing timestamp counts as fresh.
     */
    int hoursSinceExit;
    PrefsManager prefs;
    /**
     * Link of the grid item last tapped, set just before that link is opened.
     */
    Uri selectedUri;

    private InterstitialAd interstitialAd;

    /**
     * Parallel lists: index i in each of the three describes the same app. They are static, so
     * they outlive this activity, and the same list references are passed to the grid adapter.
     */
    public static ArrayList<String> imageUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();

    GridView appGrid;
    /**
     * Set on the first server response of any kind; once it is true, showExitApps stops starting a
     * fetch when the cache is empty, which ends a fetch-show loop.
     */
    boolean exitDataLoaded = false;
    /**
     * Set true by the ad listener when an interstitial finishes loading.
     */
    boolean interstitialLoaded = false;


    /**
     * True only when an active network exists and is connected or connecting; a null active
     * network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Sends the request from a new thread, so the caller returns at once and the response callback
     * does the remaining work.
     */
    private void fetchExitApps() {
        new Thread(new Runnable() {
            public void run() {
                ApiRequest.request("exit_12/" + ApiConfig.appKey, new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResponse(int responseCode, String responseBody) {
                        // Set before anything else so that every later showExitApps call,
                        // including the one reached from here, does not fetch again.
                        exitDataLoaded = true;
                        System.out.println("Response-" + responseBody);
                        System.out.println("Code-" + responseCode);
                        // An error answer keeps the cached list and its time, and shows that list.
                        if (responseCode >= 400) {
                            showExitApps();
                            return;
                        }
                        // Any other body is cached; a non-JSON body fails parsing later and leaves
                        // the lists as they were.
                        PrefsManager.setString("exit_json", responseBody);

                        // The timestamp uses the same pattern decideExitContent parses; with any
                        // other pattern that parse would fail and hoursSinceExit would fall back
                        // to 0.
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        String formattedDate = df.format(c.getTime());
                        PrefsManager.setString("time_of_get_app_EXIT", formattedDate);
                        // The time stored just now gives hoursSinceExit 0, so this call shows the
                        // new data rather than fetching again.
                        decideExitContent();

                    }
                });
            }
        }).start();
    }

    private void decideExitContent() {

        // The current time is formatted and then parsed back, so both dates drop their
        // milliseconds the same way before they are subtracted.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDateandTime = df.format(c.getTime());
        String dateandTimeofGetOldData = PrefsManager.getString("time_of_get_app_EXIT");
        try {
            Date currentDate = df.parse(currentDateandTime);
            Date oldDate = df.parse(dateandTimeofGetOldData);
            // Example: stored 10:00:00 and now 15:59:59 give a diff of 21,599,000 ms, which
            // divides to 5 hours, so the cache is used; at 16:00:00 the result is 6 and a fetch
            // follows when online.
            long diff = currentDate.getTime() - oldDate.getTime();
            hoursSinceExit = (int) (diff / (60 * 60 * 1000));

        } catch (Exception e) {
            // This covers a missing or badly formatted stored time, as on first run: the cache is
            // treated as fresh, so showExitApps runs and fetches only if the cached text is also
            // empty.
            e.printStackTrace();
            hoursSinceExit = 0;
        }


        // use the cached list if it is less than 6 hours old or there is no network
        if ((hoursSinceExit >= 0) && (hoursSinceExit < 6)) {
            showExitApps();

        } else {
            if (!isNetworkAvailable()) {
                showExitApps();
            } else {
                fetchExitApps();
            }
        }

    }

    /**
     * Parses the cached JSON, expected as an object whose "data" array holds objects with
     * application_name, application_link and icon, and hands the rebuilt lists to the grid.
     */
    private void showExitApps() {
        String exitAppsData = PrefsManager.getString("exit_json");


        // When the cached text is null or empty, a fetch starts unless a response has already
        // arrived.
        if (!TextUtils.isEmpty(exitAppsData)) {
            JSONObject jsonObjectdata;
            try {
                jsonObjectdata = new JSONObject(exitAppsData);

                JSONArray jsonArray = jsonObjectdata.getJSONArray("data");

                // An empty array leaves the earlier entries in the static lists and does not touch
                // the grid adapter.
                if (jsonArray.length() > 0) {
                    // The lists are cleared only once a non-empty array is known; a missing key
                    // inside the loop throws JSONException after this, leaving only the entries
                    // read before it and the adapter unchanged.
                    imageUrls.clear();
                    appNames.clear();
                    appLinks.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objdata = jsonArray.getJSONObject(i);

                        String appName = objdata.getString("application_name");
                        String appLink = objdata.getString("application_link");
                        String icon = objdata.getString("icon");

                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + icon);

                        // Each icon name is appended to ApiConfig.exitImagesUrl to form its image
                        // URL.
                        imageUrls.add(ApiConfig.exitImagesUrl + icon);
                        appNames.add(appName);
                        appLinks.add(appLink);

                    }


                    /** Creating the ImageAdapter Object */
                    final AppListAdapter adapter = new AppListAdapter(BackActivity.this, appLinks, imageUrls, appNames);

                /** Setting the Adapter for the GridView */
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the UI thread because fetchExitApps issues its request
                            // from a background thread and this method can run from that response
                            // callback.
                            appGrid.setAdapter(adapter);
                        }
                    });
                } else {
                    if (!exitDataLoaded) {
                        fetchExitApps();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!exitDataLoaded) {
            fetchExitApps();
        }

        // The click listener is set on every call, whether or not any data was parsed, and it
        // reads the static lists at click time.
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Positions past the end are folded back into range: with 4 links, position 9
                // gives 9 / 4 = 2 and 9 - 8 = 1.
                if (position / appLinks.size() > 0) {
                    position = (position - ((position / appLinks.size()) * appLinks.size()));
                    selectedUri = Uri.parse(appLinks.get(position));
                }
                selectedUri = Uri.parse(appLinks.get(position));

                Intent i = new Intent(Intent.ACTION_VIEW, selectedUri);
                try {
                    // If no installed app handles the link, ActivityNotFoundException is raised
                    // and reported with a toast.
                    startActivity(i);

                } catch (android.content.ActivityNotFoundException anfe) {

                    Toast toast = Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

    }


    /**
     * A new request on each call; onAdClosed() in the ad listener calls this again.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on each back press; super.onBackPressed() is never called, so back
        // alone does not close this screen.
        final Dialog mBottomSheetDialog = new Dialog(BackActivity.this, R.style.MyDialog);
        // Touching outside closes the dialog and keeps the user on this screen.
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.setContentView(R.layout.backdlg);

        mBottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        ImageView btnyes = (ImageView) mBottomSheetDialog.findViewById(R.id.btn_yes);
        ImageView btnno = (ImageView) mBottomSheetDialog.findViewById(R.id.btn_no);
        final ImageView smile1 = (ImageView) mBottomSheetDialog.findViewById(R.id.smile_1);
        final ImageView smile2 = (ImageView) mBottomSheetDialog.findViewById(R.id.smile_2);
        final ImageView smile3 = (ImageView) mBottomSheetDialog.findViewById(R.id.smile_3);
        final ImageView smile4 = (ImageView) mBottomSheetDialog.findViewById(R.id.smile_4);
        final ImageView smile5 = (ImageView) mBottomSheetDialog.findViewById(R.id.smile_5);

        // Each rating icon fills itself and all lower icons and empties the higher ones; icons 1
        // and 2 only change images, 3 adds a thank-you toast, and 4 and 5 also open this app's
        // Play Store page.
        smile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smile1.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile2.setImageDrawable(getResources().getDrawable(R.drawable.rate_nofill));
                smile3.setImageDrawable(getResources().getDrawable(R.drawable.rate_nofill));
                smile4.setImageDrawable(getResources().getDrawable(R.drawable.rate_nofill));
                smile5.setImageDrawable(getResources().getDrawable(R.drawable.rate_nofill));
            }
        });
        smile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smile2.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile1.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile3.setImageDrawable(getResources().getDrawable(R.drawable.rate_nofill));
                smile4.setImageDrawable(getResources().getDrawable(R.drawable.rate_nofill));
                smile5.setImageDrawable(getResources().getDrawable(R.drawable.rate_nofill));
            }
        });
        smile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smile3.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile1.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile2.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile4.setImageDrawable(getResources().getDrawable(R.drawable.rate_nofill));
                smile5.setImageDrawable(getResources().getDrawable(R.drawable.rate_nofill));

                Toast toast = Toast.makeText(BackActivity.this, "Thank You For given Review..", Toast.LENGTH_LONG);
                toast.show();
            }
        });
        smile4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smile4.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile1.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile2.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile3.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile5.setImageDrawable(getResources().getDrawable(R.drawable.rate_nofill));

                Uri selectedUri = Uri.parse("market://details?id=" + getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, selectedUri);
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast toast = Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });
        smile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smile5.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile1.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile2.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile4.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));
                smile3.setImageDrawable(getResources().getDrawable(R.drawable.rate_fill));

                Uri selectedUri = Uri.parse("market://details?id=" + getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, selectedUri);
                try {
                    startActivity(i);

                } catch (android.content.ActivityNotFoundException anfe) {

                    Toast toast = Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        // No: closes the dialog, opens StartActivity and finishes this activity.
        btnno.setOnClickListener(new
                                         View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 mBottomSheetDialog.cancel();
                                                 Intent in = new Intent(BackActivity.this, StartActivity.class);
                                                 startActivity(in);
                                                 finish();
                                             }
                                         });
        // Yes: opens ThankyouActivity and closes the dialog but leaves this activity running.
        btnyes.setOnClickListener(new
                                          View.OnClickListener() {

                                              @Override
                                              public void onClick(View view) {

                                                  Intent ii = new Intent(BackActivity.this, ThankyouActivity.class);
                                                  startActivity(ii);
                                                  mBottomSheetDialog.dismiss();

                                              }
                                          });
        mBottomSheetDialog.show();

    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        //initialize admob
        interstitialAd = new InterstitialAd(BackActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Load failures are only logged; no retry happens until another load is requested.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                interstitialLoaded = true;
            }


            @Override
            public void onAdOpened() {

            }


            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = PrefsManager.getInstance(BackActivity.this);

        Intent intent = getIntent();
        boolean fromNotification = intent.hasExtra("fromNotification");


        // appGrid must be found before decideExitContent, because showExitApps uses it directly
        // and can run synchronously from that call.
        appGrid = (GridView) findViewById(R.id.gvAppList);

        decideExitContent();
    }


}
