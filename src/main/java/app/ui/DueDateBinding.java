/*
 * Holds the due-date screen's root, eight buttons and restriction text for the code that edits a
 * task's schedule.
 */
package app.ui;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_duedate. The value labels are the buttons' texts.
 */
public final class DueDateBinding {
    public final ConstraintLayout root;
    public final Button endButton, excludedMonthsButton, finishButton, repetitionButton, restrictionButton,
            rhythm2Button, rhythm1Button, startButton;
    public final TextView restrictionText;

    public DueDateBinding(ConstraintLayout root, Button endButton, Button excludedMonthsButton, Button finishButton,
                          Button repetitionButton, Button restrictionButton, TextView restrictionText,
                          Button rhythm2Button, Button rhythm1Button, Button startButton) {
        // The parameter order differs from the field order. restrictionText sits between
        // restrictionButton and rhythm2Button, and rhythm2Button comes before rhythm1Button, so
        // callers must follow the parameter list.
        this.root = root;
        this.endButton = endButton;
        this.excludedMonthsButton = excludedMonthsButton;
        this.finishButton = finishButton;
        this.repetitionButton = repetitionButton;
        this.restrictionButton = restrictionButton;
        this.restrictionText = restrictionText;
        this.rhythm2Button = rhythm2Button;
        this.rhythm1Button = rhythm1Button;
        this.startButton = startButton;
    }
}
