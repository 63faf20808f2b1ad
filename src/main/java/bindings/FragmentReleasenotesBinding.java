/*
 * Holds the release-notes screen's close button, header, break image, scroll view and two texts so
 * the fragment can reach them.
 */
package bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of fragment_releasenotes. */
public final class FragmentReleasenotesBinding {
    public final ConstraintLayout root;
    public final Button buttonClose;
    public final TextView header;
    public final ImageView imageBreak;
    public final ScrollView mainScrollView;
    public final TextView premiumText;
    public final TextView textUpdate;

    public FragmentReleasenotesBinding(ConstraintLayout root, Button buttonClose, TextView header, ImageView imageBreak,
            ScrollView mainScrollView, TextView premiumText, TextView textUpdate) {
        // header, premiumText and textUpdate are all TextViews, so swapping two of them compiles
        // yet fills the wrong field.
        this.root = root;
        this.buttonClose = buttonClose;
        this.header = header;
        this.imageBreak = imageBreak;
        this.mainScrollView = mainScrollView;
        this.premiumText = premiumText;
        this.textUpdate = textUpdate;
    }
}
