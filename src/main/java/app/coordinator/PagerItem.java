/*
 * Holds one pager item's position as a plain mutable field.
 */
package app.coordinator;

/**
 * A pager item, ordered by ViewComparator mode 2.
 */
public final class PagerItem {
    public int position;
}
