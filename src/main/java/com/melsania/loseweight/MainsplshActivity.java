/*
 * Runs a home screen with start, rate, share, privacy and more-apps buttons, surrounded by ads.
 * onCreate loads a Google interstitial that reloads itself after each close. When online, it also
 * loads a Facebook native ad: on success it hides the house-ad panel and fills
 * native_ad_container, and on failure it falls back to refreshAds. refreshAds shows a randomly
 * chosen house ad built from the static lists in StartActivity, or it shows banner_layout when
 * offline or when all those lists are empty. A Facebook interstitial is shown as soon as it loads,
 * while a progress overlay covers the screen for at most five seconds.
 */
package com.melsania.loseweight;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;

import api.ApiConfig;
import storage.PrefsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The activity itself is the click listener for rate, privacy and start. The more and share
 * buttons get their own anonymous listeners.
 */
public class MainsplshActivity extends AppCompatActivity implements View.OnClickListener  {

    /**
     * House-ad panel (R.id.llAd). refreshAds shows either this panel or bannerLayout, and a loaded
     * native ad hides this panel.
     */
    LinearLayout adLayout;
    /**
     * Google interstitial, which is kept separate from the Facebook interstitial in
     * fbInterstitial.
     */
    private com.google.android.gms.ads.InterstitialAd adInterstitial;
    NativeAd nativeAd;
    ImageView adAppIcon;
    RatingBar adRatingBar;
    ImageView adBanner;
    TextView adAppName;
    TextView adCallToInstall;
    PrefsManager appConfig;
    /**
     * Shared between refreshAds and the install button's listener. The listener reads this field
     * at click time, so any later refreshAds call changes which link opens.
     */
    int randomIndex;
    public static ArrayList<String> stringListOne = new ArrayList<>();
    public static ArrayList<String> stringListTwo = new ArrayList<>();
    public static ArrayList<String> stringListThree = new ArrayList<>();
    public static ArrayList<String> stringListFour = new ArrayList<>();
    /**
     * Full-screen progress overlay. It is hidden when the Facebook interstitial loads, 2 seconds
     * after that ad fails, or by the 5-second timer, whichever comes first.
     */
    RelativeLayout progressLayout;
    ImageView rateButton; 
    ImageView privacyButton;
    ImageView startButton;
    ImageView shareButton;
    ImageView moreButton;

    /**
     * Chooses what fills the ad area. Online with at least one non-empty StartActivity list, it
     * shows the house ad. Online with all four lists empty, or offline, it shows bannerLayout
     * instead. It needs adLayout and bannerLayout to be bound before it is called.
     */
    final void refreshAds() {
        if (isOnline()) {
            this.bannerLayout.setVisibility(View.GONE);
            this.adLayout.setVisibility(View.VISIBLE);
            this.adAppIcon = this.findViewById(R.id.ad_app_icon);
            this.adRatingBar = this.findViewById(R.id.ad_stars);
            this.adBanner = this.findViewById(R.id.ad_banner);
            this.adCallToInstall = this.findViewById(R.id.ad_call_to_install);
            this.adAppName = this.findViewById(R.id.ad_appname);
            // The house ad is dropped only when all four lists are empty. The panel that was just
            // shown is hidden again before returning.
            if (StartActivity.bannerUrls.isEmpty() && StartActivity.appLinks.isEmpty() && StartActivity.imageUrls.isEmpty() && StartActivity.appNames.isEmpty()) {
                adLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.VISIBLE);
                return;
            }
            // The index is drawn within the lists, whatever their size.
            this.randomIndex = new Random().nextInt(StartActivity.appNames.size());
            Picasso.with(this).load(StartActivity.imageUrls.get(this.randomIndex)).into(adAppIcon);
            Picasso.with(this).load(StartActivity.bannerUrls.get(this.randomIndex)).into(adBanner);
            this.adAppName.setText(StartActivity.appNames.get(this.randomIndex));
            // Every house ad shows the same fixed rating of 4.0 stars.
            float rating = 4.0f;

            this.adRatingBar.setRating(rating);
            this.adCallToInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens whatever link is at randomIndex at the moment of the click. If no
                    // activity can handle the VIEW intent, a toast is shown instead of crashing.
                    Uri parse = Uri.parse(StartActivity.appLinks.get(randomIndex));
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(MainsplshActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
            return;
        }
        // Offline path: the house ad needs its images loaded, so the banner layout is shown
        // instead.
        this.bannerLayout.setVisibility(View.VISIBLE);
        this.adLayout.setVisibility(View.GONE);
    }

