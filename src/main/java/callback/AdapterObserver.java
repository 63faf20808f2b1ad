/*
 * Declares row-change callbacks with empty default bodies, so an implementer overrides only the
 * pair it uses and calls to the others do nothing.
 */
package callback;

/**
 * Row changes a list adapter handles: RoomSwipeCallback reports a dragged room (onItemMove) and a
 * swiped one (onItemDismiss); the task lists name the same calls onSectionRangeChanged and
 * onSectionChanged. Each adapter overrides the pair it uses.
 */
public interface AdapterObserver {
    default void onItemMove(int fromPosition, int toPosition) {
    }

    default void onItemDismiss(int position) {
    }

    default void onSectionRangeChanged(int fromPosition, int toPosition) {
    }

    default void onSectionChanged(int position) {
    }
}
