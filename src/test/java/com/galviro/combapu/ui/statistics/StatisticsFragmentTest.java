/*
 * Tests StatisticsFragment and its chart configuration, and provides static helpers that other
 * tests import: start past the release notes, open a bottom-navigation tab, read the current
 * fragment, tap and idle. Done tasks are stored directly as entries that carry only a done time.
 * The test then idles long enough for the bars to grow and reads the values the chart recorded.
 * Premium is switched on with Purchases.setPaidForTest and reset after each test, so the paid
 * state does not carry into the next one.
 */
package com.galviro.combapu.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galviro.combapu.R;
import com.galviro.combapu.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.revenuecat.purchases.Purchases;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;

import data.AppDatabase;
import data.EntryRepository;
import model.RecordedEntry;

@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {

    @After
    public void unpaid() {
        Purchases.setPaidForTest(false);
    }

    /** A user who bought premium opens Statistics; each bar grows to its day's done count. */
    @Test
    public void barsReachTheDoneCountsOfTheLastSevenDays() {
        MainActivity activity = startAsPremium();
        LocalDate today = LocalDate.now();
        // Two tasks are done today and one yesterday. The fourth, nine days back, falls outside
        // the seven-day window, so the last two bars read 1 and 2.
        storeDone(today.atTime(9, 0), today.atTime(12, 0), today.minusDays(1).atTime(12, 0), today.minusDays(9).atTime(12, 0));

        StatisticsFragment statistics = open(activity, R.id.navigation_statistics);
        // Two seconds of looper time let the bars finish growing.
        idle(2000);
        assertEquals(R.id.navigation_statistics, AppDatabase.findNavController(activity).getCurrentDestination().getId());
        assertEquals(7, statistics.roundedBarView.labels.length);
        // each bar is listed once, however many frames it grew in
        assertEquals(7, statistics.roundedBarView.animatedValues.size());
        // The oldest day comes first and today last.
        int[] expected = {0, 0, 0, 0, 0, 1, 2};
        for (int i = 0; i < 7; i++) {
            // Index 0 of each recorded array is the bar's count; rounding absorbs the float
            // interpolation.
            assertEquals(expected[i], Math.round((Float) statistics.roundedBarView.animatedValues.get(i)[0]));
        }
        // The last bar's third value must reach 110 times the fragment's density, within half a
        // pixel.
        assertEquals((int) (110 * statistics.density), (Float) statistics.roundedBarView.animatedValues.get(6)[2], 0.5f);
    }

    /** The chart configuration stores span and "from a date"; statistics then use them. */
    @Test
    public void chartConfigurationIsSavedAndUsed() {
        MainActivity activity = startAsPremium();
        StatisticsFragment statistics = open(activity, R.id.navigation_statistics);
        tap(statistics.binding.button);
        ChartConfigurationFragment config = (ChartConfigurationFragment) current(activity);
        // Chooses week view, then "from a date". Finishing the date dialog keeps its date and
        // closes the dialog.
        tap(config.binding.buttonWeekview);
        tap(config.binding.buttonFromDate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.finishbutton));
        assertTrue(!dialog.isShowing());
        // Read before finishing, so it can be compared with the reference date Statistics applies.
        long startDate = config.startDate;
        tap(config.binding.finishbutton);

        statistics = (StatisticsFragment) current(activity);
        // The week choice is stored as "mode1" = 1 and applied as viewMode 1, and the from-date
        // choice as periodMode 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("mode1", 0));
        assertEquals(1, statistics.viewMode);
        assertEquals(1, statistics.periodMode);
        assertEquals(startDate, statistics.referenceDate.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // The last of the seven labels is the current week's.
        assertEquals(statistics.weekLabel(0), statistics.periodLabels[6]);
    }

    /** Weeks start on Monday and carry ISO numbers; the current period ends with the reference day. */
    @Test
    public void periodBoundsAndLabels() {
        StatisticsFragment f = new StatisticsFragment();
        // 3 January 2024 is a Wednesday in ISO week 1. The current week therefore starts on Monday
        // 1 January and ends at the last second of the reference day.
        f.referenceDate = LocalDateTime.of(2024, 1, 3, 10, 0);
        f.viewMode = 1;
        assertEquals(millis(LocalDateTime.of(2024, 1, 1, 0, 0)), f.periodStartMillis(0));
        assertEquals(millis(LocalDateTime.of(2024, 1, 3, 23, 59, 59)), f.periodEndMillis(0, 7));
        // One week back ends on Sunday 31 December 2023, which is ISO week 52.
        assertEquals(millis(LocalDateTime.of(2023, 12, 31, 23, 59, 59)), f.periodEndMillis(1, 6));
        assertEquals("1", f.weekLabel(0));
        assertEquals("52", f.weekLabel(1));
        f.viewMode = 2;
        // In month mode, one period back starts on 1 December 2023.
        assertEquals(millis(LocalDateTime.of(2023, 12, 1, 0, 0)), f.periodStartMillis(1));
        f.viewMode = 3;
        assertEquals(millis(LocalDateTime.of(2023, 12, 31, 23, 59, 59)), f.periodEndMillis(1, 6));
        // In year mode, one period back ends with 2023. The year label counts back from 2024, so
        // index 6 gives 2024 − 6 = 2018.
        assertEquals("2018", f.yearLabel(6));
    }

    /** Months counted back from a chosen date; a span without done tasks leaves every bar at 0. */
    @Test
    public void monthsFromAChosenDateAndEmptyChart() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("mode1", 2).putInt("mode2", 1).putLong("startDate", millis(LocalDateTime.of(2024, 3, 10, 0, 0))).apply();
        MainActivity activity = startAsPremium();
        // The 10 March evening counts in March's bar at index 6, and 11 March falls after the
        // reference day, so that bar reads 1. 31 January counts two months back, at index 4.
        storeDone(LocalDateTime.of(2024, 3, 10, 20, 0), LocalDateTime.of(2024, 3, 11, 8, 0), LocalDateTime.of(2024, 1, 31, 8, 0));
        StatisticsFragment statistics = open(activity, R.id.navigation_statistics);
        idle(2000);
        assertEquals(1, Math.round((Float) statistics.roundedBarView.animatedValues.get(6)[0]));
        assertEquals(1, Math.round((Float) statistics.roundedBarView.animatedValues.get(4)[0]));
        assertEquals(statistics.monthLabel(2), statistics.periodLabels[4]);

        // Saving an empty list, then leaving and reopening Statistics, gives a chart whose bars
        // all end at 0.
        storeDone();
        open(activity, R.id.navigation_home);
        statistics = open(activity, R.id.navigation_statistics);
        idle(2000);
        for (int i = 0; i < 7; i++) {
            assertEquals(0f, (Float) statistics.roundedBarView.animatedValues.get(i)[2], 0f);
        }
    }

    public static long millis(LocalDateTime time) {
        // Converts in the system default zone, the same conversion the period bounds above are
        // compared in.
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static void storeDone(LocalDateTime... times) {
        ArrayList<RecordedEntry> entries = new ArrayList<>();
        for (LocalDateTime time : times) {
            RecordedEntry entry = new RecordedEntry();
            // Only the done time is set; the other fields keep their defaults.
            entry.setDoneTime(millis(time));
            entries.add(entry);
        }
        new EntryRepository(RuntimeEnvironment.getApplication()).saveDoneTasks(entries);
    }

    /** Starts the app on Home, past the release notes of a fresh install. */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh install first shows the release notes, so their close button is tapped to reach
        // Home.
        tap(activity.findViewById(R.id.button_close));
        return activity;
    }

    /** Starts the app and buys premium on the premium screen the statistics gate opens. */
    public static MainActivity startAsPremium() {
        MainActivity activity = start();
        // The paid state is set before Statistics is opened, and the tap on the premium button
        // then leaves the premium screen.
        Purchases.setPaidForTest(true);
        open(activity, R.id.navigation_statistics);
        tap(activity.findViewById(R.id.button_premium));
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(MainActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(item);
        // 100 ms of looper time lets the navigation commit before the current fragment is read.
        idle(100);
        return (T) current(activity);
    }

    /**
     * Public so the settings test shares the same way of reading the current destination.
     */
    public static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void tap(View view) {
        // Idles before the tap so the view is laid out, and after it so its effects run. Both
        // events use time 0.
        idle(100);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }
}
