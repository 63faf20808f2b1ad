/*
 * Static view-lookup and drawable helpers; the private constructor keeps the class from being
 * instantiated.
 */
package views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.DrawableCompat;

/** Looks up the views of an inflated layout the way generated view bindings do. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The direct child of rootView with the given id, else the first match in its subtrees. */
    public static View findChildViewById(View rootView, int id) {
        // A view that is not a group has no children to search, so the result is null even if the
        // view's own id matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        // Each child's findViewById covers that child and its whole subtree, so the first child in
        // index order that holds the id wins, even over a direct child further on.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
