/*
 * Holds the views of one open-task row, so an adapter can fill the room, task and time texts and
 * set the symbol and box images without looking each view up again. The constructor only stores
 * the references it is given, and every field is final.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of item_open_tasks. */
public final class ItemOpenTasksBinding {
    public final ConstraintLayout root;
    public final ImageView firstBox;
    public final ConstraintLayout layout;
    public final TextView roomValue;
    public final ImageView secondBox;
    public final ImageView symbol;
    public final TextView taskValue;
    public final TextView timeValue;

    public ItemOpenTasksBinding(ConstraintLayout root, ImageView firstBox, ConstraintLayout layout, TextView roomValue,
            ImageView secondBox, ImageView symbol, TextView taskValue, TextView timeValue) {
        this.root = root;
        this.firstBox = firstBox;
        this.layout = layout;
        this.roomValue = roomValue;
        this.secondBox = secondBox;
        this.symbol = symbol;
        this.taskValue = taskValue;
        this.timeValue = timeValue;
    }
}
