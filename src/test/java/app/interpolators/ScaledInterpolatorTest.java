/*
 * Checks that calculateScaleY maps progress linearly onto 0.4 to 1: 0 gives 0.4, 0.5 gives 0.7 and
 * 1 gives 1, with 9 as the second argument every time.
 */
package app.interpolators;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScaledInterpolatorTest {

    @Test
    public void mapsProgressOntoPointFourToOne() {
        ScaledInterpolator interpolator = new ScaledInterpolator();
        assertEquals(0.4f, interpolator.calculateScaleY(0f, 9f), 1e-6f);
        assertEquals(0.7f, interpolator.calculateScaleY(0.5f, 9f), 1e-6f);
        assertEquals(1f, interpolator.calculateScaleY(1f, 9f), 1e-6f);
    }
}
