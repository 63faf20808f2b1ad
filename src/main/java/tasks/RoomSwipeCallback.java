/*
 * Connects ItemTouchHelper to the room list. Every row may be dragged up and down and swiped
 * sideways; each drag step and each swipe goes to the adapter, and all rows are bound again once a
 * drag ends. Long-press dragging is off, so a drag has to be started from outside through the
 * helper.
 */
package tasks;

import android.app.Activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import callback.AdapterObserver;

/** Rooms on Home: dragged up and down by their handle (TouchListener kind 0), swiped sideways to remove. */
public final class RoomSwipeCallback extends ItemTouchHelper.Callback {
    public final AdapterObserver adapter;

    public RoomSwipeCallback(AdapterObserver adapter, Activity activity) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // START and END follow the layout direction, so swiping works the same way in
        // right-to-left locales.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Called for each row passed during a drag; returning true tells the helper the move is
        // applied, so it goes on dragging from the new position.
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Once a drag ends the rows are bound again, so each row's tasks carry its room's new index.
        // Posted, as the helper may end a drag during a layout, where the adapter can't be notified.
        recyclerView.post(() -> recyclerView.getAdapter().notifyItemRangeChanged(0, recyclerView.getAdapter().getItemCount()));
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter has to remove or rebind the row at this position, because the helper leaves
        // the swiped view off screen until it does.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
