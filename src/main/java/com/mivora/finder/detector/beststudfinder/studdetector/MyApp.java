/*
 * Keeps one static interstitial slot that loadInterAd fills on a successful load and
 * AdManager.showInterAd empties before showing.
 */
package com.mivora.finder.detector.beststudfinder.studdetector;

import android.app.Application;
import android.content.Context;

import stub.ads.StandInAds;

/**
 * The manifest's application. Holds the interstitial that AdManager.showInterAd shows.
 */
public class MyApp extends Application {

    /** The loaded interstitial, or null while none is held. */
    public static StandInAds.Interstitial mInterstitialAd;

    /** Loads an interstitial and keeps it when it loads. */
    public static void loadInterAd(Context context) {
        StandInAds.Interstitial ad = new StandInAds.Interstitial();
        // A failed load leaves any ad already held in place, unlike AdManager.maxInterstital_Cam,
        // which clears its slot.
        if (ad.load(context)) {
            mInterstitialAd = ad;
        }
    }
}
