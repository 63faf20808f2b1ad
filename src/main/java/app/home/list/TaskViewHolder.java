package app.home.list;

import android.support.v4.media.c_2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding's a field must be a ConstraintLayout, since it becomes the row's root view.
 */
public final class TaskViewHolder extends RecyclerView.ViewHolder {
    public final c_2 binding;

    public TaskViewHolder(c_2 binding) {
        super((ConstraintLayout) binding.a);
        this.binding = binding;
    }
}
