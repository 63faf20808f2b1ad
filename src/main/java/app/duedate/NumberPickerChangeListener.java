/*
 * Stores values from number pickers on two screens: kinds 0 and 1 write the picked value into a
 * due-date fragment's state and relabel a button through its formatter, while other kinds set a
 * room fragment's repeat count.
 */
package app.duedate;

import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.galviro.combapu.ui.home.DueDateFragment;
import com.galviro.combapu.ui.home.RoomFragment;

public final class NumberPickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    /**
     * Typed as Fragment so one class serves both screens; each kind casts it, so a kind paired
     * with the wrong fragment type throws ClassCastException.
     */
    public final Fragment fragment;
    public final NumberPicker picker;

    public NumberPickerChangeListener(Fragment fragment, NumberPicker picker, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (kind) {
            case 0:
                DueDateFragment dueDateFragment = (DueDateFragment) fragment;
                // The value comes from the stored picker, while the label uses the callback's
                // newVal. Whenever the count changes, the second repetitions entry is reset to 0.
                dueDateFragment.repetitions[0] = this.picker.getValue();
                dueDateFragment.repetitions[1] = 0;
                dueDateFragment.binding.repetitionButton.setText(dueDateFragment.formatter.formatRepetitions(dueDateFragment.activity, newVal));
                return;
            case 1:
                DueDateFragment dueDateFragment1 = (DueDateFragment) fragment;
                dueDateFragment1.rhythm2Value = this.picker.getValue();
                // The rhythm label combines the new value with the fragment's current
                // rhythm1Index.
                dueDateFragment1.binding.rhythm2Button.setText(dueDateFragment1.formatter.formatRhythm(dueDateFragment1.activity, newVal, dueDateFragment1.rhythm1Index));
                return;
            default:
                RoomFragment roomFragment = (RoomFragment) fragment;
                roomFragment.repeatCount = this.picker.getValue();
                return;
        }
    }
}
