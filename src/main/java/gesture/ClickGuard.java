/*
 * Gives a touch listener a place to record the last release time and a double-release flag, and
 * each subclass decides what reset clears.
 */
package gesture;

/**
 * A target of NavigationTouchListener's default mode: the time of the last release and whether the
 * last two releases came within 300 ms; reset() is the owner's action on each release.
 */
public abstract class ClickGuard {
    public long lastClickTime;
    public boolean clickable;

    public abstract void reset();
}
