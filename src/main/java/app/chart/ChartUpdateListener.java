/*
 * Writes each animation frame of one bar into that bar's shared Object[] entry and asks the chart
 * to redraw. The count shown is derived back from the animated height as (height / (int)(110 *
 * density)) * scale; with density 2, scale 40 and height 110 it is 110 / 220 * 40 = 20.
 */
package app.chart;

import android.animation.ValueAnimator;

public final class ChartUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BarChartView chart;
    public final Object[] entry;
    public final float scale;

    public ChartUpdateListener(BarChartView chart, Object[] entry, float scale) {
        this.chart = chart;
        this.entry = entry;
        this.scale = scale;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        BarChartView barChart = this.chart;
        barChart.showValues = true;
        
        Object value = animator.getAnimatedValue();
        Float animatedValue = (Float) value;
        
        float scaledHeight = (animatedValue / ((int)(barChart.density * 110))) * scale;
        
        this.entry[0] = scaledHeight;
        // Index 2 gets the raw animated height, which onDraw uses as the filled bar's height.
        this.entry[2] = ((Float)animator.getAnimatedValue()).floatValue();
        // Each frame updates the same entry, so it is listed once, at its first update.
        if (!barChart.animatedValues.contains(entry)) {
            barChart.animatedValues.add(entry);
        }
        barChart.invalidate();
    }
}
