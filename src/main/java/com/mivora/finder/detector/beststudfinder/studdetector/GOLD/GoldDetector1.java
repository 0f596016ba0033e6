/*
 * Shows a live magnetic-field reading: each sensor event's x, y and z values are combined into one
 * magnitude that drives a scrolling line chart, a pointer gauge, a status label and an alarm
 * sound. onCreate sets up ads, an optional rotate-phone dialog, the views and an empty chart.
 * onResume registers for readings and onPause unregisters and releases the alarm, so readings flow
 * only while the screen is in front. onSensorChanged feeds addEntry, which grows the single data
 * set that createSet builds on first use, and the counter and mediaPlayer fields carry state from
 * one reading to the next.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.mivora.finder.detector.beststudfinder.studdetector.AdManager;
import com.mivora.finder.detector.beststudfinder.studdetector.MyApp;
import com.mivora.finder.detector.beststudfinder.studdetector.R;
import com.mivora.finder.detector.beststudfinder.studdetector.YourPreference;

public class GoldDetector1 extends AppCompatActivity implements SensorEventListener, OnChartValueSelectedListener {


    /**
     * Looked up again on every reading in onSensorChanged, just before its needle is set to the
     * magnitude.
     */
    PointerSpeedometer speedometer;
    TextView x_t, y_t, z_t, m_value, status;
    private SensorManager sensorManager;
    private TextView value;
    /**
     * Null while silent: it is created on the first reading inside the beep band, and released and
     * nulled on a reading outside the band or in onPause.
     */
    MediaPlayer mediaPlayer;
    /**
     * Only the first element is used, as the sound resource for the alarm player.
     */
    int[] beep = {R.raw.alarm_tone};
    /**
     * Stays null unless the rotate-phone dialog was shown in this onCreate, which is why the
     * missing-sensor branch checks it before dismissing.
     */
    Dialog _rot_dialog;
    YourPreference yourPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.gold_detector_1);
        yourPreference= YourPreference.getInstance(GoldDetector1.this);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // When the flag is set, only the banner is placed here. Otherwise an interstitial is
        // loaded only if the app-wide MyApp.mInterstitialAd holds none.
        if (AdManager.isloadFbAd) {
            AdManager.maxBanner_Cam(this,bannerContainer);
        }else {
            if (MyApp.mInterstitialAd == null) {
                MyApp.loadInterAd(this);
            }
        }
        // The dialog shows on each visit until fail_btn is tapped. That button stores true under
        // "rot", so later onCreate calls skip the dialog, while pass_btn only dismisses it.
        if(!yourPreference.cal_rot("rot"))
        {
            _rot_dialog = new Dialog(GoldDetector1.this);
            _rot_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            _rot_dialog.setContentView(R.layout.rotate_phone);
            _rot_dialog.show();
            TextView pass_btn = _rot_dialog.findViewById(R.id.pass_btn);
            TextView fail_btn = _rot_dialog.findViewById(R.id.fail_btn);
            pass_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _rot_dialog.dismiss();
                }
            });
            fail_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _rot_dialog.dismiss();
                    yourPreference.set_rot("rot",true);

                }
            });


        }

        x_t = findViewById(R.id.x_t);
        y_t = findViewById(R.id.y_t);
        z_t = findViewById(R.id.z_t);
        m_value = findViewById(R.id.m_value);
        status = findViewById(R.id.status);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor mag_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // The rotate-phone dialog is closed first so the alert_dialog layout shows alone; setup
        // then carries on and the chart is still built.
        if (mag_sensor == null) {
            if(_rot_dialog!=null && _rot_dialog.isShowing())
            {
                _rot_dialog.dismiss();
            }
            Log.d("nnnmmnndddsds", "Your Phone Does Not Have A Magnetic Field Sensor, Please Check On Another Phone With Builtin Magnetic Sensor");
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.alert_dialog);
            dialog.setTitle("Sensor Info.");
            dialog.show();
        }
        // The chart starts with an empty LineData; addEntry creates its one data set on the first
        // reading.
        mChart = findViewById(R.id.chart1);
        mChart.setOnChartValueSelectedListener(this);
        mChart.getDescription().setEnabled(true);


        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        // enable drawing
        mChart.setDrawGridBackground(false);

        // pinch zoom on both axes
        mChart.setPinchZoom(true);

        // background color
        mChart.setBackgroundColor(Color.parseColor("#FFD8AF5D"));

        // empty data, filled by the sensor readings

        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);


        // add empty data
        mChart.setData(data);

        // get the legend
        Legend l = mChart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.WHITE);

        XAxis xl = mChart.getXAxis();
        xl.setTextColor(Color.WHITE);
        xl.setDrawGridLines(false);
        xl.setAvoidFirstLastClipping(true);
        xl.setEnabled(true);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.WHITE);
        // The 0 to 100 range is only the starting view, because every reading resets the maximum
        // to magnitude plus 40.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        //MAGNETIC FIELD SENSOR
        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

            float x_axis = event.values[0];
            float y_axis = event.values[1];
            float z_axis = event.values[2];
            // Length of the field vector in microtesla; for example x=30, y=40, z=0 gives
            // sqrt(900+1600)=50.
            float mag = (float) Math.sqrt((x_axis * x_axis) + (y_axis * y_axis) + (z_axis * z_axis));

            // Every reading goes to the chart, while the text labels below are refreshed only on
            // every sixth one.
            addEntry(mag);
            // counter runs through 1 to 5 without touching the labels; the sixth reading writes
            // the truncated values and resets it to 0. The cast truncates toward zero, so -12.7
            // shows as -12.
            if (++counter >= 6) {
                x_t.setText(String.valueOf((int) x_axis));
                y_t.setText(String.valueOf((int) y_axis));
                z_t.setText(String.valueOf((int) z_axis));
                m_value.setText(String.valueOf((int) mag) + " \u03bcT");
                counter = 0;
            }
            // Keeps the line below the top edge: a reading of 60 sets the maximum to 100, and one
            // of 150 sets it to 190.
            mChart.getAxisLeft().setAxisMaximum(mag + 40);
            speedometer = findViewById(R.id.pointerSpeedometer);
            speedometer.setSpeedAt(mag);
            // The beep range is strictly between 80 and 140. start is called on every in-range event;
            // a reading outside stops and releases the player, and the next in-range one creates it.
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

            // The bands split at 45, 80, 120 and 140. A reading of exactly 140 gets the
            // gold/silver label while the alarm, whose band ends strictly below 140, stays off;
            // exactly 80 gets METAL DETECTED with no alarm.
            if (mag < 45) {
                status.setText("NOTHING DETECTED");
            } else if (mag >= 45 && mag <= 80) {
                status.setText("METAL DETECTED");
            } else if (mag > 80 && mag <= 120) {
                status.setText("POTENTIAL GOLD DETECTED");
            } else if (mag > 120 && mag <= 140) {
                status.setText("POTENTIAL GOLD/SILVER DETECTED");

            } else if (mag > 140) {
                status.setText("DETECTED HIGH RADIATIONS");
            }

        }
    }

    /**
     * Assigned in onCreate, which runs before onResume registers the listener, so it is set by the
     * time onSensorChanged uses it.
     */
    private LineChart mChart;
    /**
     * Counts readings since the labels were last refreshed, so it holds 0 to 5 between events.
     */
    int counter = 0;

    /**
     * Accuracy changes are ignored, and each reading is shown as it arrives.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * This listener is registered on the chart in onCreate, but tapping a point has no effect.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Appends xValue as the y value of the next point in data set 0. Its x is the set's entry
     * count before the add, so points land at x = 0, 1, 2, and so on, in arrival order.
     */
    private void addEntry(float xValue) {

        LineData data = mChart.getData();

        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);

            // Built on the first reading and added at index 0, so later calls find it there.
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }


            data.addEntry(new Entry(set.getEntryCount(), xValue), 0);
            // The data and the chart are each told of the new point, so the data's bounds and the
            // drawn line both take it in.
            data.notifyDataChanged();

            // let the chart know it's data has changed
            mChart.notifyDataSetChanged();

            // limit the number of visible entries
            mChart.setVisibleXRangeMaximum(2000);

            // move to the latest entry
            mChart.moveViewToX(data.getEntryCount());

        }
    }

    /**
     * Styles the single line in blue with width 2, no point circles and no value labels. It is
     * tied to the left axis, whose maximum onSensorChanged moves.
     */
    private LineDataSet createSet() {

        LineDataSet set = new LineDataSet(null, "Gold Data Graph");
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
        // SENSOR_DELAY_FASTEST delivers readings at the highest rate the platform offers, which is
        // why the labels are throttled to every sixth event.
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
