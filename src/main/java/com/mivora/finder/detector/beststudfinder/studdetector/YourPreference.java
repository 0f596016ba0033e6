/*
 * Stores boolean flags in a private SharedPreferences file named YourPreference, reached through
 * one lazily created static instance that is built on the application context.
 */
package com.mivora.finder.detector.beststudfinder.studdetector;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's boolean settings, such as "rot", which stops the rotate hint once stored as true.
 */
public class YourPreference {
    private static YourPreference yourPreference;
    private final Context appContext;
    private final SharedPreferences sharedPreferences;

    private YourPreference(Context appContext) {
        this.appContext = appContext;
        sharedPreferences = appContext.getSharedPreferences("YourPreference", Context.MODE_PRIVATE);
    }

    /** One instance for the running application. */
    public static YourPreference getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The instance is rebuilt whenever the application context changes, so a new Application
        // never reads through an old one's preferences.
        if (yourPreference == null || yourPreference.appContext != app) {
            yourPreference = new YourPreference(app);
        }
        return yourPreference;
    }

    /** The stored flag, false when unset. */
    public boolean cal_rot(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void set_rot(String key, boolean value) {
        // apply updates the in-memory values at once, so a following cal_rot sees the flag, and
        // writes them to disk in the background.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
