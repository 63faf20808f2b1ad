package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_chart_configuration; the arguments follow the ids in alphabetical order.
 */
public final class ChartConfigurationBinding {
    public final View root;
    public final View buttonDayview;
    public final View buttonFromDate;
    public final View buttonMonthview;
    public final View buttonUntilToday;
    public final View buttonWeekview;
    public final View buttonYearview;
    public final View finishbutton;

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
