package androidx.viewpager.widget;

/**
 * A pager item; b is its position.
 */
public final class c_2 {
    public int b;
}
