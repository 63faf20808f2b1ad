/*
 * compute checks the repetition limit, then the status, then finds the first candidate due time in
 * the system default zone, moves it past excluded months within a one-year guard, and finally
 * applies the end date. after makes one step of the rhythm from a given time, or for pointInTime 1
 * walks the grid from the start date; atPoint snaps a time to the named day or month. Nothing is
 * changed by a call.
 */
package schedule;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;

/**
 * Works out when a task is due next from its schedule.
 * <ul>
 * <li>rhythmBase 0-5 is the unit (minutes, hours, days, weeks, months, years) and the task recurs
 * every rhythmNumber + 1 units.</li>
 * <li>pointInTime (weeks, months and years only): 0 counts the rhythm from the time the task was
 * done, 1 keeps it on the grid of the start date, 2 and up name a point within the period, at
 * 00:00: for weeks the day of the week (2 Monday .. 8 Sunday), for months the day of the month
 * (2 the 1st .. 32 the 31st, at most the month's last day), for years the month (2 January ..
 * 13 December, on its 1st).</li>
 * <li>excludedMonths: twelve entries, January first; a due time in a month marked non-zero moves
 * on to the next one outside them.</li>
 * <li>repetitions {limit, done}: once done reaches a limit above 0 there is no next due time.</li>
 * </ul>
 * A task that is not "done" is due from its start date. A done task is due at the first point of
 * its schedule after doneTime, or from the start date on when doneTime is 0. compute() returns 0
 * when there is no further due time (repetitions used up, past the end date, all months excluded).
 */
public class DueDateRule {
    /**
     * Indexed by rhythmBase, so a value outside 0-5 throws ArrayIndexOutOfBoundsException.
     */
    private static final ChronoUnit[] UNITS = {ChronoUnit.MINUTES, ChronoUnit.HOURS, ChronoUnit.DAYS,
            ChronoUnit.WEEKS, ChronoUnit.MONTHS, ChronoUnit.YEARS};

    public final long startDate;
    public final long endDate;
    public final int rhythmBase;
    public final int rhythmNumber;
    public final int[] excludedMonths;
    public final int pointInTime;
    public final int[] repetitions;
    public final String status;
    public final long doneTime;

    public DueDateRule(long startDate, long endDate, int rhythmBase, int rhythmNumber, int[] excludedMonths,
                       int pointInTime, int[] repetitions, String status, long doneTime) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.rhythmBase = rhythmBase;
        this.rhythmNumber = rhythmNumber;
        this.excludedMonths = excludedMonths;
        this.pointInTime = pointInTime;
        this.repetitions = repetitions;
        this.status = status;
        this.doneTime = doneTime;
    }

    public long compute() {
        // For example {3, 3} has used up its limit of 3 and gives 0, while {0, 10} has no limit
        // and goes on.
        if (repetitions != null && repetitions[0] > 0 && repetitions[1] >= repetitions[0]) {
            return 0L;
        }
        if (!"done".equals(status)) {
            // The start date is returned as it is, without checking excluded months or the end
            // date.
            return startDate;
        }
        ZonedDateTime start = Instant.ofEpochMilli(startDate).atZone(ZoneId.systemDefault());
        ZonedDateTime next;
        if (doneTime != 0L) {
            // For example, weekly (base 3, number 0, pointInTime 0) done on a Wednesday at 18:30
            // gives the next Wednesday at 18:30.
            next = after(Instant.ofEpochMilli(doneTime).atZone(start.getZone()), start);
        } else {
            // With doneTime 0 the first run is the named point in the start's own period;
            // pointInTime 3 (Tuesday) with a start on a Thursday gives the Tuesday before, so the
            // check below moves one step on to the following week's Tuesday.
            next = atPoint(start);
            if (next.isBefore(start)) {
                next = after(start, start);
            }
        }
        // The guard is one year plus one step past the first candidate; if every month is
        // excluded, the loop returns 0 once it passes this limit instead of running forever.
        ZonedDateTime limit = next.plusYears(1).plus(rhythmNumber + 1, UNITS[rhythmBase]);
        while (excluded(next)) {
            if (next.isAfter(limit)) {
                return 0L;
            }
            // Minutes, hours and days jump to 00:00 on the 1st of the next month, so a daily task
            // due on 15 March with March excluded moves to 1 April 00:00; weeks and longer take
            // the next step of the schedule.
            next = rhythmBase < 3 ? next.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1).plusMonths(1)
                    : after(next, start);
        }
        long due = next.toInstant().toEpochMilli();
        // An endDate of 0 means no end; otherwise a due time past the end gives 0.
        return endDate != 0L && due > endDate ? 0L : due;
    }

    /** The first point of the schedule after time. */
    private ZonedDateTime after(ZonedDateTime time, ZonedDateTime start) {
        ChronoUnit unit = UNITS[rhythmBase];
        int step = rhythmNumber + 1;
        // pointInTime 1 counts whole steps from the start, not from time, and adds each one to the
        // start afresh, so month-end clamping does not build up: monthly from 31 January, done on
        // 2 March, gives start plus 2 months, which is 31 March.
        if (rhythmBase >= 3 && pointInTime == 1) {
            ZonedDateTime next = start;
            for (long k = 1; !next.isAfter(time); k++) {
                next = start.plus(k * step, unit);
            }
            return next;
        }
        // The other modes step from time itself and then snap; monthly with pointInTime 16 (the
        // 15th), done on 20 May, gives 20 June and then snaps to 15 June 00:00.
        return atPoint(time.plus(step, unit));
    }

    /** The point named by pointInTime within the week, month or year of time. */
    private ZonedDateTime atPoint(ZonedDateTime time) {
        // Minutes, hours and days, and point modes 0 and 1, keep the exact time of day.
        if (rhythmBase < 3 || pointInTime < 2) {
            return time;
        }
        int value = pointInTime - 1;
        ZonedDateTime day = time.truncatedTo(ChronoUnit.DAYS);
        if (rhythmBase == 3) {
            // DAY_OF_WEEK 1 is Monday, so pointInTime 2 gives the Monday of the same
            // Monday-to-Sunday week, which can fall before time.
            return day.with(ChronoField.DAY_OF_WEEK, value);
        } else if (rhythmBase == 4) {
            // Clamped to the month's length, so pointInTime 32 (the 31st) gives the 30th in April.
            return day.withDayOfMonth(Math.min(value, day.toLocalDate().lengthOfMonth()));
        }
        // value is the month, 1-12, so pointInTime must lie within 2-13 here or withMonth throws
        // DateTimeException.
        return day.withMonth(value).withDayOfMonth(1);
    }

    private boolean excluded(ZonedDateTime time) {
        // A null array excludes no month.
        return excludedMonths != null && excludedMonths[time.getMonthValue() - 1] != 0;
    }
}
