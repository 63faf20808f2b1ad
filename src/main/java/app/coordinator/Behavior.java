/*
 * A base behaviour that does nothing itself; subclasses override its hooks.
 */
package app.coordinator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the behaviours a child names in its layout attributes; subclasses are created
 * reflectively with (context, attrs).
 */
public class Behavior {
    /**
     * Both arguments are ignored here; the signature matches the reflective creation that
     * subclasses go through.
     */
    public Behavior(Context context, AttributeSet attrs) {
    }

    /**
     * Called once the behaviour is attached to the child's layout params; nothing to do here.
     */
    public void onAttachedToLayoutParams(LayoutParams params) {
    }
}
