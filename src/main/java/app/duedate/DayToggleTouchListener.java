/*
 * Handles touches on one month chip in the due-date screen: it scales the view on each touch and,
 * on a release inside the view, flips that month's flag in the fragment's excludedMonths array and
 * recolours the chip to match.
 */
package app.duedate;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.home.DueDateFragment;

public final class DayToggleTouchListener implements View.OnTouchListener {
    public final DueDateFragment fragment;
    public final int index;
    public final TextView textView;

    public DayToggleTouchListener(DueDateFragment fragment, int index, TextView textView) {
        this.fragment = fragment;
        this.index = index;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        fragment.touchHelper.onTouchScale(event, view);
        if (event.getAction() == MotionEvent.ACTION_UP && fragment.touchHelper.isPointInsideView(view, event)) {
            // A flag of 0 means the month is included and the chip is green; a tap sets 1 and
            // greys it, and the next tap restores 0 and green. index must lie inside
            // excludedMonths or the access throws.
            if (fragment.excludedMonths[index] == 0) {
                textView.setBackgroundResource(R.drawable.button_background_grey);
                fragment.excludedMonths[index] = 1;
                return true;
            }
            textView.setBackgroundResource(R.drawable.button_background_green);
            fragment.excludedMonths[index] = 0;
        }
        // Every event is consumed, including the initial down, so the view keeps receiving the
        // move and release events that follow.
        return true;
    }
}
