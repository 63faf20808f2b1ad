/*
 * Turns a day picked in a CalendarView into epoch milliseconds and stores that value in both
 * shared AtomicLongs.
 */
package app.duedate;

import android.widget.CalendarView;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicLong;

public final class DateChangeListener implements CalendarView.OnDateChangeListener {

    public final AtomicLong selectedMillis;
    public final AtomicLong chosenMillis;

    public DateChangeListener(AtomicLong selectedMillis, AtomicLong chosenMillis) {
        this.selectedMillis = selectedMillis;
        this.chosenMillis = chosenMillis;
    }

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        var cal = Calendar.getInstance();
        // Only the date fields are replaced, so the current time of day carries over; the month is
        // zero-based in both CalendarView and Calendar.
        cal.set(year, month, dayOfMonth);
        long mills = cal.getTimeInMillis();
        selectedMillis.set(mills);
        chosenMillis.set(cal.getTimeInMillis());
    }
}
