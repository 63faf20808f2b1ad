package app.interpolators;

public final class ScaledInterpolator extends l5.f_2 {
    @Override
    public final float f(float f, float f2) {
        // Linear map of 0..1 onto 0.4..1, e.g. 0.5 gives 0.7.
        return (f * 0.6f) + 0.4f;
    }
}
