/*
 * Holds the chart configuration screen's root and its seven buttons so the fragment can attach
 * listeners to them.
 */
package app.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_chart_configuration; the arguments follow the ids in alphabetical order.
 */
public final class ChartConfigurationBinding {
    public final ConstraintLayout root;
    public final Button buttonDayview;
    public final Button buttonFromDate;
    public final Button buttonMonthview;
    public final Button buttonUntilToday;
    public final Button buttonWeekview;
    public final Button buttonYearview;
    public final Button finishbutton;

    /**
     * The arguments are positional and most of them are Buttons, so swapping two still compiles
     * but binds the wrong view. Keep the alphabetical id order when adding a view.
     */
    public ChartConfigurationBinding(ConstraintLayout root, Button buttonDayview, Button buttonFromDate, Button buttonMonthview, Button buttonUntilToday, Button buttonWeekview, Button buttonYearview, ConstraintLayout layout, Button finishbutton, TextView header, ImageView imageBreak) {
        this.root = root;
        this.buttonDayview = buttonDayview;
        this.buttonFromDate = buttonFromDate;
        this.buttonMonthview = buttonMonthview;
        this.buttonUntilToday = buttonUntilToday;
        this.buttonWeekview = buttonWeekview;
        this.buttonYearview = buttonYearview;
        this.finishbutton = finishbutton;
    }
}
