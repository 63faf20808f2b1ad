/*
 * Inflates fragment_symbols and looks up the symbol list and finish button by id, so callers get a
 * ready binding from inflate instead of passing views in.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.R;

/** View binding of fragment_symbols. */
public final class FragmentSymbolsBinding {
    public final View root;
    public final RecyclerView rvSymbols;
    public final View finishbutton;

    private FragmentSymbolsBinding(View root) {
        this.root = root;
        // findViewById returns null when no view under root has the id, and the field then stays
        // null.
        rvSymbols = root.findViewById(R.id.rv_symbols);
        finishbutton = root.findViewById(R.id.finishbutton);
    }

    /**
     * attachToParent is passed through unchanged. When it is true, inflate returns the parent, so
     * root and the id lookups refer to the parent.
     */
    public static FragmentSymbolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentSymbolsBinding(inflater.inflate(R.layout.fragment_symbols, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
