/*
 * Holds one entry of the symbol picker and handles its symbol view through raw touch events. Every
 * event drives UiHelpers.onTouchScale. A release inside the view moves the highlight: the
 * previously highlighted index is cleared through SymbolsFragment.clearSelection, this row gets
 * the circle background, and the fragment's lastSelected and selectedSymbol are updated. All
 * selection state lives in the SymbolsFragment reached through the static
 * SymbolAdapter.touchCallback.
 */
package app.home.list;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.home.SymbolsFragment;

import app.duedate.RoomEditViewModel;
import app.touch.UiHelpers;
import bindings.ItemSymbolsBinding;
import util.FragmentHolder;

public final class SymbolViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
    public final ItemSymbolsBinding binding;
    public SymbolViewHolder(ItemSymbolsBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.symbol.setOnTouchListener(this);
        RoomEditViewModel viewModel = new ViewModelProvider(((FragmentActivity) binding.symbol.getContext())).get(RoomEditViewModel.class);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // SymbolAdapter.touchCallback must currently hold a SymbolsFragment, or the cast throws.
        FragmentHolder holder = SymbolAdapter.touchCallback;
        int position = getAdapterPosition();
        SymbolsFragment fragment = (SymbolsFragment) holder.value;
        RecyclerView recyclerView = fragment.binding.rvSymbols;

        // Runs for every event, including down and move, before any selection logic.
        UiHelpers.onTouchScale(event, v);

        // Only a release inside the view's bounds changes the selection; a release after dragging
        // outside leaves it as it was.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (UiHelpers.isPointInsideView(v, event)) {
                // Finger is inside the view when released
                SymbolViewHolder holder1 = (SymbolViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                    // Chooses which index to clear. While hasSymbolArg is set, the first tap
                    // clears selectedIndex and drops the flag. Later taps clear lastSelected, or
                    // selectedIndex if lastSelected is still -1. Example: selectedIndex 3 with the
                    // flag set, tap 5 clears 3; a following tap on 2 clears 5.
                    if(fragment.hasSymbolArg) {
                        SymbolsFragment.clearSelection(fragment.selectedIndex,recyclerView);
                        fragment.hasSymbolArg = false;
                    }else {
                        if(fragment.lastSelected > -1) {
                            SymbolsFragment.clearSelection(fragment.lastSelected,recyclerView);
                        } else {
                            SymbolsFragment.clearSelection(fragment.selectedIndex,recyclerView);
                        }
                    }
                // Null when this position has no laid-out holder; then only the fragment fields
                // change.
                if(holder1 != null) {
                    holder1.binding.symbol.setBackgroundResource(R.drawable.circle_background);
                }
                fragment.lastSelected = position;
                // symbols is indexed by adapter position, so it must line up with the adapter's
                // rows.
                fragment.selectedSymbol = fragment.symbols[position];
            }
        }
        // Returning true consumes every event, so the view's own click handling never receives
        // them.
        return true;
    }
}
