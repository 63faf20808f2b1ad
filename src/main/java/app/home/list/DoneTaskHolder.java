/*
 * Holds a done-list row's binding so the adapter can fill its views; the binding's root becomes
 * the item view.
 */
package app.home.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.DoneTasksBinding;

/** A row of the done list. */
public final class DoneTaskHolder extends RecyclerView.ViewHolder {
    public final DoneTasksBinding binding;

    public DoneTaskHolder(TaskAdapter adapter, DoneTasksBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
