package l5;

/**
 * Scale of an active indicator at a given progress; the base keeps it at 1.
 */
public class f_2 {
    public float f(float progress, float targetValue) {
        return 1.0f;
    }
}
