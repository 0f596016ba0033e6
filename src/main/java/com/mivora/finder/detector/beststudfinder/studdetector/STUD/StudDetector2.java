/*
 * Same magnetometer screen with a pointer gauge and a light chart background, plus a one-time
 * rotation prompt. onCreate loads an interstitial ad if none is held and asks YourPreference
 * whether the "rot" flag is set. If it is not, it shows the rotate dialog, whose fail button
 * stores the flag so the dialog is skipped on later launches. The rest runs as in the sibling
 * screen. onResume and onPause register and unregister the magnetic field listener and release the
 * tone. onSensorChanged computes the magnitude and drives addEntry, the gauge, the alarm and the
 * status text.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.mivora.finder.detector.beststudfinder.studdetector.MyApp;
import com.mivora.finder.detector.beststudfinder.studdetector.R;
import com.mivora.finder.detector.beststudfinder.studdetector.YourPreference;

/**
 * Both listener interfaces are implemented, but only the sensor callbacks do any work.
 */
public class StudDetector2 extends AppCompatActivity implements SensorEventListener, OnChartValueSelectedListener {

    @SuppressLint("SetTextI18n")
    private SensorManager sensorManager;
    private LineChart mChart;
    TextView x_t,y_t,z_t,m_value;
    @SuppressLint("SetTextI18n")
    private TextView value;
    TextView status;
    PointerSpeedometer speedometer;
    /**
     * Null whenever no tone is loaded. It is created in onSensorChanged and released there or in
     * onPause.
     */
    MediaPlayer mediaPlayer;
    int[] beep = {R.raw.alarm_tone};
    /**
     * Readings since the last text refresh; set back to 0 when it reaches 6.
     */
    int counter = 0;
    YourPreference yourPreference;
    /**
     * Stays null when the "rot" flag was already set. The sensor check later in onCreate relies on
     * that null test before dismissing it.
     */
    Dialog _rot_dialog;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView, because a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.stud_detector_2);


        yourPreference = YourPreference.getInstance(this);
        if (MyApp.mInterstitialAd == null)
            MyApp.loadInterAd(this);

        // The prompt appears on each creation until the fail button has stored true under "rot".
        if (!yourPreference.cal_rot("rot")){
            _rot_dialog = new Dialog(StudDetector2.this);
            _rot_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            _rot_dialog.setContentView(R.layout.rotate_phone);
            _rot_dialog.show();

            TextView pass_btn = _rot_dialog.findViewById(R.id.pass_btn);
            TextView fail_btn = _rot_dialog.findViewById(R.id.fail_btn);

            // The pass button only closes the prompt, so the prompt appears again the next time
            // this screen is created.
            pass_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _rot_dialog.dismiss();
                }
            });

            // The fail button closes the prompt and stores the flag that onCreate checks, so the
            // prompt is not shown again.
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

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // Without a sensor, any open rotate prompt is closed first so the sensor alert is not
        // stacked over it. The rest of onCreate still runs.
        if (sensor == null) {
            if (_rot_dialog != null && _rot_dialog.isShowing()){
                _rot_dialog.dismiss();
            }
            Log.d("nnnmmnndddsds", "Your Phone Does Not Have A Magnetic Field Sensor, Please Check On Another Phone With Builtin Magnetic Sensor");
            Dialog d = new Dialog(StudDetector2.this);
            d.setContentView(R.layout.alert_dialog);
            d.setTitle("Sensor Info.");
            d.show();
        }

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

        mChart.setBackgroundColor(Color.parseColor("#D8D8D8"));

        // Empty data with no data set; addEntry creates the set on the first reading.
        LineData data = new LineData();
        data.setValueTextColor(Color.BLACK);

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
        // The initial 0 to 100 range lasts only until onSensorChanged resets the maximum on the
        // first reading.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

            float valueX = event.values[0];
            float valueY = event.values[1];
            float valueZ = event.values[2];
            // Field strength is the vector length. For example, x=30, y=40, z=0 gives 50.
            float magneticField = (float) Math.sqrt(valueX * valueX
                    + valueY * valueY
                    + valueZ * valueZ);
            addEntry(magneticField);
            counter++;
            // The number views refresh only on every sixth reading, with values truncated toward
            // zero (47.9 shows 47). The chart and gauge update on every reading.
            if (counter >= 6){
                x_t.setText(String.valueOf((int) valueX));
                y_t.setText(String.valueOf((int) valueY));
                z_t.setText(String.valueOf((int) valueZ));
                m_value.setText(String.valueOf((int) magneticField)+" μT");
                counter = 0;
            }

            YAxis leftAxis = mChart.getAxisLeft();
            // The axis top tracks the latest reading plus 40, so 100 sets it to 140. The minimum
            // stays at 0.
            leftAxis.setAxisMaximum(magneticField + 40f);

            // The gauge is looked up again on each reading.
            speedometer = findViewById(R.id.pointerSpeedometer);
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

            // The status bands meet the tone band unevenly. Exactly 80 shows "METAL DETECTED"
            // without a tone, 100 shows potential gold with a tone, and exactly 140 shows
            // gold/silver but stops the tone.
            if (magneticField<45){
                status.setText("NOTHING DETECTED");
            }else if(magneticField>=45 && magneticField<=80){
                status.setText("METAL DETECTED");
            }else if(magneticField>80 && magneticField<=120){
                status.setText("POTENTIAL GOLD DETECTED");
            }else if(magneticField>120 && magneticField<=140){
                status.setText("POTENTIAL GOLD/SILVER DETECTED");
            }else if(magneticField>140){
                status.setText("DETECTED HIGH RADIATIONS");
            }


        }
    }



    /**
     * Adds one magnitude as the next point of data set 0 and scrolls to it. If the chart has no
     * data, nothing is added.
     */
    private void addEntry(float magneticField) {

        LineData data = mChart.getData();

        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(0);

            // Only the first call finds no set; it creates and attaches the set that all later
            // points share.
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }

            // The x value equals the number of points before this one, giving 0, 1, 2 and so on.
            data.addEntry(new Entry(set.getEntryCount(), magneticField), 0);
            // The data is refreshed before the chart, so the visible range and scroll below
            // include the new point.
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
     * Configures the single line: left axis, blue 2-pixel line, no circles and no drawn values.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "STUD Data Graph");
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
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fastest delivery rate. The matching unregister is in onPause.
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
     * Selection callbacks from the chart registered in onCreate; they are left empty.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }


    @Override
    public void onNothingSelected() {

    }
}
