/*
 * Before inflating its layout, reads the code saved under lang_code in the My_Lang_Pref
 * preferences, defaulting to en, and makes it the default locale. It also writes that locale into
 * the configuration of both the application's and this activity's resources. Then it wires three
 * views so that each click starts a new activity: the gold menu, the stud menu or the language
 * screen.
 */
package com.mivora.finder.detector.beststudfinder.studdetector;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mivora.finder.detector.beststudfinder.studdetector.GOLD.GOLDListholderActivty;
import com.mivora.finder.detector.beststudfinder.studdetector.Language.SelectLanguage;
import com.mivora.finder.detector.beststudfinder.studdetector.STUD.StudListholderActivty;

import java.util.Locale;

/**
 * Start screen. Applies the language that SelectLanguage saved, then offers the gold menu, the
 * stud menu and the language screen.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences pref = getSharedPreferences("My_Lang_Pref", MODE_PRIVATE);
        Locale locale = new Locale(pref.getString("lang_code", "en"));
        Locale.setDefault(locale);
        // Both resources are updated: the activity's so this layout uses the language, and the
        // application's so text resolved through the application context does too;
        // SplashAndLanguageTest checks each.
        for (Resources res : new Resources[]{getApplicationContext().getResources(), getResources()}) {
            Configuration config = res.getConfiguration();
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        // Inflated only after the locale is set, so the layout's strings resolve in the saved
        // language.
        setContentView(R.layout.splash_screen);

        open(R.id.gold_menu, GOLDListholderActivty.class);
        open(R.id.stud_menu, StudListholderActivty.class);
        open(R.id.language, SelectLanguage.class);
    }

    /**
     * Nothing here calls finish, so the splash stays under the screen it opens and Back returns to
     * it.
     */
    private void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashScreen.this, screen));
            }
        });
    }
}
