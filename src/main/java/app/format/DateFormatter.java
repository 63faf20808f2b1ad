/*
 * Turns a schedule's numbers into display texts, reading word lists and templates from the app
 * resources through the Context passed in. Every method is static and independent of the others.
 * The rhythm base picks which unit words or option list apply. The point-in-time list puts two
 * general options before the specific ones, which matches point values 0 and 1 against 2 and up.
 */
package app.format;

import android.content.Context;

import com.galviro.combapu.R;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

/**
 * Texts of a task's schedule, in the terms of schedule.DueDateRule: rhythm base 0-5 (minutes to
 * years), rhythm number n (every n + 1 units), point in time (0 from completion, 1 on the start
 * date's grid, 2 and up a weekday, day of the month or month), repetitions (0 unlimited) and
 * excluded months (non-zero entries, January first).
 */
public final class DateFormatter {
    public DateFormatter(Object unused) {
    }

    /** The date of the epoch milliseconds; 0 (no date) gives a dash. */
    public static String formatDate(long millis) {
        // Zero means no date, not the epoch.
        if (millis == 0L) {
            return "–";
        }
        // The text uses the device time zone and a medium localized date, so it depends on both
        // locale and zone.
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
    }

    public static String[] rhythm1Options(Context context) {
        return context.getResources().getStringArray(R.array.duedate_rhythm_bases);
    }

    /** "Every week", "Every 3 days": rhythm number value of rhythm base rhythm1. */
    public static String formatRhythm(Context context, int value, int rhythm1) {
        // Value 0 picks the singular unit list and shows no number. Otherwise the count shown is
        // value + 1, so value 2 puts 3 before the plural unit. rhythm1 indexes the array, so it
        // has to lie within its length.
        String unit = context.getResources().getStringArray(value == 0 ? R.array.duedate_units_one : R.array.duedate_units)[rhythm1];
        return context.getString(R.string.duedate_every, value == 0 ? unit : (value + 1) + " " + unit);
    }

    /** The two general points in time, then for weeks the weekdays, months the days, years the months. */
    public static String[] pointInTimeOptions(Context context, int rhythm1) {
        // Bases other than 3, 4 and 5 get no specific options, which leaves only the two general
        // ones.
        String[] specific = new String[0];
        if (rhythm1 == 3) {
            specific = context.getResources().getStringArray(R.array.duedate_weekdays);
        } else if (rhythm1 == 4) {
            // Every month gets days 1 to 31, whatever its length.
            specific = new String[31];
            for (int i = 0; i < 31; i++) {
                specific[i] = context.getString(R.string.duedate_day_of_month, i + 1);
            }
        } else if (rhythm1 == 5) {
            specific = monthNames(context);
        }
        // The two leading slots keep the general options at indexes 0 and 1, so specific option k
        // lands at index k + 2; for example, the first weekday is at 2.
        String[] options = new String[specific.length + 2];
        options[0] = context.getString(R.string.duedate_from_done);
        options[1] = context.getString(R.string.duedate_from_start);
        System.arraycopy(specific, 0, options, 2, specific.length);
        return options;
    }

    /** 0 is unlimited. */
    public static String formatRepetitions(Context context, int value) {
        return value == 0 ? context.getString(R.string.rhythm_unlimited) : String.valueOf(value);
    }

    /** The active months: all, none, their count (count true) or their names. */
    public static String excludedMonthsLabel(Context context, int[] excludedMonths, boolean count) {
        String[] names = monthNames(context);
        StringBuilder active = new StringBuilder();
        int n = 0;
        for (int i = 0; i < 12; i++) {
            // A zero entry marks an active month, and month i uses names[i] with January at 0. The
            // array needs at least 12 entries.
            if (excludedMonths[i] == 0) {
                // The separator is skipped only before the first active month, which gives text
                // such as "March, April".
                active.append(n++ == 0 ? "" : ", ").append(names[i]);
            }
        }
        // All months and no months are named outright, even when count is true.
        if (n == 12 || n == 0) {
            return context.getString(n == 12 ? R.string.duedate_all_months : R.string.duedate_no_months);
        }
        // For example, three active months with count true fill the count template with 3.
        return count ? context.getString(R.string.duedate_months_count, n) : active.toString();
    }

    /**
     * Returns the twelve localized month names in calendar order; both the year options and the
     * months label use them.
     */
    private static String[] monthNames(Context context) {
        int[] ids = {R.string.month_january, R.string.month_february, R.string.month_march, R.string.month_april,
                R.string.month_may, R.string.month_june, R.string.month_july, R.string.month_august,
                R.string.month_september, R.string.month_october, R.string.month_november, R.string.month_december};
        String[] names = new String[12];
        for (int i = 0; i < 12; i++) {
            names[i] = context.getString(ids[i]);
        }
        return names;
    }
}
