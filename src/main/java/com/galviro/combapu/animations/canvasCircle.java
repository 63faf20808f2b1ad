/*
 * Draws a single-colour progress ring: a filled disc, a full track circle, and an arc of angle
 * degrees running clockwise from the top. Sizes are in dp and scaled by screen density. updateArc
 * must run before the first draw, because arcBounds and fillBounds are only created there and
 * onDraw passes them to drawArc.
 */
package com.galviro.combapu.animations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galviro.combapu.R;

public class canvasCircle extends View {

    public final Paint progressPaint;
    public RectF arcBounds;

    public final Paint fillPaint;

    public RectF fillBounds;

    public final Paint trackPaint;

    public final Paint outerPaint;
    public float angle;
    public float radius;
    public final float inset;

    public final float density;

    public canvasCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        context.getResources().getColor(R.color.colorCircleTurquoise);
        context.getResources().getColor(R.color.colorPrimary);
        float trackStroke = 4.1f;

        density = getResources().getDisplayMetrics().density;
        trackStroke *= density;
        inset = 4.5f * density;

        float outerStroke = density * 4.7f;
        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(outerStroke);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        // The progress stroke is as wide as the inset, so half of it lies outside the bounds but
        // still inside the inset margin.
        progressPaint.setStrokeWidth(inset);
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackStroke);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        angle = 0;
    }

    public final void updateArc(int radius, float angle, int color) {
        this.angle = angle;
        // Converts dp to pixels, and the result is used as the box's outer extent. For example,
        // radius 100 at density 2 gives 200px with a 9px inset, so the bounds span 9 to 191.
        this.radius = radius * density;
        fillPaint.setColor(color);
        trackPaint.setColor(color);
        progressPaint.setColor(color);
        outerPaint.setColor(color);
        arcBounds = new RectF(inset, inset, this.radius - inset, this.radius - inset);
        fillBounds = new RectF(inset, inset, this.radius - inset, this.radius - inset);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw order sets the layering: the disc goes first, the grey-free track over it, and the
        // progress arc on top.
        canvas.drawArc(fillBounds, 0, 360, false, fillPaint);
        canvas.drawArc(arcBounds, 0, 360, false, trackPaint);
        // progress arc starts at the top of the circle
        canvas.drawArc(arcBounds, 270, angle, false, progressPaint);
        float drawn = getAngle();
    }

    public float getAngle() {
        return angle;
    }
}
