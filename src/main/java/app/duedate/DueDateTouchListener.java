/*
 * On a touch released inside the view, commits the date held in dateMillis to the fragment,
 * updates the matching button text and closes the dialog. Mode 0 sets the end date. Any other mode
 * sets the start date, moves an earlier end date up to it, and sets status depending on whether
 * the start lies after today's local midnight.
 */
package app.duedate;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.galviro.combapu.ui.home.DueDateFragment;

import app.format.DateFormatter;
import app.touch.UiHelpers;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.concurrent.atomic.AtomicLong;

public final class DueDateTouchListener implements View.OnTouchListener {

    public final int mode;

    public final DueDateFragment fragment;
    public final AtomicLong dateMillis;
    public final Dialog dialog;

    public DueDateTouchListener(DueDateFragment fragment, AtomicLong dateMillis, Dialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dateMillis = dateMillis;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {

            case 0 -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UiHelpers.isPointInsideView(view, event)) {
                        var mills = dateMillis.get();
                        fragment.endDate = mills;
                        fragment.binding.endButton.setText(DateFormatter.formatDate(mills));
                        dialog.dismiss();
                    }
                }
            }
            default -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UiHelpers.isPointInsideView(view, event)) {
                        var mills = dateMillis.get();
                        fragment.startDate = mills;
                        fragment.binding.startButton.setText(DateFormatter.formatDate(mills));
                        // minMills is the start date that was just stored.
                        var minMills = fragment.startDate;
                        var endMills = fragment.endDate;
                        // A set end date may not lie before the start date
                        if (minMills > endMills && endMills != 0L) {
                            fragment.endDate = minMills;
                            fragment.binding.endButton.setText(DateFormatter.formatDate(minMills));
                        }
                        // Midnight of today in the system time zone
                        var start = LocalDateTime.now();
                        var newStart = LocalDateTime.of(start.getYear(), start.getMonthValue(), start.getDayOfMonth(), 0, 0);
                        var currentMills = newStart.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                        if (fragment.startDate > currentMills) {
                            fragment.status = "done";
                        } else {
                            fragment.status = "todo";
                        }
                        dialog.dismiss();
                    }
                }
            }
        };
        // Neither branch consumes the event, so the view's own handling continues.
        return false;
    }
}
