/*
 * Lists three gold-detector screens and opens the one tapped. onCreate chooses an ad route from
 * AdManager.isloadFbAd and wires three click areas. detect1 and detect3 start GoldDetector1 and
 * GoldDetector3 directly, while detect2 passes its intent to startActivityes, which hands it to an
 * AdManager method instead of starting it here.
 */
package com.mivora.finder.detector.beststudfinder.studdetector.GOLD;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mivora.finder.detector.beststudfinder.studdetector.AdManager;
import com.mivora.finder.detector.beststudfinder.studdetector.MyApp;
import com.mivora.finder.detector.beststudfinder.studdetector.R;

public class GOLDListholderActivty extends AppCompatActivity {
    RelativeLayout detect1, detect2, detect3;
    ImageView collectingimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goldlistholder_activty);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        // When the flag is set, a banner is placed in bannerContainer and maxInterstital_Cam is
        // called. Otherwise the app-wide MyApp.mInterstitialAd is loaded only if none is held yet,
        // so no second load starts while one exists.
        if (AdManager.isloadFbAd) {
            AdManager.maxBanner_Cam(this,bannerContainer);
            AdManager.maxInterstital_Cam(this);
        }else {
            if (MyApp.mInterstitialAd == null) {
                MyApp.loadInterAd(this);
            }
        }
        collectingimage=findViewById(R.id.collectingimage);
        detect1 = findViewById(R.id.detect1);
        detect2 = findViewById(R.id.detect2);
        detect3 = findViewById(R.id.detect3);

        detect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GOLDListholderActivty.this, GoldDetector1.class));
            }
        });
        detect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityes(new Intent(GOLDListholderActivty.this, GoldDetector2.class));
            }
        });
        detect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GOLDListholderActivty.this, GoldDetector3.class));
            }
        });
    }

    /**
     * Uses the same flag test as onCreate, so the ad route chosen there also decides which
     * AdManager method receives intent1; the trailing 0 is passed as given.
     */
    void startActivityes(Intent intent1)
    {
        if (!AdManager.isloadFbAd) {
            AdManager.showInterAd(this, intent1, 0);
        } else {
            AdManager.showMaxInterstitial_Cam(this, intent1, 0);
        }
    }
}
