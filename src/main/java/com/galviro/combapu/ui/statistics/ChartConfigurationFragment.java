/*
 * Builds a settings screen for statistics charts that picks a grouping (day, week, month or year)
 * and a date range (until today, or from a chosen start date). onCreateView inflates the layout,
 * looks up each required view, reads both modes and the start date from the default shared
 * preferences, highlights the stored choices and routes touches on the six option buttons to
 * onTouch. onTouch acts when a touch is released inside a button. It restyles the old selection in
 * that button's group, stores the new mode in viewMode or rangeMode and highlights again. Picking
 * the from-date option also opens a calendar dialog seeded with startDate. onCreateView must run
 * first, because binding, preferences and touchHelper are only set there.
 */
package com.galviro.combapu.ui.statistics;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.ChartConfigurationBinding;
import app.duedate.CalendarDateChangeListener;
import app.duedate.RoomEditViewModel;
import app.home.list.FinishButtonTouchListener;
import listeners.NavigationTouchListener;
import app.touch.UiHelpers;

import com.galviro.combapu.R;

import androidx.lifecycle.ViewModelProvider;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.concurrent.atomic.AtomicLong;

import views.ViewFinder;

/**
 * Serves as the single touch listener for all six option buttons and tells them apart by view id
 * inside onTouch.
 */
