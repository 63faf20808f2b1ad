/*
 * Checks that ElevationOverlayConfig reads its values from the theme of the context it is built
 * with. The light Material theme leaves the overlay disabled, with a white surface colour, an
 * accent colour of 0 and the display's density, while the dark Material theme turns it on.
 */
package elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayConfigTest {

    @Test
    public void readsTheThemeOnce() {
        Context light = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        ElevationOverlayConfig config = new ElevationOverlayConfig(light);
        assertFalse(config.enabled);
        assertEquals(Color.WHITE, config.surfaceColor);
        assertEquals(0, config.accentColor);
        // The density is compared with zero tolerance, so the config must copy the display
        // metrics' value unchanged.
        assertEquals(light.getResources().getDisplayMetrics().density, config.density, 0f);

        Context dark = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents);
        assertTrue(new ElevationOverlayConfig(dark).enabled);
    }
}
