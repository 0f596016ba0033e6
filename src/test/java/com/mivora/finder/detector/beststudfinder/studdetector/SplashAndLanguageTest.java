/*
 * Robolectric tests of SplashScreen's three entry views and its locale setup, and of
 * SelectLanguage saving a code and restarting the splash. Languages are seeded by writing
 * lang_code into My_Lang_Pref, the same keys SplashScreen reads. They are read back from the first
 * locale of a resources configuration. clickAndGetStarted is shared with DetectorScreensTest.
 */
package com.mivora.finder.detector.beststudfinder.studdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.mivora.finder.detector.beststudfinder.studdetector.GOLD.GOLDListholderActivty;
import com.mivora.finder.detector.beststudfinder.studdetector.Language.SelectLanguage;
import com.mivora.finder.detector.beststudfinder.studdetector.STUD.StudListholderActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SplashScreen's entries and language, and the language screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndLanguageTest {

    /**
     * Returns the intent of the activity the click started, or null if none;
     * getNextStartedActivity also removes it from the shadow's queue, so each call sees only new
     * starts.
     */
    static Intent clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void saveLanguage(String code) {
        // commit writes synchronously, so the code is stored before the activity under test reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("My_Lang_Pref", Context.MODE_PRIVATE)
                .edit().putString("lang_code", code).commit();
    }

    private static String language(Activity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void splashOffersTheTwoMenusAndTheLanguageScreen() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertEquals(GOLDListholderActivty.class.getName(),
                clickAndGetStarted(splash, R.id.gold_menu).getComponent().getClassName());
        assertEquals(StudListholderActivty.class.getName(),
                clickAndGetStarted(splash, R.id.stud_menu).getComponent().getClassName());
        assertEquals(SelectLanguage.class.getName(),
                clickAndGetStarted(splash, R.id.language).getComponent().getClassName());
    }

    @Test
    public void splashAppliesTheSavedLanguageToTheApp() {
        saveLanguage("fr");
        Activity splash = Robolectric.setupActivity(SplashScreen.class);
        assertEquals("fr", language(splash));
        assertEquals("fr", RuntimeEnvironment.getApplication().getResources().getConfiguration()
                .getLocales().get(0).getLanguage());
    }

    @Test
    public void pickedLanguageIsSavedAndSplashRunsInIt() {
        // With de saved, the label names German. Clicking ur must restart SplashScreen and finish
        // the language screen, and a splash built from that intent reads ur, so the click stored
        // the new code first.
        saveLanguage("de");
        SelectLanguage select = Robolectric.setupActivity(SelectLanguage.class);
        assertEquals("Current Language : German",
                ((TextView) select.findViewById(R.id.currentlanguage)).getText().toString());

        Intent restart = clickAndGetStarted(select, R.id.ur);
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
        assertTrue(select.isFinishing());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, restart).setup().get();
        assertEquals("ur", language(splash));
    }

    @Test
    public void backButtonGoesThroughSplash() {
        SelectLanguage select = Robolectric.setupActivity(SelectLanguage.class);
        assertEquals(SplashScreen.class.getName(),
                clickAndGetStarted(select, R.id.back_btn).getComponent().getClassName());
        assertTrue(select.isFinishing());
    }
}
