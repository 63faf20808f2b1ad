/*
 * Handles a pick from an options list shown in a dialog: it shows the picked text on dateButton,
 * updates fragment state according to mode, and then closes the dialog. Mode 3 stores the rhythm
 * index, resets the second rhythm value and the restriction index to 0, and refreshes the buttons
 * that depend on them. Mode 6 stores the restriction index. Any other mode only sets the text.
 */
package app.duedate;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.galviro.combapu.ui.home.DueDateFragment;

import app.format.DateFormatter;

public final class DueDateItemClickListener implements AdapterView.OnItemClickListener {

    public final DueDateFragment fragment;
    public final Button dateButton;
    public final String[] options;
    public final int mode;
    public final Dialog dialog;

    public DueDateItemClickListener(DueDateFragment fragment, Button button, String[] options, int mode, Dialog dialog) {
        this.fragment = fragment;
        this.dateButton = button;
        this.options = options;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position must be a valid index into options, so options must match the list the
        // adapter shows.
        var item = options[position];
        dateButton.setText(item);
        switch (mode) {

            case 3 -> {
                // A new rhythm resets the dependent selections
                fragment.rhythm1Index = position;
                fragment.rhythm2Value = 0;
                fragment.restrictionIndex = 0;
                fragment.binding.rhythm2Button.setText(DateFormatter.formatRhythm(fragment.activity, 0, position));
                int rhythm = fragment.rhythm1Index;
                // The restriction text is set only for rhythms 3 and above, using entry 0 after
                // the reset, so pointInTimeOptions must return at least one entry for those
                // rhythms.
                if (rhythm >= 3) {
                    fragment.binding.restrictionButton.setText(
                            DateFormatter.pointInTimeOptions(fragment.activity, rhythm)[fragment.restrictionIndex]);
                }
                fragment.updateLabels();
            }
            case 6 -> fragment.restrictionIndex = position;
        };
        // The dialog is dismissed in every mode, after the state has been updated.
        dialog.dismiss();
    }
}
