/*
 * Holds one room row's binding and wires its controls: touching binding.chart starts a drag
 * through TouchListener type 0, while a click on the thumbnail and a long click on the label both
 * forward the row's adapter position to the home fragment.
 */
package app.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.ui.home.HomeFragment;

import app.ui.EventBuilder;
import util.FragmentHolder;

public final class RoomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final EventBuilder binding;

    public RoomViewHolder(EventBuilder binding, FragmentHolder callback) {
        super(binding.getLayout());
        this.binding = binding;
        ((ImageView) binding.chart).setOnTouchListener(new TouchListener(this, 0, callback));
        ((ImageView) binding.thumbnail).setOnClickListener(this);
        ((TextView) binding.label).setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        ((HomeFragment) RoomAdapter.homeListener).handleTaskClick(v, this.getAdapterPosition(), this.getAdapterPosition(), null, Boolean.FALSE);
    }

    @Override
    public final boolean onLongClick(View v) {
        ((HomeFragment) RoomAdapter.homeListener).handleTaskClick(v, this.getAdapterPosition(), this.getAdapterPosition(), null, Boolean.FALSE);
        // Returning true consumes the long click so no ordinary click follows.
        return true;
    }
}
