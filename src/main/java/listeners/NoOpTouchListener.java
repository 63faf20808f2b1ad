/*
 * Consumes every touch after passing it to UiHelpers.onTouchScale; on ACTION_UP it calls
 * isPointInsideView but ignores the result.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;

import app.touch.UiHelpers;

public final class NoOpTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(final View v, MotionEvent event) {


        UiHelpers.onTouchScale(event, v);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            UiHelpers.isPointInsideView(v, event);
        }
        return true;
    }
}
