/*
 * Draws a fixed row of seven bars with rounded tops, each with a colored strip and a text label
 * under it. Once animation has begun, it also draws a filled bar and its rounded number over each
 * background bar. animateBar starts one ValueAnimator per bar, and its ChartUpdateListener writes
 * the current count and height into that bar's Object[] entry, adds the entry to animatedValues on
 * the first frame, and invalidates the view. onDraw recomputes every size from the display density
 * on each pass and reads entry i for bar i, so it needs seven entries once showValues is set.
 */
package app.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;

public final class BarChartView extends View {

    public static final int ZERO_INDEX = 0;

    // Declare variables for measurements
    public float density;
    /**
     * Pixel sizes recomputed from density at the start of every onDraw, so any value written to
     * them from outside is replaced on the next draw.
     */
    public int labelGap;
    public int highlightGap;
    public int topPadding;
    public int labelOffset;
    public int highlightHeight;
    public int barGap;
    public int barWidth;
    public int barCount;
    public int maxBarHeight;

    // Paints and other color/style definitions
    public final Paint backgroundPaint;
    public final Paint valuePaint;
    public final Paint labelPaint;
    public final Paint valueLabelPaint;
    public final Paint highlightPaint;

    // Path for drawing
    public Path path;
    /**
     * Coordinates of the bar, strip and texts being drawn; onDraw reassigns them for each bar in
     * turn.
     */
    public float barLeft;
    public float barTop;
    public float barRight;
    public float barBottom;
    public float labelX;
    public float labelY;
    public float highlightLeft;
    public float highlightTop;
    public float highlightRight;
    public float highlightBottom;
    public float valueLeft;
    public float valueTop;
    public float valueRight;
    public float valueBottom;
    public float valueLabelX;
    public float valueLabelY;

    // Other drawing variables
    public final float[] cornerRadii;
    /**
     * Set to true by ChartUpdateListener on every animation frame; until the first frame, onDraw
     * draws only backgrounds, strips and labels.
     */
    public boolean showValues;
    /**
     * Each entry holds {displayed count, highest count, height in pixels}, and onDraw reads index
     * i for bar i.
     */
    public final ArrayList<Object[]> animatedValues = new ArrayList<>();
    /**
     * onDraw reads indexes 0 to 6, so the array needs at least seven labels.
     */
    public final String[] labels;
    public ValueAnimator animator;

    /**
     * Text sizes set here are raw pixels and are not scaled by density, unlike the bar sizes
     * computed in onDraw.
     */
    public BarChartView(Context context, String[] labels) {
        super(context, null);
        new ArrayList<>();
        new ArrayList<>();
        
        this.labels = labels;
        this.backgroundPaint = new Paint();
        this.valuePaint = new Paint();
        this.labelPaint = new Paint();
        this.valueLabelPaint = new Paint();
        this.highlightPaint = new Paint();
        Paint strokePaint = new Paint();
        Paint fillPaintRed = new Paint();
        Paint secondFillPaintRed = new Paint();
        Paint fillPaintGreen = new Paint();

        // Set default paint colors and styles
        this.backgroundPaint.setColor(Color.parseColor("#FFF1F1F1"));
        this.valuePaint.setColor(Color.parseColor("#628986"));
        
        // Text paint setup
        this.labelPaint.setColor(Color.parseColor("#717171"));
        this.labelPaint.setTextSize(30);

        this.valueLabelPaint.setColor(Color.GRAY);
        this.valueLabelPaint.setTextSize(30);

        // Highlight paint
        this.highlightPaint.setColor(Color.parseColor("#628986"));
        this.highlightPaint.setStyle(Paint.Style.FILL);

        // Setup other paints (not used in onDraw)
        strokePaint.setColor(Color.parseColor("#EAD89D")); 
        strokePaint.setStrokeWidth(10f);
        strokePaint.setAntiAlias(true); 
        strokePaint.setStyle(Paint.Style.STROKE); 
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        fillPaintRed.setStyle(Paint.Style.FILL);
        fillPaintRed.setColor(Color.RED);
        secondFillPaintRed.setStyle(Paint.Style.FILL);
        secondFillPaintRed.setColor(Color.RED);
        fillPaintGreen.setStyle(Paint.Style.FILL);
        fillPaintGreen.setColor(Color.GREEN);

        // Create a Paint for blue-colored text
        Paint blueTextPaint = new Paint();
        blueTextPaint.setColor(Color.BLUE);
        blueTextPaint.setTextSize(9);

        // Corner radii for bars
        this.cornerRadii = new float[]{15.0f, 15.0f, 15.0f, 15.0f, 0.0f, 0.0f, 0.0f, 0.0f};
    }

