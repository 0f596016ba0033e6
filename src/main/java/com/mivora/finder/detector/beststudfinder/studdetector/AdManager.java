/*
 * Routes a screen change through an interstitial when one is held. Each show method takes the ad
 * out of its static slot, clears the slot and hands the ad to show. When there is no ad, show
 * starts the intent at once; otherwise it shows the ad and, once the ad is closed, starts the
 * intent and then loads the next ad into that same slot. This class only declares isloadFbAd and
 * never reads it.
 */
package com.mivora.finder.detector.beststudfinder.studdetector;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import stub.ads.StandInAds;

/**
 * Opens screens behind interstitials and fills banner containers. isloadFbAd picks the network:
 * false uses MyApp's interstitial, true the banner and the interstitial kept here.
 */
public class AdManager {
    public static boolean isloadFbAd = false;
    private static StandInAds.Interstitial maxInterstitial;

    /**
     * Adds the banner to the container before loading it, so each call adds one more child;
     * calling it twice on the same container leaves two banners.
     */
    public static void maxBanner_Cam(Activity activity, LinearLayout container) {
        StandInAds.Banner banner = new StandInAds.Banner(activity);
        container.addView(banner);
        banner.load();
    }

    public static void maxInterstital_Cam(Activity activity) {
        StandInAds.Interstitial ad = new StandInAds.Interstitial();
        // Holds the ad only when load reports true; a failed load sets the slot to null, dropping
        // any ad loaded earlier.
        maxInterstitial = ad.load(activity) ? ad : null;
    }

    /** Shows MyApp's interstitial, if held, and starts the intent once it is closed. */
    public static void showInterAd(final Activity activity, Intent intent, int requestCode) {
        StandInAds.Interstitial ad = MyApp.mInterstitialAd;
        // The slot is emptied before showing so the same ad is never shown twice; a second call
        // made before a new ad is held finds null and opens the screen directly.
        MyApp.mInterstitialAd = null;
        show(activity, ad, intent, new Runnable() {
            @Override
            public void run() {
                MyApp.loadInterAd(activity);
            }
        });
    }

    /** Shows the interstitial that maxInterstital_Cam keeps, as showInterAd does. */
    public static void showMaxInterstitial_Cam(final Activity activity, Intent intent, int requestCode) {
        StandInAds.Interstitial ad = maxInterstitial;
        maxInterstitial = null;
        show(activity, ad, intent, new Runnable() {
            @Override
            public void run() {
                maxInterstital_Cam(activity);
            }
        });
    }

    private static void show(final Activity activity, StandInAds.Interstitial ad, final Intent intent,
                             final Runnable loadNext) {
        // With no ad the intent starts at once and loadNext is not run, so this path never
        // requests a new ad.
        if (ad == null) {
            activity.startActivity(intent);
            return;
        }
        ad.show(activity, new Runnable() {
            @Override
            public void run() {
                // The screen starts first, then loadNext refills the slot that the show method
                // emptied.
                activity.startActivity(intent);
                loadNext.run();
            }
        });
    }
}
