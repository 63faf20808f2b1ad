/*
 * Plain mutable record of a prefetch task's urgency, velocity, distance and view.
 */
package app.coordinator;

/**
 * A prefetch task of a RecyclerView, ordered by ViewComparator mode 1.
 */
public final class PrefetchTask {
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
    public Object view;
}