    /**
     * Counts a network as online while it is still connecting. With no active network, it returns
     * false.
     */
    private boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * A fresh request each time. The listener's onAdClosed() calls this again, so another load
     * follows that callback.
     */
    final void loadInterstitial() {
        this.adInterstitial.loadAd(new AdRequest.Builder().build());
    }

    // Binds the loaded native ad's assets into the inflated ad layout
    private void inflateNativeAd(NativeAd loadedAd) {
        // Detaches the ad from any views it was registered with before it is bound to the new
        // layout below.
        loadedAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The view is inflated with attachToRoot false and then added explicitly, so the container
        // gains exactly one new child each time this runs.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.ad_unit_native, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // Index 0 places the AdChoices view first in its container.
        adChoicesContainer.addView(new AdChoicesView(this, loadedAd), 0);
        AdIconView adIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView adTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView adMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView adSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView adBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView adSponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button adCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        adTitle.setText(loadedAd.getAdvertiserName());
        adBody.setText(loadedAd.getAdBodyText());
        adSocialContext.setText(loadedAd.getAdSocialContext());
        // INVISIBLE, not GONE, so the button still takes up space when the ad has no call to
        // action.
        adCallToAction.setVisibility(loadedAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adCallToAction.setText(loadedAd.getAdCallToAction());
        adSponsoredLabel.setText(loadedAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);
        // The media and icon views are bound only when the layout contains them.
        if (adMedia != null) {
            adMedia.setNativeAd(loadedAd);
        }
        if (adIcon != null) {
            adIcon.setNativeAd(loadedAd);
        }
        // Only the title and the call-to-action button respond to clicks. The media view is passed
        // separately.
        loadedAd.registerViewForInteraction(nativeAdView, adMedia, clickableViews);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Requires a double press to exit only when the preference "exit_json" is empty and the
        // device is offline. In every other case, back opens BackActivity and closes this screen.
        if (TextUtils.isEmpty(PrefsManager.getString("exit_json")) && !isOnline()) {
            if (this.exitArmed) {
                super.onBackPressed();
                return;
            }
            // The first press only arms exit. A second press within 2000 ms reaches
            // super.onBackPressed.
            this.exitArmed = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // After 2 seconds the flag is cleared, so the next press again only re-arms exit.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    exitArmed = false;
                }
            }, 2000);
            return;
        }
        startActivity(new Intent(this, BackActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Privacy skips this block and falls through to open WebActivity. Rate and start are
        // handled inside the block, and any other id does nothing.
        if (id != R.id.privacy) {
            if (id == R.id.rate) {
                if (isOnline()) {
                    // Builds a Play Store details link from this app's own package name.
                    Uri parse = Uri.parse("market://details?id=" + getPackageName());
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", parse));
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    Toast.makeText(this, "Chek Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            } else if (id == R.id.start) {
                // The day list is started first, then the interstitial is shown if one is ready.
                // Nothing is shown if loading has not finished.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                if (adInterstitial != null && adInterstitial.isLoaded()) {
                    adInterstitial.show();
                }
            }
            return;
        }
        startActivity(new Intent(getApplicationContext(), WebActivity.class));
    }

    LinearLayout bannerLayout;

    LinearLayout nativeAdView;
    String logTag;
    InterstitialAd fbInterstitial;
    long lastBackPressTime = 0L;
    LinearLayout nativeAdContainer;
    int counter = 0;
    /**
     * Set by the first back press of the double-press exit and cleared by a timer.
     */
    boolean exitArmed = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mainsplash);
        // The ad unit id comes from resources. Loading starts right after the listener is
        // attached.
        adInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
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
                // Closing an ad immediately starts loading the next one, so a later start tap may
                // find one ready.
                loadInterstitial();
            }
        };

        adInterstitial.setAdListener(callback);
        loadInterstitial();
        nativeAdContainer = this.findViewById(R.id.native_ad_container);
        // The native ad is requested only when online. Otherwise its container is hidden, and the
        // banner or house ad comes from refreshAds later in onCreate.
        if (isOnline()) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this,getString(R.string.native_fb));
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public final void onAdClicked(Ad ad) {
                    Log.d(MainsplshActivity.this.logTag, "Native ad clicked!");
                }

                @Override
                public final void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any ad other than the one this activity created.
                    if (MainsplshActivity.this.nativeAd != null && MainsplshActivity.this.nativeAd == ad) {
                        MainsplshActivity.this.adLayout.setVisibility(View.GONE);
                        inflateNativeAd(MainsplshActivity.this.nativeAd);
                    }
                }

                @Override
                public final void onError(Ad ad, AdError error) {
                    // A failed native ad falls back to the house ad or the banner.
                    MainsplshActivity.this.refreshAds();
                }

                @Override
                public final void onLoggingImpression(Ad ad) {
                    Log.d(MainsplshActivity.this.logTag, "Native ad impression logged!");
                }

                @Override
                public final void onMediaDownloaded(Ad ad) {
                    Log.e(MainsplshActivity.this.logTag, "Native ad finished downloading all assets.");
                }
            };
            nativeAd.setAdListener(nativeAdListener);
            // Start loading the native ad with all media cached
            nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
        } else {
            nativeAdContainer.setVisibility(View.GONE);

        }

        AdSettings.addTestDevice("");


        // Removes the status bar so the screen fills the display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appConfig = PrefsManager.getInstance(this);
        adLayout = findViewById(R.id.llAd);
        bannerLayout = findViewById(R.id.banner_layout);
        // Called after adLayout and bannerLayout are bound, because refreshAds changes the
        // visibility of both.
        refreshAds();
        rateButton = findViewById(R.id.rate);
        privacyButton = findViewById(R.id.privacy);
        startButton = findViewById(R.id.start);
        shareButton = findViewById(R.id.share);
        moreButton = findViewById(R.id.more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri parse = Uri.parse(ApiConfig.moreAppsUrl);
                try {
                    startActivity(new Intent("android.intent.action.VIEW", parse));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainsplshActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        rateButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        final Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.TEXT", ApiConfig.shareText);
                // Writes the banner drawable into the shared image store and sends the returned
                // content URI along with ApiConfig.shareText.
                intent.putExtra("android.intent.extra.STREAM", Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.drawable.banner), null, null)));
                startActivity(Intent.createChooser(intent, "Share Image using"));
            }
        });
        progressLayout = findViewById(R.id.ll_Ad_Progress);
        progressLayout.setVisibility(View.VISIBLE);
        // Hides the overlay after 5 seconds even if no interstitial callback arrives.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                progressLayout.setVisibility(View.GONE);
            }
        }, 5000);
        fbInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        com.facebook.ads.AdListener interstitialListener = new com.facebook.ads.AdListener() {
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The interstitial is shown as soon as it loads, and the overlay is removed so it
                // does not cover the ad.
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    progressLayout.setVisibility(View.GONE);
                    fbInterstitial.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                // On failure, the overlay stays for another 2 seconds before it is hidden.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        progressLayout.setVisibility(View.GONE);
                    }
                }, 2000);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        fbInterstitial.setAdListener(interstitialListener);
        // Loading is asynchronous. Display happens only in onAdLoaded above.
        fbInterstitial.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
