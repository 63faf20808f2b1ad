/*
 * Moves a canvasCircleStatistics angle linearly from the value read when this animation was built
 * to the target, setting it and invalidating the circle on each frame. For example, start 90,
 * target 270 and interpolatedTime 0.25 give 135.
 */
package app.chart;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.galviro.combapu.animations.canvasCircleStatistics;

public final class CircleAngleAnimation extends Animation {

    public final float startAngle;
    public final float endAngle;
    public final canvasCircleStatistics circle;

    public CircleAngleAnimation(canvasCircleStatistics circle, int angle) {
        super();
        this.startAngle = circle.getAngle();
        this.endAngle = angle;
        this.circle = circle;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        float newAngle = startAngle + (endAngle - startAngle) * interpolatedTime;
        this.circle.setAngle(newAngle);
        this.circle.invalidate();
    }
}
