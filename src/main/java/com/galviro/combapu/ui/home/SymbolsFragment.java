/*
 * Shows the icons of one room in a four-column grid for picking a task symbol, sharing the
 * activity-scoped RoomEditViewModel with SetupFragment. onCreateView reads the room and current
 * symbol from the navigation arguments and loads the room's icon names. When opened for an
 * existing task, it looks up the current symbol's position and stores index and name in the view
 * model. Otherwise it restores a previously chosen index from there. The adapter and finish button
 * get this fragment for their callbacks, and clearSelection resets a cell's highlight.
 */
package com.galviro.combapu.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.FragmentSymbolsBinding;

import util.FragmentHolder;

import com.galviro.combapu.R;

import app.touch.UiHelpers;

import java.util.ArrayList;
import java.util.List;

import listeners.NavigationTouchListener;

import app.home.list.SymbolAdapter;
import app.home.list.SymbolViewHolder;

import app.duedate.RoomEditViewModel;
import app.duedate.SymbolsFragmentArgs;

import androidx.lifecycle.ViewModelProvider;

public class SymbolsFragment extends Fragment {

    public FragmentSymbolsBinding binding;
    public String[] symbols;

    public RoomEditViewModel viewModel;
    public int selectedIndex;
    public static final int DEFAULT_SELECTION = 0;
    public boolean isSelecting;
    public String selectedSymbol;
    public String symbolSet;
    public boolean hasSymbolArg;
    public final UiHelpers symbolLoader = new UiHelpers(null);
    public final List<View> symbolViews = new ArrayList<>();

    /**
     * Starts at -1, outside every valid grid position.
     */
    public int lastSelected = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSymbolsBinding.inflate(inflater, container, false);

        viewModel = new ViewModelProvider(getActivity()).get(RoomEditViewModel.class);

        getActivity().getResources().getColor(R.color.grey);

        symbolSet = SymbolsFragmentArgs.fromBundle(getArguments()).getRoomName();
        hasSymbolArg = SymbolsFragmentArgs.fromBundle(getArguments()).isSelectedBackground();
        SymbolsFragmentArgs.fromBundle(getArguments()).getVerticalPosition();
        SymbolsFragmentArgs.fromBundle(getArguments()).getHorizontalPosition();
        isSelecting = SymbolsFragmentArgs.fromBundle(getArguments()).isTasklongClicked();
        selectedSymbol = SymbolsFragmentArgs.fromBundle(getArguments()).getBackgroundString();

        symbols = symbolLoader.roomIconsFor(getActivity(), symbolSet);

        /* get index from symbol name, overwrite with saved index if available */
        if (isSelecting) {
            // Linear search by name. If the symbol is missing, the index stays 0 while the view
            // model still gets the given name, so "x" absent yields index 0 and name "x".
            int index = DEFAULT_SELECTION;
            for (int i = 0; i < symbols.length; i++) {
                if (symbols[i].equals(selectedSymbol)) {
                    index = i;
                    break;
                }
            }
            selectedIndex = index;
            viewModel.symbolIndex = index;
            viewModel.symbolName = selectedSymbol;
        } else if (viewModel.symbolSelected) {
            // With neither case, selectedIndex keeps the field default 0.
            selectedIndex = viewModel.symbolIndex;
        }

        /* set adapter */
        binding.rvSymbols.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The adapter gets this fragment wrapped in a FragmentHolder with code 6.
        SymbolAdapter adapter = new SymbolAdapter(getActivity(), symbols, new FragmentHolder(6, this));
        binding.rvSymbols.setAdapter(adapter);

        /* set finish button */
        binding.finishbutton.setOnTouchListener(new NavigationTouchListener(5, this));

        return binding.getRoot();
    }

    public static void clearSelection(int selectedIndex, RecyclerView recyclerView) {
        // Looks the holder up by layout position; it is null when that cell is off screen or not
        // yet laid out, and then nothing is reset.
        SymbolViewHolder previous = (SymbolViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedIndex);

        if (previous != null) {
            previous.binding.symbol.setBackgroundResource(R.drawable.circle_background_unselected);
        }
    }
}
