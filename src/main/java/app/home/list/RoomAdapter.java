/*
 * Shows a vertical list of rooms, each row holding its own horizontal RecyclerView of entries fed
 * by a fresh HorizontalAdapter on every bind. Partial updates arrive as a payload list whose first
 * Integer picks insert, remove or change and whose second gives the entry index. The horizontal
 * scroll state of a row is saved into scrollStates when the row is recycled and restored on the
 * next bind under the same adapter position. Drag moves swap rooms one step at a time, rewrite the
 * stored position of each swapped room's entries, then persist the whole list through
 * EntryRepository. setRooms must run before layout, since getItemCount reads rooms.
 */
package app.home.list;

import android.content.Context;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import callback.AdapterObserver;
import callback.HomeClickListener;
import data.EntryRepository;
import model.House;
import app.ui.EventBuilder;
import util.FragmentHolder;
import views.ViewFinder;

public final class RoomAdapter extends RecyclerView.Adapter implements AdapterObserver {
    /**
     * House objects in row order; a room's index here is also written into each of its entries by
     * notifyRoomIndexChanged.
     */
    public ArrayList rooms;
    /**
     * Keyed by the Integer from the holder's getAdapterPosition(). Entries are written when a row is recycled and
     * read back on the next bind with the same key.
     */
    public final HashMap scrollStates = new HashMap();
    /**
     * Taken from the last bound row; onItemMove needs it to reach EntryRepository and the default
     * preferences.
     */
    public Context context;
    /**
     * Handed to every RoomViewHolder at creation; its value is cast to ItemTouchHelper when a drag
     * starts, so it must be assigned before rows are created.
     */
    public FragmentHolder touchCallback;
    /**
     * Overwritten by each onCreateViewHolder, so it refers to the most recently created row only.
     */
    public EventBuilder lastBinding;
    /**
     * Static so RoomViewHolder can reach it without an adapter reference; each new RoomAdapter
     * replaces it for every instance.
     */
    public static HomeClickListener homeListener;
    public RecyclerView recyclerView;

    public RoomAdapter(HomeClickListener homeClickListener) {
        homeListener = homeClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical, parent, false);
        // id always names the view looked up last, so when a lookup returns null the exception
        // below names that view; if btnDrag is missing, id already holds R.id.btnDrag.
        int id = R.id.btnAddTask;
        ImageView buttonAdd = (ImageView) ViewFinder.findChildViewById(view, R.id.btnAddTask);
        if (buttonAdd != null) {
            id = R.id.btnDrag;
            ImageView handle = (ImageView) ViewFinder.findChildViewById(view, R.id.btnDrag);
            if (handle != null) {
                id = R.id.roomTitle;
                TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.roomTitle);
                if (title != null) {
                    id = R.id.rvHorizontal;
                    RecyclerView horizontal = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rvHorizontal);
                    if (horizontal != null) {
                        this.lastBinding = new EventBuilder((LinearLayout) view, buttonAdd, handle, title, horizontal);
                        return new RoomViewHolder(this.lastBinding, touchCallback);
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        RoomViewHolder roomHolder = (RoomViewHolder) holder;
        View view = roomHolder.itemView;
        context = view.getContext();

        // Built anew on each bind with the row position and the shared listener; its items are
        // filled in below.
        HorizontalAdapter horizontalAdapter = new HorizontalAdapter(view.getContext(), new ArrayList(), position, RoomAdapter.homeListener);

        EventBuilder binding = roomHolder.binding;
        ((RecyclerView) binding.contentView).setHasFixedSize(true);
        RecyclerView horizontalRecyclerView = (RecyclerView) binding.contentView;
        view.getContext();
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) binding.contentView).setAdapter(horizontalAdapter);
        ((RecyclerView) binding.contentView).setNestedScrollingEnabled(false);

        House house = (House) rooms.get(position);
        String title = house.getName();

        // No payload means a full bind; otherwise only the first payload is read and must be an
        // ArrayList of Integers.
        ArrayList entries = payloads.isEmpty() ? new ArrayList() : (ArrayList) payloads.get(0);

        // items points at the house's own entries list, so after an insert its size already counts
        // the new entry.
        ArrayList houseEntries = horizontalAdapter.items = house.getEntries();

