/*
 * Checks that ShadowRenderer keeps the given colour's RGB at alpha 68, 20 and 0 for its start,
 * middle and end colours, starting from black. It also checks that its paints use the start colour
 * and fill style.
 */
package shadow;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {

    @Test
    public void shadowColourAtThreeAlphaLevels() {
        ShadowRenderer renderer = new ShadowRenderer();
        assertEquals(Color.argb(68, 0, 0, 0), renderer.startColor);
        renderer.setShadowColor(Color.RED);
        assertEquals(Color.argb(68, 255, 0, 0), renderer.startColor);
        assertEquals(Color.argb(20, 255, 0, 0), renderer.midColor);
        assertEquals(Color.argb(0, 255, 0, 0), renderer.endColor);
        assertEquals(renderer.startColor, renderer.shadowPaint.getColor());
        assertEquals(Paint.Style.FILL, renderer.edgeShadowPaint.getStyle());
    }
}
