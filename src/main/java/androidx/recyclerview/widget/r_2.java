package androidx.recyclerview.widget;

/**
 * A prefetch task: a = immediate, b = view velocity, c = distance to the item, d = the view.
 */
public final class r_2 {
    public boolean a;
    public int b;
    public int c;
    public Object d;
}
