/*
 * Converts a day picked on a calendar widget into epoch milliseconds at midnight and stores it in
 * a shared AtomicLong, so any holder of that AtomicLong reads the latest choice.
 */
package app.duedate;

import android.widget.CalendarView;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.concurrent.atomic.AtomicLong;

public final class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {
    public final int kind;
    public final AtomicLong selectedMillis;

    public CalendarDateChangeListener(AtomicLong selectedMillis, int kind) {
        this.kind = kind;
        this.selectedMillis = selectedMillis;
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        // Kind 0 takes midnight in the device's default zone and any other kind takes midnight
        // UTC, so the two results differ by the zone offset; month + 1 turns CalendarView's
        // zero-based month (January = 0) into LocalDateTime's 1 to 12.
        switch (kind) {
            case 0:
                selectedMillis.set(LocalDateTime.of(year, month + 1, dayOfMonth, 0, 0)
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                return;
            default:
                selectedMillis.set(LocalDateTime.of(year, month + 1, dayOfMonth, 0, 0)
                        .atZone(ZoneId.of("UTC")).toInstant().toEpochMilli());
                return;
        }
    }
}
