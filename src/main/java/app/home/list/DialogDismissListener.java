/*
 * Passes every touch on the button to the scaling helper, and dismisses the dialog when the finger
 * lifts inside the button.
 */
package app.home.list;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import app.touch.UiHelpers;

/**
 * A dialog's confirm button (kind 1: room duplicate dialog, kind 2: done-tasks info): scales on
 * touch and dismisses the dialog when released inside the button.
 */
public final class DialogDismissListener implements View.OnTouchListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Scaling sees every event, and it runs before the dismiss check.
        UiHelpers.onTouchScale(event, view);
        if (event.getAction() == MotionEvent.ACTION_UP && UiHelpers.isPointInsideView(view, event)) {
            dialog.dismiss();
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
