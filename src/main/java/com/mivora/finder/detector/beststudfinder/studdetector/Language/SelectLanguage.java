/*
 * Lets the user choose one of seven interface languages and then restarts the app flow at
 * SplashScreen. The chosen code is stored under "lang_code" in the private preference file
 * "My_Lang_Pref", and the screen shows it as the current language when it opens. Each language
 * card saves its code through sharepref, starts SplashScreen and finishes this screen, while back
 * goes to SplashScreen without changing the saved code.
 */
package com.mivora.finder.detector.beststudfinder.studdetector.Language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mivora.finder.detector.beststudfinder.studdetector.AdManager;
import com.mivora.finder.detector.beststudfinder.studdetector.MyApp;
import com.mivora.finder.detector.beststudfinder.studdetector.R;
import com.mivora.finder.detector.beststudfinder.studdetector.SplashScreen;

public class SelectLanguage extends AppCompatActivity {
    ImageView back_btn;
    TextView currentlanguage;

    CardView ar,de,en,fr,hi,ur,zh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);

        LinearLayout banner_container=findViewById(R.id.banner_container);

        // With the shared ad flag set, a banner is shown; otherwise an interstitial is loaded only
        // if MyApp does not already hold one.
        if (AdManager.isloadFbAd)
        {
            AdManager.maxBanner_Cam(SelectLanguage.this,banner_container);
        }
        else
        {
            if (MyApp.mInterstitialAd == null)
            {
                MyApp.loadInterAd(this);
            }
        }

        currentlanguage=findViewById(R.id.currentlanguage);
        back_btn=findViewById(R.id.back_btn);
        // The on-screen back button calls onBackPressed, so it takes the same route to
        // SplashScreen as the system back key.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // If no code has been saved yet, "en" is used and English is shown; a stored code outside
        // the seven cases leaves the label with its text from the layout.
        SharedPreferences pref = getSharedPreferences("My_Lang_Pref", MODE_PRIVATE);
        String lang = pref.getString("lang_code", "en");
        switch (lang)
        {
            case "en":currentlanguage.setText("Current Language : English");break;
            case "ar":currentlanguage.setText("Current Language : Arabic");break;
            case "fr":currentlanguage.setText("Current Language : French");break;
            case "hi":currentlanguage.setText("Current Language : Hindi");break;
            case "zh":currentlanguage.setText("Current Language : Chinese");break;
            case "ur":currentlanguage.setText("Current Language : Urdu");break;
            case "de":currentlanguage.setText("Current Language : German");break;
        }

        ar=findViewById(R.id.ar);
        de=findViewById(R.id.de);
        en=findViewById(R.id.en);
        fr=findViewById(R.id.fr);
        hi=findViewById(R.id.hi);
        ur=findViewById(R.id.ur);
        zh=findViewById(R.id.zh);


        // Each card listener follows the same order: save the code first, so the preference is set
        // before SplashScreen starts, then finish this screen so it does not stay on the back
        // stack.
        ar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharepref("ar");

                Intent intent = new Intent(SelectLanguage.this, SplashScreen.class);
                startActivity(intent);
                finish();

            }
        });

        de.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                sharepref("de");

                Intent intent = new Intent(SelectLanguage.this, SplashScreen.class);
                startActivity(intent);
                finish();
            }
        });

        en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                sharepref("en");
                Intent intent = new Intent(SelectLanguage.this, SplashScreen.class);
                startActivity(intent);
                finish();
            }
        });

        fr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharepref("fr");

                Intent intent = new Intent(SelectLanguage.this, SplashScreen.class);
                startActivity(intent);
                finish();
            }
        });

        hi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharepref("hi");

                Intent intent = new Intent(SelectLanguage.this, SplashScreen.class);
                startActivity(intent);
                finish();

            }
        });

        ur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharepref("ur");

                Intent intent = new Intent(SelectLanguage.this, SplashScreen.class);
                startActivity(intent);
                finish();
            }
        });
        zh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharepref("zh");

                Intent intent = new Intent(SelectLanguage.this, SplashScreen.class);
                startActivity(intent);
                finish();
            }
        });


    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * read of "lang_code" straight after this returns the new code.
     */
    private void sharepref(String code1) {

        SharedPreferences.Editor editor = getSharedPreferences("My_Lang_Pref", MODE_PRIVATE).edit();
        editor.putString("lang_code", code1);
        editor.apply();
    }

    /**
     * Back does not simply return to the previous screen: after the default handling it opens
     * SplashScreen, just as a language pick does, but leaves the saved code unchanged.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(SelectLanguage.this, SplashScreen.class);
        startActivity(intent);
        finish();
    }
}
