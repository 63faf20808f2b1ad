package app.home.list;

import android.view.animation.Animation;

import com.galviro.combapu.animations.canvasCircle;

import model.RecordedEntry;

public final class CircleAnimationListener implements Animation.AnimationListener {
    public final HorizontalItemHolder holder;
    public final RecordedEntry item;
    public final int color;

    public CircleAnimationListener(HorizontalItemHolder holder,RecordedEntry item, int color) {
        this.holder = holder;
        this.item = item;
        this.color = color;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (item.getStatus() != null && item.getStatus().equals("todo")) {
            ((canvasCircle) holder.self.binding.chart).updateArc(holder.adapter.circleSize, 0, holder.greyColor);
        } else {
            ((canvasCircle) holder.self.binding.chart).updateArc(holder.adapter.circleSize, 360, color);
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }
}
