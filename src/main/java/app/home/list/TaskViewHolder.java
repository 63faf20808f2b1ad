/*
 * Holds the open-task binding, using its root as the item view; TaskAdapter's default branch
 * creates this holder and casts to it when binding.
 */
package app.home.list;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemOpenTasksBinding;

public final class TaskViewHolder extends RecyclerView.ViewHolder {
    public final ItemOpenTasksBinding binding;

    public TaskViewHolder(ItemOpenTasksBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
