/*
 * Holds the room screen's views: the name input, the finish, delete and duplicate buttons, three
 * ordering buttons with ascending and descending buttons, and a preselect button. Its root field
 * is named rootView, while the other bindings use root.
 */
package bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of fragment_room. */
public final class FragmentRoomBinding {
    public final ConstraintLayout rootView;
    public final Button ascendingButton;
    public final Button deletebutton;
    public final Button descendingButton;
    public final TextView duplicate;
    public final Button duplicatebutton;
    public final EditText roomNameInput;
    public final Button finishbutton;
    public final TextView header;
    public final TextView name;
    public final Button orderbydefficultyButton;
    public final Button orderbyfrequencyButton;
    public final Button orderbynameButton;
    public final Button preselectButton;

    public FragmentRoomBinding(ConstraintLayout rootView, Button ascendingButton, Button deletebutton,
            Button descendingButton, TextView duplicate, Button duplicatebutton, EditText roomNameInput,
            Button finishbutton, TextView header, TextView name, Button orderbydefficultyButton,
            Button orderbyfrequencyButton, Button orderbynameButton, Button preselectButton) {
        // There are fourteen positional arguments, ten of them Buttons. Swapping two still
        // compiles but attaches listeners to the wrong view, so keep the parameter order.
        this.rootView = rootView;
        this.ascendingButton = ascendingButton;
        this.deletebutton = deletebutton;
        this.descendingButton = descendingButton;
        this.duplicate = duplicate;
        this.duplicatebutton = duplicatebutton;
        this.roomNameInput = roomNameInput;
        this.finishbutton = finishbutton;
        this.header = header;
        this.name = name;
        this.orderbydefficultyButton = orderbydefficultyButton;
        this.orderbyfrequencyButton = orderbyfrequencyButton;
        this.orderbynameButton = orderbynameButton;
        this.preselectButton = preselectButton;
    }
}
