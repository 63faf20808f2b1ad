/*
 * Shows a fixed array of symbol names as tinted icons and circles the one whose index equals
 * symbolIndex in RoomEditViewModel. The view model comes from the hosting activity's
 * ViewModelProvider each time a holder is created, so all rows read the same instance. Holders are
 * kept out of recycling, so each bound view starts without a highlight and only the chosen row's
 * background is set.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.R;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;
import app.touch.UiHelpers;
import util.FragmentHolder;
import app.duedate.RoomEditViewModel;
import views.ViewFinder;
import bindings.ItemSymbolsBinding;

public final class SymbolAdapter extends RecyclerView.Adapter {
    public final String[] symbols;
    public final Context context;
    public final UiHelpers symbolHelper = new UiHelpers(null);
    /**
     * Assigned in onCreateViewHolder; onBindViewHolder reads symbolIndex from it, which holds
     * because RecyclerView always creates a holder before binding it.
     */
    public RoomEditViewModel viewModel;
    public ItemSymbolsBinding symbolBinding;
    /**
     * Static and replaced by each new SymbolAdapter.
     */
    public static FragmentHolder touchCallback;


    public SymbolAdapter(FragmentActivity context, String[] symbols, FragmentHolder fragmentHolder) {
        new ArrayList<>();
        this.symbols = symbols;
        this.context = context;
        touchCallback = fragmentHolder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symbols, parent, false);
        // Names the view in the exception if the symbol lookup fails.
        int id = R.id.symbol;
        ImageView symbol = (ImageView) ViewFinder.findChildViewById(view, R.id.symbol);

        if (symbol != null) {
            symbolBinding = new ItemSymbolsBinding((LinearLayout) view, symbol);
            // The cast holds because the constructor only accepts a FragmentActivity as context.
            viewModel = new ViewModelProvider((FragmentActivity) context).get(RoomEditViewModel.class);

            return new SymbolViewHolder(symbolBinding);
        } else {
            String missingId = view.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SymbolViewHolder symbolHolder = (SymbolViewHolder) holder;
        // The background is only ever set here, never cleared, so a reused view would otherwise
        // keep a highlight from another position.
        symbolHolder.setIsRecyclable(false);

        String symbol = symbols[position];

        ItemSymbolsBinding binding = symbolHolder.binding;

        // The symbol string is handed to UiHelpers to load and tint the matching drawable.
        binding.symbol.setImageDrawable(UiHelpers.loadTintedDrawable(symbolHolder.itemView.getContext(), symbol));
        // Highlight the symbol currently chosen in the view model
        if (position == viewModel.symbolIndex) {
            binding.symbol.setBackgroundResource(R.drawable.circle_background);
        }
    }

    @Override
    public final int getItemCount() {
        // One row per symbol name; an empty array shows no rows.
        return this.symbols.length;
    }
}
