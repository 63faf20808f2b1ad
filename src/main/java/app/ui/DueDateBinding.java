package app.ui;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_duedate. The value labels are the buttons' texts; NumberPickerChangeListener
 * writes them as repetitionsText (the repetition button) and rhythmText (the rhythm2 button).
 */
public final class DueDateBinding {
    public final ConstraintLayout root;
    public final Button endButton, excludedMonthsButton, finishButton, repetitionButton, restrictionButton,
            rhythm2Button, rhythm1Button, startButton, repetitionsText, rhythmText;
    public final TextView restrictionText;

    public DueDateBinding(ConstraintLayout root, Button endButton, Button excludedMonthsButton, Button finishButton,
                          Button repetitionButton, Button restrictionButton, TextView restrictionText,
                          Button rhythm2Button, Button rhythmButton, Button startButton) {
        this.root = root;
        this.endButton = endButton;
        this.excludedMonthsButton = excludedMonthsButton;
        this.finishButton = finishButton;
        this.repetitionButton = repetitionsText = repetitionButton;
        this.restrictionButton = restrictionButton;
        this.restrictionText = restrictionText;
        this.rhythm2Button = rhythmText = rhythm2Button;
        this.rhythm1Button = rhythmButton;
        this.startButton = startButton;
    }
}