    /**
     * Grows one bar, {count, highest count, height in pixels}, from 0 to its height, so that the
     * number shown ends at the count. start() updates the bar once right away, which adds it to
     * animatedValues, so the bars are drawn in the order they are animated.
     */
    public final void animateBar(Object[] bar) {
        // Stored before start() because ChartUpdateListener divides by (int)(110 * density) on
        // every frame, including the first one.
        this.density = getResources().getDisplayMetrics().density;
        float highest = (Float) bar[1];
        // Without any count the height is 0 / 0, so the bar then stays at 0.
        this.animator = ValueAnimator.ofFloat(0f, highest > 0 ? (Float) bar[2] : 0f);
        this.animator.addUpdateListener(new ChartUpdateListener(this, bar, highest));
        this.animator.setDuration(1500L);
        this.animator.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Sizes are dp values scaled by density; with density 2 they are topPadding 30,
        // maxBarHeight 220, highlightGap and highlightHeight 6, barGap 30 and barWidth 50.
        this.density = getResources().getDisplayMetrics().density;
        Paint.FontMetrics metrics = this.labelPaint.getFontMetrics();
        
        // Calculate dimensions based on density
        this.topPadding = (int)(15 * density);
        this.maxBarHeight = (int)(110 * density);
        
        this.highlightGap = (int)(3 * density);
        this.highlightHeight = this.highlightGap;

        this.labelGap = topPadding;
        int labelOffsetGap = Math.round(metrics.descent - metrics.ascent);

        this.labelOffset = (int)(4 * density);
        this.barGap = (int)(15 * density);

        this.barWidth = (int)(25 * density);
        this.barCount = 7;

        // Draw the bars
        for (int i = 0; i < this.barCount; i++) {
            // Bar i starts at i * (barWidth + barGap) and is barWidth wide; with density 2, bar 1
            // spans x 80 to 130 and y 30 to 250.
            this.barLeft = (barWidth + barGap) * i;
            this.barTop = topPadding;
            this.barRight = (i + 1) * barWidth + i * barGap;
            this.barBottom = barTop + maxBarHeight;
            this.path = new Path();
            RectF rect = new RectF(barLeft, barTop, barRight, barBottom);
            // cornerRadii rounds only the top-left and top-right corners by 15 px, so the bottom
            // edge stays square above the strip.
            this.path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
            canvas.drawPath(path, backgroundPaint);
            this.highlightLeft = (barWidth + barGap) * i;
            this.highlightTop = barBottom + (float)this.highlightGap;
            // Every strip but the last reaches the next bar's left edge, so the strips join into
            // one line across the gaps, while the last stops at its bar's right edge; with density
            // 2, strip 1 spans 80 to 160 and strip 6 spans 480 to 530.
            this.highlightRight = (i < barCount - 1) ? ((i + 1) * barWidth + (i + 1) * barGap) : (i * barGap + (i + 1) * barWidth);
            this.highlightBottom = highlightTop + (float)this.highlightHeight;
            RectF highlightRect = new RectF(highlightLeft, highlightTop, highlightRight, highlightBottom);
            canvas.drawRect(highlightRect, highlightPaint);
            // The label is centered under the bar, with labelY as its text baseline, labelGap
            // below the strip.
            this.labelX = (barWidth + barGap) * i + barWidth / 2;
            this.labelY = highlightBottom + (float)this.labelGap;
            this.labelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(labels[i], labelX, labelY, labelPaint); 

            if (this.showValues) {
                // Index 0 is the count to show and index 2 the current height, both Floats written
                // by ChartUpdateListener.
                float value = (float)(this.animatedValues.get(i)[0]);
                float barHeight = (float)(this.animatedValues.get(i)[2]);

                // Draw the bars with animated values
                this.valueLeft = (barWidth + barGap) * i;
                // The filled bar grows upward: its bottom stays at the background bar's bottom and
                // its top rises by barHeight, so a height of maxBarHeight fills the whole
                // background bar.
                this.valueTop = topPadding + maxBarHeight - barHeight;
                this.valueRight = (i + 1) * barWidth + i * barGap;
                this.valueBottom = topPadding + maxBarHeight;
                this.path = new Path();
                RectF valueRectF = new RectF(valueLeft, valueTop, valueRight, valueBottom);
                this.path.addRoundRect(valueRectF, cornerRadii, Path.Direction.CW);
                canvas.drawPath(path, valuePaint);
                
                // Draw value labels
                String valueText = String.valueOf(Math.round(value));
                // The number is centered labelOffset above the filled bar's top and rises with it;
                // Math.round shows 19.6 as 20.
                this.valueLabelX = (barWidth + barGap) * i + barWidth / 2;
                this.valueLabelY = topPadding + maxBarHeight - barHeight - (float)this.labelOffset;
                this.valueLabelPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(valueText, valueLabelX, valueLabelY, valueLabelPaint); 
            }
        }
    }
}
