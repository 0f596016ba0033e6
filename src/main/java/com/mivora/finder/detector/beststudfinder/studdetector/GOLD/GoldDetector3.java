/*
 * Shows the live strength of the device's magnetic field as a scrolling line chart, a gauge, X/Y/Z
 * number readouts and a status text, and plays an alarm tone while the strength stays inside a set
 * band. onCreate sets up the ads, the text views and an empty chart. onResume registers this
 * activity for magnetometer events at the fastest rate, and onPause unregisters it and releases
 * the player. Each reading goes through onSensorChanged, which computes the field magnitude, hands
 * it to addEntry for the chart and then updates the other views, keeping state between readings in
 * counter, mediaPlayer and mChart.
 */
package com.mivora.finder.detector.beststudfinder.studdetector.GOLD;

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

import com.github.anastr.speedviewlib.AwesomeSpeedometer;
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

public class GoldDetector3 extends AppCompatActivity implements SensorEventListener, OnChartValueSelectedListener {
    private TextView value;
    private SensorManager sensorManager;

    AwesomeSpeedometer speedometer;

    TextView x_t,y_t,z_t,m_value,status;

    MediaPlayer mediaPlayer;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gold_detector_3);

        LinearLayout banner_container=findViewById(R.id.banner_container);

        // When the shared ad flag is set, a banner goes into banner_container; otherwise an
        // interstitial is loaded only if MyApp holds none yet, so returning to this screen does
        // not load it again.
        if (AdManager.isloadFbAd)
        {
            AdManager.maxBanner_Cam(GoldDetector3.this,banner_container);
        }  else
        {
            if (MyApp.mInterstitialAd == null)
            {
                MyApp.loadInterAd(this);
            }
        }

        x_t=findViewById(R.id.x_t);
        y_t=findViewById(R.id.y_t);
        z_t=findViewById(R.id.z_t);
        m_value=findViewById(R.id.m_value);
        status=findViewById(R.id.status);


        this.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The dialog only informs the user: setup continues and onResume still registers.
        if (this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            Log.d("nnnmmnndddsds", "Your Phone Does Not Have A Magnetic Field Sensor, Please Check On Another Phone With Builtin Magnetic Sensor");
            Dialog d = new Dialog(GoldDetector3.this);
            d.setContentView(R.layout.alert_dialog);
            d.setTitle("Sensor Info.");
            d.show();
        }

        // mChart is assigned here, before onResume registers the listener, because addEntry and
        // onSensorChanged use it on every reading.
        mChart = findViewById(R.id.chart1);
        mChart.setOnChartValueSelectedListener(this);
        // enable description text
        mChart.getDescription().setEnabled(true);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);
        // set an alternative background color
        mChart.setBackgroundColor(Color.parseColor("#050505"));
        // The chart starts with a LineData that has no data sets; addEntry creates the single set
        // when the first reading arrives.
        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);
        // add empty data
        mChart.setData(data);
        // get the legend (only possible after setting data)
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
        // This 0–100 range only lasts until the first reading, because onSensorChanged resets the
        // maximum on every sample.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

    }

    /**
     * Called once per sensor event; for the magnetometer, values[0..2] are the field components in
     * microtesla, as defined by the Android sensor API.
     */
    public void onSensorChanged(SensorEvent sensorEvent) {

        if(sensorEvent.sensor.getType()==Sensor.TYPE_MAGNETIC_FIELD) {
            float t_x = sensorEvent.values[0];
            float t_y = sensorEvent.values[1];
            float t_z = sensorEvent.values[2];
            // Magnitude of the field vector: for x=30, y=40, z=0 it is sqrt(900+1600+0)=50.
            float magneticFieldStrength = (float) Math.sqrt((t_x * t_x) + (t_y * t_y) + (t_z * t_z));

            addEntry(magneticFieldStrength);

            counter++;
            // The (int) casts below truncate toward zero, so 50.9 shows as 50 and -3.7 as -3.
            if (counter >= 6) {
                // refresh the text readouts only on every sixth sample
                x_t.setText(String.valueOf((int) t_x));
                y_t.setText(String.valueOf((int) t_y));
                z_t.setText(String.valueOf((int) t_z));
                m_value.setText(String.valueOf((int)magneticFieldStrength) + " \u03BCT");
                counter = 0;

            }

            // The top of the left axis follows the latest reading plus 40, so a reading of 50
            // shows the range 0–90 and the newest point never touches the top.
            mChart.getAxisLeft().setAxisMaximum(magneticFieldStrength+40);

            speedometer = findViewById(R.id.progressiveGauge);
            speedometer.setSpeedAt(magneticFieldStrength);

            // The alarm band is open at both ends, so 80 and 140 themselves take the stop branch
            // below; the player is created once and started again on each in-band reading while it
            // exists.
            if(magneticFieldStrength>80f && magneticFieldStrength<140f)
            {
                if (mediaPlayer == null) {

                    mediaPlayer = MediaPlayer.create(GoldDetector3.this, beep[0]);
                }
                mediaPlayer.start();
            }
            // This condition is the exact complement of the one above, so every reading either
            // starts the alarm or releases the player.
            if(magneticFieldStrength<=80f || magneticFieldStrength>=140f)
            {

                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    // a stopped player cannot be started again without preparing, so create a new one next time
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            // Status bands: below 45 is none, 45–80 is small, above 80 up to 120 is potential,
            // above 120 up to 140 is metal/silver and above 140 is high; for example, 100 gives
            // POTENTIAL METAL DETECTED.
            if(magneticFieldStrength<45)
            {
                status.setText("NO METAL DETECTED");
            }
            else if (magneticFieldStrength >= 45 && magneticFieldStrength <= 80 ) {
                status.setText("SMALL METAL DETECTED");
            } else if (magneticFieldStrength > 80 && magneticFieldStrength <= 120) {
                status.setText("POTENTIAL METAL DETECTED");
            } else if (magneticFieldStrength > 120 && magneticFieldStrength<=140) {
                status.setText("POTENTIAL METAL/SILVER DETECTED");
            } else if (magneticFieldStrength > 140 ) {
                status.setText("DETECTED HIGH RADIATIONS");
            }
        }

    }
    /**
     * Array of raw sound resources; only index 0 is used, as the alarm tone.
     */
    int[] beep = {R.raw.alarm_tone};
    /**
     * Readings received since the text readouts were last refreshed; it goes back to 0 when it
     * reaches 6.
     */
    int counter=0;

    /**
     * Appends one reading as the next point of data set 0. The x value is the set's current entry
     * count, so points get x = 0, 1, 2 and so on in order of arrival.
     */
    private void addEntry(float magneticFieldStrength) {

        LineData data = mChart.getData();

        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(0);

            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }

            data.addEntry(new Entry(set.getEntryCount(),magneticFieldStrength), 0);
            // Notifying the data recomputes its bounds, and notifying the chart makes it lay out
            // again, so the new point is drawn before the view moves to it.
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
     * The chart that addEntry feeds; it is assigned in onCreate.
     */
    LineChart mChart ;

    /**
     * Builds the single line data set, plotted against the left axis, with no point circles or
     * value labels so that a dense stream of readings stays readable.
     */
    private LineDataSet createSet() {

        LineDataSet set = new LineDataSet(null, "Dynamic Data");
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
     * Chart selection callbacks are required by the listener registered in onCreate and do
     * nothing.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Accuracy changes are ignored; every reading is plotted whatever accuracy the sensor reports.
     */
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Registering here and unregistering in onPause stops sensor callbacks while the screen is not
     * in the foreground.
     */
    protected void onResume() {
        super.onResume();
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_FASTEST);
    }

    protected void onPause() {
        super.onPause();
        // unregisterListener(this) removes this listener from every sensor it was registered with.
        this.sensorManager.unregisterListener(this);
        // No readings arrive until onResume, so the alarm is released here; the next reading
        // inside the band creates a new player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