        // The payload's first value selects the kind of partial update, the second one its position
        if (!entries.isEmpty()) {
            if (((Integer) entries.get(0)).intValue() == 0) {
                // Insert: the new entry is the last one, e.g. 5 entries gives index 4; the list
                // then jumps back to the start.
                horizontalAdapter.notifyItemInserted(houseEntries.size() - 1);
                horizontalAdapter.recyclerView.scrollToPosition(0);
            } else if (((Integer) entries.get(0)).intValue() == 1) {
                // Remove: the second value is the index that was removed, and the list scrolls to
                // where it was.
                horizontalAdapter.notifyItemRemoved(((Integer) entries.get(1)).intValue());
                horizontalAdapter.recyclerView.scrollToPosition(((Integer) entries.get(1)).intValue());
            } else if (((Integer) entries.get(0)).intValue() == 2) {
                // Change: rebinds the single entry at the second value's index.
                horizontalAdapter.notifyItemRangeChanged(((Integer) entries.get(1)).intValue(), 1, null);
                horizontalAdapter.recyclerView.scrollToPosition(0);
            }
        } else {
            // Full bind: every entry is redrawn.
            horizontalAdapter.notifyDataSetChanged();
        }

        ((TextView) binding.label).setText(title);

        // Restore the horizontal scroll position saved when this row was recycled
        Integer key = roomHolder.getAdapterPosition();
        Parcelable savedState = (Parcelable) scrollStates.get(key);

        // Without saved state the row starts at its first entry, so a reused view does not keep
        // another row's offset.
        if (savedState != null) {
            ((RecyclerView) binding.contentView).getLayoutManager().onRestoreInstanceState(savedState);
        } else {
            ((RecyclerView) binding.contentView).getLayoutManager().scrollToPosition(0);
        }
    }

    /**
     * RecyclerView calls the payload overload above, which does all the binding, so this one stays
     * empty.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        recyclerView = null;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the room, then rebinds rows from position onward so each shows its shifted
        // index; removing index 1 of 4 rebinds from 1.
        rooms.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, rooms.size(), null);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // One swap per step shifts every room in between by one: moving 1 to 3 swaps (1,2) then
        // (2,3), so the room at 1 ends at 3 and rooms 2 and 3 move to 1 and 2.
        boolean forward = fromPosition < toPosition;

        if (forward) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(rooms, i, i + 1);
                notifyRoomIndexChanged(i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(rooms, i, i - 1);
                notifyRoomIndexChanged(i, i - 1);
            }
        }

        // A single move notification after all swaps covers the whole drag.
        notifyItemMoved(fromPosition, toPosition);
        // Every move saves the whole list under the stored "selectedHouse", which defaults to 0.
        // context is set only in onBindViewHolder, so a row must have been bound before a move.
        new EntryRepository(context).saveRooms(rooms, PreferenceManager.getDefaultSharedPreferences(context).getInt("selectedHouse", 0));
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        RoomViewHolder roomHolder = (RoomViewHolder) holder;

        Integer key = roomHolder.getAdapterPosition();
        // Saved under the position this row had when recycled, which onBindViewHolder uses to
        // restore it.
        Parcelable state = ((RecyclerView) roomHolder.binding.contentView).getLayoutManager().onSaveInstanceState();

        this.scrollStates.put(key, state);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Runs after each swap, so rooms.get(toPosition) is already the room that moved there and each
     * entry gets its room's new index.
     */
    public final void notifyRoomIndexChanged(int fromPosition, int toPosition) {
        int toSize = ((House) rooms.get(toPosition)).getEntries().size();
        int fromSize = ((House) rooms.get(fromPosition)).getEntries().size();

        for (int j = 0; j < toSize; j++) {
            ((House) rooms.get(toPosition)).getEntries().get(j).setPosition(toPosition);
        }
        for (int j = 0; j < fromSize; j++) {
            ((House) rooms.get(fromPosition)).getEntries().get(j).setPosition(fromPosition);
        }
    }

    /**
     * Stores the given list itself and redraws all rows.
     */
    public final void setRooms(ArrayList rooms) {
        this.rooms = rooms;
        notifyDataSetChanged();
    }
}