public class ChartConfigurationFragment extends Fragment implements View.OnTouchListener {
    /**
     * Used as the fallback for both stored modes, so with no saved preferences day view and until
     * today start selected.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Stays null until onCreateView finishes its lookups, so the highlight methods and onTouch
     * depend on onCreateView having run.
     */
    public ChartConfigurationBinding binding;
    /**
     * Holds 0 for day, 1 for week, 2 for month and 3 for year, as mapped in onTouch; any other
     * value leaves no view-mode button highlighted.
     */
    public int viewMode;
    /**
     * Holds 0 for until today and 1 for from date; other values highlight nothing.
     */
    public int rangeMode;
    /**
     * Holds the start date in epoch milliseconds; it is seeded from preferences and falls back to
     * the current time.
     */
    public long startDate;
    public FragmentActivity activity;
    public SharedPreferences preferences;
    public UiHelpers touchHelper;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated with attachToRoot false because a fragment's view is attached by the fragment
        // manager, not by the inflater.
        View view = inflater.inflate(R.layout.fragment_chart_configuration, container, false);
        // look up all required views; the id of the first missing one is reported
        int id = R.id.button_dayview;
        // Before each lookup id is set to the view being looked up, so if a lookup returns null
        // the code falls out of the nesting with id naming the view that is missing.
        Button buttonDayview = (Button) ViewFinder.findChildViewById(view, R.id.button_dayview);
        if (buttonDayview != null) {
            id = R.id.button_from_date;
            Button buttonFromDate = (Button) ViewFinder.findChildViewById(view, R.id.button_from_date);
            if (buttonFromDate != null) {
                id = R.id.button_monthview;
                Button buttonMonthview = (Button) ViewFinder.findChildViewById(view, R.id.button_monthview);
                if (buttonMonthview != null) {
                    id = R.id.button_until_today;
                    Button buttonUntilToday = (Button) ViewFinder.findChildViewById(view, R.id.button_until_today);
                    if (buttonUntilToday != null) {
                        id = R.id.button_weekview;
                        Button buttonWeekview = (Button) ViewFinder.findChildViewById(view, R.id.button_weekview);
                        if (buttonWeekview != null) {
                            id = R.id.button_yearview;
                            Button buttonYearview = (Button) ViewFinder.findChildViewById(view, R.id.button_yearview);
                            if (buttonYearview != null) {
                                // The inflated root must be a ConstraintLayout or this cast throws
                                // ClassCastException; the same object fills both layout slots of
                                // the binding below.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                id = R.id.finishbutton;
                                Button finishbutton = (Button) ViewFinder.findChildViewById(view, R.id.finishbutton);
                                if (finishbutton != null) {
                                    id = R.id.header;
                                    TextView header = (TextView) ViewFinder.findChildViewById(view, R.id.header);
                                    if (header != null) {
                                        id = R.id.image_break;
                                        ImageView imageBreak = (ImageView) ViewFinder.findChildViewById(view, R.id.image_break);
                                        if (imageBreak != null) {
                                            binding = new ChartConfigurationBinding(rootLayout, buttonDayview,
                                                    buttonFromDate, buttonMonthview, buttonUntilToday, buttonWeekview,
                                                    buttonYearview, rootLayout, finishbutton, header, imageBreak);
                                            activity = this.getActivity();
                                            RoomEditViewModel viewModel = new ViewModelProvider(getActivity()).get(RoomEditViewModel.class);
                                            touchHelper = new UiHelpers(null);
                                            // Reads from the app-wide default preferences; this
                                            // class only reads the keys and writes none of them.
                                            preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                                            // get current date
                                            final long date = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                                            // get parameters from preference file or set default values
                                            viewMode = preferences.getInt("mode1", DEFAULT_MODE);
                                            rangeMode = preferences.getInt("mode2", DEFAULT_MODE);
                                            startDate = preferences.getLong("startDate", date);
                                            // highlight active button
                                            highlightViewModeButton();
                                            highlightRangeButton();
                                            // add touch listeners to all Buttons
                                            binding.buttonDayview.setOnTouchListener(this);
                                            binding.buttonWeekview.setOnTouchListener(this);
                                            binding.buttonMonthview.setOnTouchListener(this);
                                            binding.buttonYearview.setOnTouchListener(this);
                                            binding.buttonUntilToday.setOnTouchListener(this);
                                            binding.buttonFromDate.setOnTouchListener(this);
                                            // The finish button gets its own listener, so onTouch
                                            // never sees its id.
                                            binding.finishbutton.setOnTouchListener(new NavigationTouchListener(6, this));
                                            return binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Highlight active button for the date span (day/week/month/year view)
     */
    public final void highlightViewModeButton() {
        // Only paints the selected button blue with white text and never resets the others, so a
        // caller that changes viewMode must first restyle the old button, as onTouch does.
        switch (viewMode) {
            case 0:
                // set background of selected button to blue and text to white
                binding.buttonDayview.setBackgroundResource(R.drawable.button_background_blue);
                binding.buttonDayview.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                binding.buttonWeekview.setBackgroundResource(R.drawable.button_background_blue);
                binding.buttonWeekview.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                binding.buttonMonthview.setBackgroundResource(R.drawable.button_background_blue);
                binding.buttonMonthview.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                binding.buttonYearview.setBackgroundResource(R.drawable.button_background_blue);
                binding.buttonYearview.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    /**
     * Highlight active button for the date range (until today / from date ...)
     */
    public final void highlightRangeButton() {
        // Has no default branch; like the view-mode version, it only adds a highlight and relies
        // on the caller to clear the previous one.
        switch (rangeMode) {
            case 0:
                binding.buttonUntilToday.setBackgroundResource(R.drawable.button_background_blue);
                binding.buttonUntilToday.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                binding.buttonFromDate.setBackgroundResource(R.drawable.button_background_blue);
                binding.buttonFromDate.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }


    /**
     * Handles touch events of the Buttons
     * Set and highlight the selected options.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // scale Buttons, if triggered
        touchHelper.onTouchScale(event, v);

        // Acts only on release, and only when the release point is still inside the button, so
        // dragging a finger off a button before lifting it selects nothing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (touchHelper.isPointInsideView(v, event)) {
                // Dehighlight active button for the date span (day/week/month/year view)
                if (v.getId() == R.id.button_dayview ||
                    v.getId() == R.id.button_weekview ||
                    v.getId() == R.id.button_monthview ||
                    v.getId() == R.id.button_yearview) {
                    switch (viewMode) {
                        case 0:
                            binding.buttonDayview.setBackgroundResource(R.drawable.button_background_white_greyborder);
                            binding.buttonDayview.setTextColor(getResources().getColor(R.color.black));
                            break;
                        case 1:
                            binding.buttonWeekview.setBackgroundResource(R.drawable.button_background_white_greyborder);
                            binding.buttonWeekview.setTextColor(getResources().getColor(R.color.black));
                            break;
                        case 2:
                            binding.buttonMonthview.setBackgroundResource(R.drawable.button_background_white_greyborder);
                            binding.buttonMonthview.setTextColor(getResources().getColor(R.color.black));
                            break;
                        case 3:
                            binding.buttonYearview.setBackgroundResource(R.drawable.button_background_white_greyborder);
                            binding.buttonYearview.setTextColor(getResources().getColor(R.color.black));
                            break;
                        default:
                            break;
                    }
                }
                // Dehighlight active button for the date range (until today / from date ...)
                if (v.getId() == R.id.button_until_today ||
                    v.getId() == R.id.button_from_date) {
                    // Restyles the currently active range button, including when from date is
                    // tapped again while already selected; the highlight call below then restores
                    // it.
                    switch (rangeMode) {
                        case 0:
                            binding.buttonUntilToday.setBackgroundResource(R.drawable.button_background_white_greyborder);
                            binding.buttonUntilToday.setTextColor(getResources().getColor(R.color.black));
                            break;
                        case 1:
                            binding.buttonFromDate.setBackgroundResource(R.drawable.button_background_white_greyborder);
                            binding.buttonFromDate.setTextColor(getResources().getColor(R.color.black));
                            break;

                    }
                }
                // Records the new mode; any other id leaves both modes unchanged.
                switch (v.getId()) {
                    case R.id.button_dayview:
                        viewMode = 0;
                        break;
                    case R.id.button_weekview:
                        viewMode = 1;
                        break;
                    case R.id.button_monthview:
                        viewMode = 2;
                        break;
                    case R.id.button_yearview:
                        viewMode = 3;
                        break;
                    case R.id.button_until_today:
                        rangeMode = 0;
                        break;
                    case R.id.button_from_date:
                        // rangeMode switches to 1 as soon as the dialog opens, so it stays
                        // selected even if the dialog is cancelled without choosing a date.
                        rangeMode = 1;
                        // create dialog
                        final Dialog dialog = new Dialog(activity);
                        // Makes the dialog window's background transparent, so only the background
                        // drawn by the inflated layout shows.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.alert_datepicker);
                        dialog.show();

                        // hide buttons
                        View button = dialog.findViewById(R.id.withEndButton);
                        button.setVisibility(View.GONE);
                        button = dialog.findViewById(R.id.withoutEndButton);
                        button.setVisibility(View.GONE);
                        TextView header = dialog.findViewById(R.id.header);
                        header.setText(activity.getString(R.string.duedate_select_start));
                        CalendarView calendarView = dialog.findViewById(R.id.calendarview);
                        // A shared mutable holder for the chosen date. The date-change listener
                        // and the finish listener get the same object, so a date picked in the
                        // calendar is what the finish button sees. It starts at startDate, so
                        // confirming without a new pick gives the stored date.
                        AtomicLong date = new AtomicLong();
                        date.set(startDate);
                        // set default date to startDate (stored from a previous choice)
                        calendarView.setDate(startDate);
                        calendarView.setOnDateChangeListener(new CalendarDateChangeListener(date, 0));
                        Button okay = dialog.findViewById(R.id.finishbutton);
                        // The finish button receives this fragment, the date holder and the
                        // dialog, leaving the handling of the chosen date to that listener.
                        okay.setOnTouchListener(new FinishButtonTouchListener(this, date, dialog, 2));


                }
                // Repaints after the mode change; paired with the resets above, exactly one button
                // per group ends up highlighted.
                highlightViewModeButton();
                highlightRangeButton();
            }
        }
        // Returning false lets the button's own onTouchEvent run as well; since buttons are
        // clickable, that keeps the later move and up events coming to this listener.
        return false;
    }
}
