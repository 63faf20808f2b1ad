/*
 * On a touch released inside the view, clears the shared date to 0, styles noDateButton as
 * selected and dateButton as unselected, and hides the calendar.
 */
package app.duedate;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.home.DueDateFragment;

import app.touch.UiHelpers;

import java.util.concurrent.atomic.AtomicLong;

public final class NoDateTouchListener implements View.OnTouchListener {

    public final DueDateFragment fragment;
    public final AtomicLong dateMillis;
    public final Button dateButton;
    public final Button noDateButton;
    public final CalendarView calendarView;

    public NoDateTouchListener(DueDateFragment fragment, AtomicLong dateMillis, Button dateButton, Button noDateButton, CalendarView calendarView) {
        this.fragment = fragment;
        this.dateMillis = dateMillis;
        this.dateButton = dateButton;
        this.noDateButton = noDateButton;
        this.calendarView = calendarView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (UiHelpers.isPointInsideView(view, event)) {
                // Other listeners treat 0 as no date chosen, such as the fallback in
                // DateChoiceTouchListener and the end-date check in DueDateTouchListener.
                dateMillis.set(0L);
                dateButton.setBackgroundResource(R.drawable.button_background_white_greyborder);
                dateButton.setTextColor(fragment.getResources().getColor(R.color.black));
                noDateButton.setBackgroundResource(R.drawable.button_background_blue);
                noDateButton.setTextColor(fragment.getResources().getColor(R.color.white));
                // GONE also removes the calendar's space from the layout, whereas INVISIBLE would
                // keep it.
                calendarView.setVisibility(View.GONE);
            }
        }
        // Returning false lets the view keep handling the touch.
        return false;
    }
}
