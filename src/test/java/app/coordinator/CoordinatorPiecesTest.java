/*
 * Robolectric tests for coordinator-layout pieces. The first builds layout params from XML-style
 * attributes; the params must create the named behavior and attach themselves to it. The second
 * reads a saved state from a hand-built parcel and round-trips it. The third uses a comparator
 * whose constructor argument picks what it orders: views, prefetch tasks, pager items or
 * constructors. Each test builds its own inputs and checks the identity or order of the results.
 */
package app.coordinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoordinatorPiecesTest {

    /**
     * Remembers the params passed to onAttachedToLayoutParams, so the first test can prove the
     * params attached themselves to the behavior they created; it is public and static with a
     * (Context, AttributeSet) constructor so it can be created from the class name in
     * layout_behavior.
     */
    public static final class RecordingBehavior extends Behavior {
        public LayoutParams attachedTo;

        public RecordingBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onAttachedToLayoutParams(LayoutParams params) {
            attachedTo = params;
        }
    }

    @Test
    public void layoutParamsReadAttributesAndCreateTheBehavior() {
        Context context = RuntimeEnvironment.getApplication();
        // Values are the strings a layout file would hold: "3" for the keyline, gravity names that
        // must map to Gravity.BOTTOM and Gravity.TOP, and the behavior's fully qualified class
        // name.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "10px")
                .addAttribute(android.R.attr.layout_height, "20px")
                .addAttribute(R.attr.layout_keyline, "3")
                .addAttribute(R.attr.layout_anchorGravity, "bottom")
                .addAttribute(R.attr.layout_insetEdge, "top")
                .addAttribute(R.attr.layout_behavior, RecordingBehavior.class.getName())
                .build();
        LayoutParams params = new LayoutParams(context, attrs);
        assertEquals(3, params.keyline);
        assertEquals(Gravity.BOTTOM, params.anchorGravity);
        assertEquals(Gravity.TOP, params.insetEdge);
        assertTrue(params.hasBehavior);
        // The behavior must have been handed the very params object that created it, not some
        // other instance.
        assertSame(params, ((RecordingBehavior) params.behavior).attachedTo);
    }

    @Test
    public void savedStateSurvivesAParcel() {
        // The parcel is written in the order createFromParcel must read it: a null parcelable, a
        // count of 1, the key array {7}, then one Bundle. setDataPosition(0) rewinds the parcel
        // before it is read.
        Parcel in = Parcel.obtain();
        in.writeParcelable(null, 0);
        in.writeInt(1);
        in.writeIntArray(new int[] {7});
        Bundle state = new Bundle();
        state.putString("k", "v");
        in.writeParcelableArray(new Bundle[] {state}, 0);
        in.setDataPosition(0);
        SavedState first = SavedState.CREATOR.createFromParcel(in);

        // Writing the state out and reading it back checks that writeToParcel mirrors
        // createFromParcel: key 7 must still map to the bundle holding k=v.
        Parcel out = Parcel.obtain();
        first.writeToParcel(out, 0);
        out.setDataPosition(0);
        SparseArray states = SavedState.CREATOR.createFromParcel(out).sparseStates;
        assertEquals(1, states.size());
        assertEquals("v", ((Bundle) states.get(7)).getString("k"));
    }

    private static PrefetchTask task(boolean immediate, int velocity, int distance, Object view) {
        PrefetchTask t = new PrefetchTask();
        t.immediate = immediate;
        t.viewVelocity = velocity;
        t.distanceToItem = distance;
        t.view = view;
        return t;
    }

    @Test
    public void comparatorOrdersByMode() {
        Context context = RuntimeEnvironment.getApplication();
        View low = new View(context);
        View high = new View(context);
        high.setElevation(5f);
        low.setTop(3);
        high.setTop(9);
        List<View> views = new ArrayList<>(Arrays.asList(low, high));
        // Mode 0 must put high first and mode 3 must put low first; the two views differ both in
        // elevation (5 against 0) and in top (9 against 3).
        Collections.sort(views, new ViewComparator(0));
        assertSame(high, views.get(0));
        Collections.sort(views, new ViewComparator(3));
        assertSame(low, views.get(0));

        PrefetchTask noView = task(true, 9, 0, null);
        PrefetchTask late = task(false, 9, 0, "v");
        PrefetchTask fast = task(true, 9, 5, "v");
        PrefetchTask near = task(true, 9, 1, "v");
        PrefetchTask slow = task(true, 1, 0, "v");
        List<PrefetchTask> tasks = new ArrayList<>(Arrays.asList(noView, late, slow, fast, near));
        // The expected order shows the keys in turn: a task with a view comes before one without,
        // immediate before not, larger velocity before smaller (slow comes after fast despite its
        // distance of 0), then smaller distance first (near at 1 before fast at 5).
        Collections.sort(tasks, new ViewComparator(1));
        assertEquals(Arrays.asList(near, fast, slow, late, noView), tasks);

        PagerItem second = new PagerItem();
        second.position = 2;
        PagerItem first = new PagerItem();
        first.position = 1;
        List<PagerItem> items = new ArrayList<>(Arrays.asList(second, first));
        // Mode 2 orders pager items by ascending position, so position 1 comes first.
        Collections.sort(items, new ViewComparator(2));
        assertSame(first, items.get(0));

        List<Object> constructors = new ArrayList<>(Arrays.asList(String.class.getConstructors()));
        // Mode 9 must leave parameter counts non-increasing from first to last; the assertion
        // checks only the two ends.
        Collections.sort(constructors, new ViewComparator(9));
        assertTrue(((java.lang.reflect.Constructor) constructors.get(0)).getParameterCount()
                >= ((java.lang.reflect.Constructor) constructors.get(constructors.size() - 1)).getParameterCount());
    }
}
