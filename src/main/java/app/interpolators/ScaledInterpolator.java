/*
 * Scales Y linearly from 0.4 at progress 0 to 1.0 at progress 1.
 */
package app.interpolators;

public final class ScaledInterpolator extends ActiveIndicatorTransform {
    @Override
    public final float calculateScaleY(float progress, float targetValue) {
        return (progress * 0.6f) + 0.4f;
    }
}
