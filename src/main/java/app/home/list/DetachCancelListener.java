/*
 * Cancels a row's running circle animation when the row's view is detached from the window.
 * HorizontalItemHolder registers it on its root layout, and the animation field stays null until
 * the first click.
 */
package app.home.list;

import android.view.View;
import android.view.animation.Animation;

public final class DetachCancelListener implements View.OnAttachStateChangeListener {

    public final HorizontalItemHolder holder;

    public DetachCancelListener(HorizontalItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Animation animation = holder.animation;
        if (animation != null) {
            animation.cancel();
        }
    }
}
