/*
 * Shows a live magnetic-field reading as a pointer gauge, axis labels, a stud status label and an
 * alarm sound, with no chart. onCreate loads an interstitial if the app holds none, finds the
 * views and shows an alert when the device lacks the sensor. onResume registers for readings and
 * onPause unregisters and releases the alarm, so readings arrive only while the screen is in
 * front. onSensorChanged turns each reading into a magnitude that drives these outputs, with
 * counter and mediaPlayer carrying state from one reading to the next.
 */
package com.mivora.finder.detector.beststudfinder.studdetector.GOLD;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.mivora.finder.detector.beststudfinder.studdetector.MyApp;
import com.mivora.finder.detector.beststudfinder.studdetector.R;

public class GoldDetector2 extends AppCompatActivity implements SensorEventListener, OnChartValueSelectedListener {


    PointerSpeedometer speedometer;
    TextView x_t, y_t, z_t, m_value, status;
    private SensorManager sensorManager;
    private TextView value;
    /**
     * Null while silent: it is created on the first reading inside the beep band, and released and
     * nulled on a reading outside the band or in onPause.
     */
    MediaPlayer mediaPlayer;
    int[] beep = {R.raw.alarm_tone};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.gold_detector_2);
        // MyApp.mInterstitialAd is shared app-wide, so a load starts only when none is held.
        if (MyApp.mInterstitialAd == null) {
            MyApp.loadInterAd(this);
        }
        x_t = findViewById(R.id.x_t);
        y_t = findViewById(R.id.y_t);
        z_t = findViewById(R.id.z_t);
        m_value = findViewById(R.id.m_value);
        status = findViewById(R.id.status);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor mag_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // This branch only logs and shows the alert_dialog layout; onCreate then carries on with
        // the rest of setup.
        if (mag_sensor == null) {
            Log.d("nnnmmnndddsds", "Your Phone Does Not Have A Magnetic Field Sensor, Please Check On Another Phone With Builtin Magnetic Sensor");
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.alert_dialog);
            dialog.setTitle("Sensor Info.");
            dialog.show();
        }

        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);


    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        //MAGNETIC FIELD SENSOR
        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

            float x_axis = event.values[0];
            float y_axis = event.values[1];
            float z_axis = event.values[2];
            // Length of the field vector; for example x=0, y=60, z=80 gives sqrt(3600+6400)=100,
            // which is inside the beep band and labelled POTENTIAL STUD/METAL DETECTED.
            float mag = (float) Math.sqrt((x_axis * x_axis) + (y_axis * y_axis) + (z_axis * z_axis));

            // Labels update on every sixth reading only. counter counts 1 to 5 without writing;
            // the sixth reading writes truncated values, so -12.7 shows as -12, and resets it.
            if (++counter >= 6) {
                x_t.setText(String.valueOf((int) x_axis));
                y_t.setText(String.valueOf((int) y_axis));
                z_t.setText(String.valueOf((int) z_axis));
                m_value.setText(String.valueOf((int) mag) + " \u03bcT");
                counter = 0;
            }
            // The gauge on this screen has the id speedView and is looked up again on each
            // reading.
            speedometer = findViewById(R.id.speedView);
            speedometer.setSpeedAt(mag);
            // Beeps only strictly between 80 and 140 μT. A reading outside stops and releases the
            // player, so the next one inside creates a new one.
            if (mag > 80 && mag < 140) {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(this, beep[0]);
                }
                mediaPlayer.start();

            }
            if (mag <= 80 || mag >= 140) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

            }

            // The five bands split at 45, 80, 120 and 140. A reading of exactly 140 gets POTENTIAL
            // STUD DETECTED while the alarm band, which ends strictly below 140, stays silent.
            // Exactly 80 gets SMALL STUD DETECTED with no alarm.
            if (mag < 45) {
                status.setText("NO POTENTIAL STUD DETECTED");
            } else if (mag >= 45 && mag <= 80) {
                status.setText("SMALL STUD DETECTED");
            } else if (mag > 80 && mag <= 120) {
                status.setText("POTENTIAL STUD/METAL DETECTED");
            } else if (mag > 120 && mag <= 140) {
                status.setText("POTENTIAL STUD DETECTED");

            } else if (mag > 140) {
                status.setText("DETECTED HIGH RADIATIONS");
            }

        }
    }

    /**
     * Counts readings since the labels were last refreshed, so it holds 0 to 5 between events.
     */
    int counter = 0;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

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

    @Override
    protected void onResume() {
        super.onResume();
        // Readings come at the fastest rate, which is why label text is throttled while the gauge
        // and alarm follow every reading.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        // No readings arrive until onResume, so the alarm is released here; the next reading
        // inside the band creates a new player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


}
