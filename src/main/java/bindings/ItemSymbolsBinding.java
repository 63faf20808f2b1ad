/*
 * Keeps the root layout and the single symbol image of one symbol row, exactly as they are passed
 * to the constructor.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** View binding of item_symbols. */
public final class ItemSymbolsBinding {
    public final LinearLayout root;
    public final ImageView symbol;

    public ItemSymbolsBinding(LinearLayout root, ImageView symbol) {
        this.root = root;
        this.symbol = symbol;
    }
}
