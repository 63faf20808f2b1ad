/*
 * Checks how DueDateRule picks the next due time from a start, an end, a unit and count, excluded
 * months, a point in time, a repetition limit, a status and the done time. Times are built in the
 * system zone, so the expected wall-clock values hold in any zone.
 */
package schedule;

import static org.junit.Assert.assertEquals;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.Test;

public class DueDateRuleTest {

    private static long at(int year, int month, int day, int hour, int minute) {
        return LocalDateTime.of(year, month, day, hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long next(int base, int number, int pointInTime, long doneTime) {
        // Start Wednesday 2025-01-15 00:00, no end, no excluded month, unlimited repetitions.
        return new DueDateRule(at(2025, 1, 15, 0, 0), 0L, base, number, new int[12], pointInTime,
                new int[]{0, 0}, "done", doneTime).compute();
    }

    @Test
    public void eachBaseCountsNumberPlusOneUnitsFromTheDoneTime() {
        // Base picks the unit (0 minutes, 1 hours, 2 days, 3 weeks, 4 months, 5 years) and the
        // step is number + 1 units: base 0 with 2 gives 18:30 + 3 minutes = 18:33, and base 4 with
        // 2 gives March + 3 months = June 5.
        long done = at(2025, 3, 5, 18, 30);
        assertEquals(at(2025, 3, 5, 18, 33), next(0, 2, 0, done));
        assertEquals(at(2025, 3, 5, 19, 30), next(1, 0, 0, done));
        assertEquals(at(2025, 3, 7, 18, 30), next(2, 1, 0, done));
        assertEquals(at(2025, 3, 19, 18, 30), next(3, 1, 0, done));
        assertEquals(at(2025, 6, 5, 18, 30), next(4, 2, 0, done));
        assertEquals(at(2026, 3, 5, 18, 30), next(5, 0, 0, done));
    }

    @Test
    public void pointInTimeKeepsTheStartGridOrNamesADayOrMonth() {
        long done = at(2025, 3, 5, 18, 30);
        // 1: every 2 weeks from the start date: Jan 15, 29, ... Mar 12.
        assertEquals(at(2025, 3, 12, 0, 0), next(3, 1, 1, done));
        // Monday of the week one week later; 31st of the next month falls back to its last day.
        assertEquals(at(2025, 3, 10, 0, 0), next(3, 0, 2, done));
        assertEquals(at(2025, 4, 30, 0, 0), next(4, 0, 32, done));
        // June of the next year.
        assertEquals(at(2026, 6, 1, 0, 0), next(5, 0, 7, done));
        // Not done yet after setup: from the start on, at the named point (Friday of that week).
        assertEquals(at(2025, 1, 17, 0, 0), next(3, 0, 6, 0L));
        // From the Wednesday start, Friday Jan 17 is still ahead in the same week, but Monday Jan
        // 13 has passed, so Monday moves on to Jan 20.
        assertEquals(at(2025, 1, 20, 0, 0), next(3, 0, 2, 0L));
    }

    @Test
    public void limitsEndExcludedMonthsAndStatus() {
        long start = at(2025, 1, 15, 0, 0);
        long done = at(2025, 3, 5, 18, 30);
        int[] aprilToJuneOff = {0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0};
        // Thirty days after Mar 5 is Apr 4, inside the April–June gap, so the due time moves to
        // July 1 at 00:00.
        assertEquals(at(2025, 7, 1, 0, 0),
                new DueDateRule(start, 0L, 2, 29, aprilToJuneOff, 0, null, "done", done).compute());
        // Done Apr 1: the Monday a week later, Apr 7, is excluded, so the result is July 7, the
        // first Monday of July.
        assertEquals(at(2025, 7, 7, 0, 0),
                new DueDateRule(start, 0L, 3, 0, aprilToJuneOff, 2, null, "done", at(2025, 4, 1, 9, 0)).compute());
        assertEquals(0L, new DueDateRule(start, 0L, 2, 0, new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
                0, null, "done", done).compute());
        // A repetition pair of {3, 3} ends the series with 0, while {3, 2} still gives the next
        // day.
        assertEquals(0L, new DueDateRule(start, 0L, 2, 0, null, 0, new int[]{3, 3}, "done", done).compute());
        assertEquals(at(2025, 3, 6, 18, 30),
                new DueDateRule(start, 0L, 2, 0, null, 0, new int[]{3, 2}, "done", done).compute());
        // The end at Mar 6 00:00 comes before the next due time of Mar 6 18:30, so the result is
        // 0.
        assertEquals(0L, new DueDateRule(start, at(2025, 3, 6, 0, 0), 2, 0, null, 0, null, "done", done).compute());
        assertEquals(start, new DueDateRule(start, 0L, 2, 0, null, 0, null, "todo", 0L).compute());
    }
}
