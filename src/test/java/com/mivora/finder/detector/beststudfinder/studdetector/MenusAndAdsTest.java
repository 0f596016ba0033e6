/*
 * Robolectric tests that turn ad filling on through StandInAds.fill, open a menu and check that a
 * tile click starts nothing until the interstitial dialog is dismissed. This is checked both on
 * the MyApp path and on the isloadFbAd path. The @After hook puts the static switches and MyApp's
 * slot back, since statics outlive a single test.
 */
package com.mivora.finder.detector.beststudfinder.studdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.mivora.finder.detector.beststudfinder.studdetector.GOLD.GOLDListholderActivty;
import com.mivora.finder.detector.beststudfinder.studdetector.GOLD.GoldDetector2;
import com.mivora.finder.detector.beststudfinder.studdetector.STUD.StudDetector1;
import com.mivora.finder.detector.beststudfinder.studdetector.STUD.StudListholderActivty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.ads.StandInAds;

/** Ads: the menus' tiles behind a served interstitial, on both ad paths. */
@RunWith(RobolectricTestRunner.class)
public class MenusAndAdsTest {

    @After
    public void serveNoAds() {
        StandInAds.fill = false;
        AdManager.isloadFbAd = false;
        MyApp.mInterstitialAd = null;
    }

    /** Clicks the tile: nothing opens until the interstitial is closed, then the screen does. */
    private static void opensAfterTheAdIsClosed(Activity menu, int tile, Class<?> screen) {
        // Expects the interstitial to show as a dialog; idling the main looper runs any close
        // handling posted on dismissal before the started intent is read.
        menu.findViewById(tile).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void heldInterstitialOpensTheScreenWhenClosedAndTheNextIsLoaded() {
        // After the close, MyApp.loadInterAd runs again and, with fill on, leaves a new ad in the
        // slot.
        StandInAds.fill = true;
        Activity menu = Robolectric.setupActivity(StudListholderActivty.class);
        opensAfterTheAdIsClosed(menu, R.id.detect1, StudDetector1.class);
        assertNotNull(MyApp.mInterstitialAd);
    }

    @Test
    public void otherNetworkPutsABannerInTheMenuAndShowsItsInterstitial() {
        // With isloadFbAd on, the menu holds exactly one banner and shows AdManager's own
        // interstitial, so MyApp's slot stays empty.
        StandInAds.fill = true;
        AdManager.isloadFbAd = true;
        Activity menu = Robolectric.setupActivity(GOLDListholderActivty.class);
        assertEquals(1, ((LinearLayout) menu.findViewById(R.id.banner_container)).getChildCount());
        opensAfterTheAdIsClosed(menu, R.id.detect2, GoldDetector2.class);
        assertNull(MyApp.mInterstitialAd);
    }
}
