/*
 * Magnetometer screen without a chart: a pointer gauge, per-axis and total microtesla readouts, a
 * stud-oriented status text and an alarm tone. onCreate sets up the full-screen layout and ads,
 * and warns with a dialog when no magnetic field sensor exists. onResume registers for magnetic
 * field readings, and onPause unregisters and releases any tone player. onSensorChanged computes
 * the magnitude of each reading and drives the gauge, the alarm, the status text and, on every
 * sixth reading, the number views.
 */
package com.mivora.finder.detector.beststudfinder.studdetector.STUD;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.mivora.finder.detector.beststudfinder.studdetector.AdManager;
import com.mivora.finder.detector.beststudfinder.studdetector.MyApp;
import com.mivora.finder.detector.beststudfinder.studdetector.R;

/**
 * Registered only as a sensor listener here; the chart listener methods are empty.
 */
public class StudDetector3 extends AppCompatActivity implements SensorEventListener, OnChartValueSelectedListener {

    @SuppressLint("SetTextI18n")
    private SensorManager sensorManager;
    TextView x_t,y_t,z_t,m_value;
    @SuppressLint("SetTextI18n")
    private TextView value;
    TextView status;
    PointerSpeedometer speedometer;
    /**
     * Null whenever no tone is loaded. It is created by the first reading inside the band and
     * released by a reading outside it or by onPause.
     */
    MediaPlayer mediaPlayer;
    /**
     * Holds a single sound resource; only index 0 is used.
     */
    int[] beep = {R.raw.alarm_tone};
    /**
     * Readings since the number views were last refreshed; it is reset to 0 on the sixth.
     */
    int counter = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window calls precede setContentView, since a feature request after content is added
        // is refused.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.stud_detector_3);


        LinearLayout containe_Layout = findViewById(R.id.banner_container);
        // Shows a banner when the flag is set. Otherwise it loads an interstitial, but only if
        // MyApp holds none yet.
        if (AdManager.isloadFbAd) {
            AdManager.maxBanner_Cam(this, containe_Layout);
        } else {
            if (MyApp.mInterstitialAd == null)
                MyApp.loadInterAd(this);
        }

        x_t = findViewById(R.id.x_t);
        y_t = findViewById(R.id.y_t);
        z_t = findViewById(R.id.z_t);
        m_value = findViewById(R.id.m_value);
        status = findViewById(R.id.status);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // A missing sensor only triggers the alert. The screen stays up with no readings.
        if (sensor == null) {
            Log.d("nnnmmnndddsds", "Your Phone Does Not Have A Magnetic Field Sensor, Please Check On Another Phone With Builtin Magnetic Sensor");
            Dialog d = new Dialog(StudDetector3.this);
            d.setContentView(R.layout.alert_dialog);
            d.setTitle("Sensor Info.");
            d.show();
        }

        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

            float valueX = event.values[0];
            float valueY = event.values[1];
            float valueZ = event.values[2];
            // Vector length of the three axes. For example, x=30, y=40, z=0 gives 50.
            float magneticField = (float) Math.sqrt(valueX * valueX
                    + valueY * valueY
                    + valueZ * valueZ);

            counter++;
            // Numbers refresh on readings 6, 12, 18 and so on, truncated toward zero, so -3.7
            // shows -3. The gauge, tone and status follow every reading.
            if (counter >= 6){
                x_t.setText(String.valueOf((int) valueX));
                y_t.setText(String.valueOf((int) valueY));
                z_t.setText(String.valueOf((int) valueZ));
                m_value.setText(String.valueOf((int) magneticField)+" μT");
                counter = 0;
            }

            // The gauge view is fetched again on every reading.
            speedometer = findViewById(R.id.speedView);
            speedometer.setSpeedAt(magneticField);

            // The alert band excludes both ends, so exactly 80 or 140 starts no tone. The player
            // is created on the first reading in the band and reused while readings stay in it; a
            // reading outside stops and releases it.
            if (magneticField > 80 && magneticField < 140) {
                if (mediaPlayer==null)
                    mediaPlayer = MediaPlayer.create(this, beep[0]);
                mediaPlayer.start(); // no need to call prepare(); create() does that for you
            }else if (magneticField <= 80 || magneticField >= 140) {
                if (mediaPlayer!=null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            // At the band edges, exactly 80 shows "SMALL STUD DETECTED" with no tone, and exactly
            // 140 shows "POTENTIAL STUD DETECTED" while the tone is stopped. A reading of 100
            // shows stud/metal with the tone playing.
            if (magneticField<45){
                status.setText("NO POTENTIAL STUD DETECTED");
            }else if(magneticField>=45 && magneticField<=80){
                status.setText("SMALL STUD DETECTED");
            }else if(magneticField>80 && magneticField<=120){
                status.setText("POTENTIAL STUD/METAL DETECTED");
            }else if(magneticField>120 && magneticField<=140){
                status.setText("POTENTIAL STUD DETECTED");
            }else if(magneticField>140){
                status.setText("DETECTED HIGH RADIATIONS");
            }



        }
    }



    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "STUD Detector");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.parseColor("#4f79bd"));
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setFillAlpha(65);
        set.setFillColor(Color.parseColor("#4f79bd"));
        set.setHighLightColor(Color.parseColor("#4f79bd"));
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(9f);
        set.setDrawValues(false);
        return set;
    }
    /**
     * Needed for SensorEventListener; accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fastest sampling. It is undone by the unregister in onPause, so no readings arrive while
        // paused.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_FASTEST);
    }
    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        // No readings arrive until onResume, so the alarm is released here; the next reading
        // inside the band creates a new player.
        if (mediaPlayer!=null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Required by the chart selection interface; nothing is done.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }


    @Override
    public void onNothingSelected() {

    }
}
