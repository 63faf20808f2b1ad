/*
 * Draws a fixed-size statistics ring: a white filled disc, a grey full track, and a yellow arc of
 * angle degrees running clockwise from the top. Before setAngle is called, the bounds are empty
 * rectangles, so onDraw draws nothing rather than receiving null. setAngle sets the sweep,
 * computes the pixel size from sizeFactor and applies the track and arc colours.
 */
package com.galviro.combapu.animations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galviro.combapu.R;

public class canvasCircleStatistics extends View {

    public final int sizeFactor;
    public final Paint progressPaint;
    public final int yellowColor;
    public final int greyColor;
    public RectF arcBounds;

    public final Paint fillPaint;

    public RectF fillBounds;

    public final Paint trackPaint;

    public final Paint outerPaint;
    public float angle;
    public float radius;
    public final float inset;

    public final float density;

    public canvasCircleStatistics(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Box size in dp. At density 3 this gives 330px, and with the 25.5px inset the bounds span
        // 25.5 to 304.5.
        sizeFactor = 110;
        density = getResources().getDisplayMetrics().density;
        yellowColor = context.getResources().getColor(R.color.yellow);
        greyColor = context.getResources().getColor(R.color.semilightgrey);
        int fillColor = context.getResources().getColor(R.color.white);
        float trackStroke = 8.1f;
        trackStroke *= density;
        inset = 8.5f * density;

        float outerStroke = density * 8.7f;
        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(outerStroke);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        // The progress stroke equals the inset, so the half of the stroke outside the bounds still
        // stays within the view.
        progressPaint.setStrokeWidth(inset);
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackStroke);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        angle = 0;
        // Zero-size bounds make drawing before setAngle a harmless no-op.
        arcBounds = new RectF(0, 0, 0, 0);
        fillBounds = new RectF(0, 0, 0, 0);
    }

    /**
     * The angle is a sweep in degrees. 360 closes the ring, and 90 reaches the three o'clock
     * position.
     */
    public void setAngle(float angle) {
        this.angle = angle;
        this.radius = sizeFactor * density;
        trackPaint.setColor(greyColor);
        progressPaint.setColor(yellowColor);
        outerPaint.setColor(yellowColor);
        arcBounds = new RectF(inset, inset, this.radius - inset, this.radius - inset);
        fillBounds = new RectF(inset, inset, this.radius - inset, this.radius - inset);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(fillBounds, 0, 360, false, fillPaint);
        canvas.drawArc(arcBounds, 0, 360, false, trackPaint);
        // progress arc starts at the top of the circle
        canvas.drawArc(arcBounds, 270, angle, false, progressPaint);
    }

    public float getAngle() {
        return angle;
    }
}
