/*
 * Holds the done-tasks screen's root, its date button, the haus view and the list of finished
 * tasks.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_done_tasks. */
public final class DoneTasksBinding {
    public final ConstraintLayout root;
    public final Button dateButton;
    public final View haus;
    public final RecyclerView rvDoneTasks;

    /**
     * The arguments are positional and every one is stored.
     */
    public DoneTasksBinding(ConstraintLayout root, Button dateButton, View haus, RecyclerView rvDoneTasks) {
        this.root = root;
        this.dateButton = dateButton;
        this.haus = haus;
        this.rvDoneTasks = rvDoneTasks;
    }
}
