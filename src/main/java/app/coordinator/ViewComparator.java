package app.coordinator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.r_2;
import androidx.viewpager.widget.c_2;

import java.lang.reflect.Constructor;
import java.util.Comparator;

/**
 * Comparator whose ordering is chosen by its mode.
 */
public final class ViewComparator implements Comparator {
    /**
     * 0: views by elevation, higher first
     * 1: r_2 entries
     * 2: c_2 entries by their b field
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
                final r_2 lparams = (r_2) lhs;
                final r_2 rparams = (r_2) rhs;
                // Entries whose d is null sort after entries where d is set.
                boolean charge1 = lparams.d == null;
                boolean charge2 = rparams.d == null;
                if (charge1 != charge2) {
                    yield charge1 ? 1 : -1;
                } else {
                    charge1 = lparams.a;
                    charge2 = rparams.a;
                    if (charge1 != charge2) {
                        // Entries with a set sort before entries without it.
                        yield charge1 ? -1 : 1;
                    } else {
                        // Both flags match, so order by b descending, then c ascending
                        int result = rparams.b - lparams.b;
                        if (result != 0) {
                            yield result;
                        }

                        result = lparams.c - rparams.c;
                        if (result != 0) {
                            yield result;
                        }
                        yield 0;
                    }
                }
            }
            // Ascending by b.
            case 2 -> ((c_2) lhs).b - ((c_2) rhs).b;
            case 4 -> ((Comparable) lhs).compareTo((Comparable) rhs);
            default -> Integer.compare(((Constructor) rhs).getParameterTypes().length,
                    ((Constructor) lhs).getParameterTypes().length);
        };
    }
}
