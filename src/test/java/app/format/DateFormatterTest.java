/*
 * Robolectric tests of DateFormatter's labels: rhythm and repetition text, the dash for a zero
 * date, the point-in-time choices for each rhythm base, and the label for the months left active.
 */
package app.format;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rhythmAndRepetitionLabels() {
        assertEquals("Every week", DateFormatter.formatRhythm(context, 0, 3));
        assertEquals("Every 3 days", DateFormatter.formatRhythm(context, 2, 2));
        // Zero repetitions means no limit, and a date of 0 shows a dash instead of a formatted
        // date.
        assertEquals("Unlimited", DateFormatter.formatRepetitions(context, 0));
        assertEquals("5", DateFormatter.formatRepetitions(context, 5));
        assertEquals("–", DateFormatter.formatDate(0L));
    }

    @Test
    public void pointInTimeOptionsFollowTheRhythmBase() {
        // Every base starts with the two reference options. Base 3 adds seven weekdays for 9 in
        // all, base 4 adds days 1 to 31 for 33, and base 5 lists months from index 2.
        assertArrayEquals(new String[]{"From completion", "From the start date"}, DateFormatter.pointInTimeOptions(context, 2));
        // Index 2 and up name what DueDateRule reads: Monday, the 1st, January.
        String[] weeks = DateFormatter.pointInTimeOptions(context, 3);
        assertEquals(9, weeks.length);
        assertEquals("Monday", weeks[2]);
        String[] months = DateFormatter.pointInTimeOptions(context, 4);
        assertEquals(33, months.length);
        assertEquals("On day 31", months[32]);
        assertEquals("Jan", DateFormatter.pointInTimeOptions(context, 5)[2]);
    }

    @Test
    public void activeMonthsLabel() {
        // A 1 marks an excluded month. With true the label counts the months left, with false it
        // names them, and all twelve excluded gives No months.
        int[] months = new int[12];
        assertEquals("All months", DateFormatter.excludedMonthsLabel(context, months, true));
        months[0] = 1;
        months[11] = 1;
        assertEquals("10 months", DateFormatter.excludedMonthsLabel(context, months, true));
        assertEquals("Feb, Mar, Apr, May, Jun, Jul, Aug, Sep, Oct, Nov", DateFormatter.excludedMonthsLabel(context, months, false));
        assertEquals("No months", DateFormatter.excludedMonthsLabel(context, new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}, false));
    }
}
