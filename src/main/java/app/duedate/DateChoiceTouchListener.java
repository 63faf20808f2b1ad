/*
 * When a touch is released inside the view, sets the shared end value from the start value, styles
 * startButton as selected (blue with white text) and endButton as unselected, and shows the
 * calendar.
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

public final class DateChoiceTouchListener implements View.OnTouchListener {

    public final DueDateFragment fragment;
    public final AtomicLong startMillis;
    public final AtomicLong endMillis;
    public final Button startButton;
    public final Button endButton;
    public final CalendarView calendarView;

    public DateChoiceTouchListener(DueDateFragment fragment, AtomicLong startMillis, AtomicLong endMillis, Button startButton, Button endButton, CalendarView calendarView) {
        this.fragment = fragment;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.startButton = startButton;
        this.endButton = endButton;
        this.calendarView = calendarView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only a release counts, and the position check ignores a finger that was dragged off the
        // view before lifting.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (UiHelpers.isPointInsideView(view, event)) {
                // With no start chosen (0), the end value falls back to the fragment's startDate;
                // otherwise it is reset to the chosen start.
                if (startMillis.get() == 0L) {
                    endMillis.set(fragment.startDate);
                } else {
                    endMillis.set(startMillis.get());
                }
                startButton.setBackgroundResource(R.drawable.button_background_blue);
                startButton.setTextColor(fragment.getResources().getColor(R.color.white));
                endButton.setBackgroundResource(R.drawable.button_background_white_greyborder);
                endButton.setTextColor(fragment.getResources().getColor(R.color.black));
                calendarView.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
