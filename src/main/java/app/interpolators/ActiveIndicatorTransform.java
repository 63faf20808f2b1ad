/*
 * Returns a vertical scale of 1 whatever the progress or target value.
 */
package app.interpolators;

/**
 * Scale of an active indicator at a given progress; the base keeps it at 1.
 */
public class ActiveIndicatorTransform {
    public float calculateScaleY(float progress, float targetValue) {
        return 1.0f;
    }
}
