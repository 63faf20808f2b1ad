/*
 * Handles touches on the buttons of a due-date dialog: a release inside the touched view dismisses
 * the dialog, and kind 0 first has the fragment refresh its labels.
 */
package app.duedate;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.galviro.combapu.ui.home.DueDateFragment;

public final class DueDateTouchListener2 implements View.OnTouchListener {
    public final int kind;
    public final DueDateFragment fragment;
    public final Dialog dialog;

    public DueDateTouchListener2(DueDateFragment fragment, Dialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Kind 0 scales the view and calls updateLabels before dismissing, so the labels show the
        // dialog's result. It returns false so the view's own touch handling still runs. Kind 1
        // and every other kind behave identically: no scaling, dismiss on release, and the event
        // is consumed.
        switch (kind) {
            case 0:
                fragment.touchHelper.onTouchScale(event, view);
                if (event.getAction() == MotionEvent.ACTION_UP && fragment.touchHelper.isPointInsideView(view, event)) {
                    fragment.updateLabels();
                    dialog.dismiss();
                }
                return false;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_UP && fragment.touchHelper.isPointInsideView(view, event))
                    dialog.dismiss();
                return true;
            default:
                if (event.getAction() == MotionEvent.ACTION_UP && fragment.touchHelper.isPointInsideView(view, event))
                    dialog.dismiss();
                return true;
        }
    }
}
