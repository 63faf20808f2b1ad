/*
 * Takes the date picked in a DatePickerDialog, stores it in the shared calendar, then refilters
 * and redraws the done-tasks list of the given fragment.
 */
package app.tasks.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DoneTasksDateListener implements DatePickerDialog.OnDateSetListener {

    public final DoneTasksFragment fragment;
    public final Calendar calendar;

    public DoneTasksDateListener(DoneTasksFragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int y, int m, int d) {
        calendar.set(Calendar.YEAR, y);
        calendar.set(Calendar.MONTH, m);
        calendar.set(Calendar.DAY_OF_MONTH, d);
        // Month is zero-based on both sides, so a pick of 14 May arrives as m 4 and needs no
        // conversion. filterByDate only refills the list, so the adapter must be notified
        // afterwards.
        fragment.filterByDate(y, m, d);
        fragment.taskAdapter.notifyDataSetChanged();
    }
}
