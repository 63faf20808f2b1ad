/*
 * Shows a statistics screen with a circle animated to the cleanliness percentage and a seven-bar
 * chart of completed tasks per day, week, month or year, ending at a reference date. onCreateView
 * reads the period and start-date modes from the default shared preferences and derives
 * referenceDate. It then builds the labels and buckets the repository's done tasks by comparing
 * their done times with the millisecond bounds from periodStartMillis and periodEndMillis, before
 * building, constraining and animating the bar chart. The bound and label methods read viewMode
 * and referenceDate, so both must be set before they run, and the bound methods also overwrite the
 * shared currentDate field. Once the view exists, users without the isPremium preference are sent
 * to the premium screen.
 */
package com.galviro.combapu.ui.statistics;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.galviro.combapu.R;
import com.galviro.combapu.animations.canvasCircleStatistics;

import animationlistener.CircleAnimationListener;
import app.chart.BarChartView;
import app.chart.CircleAngleAnimation;
import app.ui.StatisticsLayoutBinding;
import data.AppDatabase;
import model.RecordedEntry;
import score.CleanlinessCalculator;
import listeners.NavigationTouchListener;
import data.EntryRepository;
import viewmodel.AddChecklistViewModel;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public class StatisticsFragment extends Fragment {
    public StatisticsLayoutBinding binding;

    public EntryRepository entryRepository;
    /**
     * Replaced by the result of loadDoneTasks in onCreateView; the initial empty list only exists
     * until then.
     */
    public ArrayList<RecordedEntry> entries = new ArrayList<>();

    public int cleanlinessPercent = 0;
    public BarChartView roundedBarView;
    /**
     * Seven completed-task counts with the oldest period first, so index i matches
     * periodLabels[i]; it is cleared before refilling so a recreated view does not append to old
     * counts.
     */
    public final ArrayList<Integer> dayCounts = new ArrayList<>();
    public ConstraintLayout chartLayout;
    /**
     * Chart size in pixels, computed from density and fixed dp values rather than from measured
     * layout bounds.
     */
    public int chartWidth;
    public int chartHeight;
    public ConstraintSet constraintSet;
    public float density;
    /**
     * Seven labels with the oldest period first; stays an empty array if viewMode is outside 0 to
     * 3.
     */
    public String[] periodLabels;
    // 0: Day, 1: Week, 2: Month, 3: Year
    public int viewMode = 0;
    // 0: From today, 1: From alternate Date
    public int periodMode = 0;
    public static final int DEFAULT_MODE = 0;

    // all dates for labels and summarizing
    public LocalDateTime currentDate;
    /**
     * The last day shown, either now or the stored startDate; every period bound and label is
     * counted back from it.
     */
    public LocalDateTime referenceDate;
    public FragmentActivity activity;
    public SharedPreferences preferences;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = StatisticsLayoutBinding.inflate(inflater, container, false);

        AddChecklistViewModel taskStatisticsViewModel = new ViewModelProvider(getActivity()).get(AddChecklistViewModel.class);

        int black = getResources().getColor(R.color.black);
        int green = getResources().getColor(R.color.green);
        activity = getActivity();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Missing keys fall back to 0, giving day mode counted back from today.
        viewMode = preferences.getInt("mode1", DEFAULT_MODE); // Period mode, DEFAULT = 0 (Day mode)
        periodMode = preferences.getInt("mode2", DEFAULT_MODE); // Start date mode, DEFAULT = 0 (Today)

        // Epoch milliseconds, read here but only used when periodMode is 1.
        long startDate = preferences.getLong("startDate", 0);

        if (periodMode == 0) {
            referenceDate = LocalDateTime.now(); // LocalDateTime with current date
        } else if (periodMode == 1) {
            // Converted in the system default zone, so the same stored millis can give a different
            // local day if the device zone changes.
            referenceDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(startDate), ZoneId.systemDefault());
        }

        // defines the text at the top of the statistics screen
        String statisticsText = "";

        // A viewMode outside 0 to 3 keeps the empty prefix, so only the date follows.
        statisticsText = switch (viewMode) {
            case 0 -> activity.getString(R.string.statistics_daily_until);
            case 1 -> activity.getString(R.string.statistics_weekly_until);
            case 2 -> activity.getString(R.string.statistics_monthly_until);
            case 3 -> activity.getString(R.string.statistics_yearly_until);
            default -> statisticsText;
        };

        // adds the formatted reference date to the text
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT);
        statisticsText += " " + referenceDate.atZone(ZoneId.systemDefault()).toLocalDate().format(dateFormatter);

        binding.subtitleText.setText(statisticsText);

        // get cleanliness value from Entries and room and draw circle
        entryRepository = new EntryRepository(activity);
        CleanlinessCalculator cleanlinessCalculator = new CleanlinessCalculator(activity);
        cleanlinessPercent = cleanlinessCalculator.calculatePercent(entryRepository);
        // Initialize Animation
        canvasCircleStatistics circle = (canvasCircleStatistics) binding.chart;
        // The cast comes first, so the arithmetic is in float: 75 percent gives 270 degrees, and
        // 33 percent gives 118.8, which the int cast on the next line truncates to 118.
        float cleanlinessAngle = (float) cleanlinessPercent * 360 / 100;
        CircleAngleAnimation cleanlinessAnimation = new CircleAngleAnimation(circle, (int) cleanlinessAngle);
        cleanlinessAnimation.setDuration(1500L);
        cleanlinessAnimation.setAnimationListener(new CircleAnimationListener(this));
        circle.startAnimation(cleanlinessAnimation);

        periodLabels = new String[0];

        if (viewMode == 0) {
            // Index 0 is six periods back and index 6 is the reference period, the same order
            // dayCounts is filled in.
            periodLabels = new String[]{
                    dayLabel(6), dayLabel(5), dayLabel(4), dayLabel(3),
                    dayLabel(2), dayLabel(1), dayLabel(0)
            };
        } else if (viewMode == 1) {
            // ISO week numbers, not dates, label the weekly bars.
            periodLabels = new String[]{
                    weekLabel(6), weekLabel(5), weekLabel(4), weekLabel(3),
                    weekLabel(2), weekLabel(1), weekLabel(0)
            };
        } else if (viewMode == 2) {
            periodLabels = new String[]{
                    monthLabel(6), monthLabel(5), monthLabel(4), monthLabel(3),
                    monthLabel(2), monthLabel(1), monthLabel(0)
            };
        } else if (viewMode == 3) {
            periodLabels = new String[]{
                    yearLabel(6), yearLabel(5), yearLabel(4), yearLabel(3),
                    yearLabel(2), yearLabel(1), yearLabel(0)
            };
        }

        // Fill list with data of the last seven periods...
        entries = entryRepository.loadDoneTasks();

        // summaryDayN counts entries done N periods before the reference period.
        int summaryDay0 = 0;
        int summaryDay1 = 0;
        int summaryDay2 = 0;
        int summaryDay3 = 0;
        int summaryDay4 = 0;
        int summaryDay5 = 0;
        int summaryDay6 = 0;
        // Each entry lands in at most one bucket, the first whose bounds match, and entries
        // outside all seven periods are ignored; the bounds are recomputed per entry and each call
        // rewrites currentDate.
        for (int x = 0; x < entries.size(); x++) {
            RecordedEntry entry = entries.get(x);
            // ...and increment the sum of each period
            if (entry.getDoneTime() >= periodStartMillis(0) && entry.getDoneTime() <= periodEndMillis(0, 7)) {
                summaryDay0++;
                continue;
            }
            // The daysBefore values 6 to 1 only matter in that they differ from 7, so these
            // periods end at the real end of their day, week, month or year.
            if (entry.getDoneTime() >= periodStartMillis(1) && entry.getDoneTime() <= periodEndMillis(1, 6)) {
                summaryDay1++;
                continue;
            }
            if (entry.getDoneTime() >= periodStartMillis(2) && entry.getDoneTime() <= periodEndMillis(2, 5)) {
                summaryDay2++;
                continue;
            }
            if (entry.getDoneTime() >= periodStartMillis(3) && entry.getDoneTime() <= periodEndMillis(3, 4)) {
                summaryDay3++;
                continue;
            }
            if (entry.getDoneTime() >= periodStartMillis(4) && entry.getDoneTime() <= periodEndMillis(4, 3)) {
                summaryDay4++;
                continue;
            }
            if (entry.getDoneTime() >= periodStartMillis(5) && entry.getDoneTime() <= periodEndMillis(5, 2)) {
                summaryDay5++;
                continue;
            }
            if (entry.getDoneTime() >= periodStartMillis(6) && entry.getDoneTime() <= periodEndMillis(6, 1)) {
                summaryDay6++;
            }

        }
        // Counts are added oldest first, reversing the bucket numbering so each bar lines up with
        // its label.
        dayCounts.clear();
        dayCounts.add(summaryDay6);
        dayCounts.add(summaryDay5);
        dayCounts.add(summaryDay4);
        dayCounts.add(summaryDay3);
        dayCounts.add(summaryDay2);
        dayCounts.add(summaryDay1);
        dayCounts.add(summaryDay0);

        // set up the bar chart for tasks per period
        Paint paint = new Paint();
        // A 30-pixel text size is used only to measure one label line via descent minus ascent.
        paint.setTextSize(30);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        float scaleFactor = getResources().getDisplayMetrics().density;
        density = scaleFactor;
        // Because layout bounds are not available (yet), an
        // assumption has to be made to represent the chart:
        // seven bars with six gaps in between
        int barSpacing = (int) (15 * scaleFactor);
        // With density 2, spacing is 30 px and each bar 50 px, so the width is 6 × 30 + 7 × 50 =
        // 530 px.
        chartWidth = barSpacing * 6 + (int) (25 * scaleFactor) * 7;
        final int padding = 110;
        // With density 2, the height is the text height plus 220 + 30 + 6 + 6 + 30 = 292 px.
        int linePadding = (int) (3 * scaleFactor);
        // the height is composed of the label text height, the vertical padding
        // and the specified height of the chart
        chartHeight = Math.round(fontMetrics.descent - fontMetrics.ascent)
                + ((int) (padding * scaleFactor) + barSpacing + linePadding + linePadding + barSpacing);

        // initializing chart
        chartLayout = (ConstraintLayout) binding.container;
        constraintSet = new ConstraintSet();
        roundedBarView = new BarChartView(getActivity(), periodLabels);
        // The id is required because the ConstraintSet connections below refer to the view by id.
        roundedBarView.setId(R.id.roundedBarView);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(chartWidth, chartHeight);
        roundedBarView.setLayoutParams(layoutParams);
        chartLayout.addView(roundedBarView);


        Log.i("viewHeight", "viewHeight: " + binding.footer.getHeight());
        int labelHeight = (int) (77 * scaleFactor);
        // building the constraints for the chart
        constraintSet.clone(chartLayout);
        constraintSet.connect(roundedBarView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        constraintSet.connect(roundedBarView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        // Start and end both go to the parent, which centres the chart horizontally; the top
        // margin is 77 dp plus 1 px, e.g. 155 px at density 2.
        constraintSet.connect(roundedBarView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, labelHeight + 1);
        constraintSet.applyTo(chartLayout);
        chartLayout.setConstraintSet(null);
        chartLayout.requestLayout();

        // animate each bar relative to the highest count
        for (int i = 0; i < dayCounts.size(); i++) {
            // The bar's target value is its raw count, passed alongside the maximum and the scaled
            // height.
            float desiredHeight = (float) dayCounts.get(i);
            float maxEntry = (float) (Collections.max(dayCounts));
            int maximumBarHeight = (int) (padding * scaleFactor);
            // Scales the count to a 110 dp maximum: with a maximum of 10 and density 2, a count of
            // 5 gives 5 × 220 / 10 = 110 px.
            float startHeight = dayCounts.get(i) * maximumBarHeight / maxEntry;

            Object[] objectArray = {desiredHeight, maxEntry, startHeight};

            roundedBarView.animateBar(objectArray);
        }

        binding.button.setOnTouchListener(new NavigationTouchListener(7, this));

        return binding.getRoot();
    }

    /**
     * Start of the period previousValue steps before referenceDate, in epoch milliseconds of the
     * system zone, at 00:00:00. Overwrites currentDate on every call.
     */
    public final long periodStartMillis(int previousValue) {
        // For a viewMode outside 0 to 3 no case matches, and currentDate keeps whatever value it
        // already had.
        switch (viewMode) {
            case 0:
                currentDate = referenceDate.minusDays(previousValue).withHour(0).withMinute(0).withSecond(0).withNano(0);
                break;
            // Monday to Sunday weeks: with a Wednesday reference, previousValue 1 steps back seven
            // days to the previous Wednesday and then to the Monday of that week.
            case 1:
                // first day defined as Monday
                currentDate = referenceDate.minusWeeks(previousValue).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).withHour(0).withMinute(0).withSecond(0).withNano(0);
                break;
            case 2:
                // minusMonths clamps the day first, so 31 March minus one month is the end of
                // February, and withDayOfMonth then moves to 1 February.
                currentDate = referenceDate.minusMonths(previousValue).withDayOfMonth(1).withHour(0).withMinute(0).withSecond(0).withNano(0);
                break;
            case 3:
                currentDate = referenceDate.minusYears(previousValue).withDayOfYear(1).withHour(0).withMinute(0).withSecond(0).withNano(0);
                break;
        }

        return currentDate.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * End of the period previousValue steps back, at 23:59:59 in epoch milliseconds; daysBefore 7
     * ignores both previousValue and viewMode and uses the reference day, and every call
     * overwrites currentDate.
     */
    public final long periodEndMillis(int previousValue, int daysBefore) {
        if (daysBefore == 7) {
            currentDate = referenceDate.withHour(23).withMinute(59).withSecond(59);
        } else {
            switch (viewMode) {
                case 0:
                    currentDate = referenceDate.minusDays(previousValue).withHour(23).withMinute(59).withSecond(59);
                    break;
                case 1:
                    // nextOrSame Sunday pairs with the Monday start, so a week bucket spans Monday
                    // 00:00 to Sunday 23:59:59.
                    currentDate = referenceDate.minusWeeks(previousValue).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
                            .withHour(23).withMinute(59).withSecond(59);
                    break;
                case 2:
                    // lastDayOfMonth follows month length, giving 28, 29, 30 or 31.
                    currentDate = referenceDate.minusMonths(previousValue).with(TemporalAdjusters.lastDayOfMonth())
                            .withHour(23).withMinute(59).withSecond(59);
                    break;
                case 3:
                    currentDate = referenceDate.minusYears(previousValue).with(TemporalAdjusters.lastDayOfYear())
                            .withHour(23).withMinute(59).withSecond(59);
                    break;
            }
        }
        return currentDate.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public final String dayLabel(int day) {
        // Short weekday name in the default locale, e.g. "Wed" in English for a Wednesday
        // reference with day 0.
        return referenceDate.minusDays(day).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }

    public final String monthLabel(int month) {
        return referenceDate.minusMonths(month).getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }

    public final String weekLabel(int week) {
        // ISO week of the week-based year, so dates in early January can show week 52 or 53.
        return Integer.toString(referenceDate.minusWeeks(week).get(WeekFields.ISO.weekOfWeekBasedYear()));
    }

    public final String yearLabel(int year) {
        return Integer.toString(referenceDate.minusYears(year).getYear());
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag defaults to false, so a missing preference counts as not premium and triggers
        // the redirect.
        if(!PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("isPremium", false)) {
            HashMap<String, Boolean> aMap = new HashMap<>();
            aMap.put("isHomeFragment", false);
            // The NavController is obtained through AppDatabase.findNavController with the hosting
            // activity.
            NavController navController = AppDatabase.findNavController(getActivity());
            Bundle arguments = new Bundle();
            // The map always holds the key, so the argument is always put with the value false.
            if (aMap.containsKey("isHomeFragment")) {
                arguments.putBoolean("isHomeFragment", aMap.get("isHomeFragment"));
            }
            navController.navigate(R.id.action_navigation_statistics_to_premiumFragment, arguments, null);
        }
    }

}
