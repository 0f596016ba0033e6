/*
 * Robolectric tests that open each of the six detector screens through its menu tile and drive it
 * with magnetometer events built by SensorEventBuilder. They then read back the screen's status,
 * axis and magnitude texts, its chart entry count and whether its private mediaPlayer is playing.
 * start and open share the routing check; send, check and checkBands feed readings; and SCREENS
 * lets two tests loop over every screen. A test that needs readings must call addMagnetometer
 * before opening a screen, because without it each screen shows its missing-sensor alert instead.
 */
package com.mivora.finder.detector.beststudfinder.studdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.mivora.finder.detector.beststudfinder.studdetector.GOLD.GOLDListholderActivty;
import com.mivora.finder.detector.beststudfinder.studdetector.GOLD.GoldDetector1;
import com.mivora.finder.detector.beststudfinder.studdetector.GOLD.GoldDetector2;
import com.mivora.finder.detector.beststudfinder.studdetector.GOLD.GoldDetector3;
import com.mivora.finder.detector.beststudfinder.studdetector.STUD.StudDetector1;
import com.mivora.finder.detector.beststudfinder.studdetector.STUD.StudDetector2;
import com.mivora.finder.detector.beststudfinder.studdetector.STUD.StudDetector3;
import com.mivora.finder.detector.beststudfinder.studdetector.STUD.StudListholderActivty;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

