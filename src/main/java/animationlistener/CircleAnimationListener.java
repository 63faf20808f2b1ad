/*
 * Sets the statistics ring to its final angle once the animation ends, so the ring stays at the
 * percentage instead of wherever the animation left it. The start and repeat callbacks do nothing.
 */
package animationlistener;

import android.view.animation.Animation;

import com.galviro.combapu.animations.canvasCircleStatistics;
import com.galviro.combapu.ui.statistics.StatisticsFragment;

/**
 * Leaves the statistics ring at the angle of the cleanliness percentage when its animation ends.
 */
public final class CircleAnimationListener implements Animation.AnimationListener {
    public final StatisticsFragment fragment;

    public CircleAnimationListener(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        canvasCircleStatistics circle = (canvasCircleStatistics) fragment.binding.chart;
        // The float divisor keeps fractions of a degree. For example, 75 gives 75 * 360 / 100f =
        // 270 degrees, and 33 gives 118.8.
        circle.setAngle(fragment.cleanlinessPercent * 360 / 100f);
        // The new angle is drawn only after invalidate asks the ring to redraw.
        circle.invalidate();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
