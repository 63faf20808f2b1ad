/*
 * Animates a canvasCircle's angle linearly, from the angle read when this animation was built to
 * the target. On every frame it also sets the circle's radius, paint colors and drawing bounds,
 * then invalidates it. The ring color goes to trackPaint and outerPaint, and the fill color to
 * progressPaint.
 */
package app.chart;

import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.galviro.combapu.animations.canvasCircle;

public final class CircleStyleAnimation extends Animation {

    public final float startAngle;
    public final float endAngle;
    public final canvasCircle circle;
    public final int radiusScale;
    public final int fillColor;
    public final int ringColor;

    public CircleStyleAnimation(canvasCircle circle, int angle, int fillColor, int ringColor, int radiusScale) {
        super();
        this.startAngle = circle.getAngle();
        this.endAngle = angle;
        this.circle = circle;
        this.fillColor = fillColor;
        this.ringColor = ringColor;
        this.radiusScale = radiusScale;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        float newAngle = startAngle + (endAngle - startAngle) * interpolatedTime;
        
        circle.angle = newAngle;
        // The radius is radiusScale in dp; with density 3 and radiusScale 100 it is 300 px.
        circle.radius = circle.density * (float) radiusScale;
        
        Paint trackPaint = circle.trackPaint;
        trackPaint.setColor(ringColor);
        circle.progressPaint.setColor(fillColor);
        circle.outerPaint.setColor(ringColor);

        // Both rects are the same square, from inset to radius minus inset on each axis; with
        // radius 300 and inset 20 it spans 20 to 280.
        float innerBoundary = circle.inset;
        float outerBoundary = circle.radius - innerBoundary;
        circle.arcBounds = new RectF(innerBoundary, innerBoundary, outerBoundary, outerBoundary);
        
        circle.fillBounds = new RectF(innerBoundary, innerBoundary, circle.radius - innerBoundary, circle.radius - innerBoundary);
        circle.invalidate();
    }
}
