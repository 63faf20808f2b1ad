/*
 * Holds the open-tasks screen's list and the haus view, along with the four buttons named all,
 * seven, three and today, for the fragment to wire up.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_open_tasks. */
public final class FragmentOpenTasksBinding {
    public final ConstraintLayout root;
    public final Button buttonAll;
    public final Button buttonSeven;
    public final Button buttonThree;
    public final Button buttonToday;
    public final View haus;
    public final RecyclerView rvOpenTasks;

    public FragmentOpenTasksBinding(ConstraintLayout root, Button buttonAll, Button buttonSeven, Button buttonThree,
            Button buttonToday, View haus, RecyclerView rvOpenTasks) {
        // All four buttons share one type, so callers must pass them in parameter order; a swapped
        // pair still compiles but binds the wrong button.
        this.root = root;
        this.buttonAll = buttonAll;
        this.buttonSeven = buttonSeven;
        this.buttonThree = buttonThree;
        this.buttonToday = buttonToday;
        this.haus = haus;
        this.rvOpenTasks = rvOpenTasks;
    }
}
