/*
 * Wraps the views of fragment_statistics in final fields: inflate creates the layout, looks up
 * five views by id, and passes them with the root to the constructor. Slots with no lookup are
 * always null after inflate, so callers must check icon, titleText, divider, valueText, imageView,
 * scrollView, captionText and labelText before use.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galviro.combapu.R;
import com.galviro.combapu.animations.canvasCircleStatistics;

/**
 * Holds the views of the statistics screen.
 */
public final class StatisticsLayoutBinding {
    public final Button button;
    public final TextView captionText;
    public final View chart;
    public final View container;
    public final View divider;
    public final View footer;
    public final View icon;
    public final View imageView;
    public final TextView labelText;
    public final ConstraintLayout root;
    public final View scrollView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;


    /**
     * Stores each argument as given, without null checks.
     */
    public StatisticsLayoutBinding(ConstraintLayout constraintLayout, Button button, AppCompatImageView appCompatImageView, canvasCircleStatistics canvascirclestatistics, TextView textView, ConstraintLayout constraintLayout2, View view, TextView textView2, ImageView imageView, ScrollView scrollView, TextView textView3, View view2, TextView textView4, TextView textView5) {
        this.root = constraintLayout;
        this.button = button;
        this.icon = appCompatImageView;
        this.chart = canvascirclestatistics;
        this.titleText = textView;
        this.container = constraintLayout2;
        this.divider = view;
        this.valueText = textView2;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.subtitleText = textView3;
        this.footer = view2;
        this.captionText = textView4;
        this.labelText = textView5;
    }

    /**
     * Inflates fragment_statistics, which holds the views the statistics screen uses; the other
     * slots stay empty.
     */
    public static StatisticsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, inflate returns the parent, so the
        // root cast and the lookups then act on the parent.
        View view = inflater.inflate(R.layout.fragment_statistics, parent, attachToParent);
        // Each looked-up view is cast to its parameter type, so the ids must resolve to a Button,
        // a ConstraintLayout and a TextView, or a ClassCastException follows; a missing id gives
        // null.
        return new StatisticsLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.button), null,
                (canvasCircleStatistics) view.findViewById(R.id.circleAnimationStatistics), null, view.findViewById(R.id.container), null, null,
                null, null, view.findViewById(R.id.subtitleText), view.findViewById(R.id.footer), null, null);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