/**
 * Each detector screen opened from its menu's tile, fed magnetometer readings.
 * The tiles' routing (no ad held) is checked on the way in.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectorScreensTest {

    @Before
    public void declareAlarmTone() {
        // ShadowMediaPlayer only accepts data sources registered beforehand, so the raw alarm_tone
        // URI is given a 200 ms duration and no preparation delay before any screen builds its
        // player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                        + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.alarm_tone),
                new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private static SensorManager sensorManager(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    private static void addMagnetometer() {
        // Robolectric's sensor manager lists no magnetometer by default; adding one before a
        // screen opens lets getDefaultSensor find it, and the no-magnetometer test relies on
        // leaving it out.
        shadowOf(sensorManager(RuntimeEnvironment.getApplication()))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /** Opens the screen as the menu's tile does, checking that the tile leads to it. */
    static Activity open(Class<? extends Activity> menu, int tile, Class<? extends Activity> screen) {
        return start(menu, tile, screen).get();
    }

    /**
     * Sets up a fresh menu, clicks the tile and asserts that the started intent names the screen,
     * which only holds while no interstitial is held. The screen is then built from that very
     * intent and set up through resume. The controller is returned so that callers can pause,
     * resume and destroy the screen.
     */
    private static ActivityController<? extends Activity> start(Class<? extends Activity> menu, int tile,
                                                                Class<? extends Activity> screen) {
        Intent intent = SplashAndLanguageTest.clickAndGetStarted(Robolectric.setupActivity(menu), tile);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Delivers one event, with values in μT on x, y and z, to every listener registered on the
     * default magnetometer.
     */
    private static void send(Activity screen, float x, float y, float z) {
        SensorManager manager = sensorManager(screen);
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD))
                .setValues(new float[]{x, y, z}).build());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static MediaPlayer alarm(Activity screen) throws Exception {
        // getDeclaredField looks only at the screen's own class, so each detector must declare a
        // field named mediaPlayer itself, or the test fails with NoSuchFieldException.
        Field field = screen.getClass().getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(screen);
    }

    private static boolean alarmPlaying(Activity screen) throws Exception {
        MediaPlayer player = alarm(screen);
        // A null player counts as silent, since a screen may not have one yet.
        return player != null && player.isPlaying();
    }

    /** Sends one reading of that magnitude; checks the status and that the alarm plays only inside 80-140. */
    private static void check(Activity screen, float magnitude, String status) throws Exception {
        // The reading lies on y alone, so its magnitude is the given value. The alarm is expected
        // strictly between 80 and 140: 100 and 130 play, while 80, 140 and 150 stay silent.
        send(screen, 0, magnitude, 0);
        assertEquals(status, text(screen, R.id.status));
        assertEquals("alarm at " + magnitude, magnitude > 80 && magnitude < 140, alarmPlaying(screen));
    }

    /** One reading in each band, in order, then the number of chart points, or -1 without a chart. */
    private static int checkBands(Activity screen, String... words) throws Exception {
        // The five readings fall one in each status band, so a screen that charts every reading
        // reports 5 entries; a layout with no chart1 gives -1.
        float[] readings = {30, 60, 100, 130, 150};
        for (int i = 0; i < readings.length; i++) {
            check(screen, readings[i], words[i]);
        }
        LineChart chart = screen.findViewById(R.id.chart1);
        return chart == null ? -1 : chart.getData().getEntryCount();
    }

    @Test
    public void goldDetector1BoundariesTextsChartAndAlarmRestart() throws Exception {
        // 45, 80, 120 and 140 probe the band edges: 45 and 80 already read as metal, 120 as gold,
        // and 140 as gold or silver but without the alarm.
        addMagnetometer();
        Activity screen = open(GOLDListholderActivty.class, R.id.detect1, GoldDetector1.class);
        check(screen, 30, "NOTHING DETECTED");
        check(screen, 45, "METAL DETECTED");
        check(screen, 80, "METAL DETECTED");
        check(screen, 120, "POTENTIAL GOLD DETECTED");
        check(screen, 140, "POTENTIAL GOLD/SILVER DETECTED");
        assertEquals("0", text(screen, R.id.x_t));
        assertEquals("0", text(screen, R.id.m_value));

        // 30² + 40² + 120² = 16900, whose square root is 130; each axis text then shows its value
        // as a whole number.
        send(screen, 30, 40, 120); // the 6th reading, 130 μT: back inside the band after 140 stopped it
        assertEquals("30", text(screen, R.id.x_t));
        assertEquals("40", text(screen, R.id.y_t));
        assertEquals("120", text(screen, R.id.z_t));
        assertEquals("130 \u03bcT", text(screen, R.id.m_value));
        assertTrue(alarmPlaying(screen));

        check(screen, 150, "DETECTED HIGH RADIATIONS");
        // Seven entries: one for each of the five checks, one for the three-axis reading and one
        // for the reading of 150.
        assertEquals(7, ((LineChart) screen.findViewById(R.id.chart1)).getData().getEntryCount());
    }

    @Test
    public void goldDetector2() throws Exception {
        addMagnetometer();
        // GoldDetector2 has no chart, hence -1, and shows the stud wording, the same texts that
        // StudDetector3 shows.
        assertEquals(-1, checkBands(open(GOLDListholderActivty.class, R.id.detect2, GoldDetector2.class),
                "NO POTENTIAL STUD DETECTED", "SMALL STUD DETECTED", "POTENTIAL STUD/METAL DETECTED",
                "POTENTIAL STUD DETECTED", "DETECTED HIGH RADIATIONS"));
    }

    @Test
    public void goldDetector3() throws Exception {
        addMagnetometer();
        assertEquals(5, checkBands(open(GOLDListholderActivty.class, R.id.detect3, GoldDetector3.class),
                "NO METAL DETECTED", "SMALL METAL DETECTED", "POTENTIAL METAL DETECTED",
                "POTENTIAL METAL/SILVER DETECTED", "DETECTED HIGH RADIATIONS"));
    }

    @Test
    public void studDetector1() throws Exception {
        addMagnetometer();
        assertEquals(5, checkBands(open(StudListholderActivty.class, R.id.detect1, StudDetector1.class),
                "NO METAL DETECTED", "SMALL METAL DETECTED", "POTENTIAL METAL DETECTED",
                "POTENTIAL METAL/SILVER DETECTED", "DETECTED HIGH RADIATIONS"));
    }

    @Test
    public void studDetector2() throws Exception {
        addMagnetometer();
        assertEquals(5, checkBands(open(StudListholderActivty.class, R.id.detect2, StudDetector2.class),
                "NOTHING DETECTED", "METAL DETECTED", "POTENTIAL GOLD DETECTED",
                "POTENTIAL GOLD/SILVER DETECTED", "DETECTED HIGH RADIATIONS"));
    }

    @Test
    public void studDetector3() throws Exception {
        addMagnetometer();
        assertEquals(-1, checkBands(open(StudListholderActivty.class, R.id.detect3, StudDetector3.class),
                "NO POTENTIAL STUD DETECTED", "SMALL STUD DETECTED", "POTENTIAL STUD/METAL DETECTED",
                "POTENTIAL STUD DETECTED", "DETECTED HIGH RADIATIONS"));
    }

    /**
     * Menu, tile id and screen for each detector; both menus use the same tile ids detect1 to
     * detect3.
     */
    private static final Object[][] SCREENS = {
            {GOLDListholderActivty.class, R.id.detect1, GoldDetector1.class},
            {GOLDListholderActivty.class, R.id.detect2, GoldDetector2.class},
            {GOLDListholderActivty.class, R.id.detect3, GoldDetector3.class},
            {StudListholderActivty.class, R.id.detect1, StudDetector1.class},
            {StudListholderActivty.class, R.id.detect2, StudDetector2.class},
            {StudListholderActivty.class, R.id.detect3, StudDetector3.class}};

    @Test
    public void leavingAScreenReleasesItsAlarmAndReturningPlaysItAgain() throws Exception {
        addMagnetometer();
        for (Object[] s : SCREENS) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller = start((Class<? extends Activity>) s[0],
                    (Integer) s[1], (Class<? extends Activity>) s[2]);
            Activity screen = controller.get();
            send(screen, 0, 100, 0);
            MediaPlayer player = alarm(screen);
            assertTrue(player.isPlaying());
            controller.pause();
            assertEquals(s[2] + " left its alarm", ShadowMediaPlayer.State.END, shadowOf(player).getState());
            controller.resume();
            send(screen, 0, 100, 0);
            assertTrue(alarmPlaying(screen));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void withoutMagnetometerEachScreenOpensWithTheAlert() {
        for (Object[] s : SCREENS) {
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<? extends Activity>) s[0], (Integer) s[1], (Class<? extends Activity>) s[2]);
            assertFalse(screen.isFinishing());
            Dialog alert = ShadowDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            TextView message = (TextView) ((ViewGroup) alert.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(message.getText().toString().contains("magnetic field sensor"));
        }
    }

    @Test
    public void rotateHintShowsUntilFailButtonStoresRot() {
        addMagnetometer();
        open(GOLDListholderActivty.class, R.id.detect1, GoldDetector1.class);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.pass_btn).performClick();
        assertFalse(hint.isShowing());

        open(StudListholderActivty.class, R.id.detect2, StudDetector2.class);
        hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.fail_btn).performClick();
        assertFalse(hint.isShowing());

        open(GOLDListholderActivty.class, R.id.detect1, GoldDetector1.class);
        open(StudListholderActivty.class, R.id.detect2, StudDetector2.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
