package app.coordinator;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Constructor;
import java.util.Comparator;

/**
 * Comparator whose ordering is chosen by its mode.
 */
public final class ViewComparator implements Comparator {
    /**
     * 0: views by elevation, higher first
     * 1: prefetch tasks
     * 2: pager items by position
     * 3: views by top edge
     * 4: natural order of Comparables
     * other: constructors by parameter count
     */
    public final int mode;

    public ViewComparator(int mode) {
        this.mode = mode;
    }

    /**
     * Modes other than 0 and 3 compare as equal, and so do equal values in mode 0.
     */
    public final int compareViews(View view, View view1) {
        switch (mode) {
            case 0 -> {
                final float z1 = ViewCompat.getZ(view);
                final float z2 = ViewCompat.getZ(view1);
                if (z1 > z2) {
                    return -1;
                } else if (z1 < z2) {
                    return 1;
                }
            }
            // Ascending by top edge, so the view with the smaller top comes first.
            case 3 -> {return view.getTop() - view1.getTop();}
        }
        return 0;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        return switch (mode) {
            case 0, 3 -> compareViews((View) lhs, (View) rhs);
            case 1 -> {
                final PrefetchTask lhsTask = (PrefetchTask) lhs;
                final PrefetchTask rhsTask = (PrefetchTask) rhs;
                // Tasks without a view sort after tasks with one.
                boolean lhsFlag = lhsTask.view == null;
                boolean rhsFlag = rhsTask.view == null;
                if (lhsFlag != rhsFlag) {
                    yield lhsFlag ? 1 : -1;
                } else {
                    lhsFlag = lhsTask.immediate;
                    rhsFlag = rhsTask.immediate;
                    if (lhsFlag != rhsFlag) {
                        // Immediate tasks sort before the others.
                        yield lhsFlag ? -1 : 1;
                    } else {
                        // Both flags match, so order by view velocity descending, then distance ascending
                        int result = rhsTask.viewVelocity - lhsTask.viewVelocity;
                        if (result != 0) {
                            yield result;
                        }

                        result = lhsTask.distanceToItem - rhsTask.distanceToItem;
                        if (result != 0) {
                            yield result;
                        }
                        yield 0;
                    }
                }
            }
            // Ascending by position.
            case 2 -> ((PagerItem) lhs).position - ((PagerItem) rhs).position;
            case 4 -> ((Comparable) lhs).compareTo((Comparable) rhs);
            default -> Integer.compare(((Constructor) rhs).getParameterTypes().length,
                    ((Constructor) lhs).getParameterTypes().length);
        };
    }
}
