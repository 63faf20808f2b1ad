/*
 * Exercises UiHelpers under Robolectric, so views, bundles, resources and navigation graphs are
 * real Android objects. It covers checking UTF-8 byte ranges, building a SavedStateHandle from
 * restored or default state, and following nested graphs to their leaf start destination. It also
 * covers writing a view's frame and visibility reflectively, registering JSON encoders, strict
 * point-in-view hit testing, and index-to-color and room-to-icon lookups. Each test stands alone.
 * The two that need an instance pass null to the UiHelpers constructor, so the methods they call
 * work without it.
 */
package app.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;

import com.galviro.combapu.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import jsonencoding.JsonEncoderSetup;
import transport.LogEntry;
import transport.LogEntryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    /**
     * Narrowing casts turn values 0x80 to 0xFF into negative bytes, as they appear in a real
     * stream, before the whole array is validated.
     */
    private static boolean utf8(int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) bytes[i];
        }
        return UiHelpers.isValidUtf8(b, 0, b.length);
    }

    @Test
    public void utf8Check() {
        // The text mixes ASCII with two-, three- and four-byte characters, so every sequence
        // length passes through one buffer.
        byte[] text = "aé€😀".getBytes(StandardCharsets.UTF_8);
        assertTrue(UiHelpers.isValidUtf8(text, 0, text.length));
        // A zero-length range counts as valid.
        assertTrue(UiHelpers.isValidUtf8(text, 0, 0));
        assertFalse(utf8(0xC0, 0x80));             // overlong two-byte form
        assertFalse(utf8(0x80));                   // stray continuation byte
        assertFalse(utf8(0xE0, 0x80, 0x80));       // overlong three-byte form
        assertFalse(utf8(0xED, 0xA0, 0x80));       // surrogate code point
        assertFalse(utf8(0xF4, 0x90, 0x80, 0x80)); // past the last code point
        assertFalse(utf8(0xE2, 0x82));             // cut short
        // Dropping the last byte cuts the four-byte emoji in half, so validity depends on where
        // the range ends and not only on the bytes.
        assertFalse(UiHelpers.isValidUtf8(text, 0, text.length - 1));
    }

    @Test
    public void savedStateHandleFromDefaultsOrRestoredState() {
        Bundle defaults = new Bundle();
        defaults.putInt("a", 1);
        // With no restored state, the handle is seeded from the defaults bundle.
        assertEquals(Integer.valueOf(1), UiHelpers.createHandle(null, defaults).get("a"));

        // Restored state is two parallel lists under "keys" and "values", where entry i of one
        // pairs with entry i of the other.
        Bundle restored = new Bundle();
        restored.putParcelableArrayList("keys", new ArrayList(Arrays.asList("k")));
        restored.putParcelableArrayList("values", new ArrayList(Arrays.asList("v")));
        SavedStateHandle handle = UiHelpers.createHandle(restored, defaults);
        assertEquals("v", handle.get("k"));
        // Once restored state is present, the defaults are ignored entirely, so "a" is absent.
        assertFalse(handle.contains("a"));

        // One key against zero values breaks the pairing and must raise IllegalStateException;
        // passing null defaults shows the check does not depend on them.
        restored.putParcelableArrayList("values", new ArrayList());
        try {
            UiHelpers.createHandle(restored, null);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void startDestinationFollowsNestedGraphs() {
        // Both graphs share one navigator. The outer start is the inner graph (id 2), whose start
        // is the leaf (id 3), so the lookup has to descend through graph starts until it reaches a
        // plain destination.
        NavGraphNavigator navigator = new NavGraphNavigator(new NavigatorProvider());
        NavGraph outer = new NavGraph(navigator);
        NavGraph inner = new NavGraph(navigator);
        inner.setId(2);
        NavDestination leaf = new NavDestination("test");
        leaf.setId(3);
        inner.addDestination(leaf);
        inner.setStartDestination(3);
        outer.addDestination(inner);
        outer.setStartDestination(2);
        assertSame(leaf, UiHelpers.findStartDestination(outer));
    }

    @Test
    public void reflectiveFrameAndVisibilityFlags() {
        View view = new View(RuntimeEnvironment.getApplication());
        UiHelpers helpers = new UiHelpers(null);
        // The frame is left 1, top 2, right 30, bottom 40, so width is 30 − 1 = 29 and height is
        // 40 − 2 = 38, with no layout pass run.
        helpers.setFrameReflective(view, 1, 2, 30, 40);
        assertEquals(29, view.getWidth());
        assertEquals(38, view.getHeight());
        helpers.setViewFlagsReflective(view, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Switching back to VISIBLE, which is 0, shows that the INVISIBLE bits are cleared and not
        // just added.
        helpers.setViewFlagsReflective(view, View.VISIBLE);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void encodersRegisteredForInterfaceAndDataClass() {
        JsonEncoderSetup setup = new JsonEncoderSetup();
        UiHelpers.encoderConfigurator.registerEncoders(setup);
        assertEquals(12, setup.encoders.size());
        // The LogEntry and LogEntryData keys must map to the very same encoder object.
        assertSame(setup.encoders.get(LogEntry.class), setup.encoders.get(LogEntryData.class));
    }

    @Test
    public void touchCountsOnlyPointsStrictlyInsideTheView() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 10, 10);
        // The view spans 0 to 10 on both axes, and (5, 5) lies well inside.
        assertTrue(UiHelpers.isPointInsideView(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        // x = 0 lies on the left edge and, on the next line, y = 10 on the bottom edge; both count
        // as outside, so only points strictly inside hit.
        assertFalse(UiHelpers.isPointInsideView(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5, 0)));
        assertFalse(UiHelpers.isPointInsideView(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 10, 0)));
    }

    @Test
    public void colorsAndRoomIcons() {
        Context context = RuntimeEnvironment.getApplication();
        // Index 5 gives red and 8 gives green, while −1 gives 0 rather than throwing.
        assertEquals(context.getResources().getColor(R.color.red), UiHelpers.colorForIndex(context, 5));
        assertEquals(context.getResources().getColor(R.color.green), UiHelpers.colorForIndex(context, 8));
        assertEquals(0, UiHelpers.colorForIndex(context, -1));
        UiHelpers helpers = new UiHelpers(null);
        // The kitchen name is read from the string resource, so the lookup sees the same text as
        // the app. The kitchen list holds ic_oven but not ic_car, while "Attic" gets a list that
        // does include ic_car.
        assertTrue(Arrays.asList(helpers.roomIconsFor(context, context.getString(R.string.room_kitchen))).contains("ic_oven"));
        assertFalse(Arrays.asList(helpers.roomIconsFor(context, context.getString(R.string.room_kitchen))).contains("ic_car"));
        assertTrue(Arrays.asList(helpers.roomIconsFor(context, "Attic")).contains("ic_car"));
    }
}
