/*
 * Shows a menu screen with three tappable panels, each opening a different detector screen. On
 * creation it asks MyApp to load the shared interstitial ad if none is held yet. Every panel tap
 * is passed to startActivityes, which hands the intent to one of two AdManager calls depending on
 * a static AdManager flag.
 */
package com.mivora.finder.detector.beststudfinder.studdetector.STUD;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mivora.finder.detector.beststudfinder.studdetector.AdManager;
import com.mivora.finder.detector.beststudfinder.studdetector.MyApp;
import com.mivora.finder.detector.beststudfinder.studdetector.R;

public class StudListholderActivty extends AppCompatActivity {

    ImageView collectingimage;
    RelativeLayout detect1,detect2,detect3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stud_goldlistholder_activty);

        // Load is requested only when the shared MyApp ad field is null, so returning to this
        // screen does not request another ad while one is already held.
        if (MyApp.mInterstitialAd == null) {
            MyApp.loadInterAd(this);
        }

        collectingimage = findViewById(R.id.collectingimage);
        detect1 = findViewById(R.id.detect1);
        detect2 = findViewById(R.id.detect2);
        detect3 = findViewById(R.id.detect3);

        // The panels map one to one: detect1 opens StudDetector1, detect2 opens StudDetector2, and
        // detect3 opens StudDetector3.
        detect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityes(new Intent(StudListholderActivty.this, StudDetector1.class));
            }
        });
        detect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityes(new Intent(StudListholderActivty.this, StudDetector2.class));
            }
        });
        detect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityes(new Intent(StudListholderActivty.this, StudDetector3.class));
            }
        });




    }
    // Starts the given activity behind an interstitial ad from the selected ad network
    void startActivityes(Intent startIntent) {

        // When the flag is false, showInterAd is called; otherwise showMaxInterstitial_Cam is
        // called. Either way, AdManager receives this activity, the intent and 0, and this method
        // never starts the activity itself.
        if (!AdManager.isloadFbAd) {
            AdManager.showInterAd(StudListholderActivty.this, startIntent, 0);
        } else {
            AdManager.showMaxInterstitial_Cam(StudListholderActivty.this, startIntent, 0);
        }

    }
}
