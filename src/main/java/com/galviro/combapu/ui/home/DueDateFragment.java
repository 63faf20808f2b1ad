/*
 * Edits the due-date settings of a task. onCreateView checks the required views of
 * fragment_duedate and loads these values from the fragment arguments into public fields: start
 * and end dates, excluded months, both rhythm values, repetitions, restriction and status.
 * updateLabels then shows them on the buttons. The fragment itself is the touch listener of the
 * seven setting buttons; a release inside one of them makes onTouch open the matching dialog,
 * either a calendar, a month grid, a number picker or an option list. onTouch then hands the
 * fragment, the dialog and holders for the picked value to listener classes. Because those
 * listeners receive this fragment, its public fields and methods such as updateLabels form the
 * state they share. The finish button instead gets a NavigationTouchListener with code 2.
 */
package com.galviro.combapu.ui.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galviro.combapu.R;

import app.ui.DueDateBinding;

import app.duedate.CalendarDateChangeListener;
import app.duedate.DateChangeListener;
import app.duedate.DateChoiceTouchListener;
import app.duedate.DayToggleTouchListener;
import app.duedate.DueDateFragmentArgs;
import app.duedate.DueDateItemClickListener;
import app.duedate.DueDateTouchListener;
import app.duedate.DueDateTouchListener2;
import app.duedate.NoDateTouchListener;
import app.duedate.NumberPickerChangeListener;
import app.duedate.RoomEditViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.format.DateFormatter;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import listeners.NavigationTouchListener;

import app.touch.UiHelpers;

import views.ViewFinder;

/**
 * One onTouch method serves the start, end, rhythm, rhythm2, repetition, restriction and
 * excluded-months buttons and tells them apart by view ID.
 */
public class DueDateFragment extends Fragment implements View.OnTouchListener {

    public static final int INITIAL_VALUE = 0;

    /**
     * Set in onCreateView and used as the context for strings, option arrays and each dialog built
     * by createDialog, so none of those may run before onCreateView.
     */
    public FragmentActivity activity;
    public DueDateBinding binding;
    /**
     * Created with a null argument. onTouch passes every event to it and uses its answer on
     * release to decide whether the touch counts as a tap.
     */
    public UiHelpers touchHelper;
    public DateFormatter formatter;

    /**
     * Dates in epoch milliseconds, as passed to CalendarView.setDate and setMinDate. An endDate of
     * 0 means no end date and opens the end dialog in its no-end state.
     */
    public long startDate, endDate;
    /**
     * rhythm1Index indexes the rhythm1Options array and decides whether the restriction row is
     * visible. rhythm2Value is preselected in a 0 to 60 picker. restrictionIndex indexes the
     * pointInTimeOptions array built for the current rhythm1Index.
     */
    public int rhythm1Index, rhythm2Value, restrictionIndex;
    /**
     * excludedMonths is read at indexes 0 to 11, one per month starting with January; 0 marks a
     * month drawn as active. Only repetitions[0] is read, as the repetition count.
     */
    public int[] excludedMonths, repetitions;
    public String status;

    // Hauptmethode zur Erstellung der UI

    @NonNull
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // UI konfigurieren
        View view = inflater.inflate(R.layout.fragment_duedate, container, false);
        // Cast once up front because both the binding and the returned root need the layout as a
        // ConstraintLayout; another root type throws ClassCastException here.
        ConstraintLayout layout = (ConstraintLayout) view;

        // Views suchen, bei fehlender View wird deren ID gemeldet
        int missingId = R.id.end_button;
        // Same pattern at every level: set missingId, then look the ID up. Text views such as
        // end_text and rhythm_text are only checked for presence and not kept. The buttons and
        // restriction_text go into the binding.
        Button endButton = (Button) ViewFinder.findChildViewById(view, R.id.end_button);
        if (endButton != null) {
            missingId = R.id.end_text;
            if (ViewFinder.findChildViewById(view, R.id.end_text) != null) {
                missingId = R.id.excludedMonths_button;
                Button excludedMonthsButton = (Button) ViewFinder.findChildViewById(view, R.id.excludedMonths_button);
                if (excludedMonthsButton != null) {
                    missingId = R.id.excludedMonths_text;
                    if (ViewFinder.findChildViewById(view, R.id.excludedMonths_text) != null) {
                        missingId = R.id.finishbutton;
                        Button finishButton = (Button) ViewFinder.findChildViewById(view, R.id.finishbutton);
                        if (finishButton != null) {
                            missingId = R.id.header;
                            if (ViewFinder.findChildViewById(view, R.id.header) != null) {
                                missingId = R.id.image_break;
                                if (ViewFinder.findChildViewById(view, R.id.image_break) != null) {
                                    missingId = R.id.repetition_button;
                                    Button repetitionButton = (Button) ViewFinder.findChildViewById(view, R.id.repetition_button);
                                    if (repetitionButton != null) {
                                        missingId = R.id.repetition_text;
                                        if (ViewFinder.findChildViewById(view, R.id.repetition_text) != null) {
                                            missingId = R.id.restriction_button;
                                            Button restrictionButton = (Button) ViewFinder.findChildViewById(view,
                                                    R.id.restriction_button);
                                            if (restrictionButton != null) {
                                                missingId = R.id.restriction_text;
                                                TextView restrictionText = (TextView) ViewFinder.findChildViewById(view,
                                                        R.id.restriction_text);
                                                if (restrictionText != null) {
                                                    missingId = R.id.rhythm2_button;
                                                    Button rhythm2Button = (Button) ViewFinder.findChildViewById(view,
                                                            R.id.rhythm2_button);
                                                    if (rhythm2Button != null) {
                                                        missingId = R.id.rhythm2_text;
                                                        if (ViewFinder.findChildViewById(view, R.id.rhythm2_text) != null) {
                                                            missingId = R.id.rhythm_button;
                                                            Button rhythmButton = (Button) ViewFinder.findChildViewById(view,
                                                                    R.id.rhythm_button);
                                                            if (rhythmButton != null) {
                                                                missingId = R.id.rhythm_text;
                                                                if (ViewFinder.findChildViewById(view, R.id.rhythm_text) != null) {
                                                                    missingId = R.id.start_button;
                                                                    Button startButton = (Button) ViewFinder.findChildViewById(view,
                                                                            R.id.start_button);
                                                                    if (startButton != null) {
                                                                        missingId = R.id.start_text;
                                                                        if (ViewFinder.findChildViewById(view, R.id.start_text)
                                                                                != null) {
                                                                            // Reached only after all seventeen IDs were found;
                                                                            // any earlier null falls through to the throw at the
                                                                            // end of the method.
                                                                            binding = new DueDateBinding(layout, endButton,
                                                                                    excludedMonthsButton, finishButton,
                                                                                    repetitionButton, restrictionButton,
                                                                                    restrictionText, rhythm2Button,
                                                                                    rhythmButton, startButton);

                                                                            // Activity übernehmen
                                                                            activity = getActivity();

                                                                            // ViewModel der Activity laden
                                                                            RoomEditViewModel sharedFragmentViewModel =
                                                                                    new ViewModelProvider(getActivity()).get(RoomEditViewModel.class);

                                                                            // Zur Erkennung von Touch-Events in Buttons (Touch und Graphic Helper)
                                                                            touchHelper = new UiHelpers(null);
                                                                            // Both helpers must exist before updateLabels runs
                                                                            // further down, since each label is formatted
                                                                            // through formatter.
                                                                            formatter = new DateFormatter(null);

                                                                            // Daten der Aufgabe bzw. Standardwerte laden
                                                                            startDate = DueDateFragmentArgs.fromBundle(getArguments()).getStartDate();
                                                                            // Every field is filled from the navigation
                                                                            // arguments before any listener is attached, so no
                                                                            // dialog can open while these values are still
                                                                            // unset.
                                                                            endDate = DueDateFragmentArgs.fromBundle(getArguments()).getEndDate();
                                                                            excludedMonths = DueDateFragmentArgs.fromBundle(getArguments()).getExcludedMonths();
                                                                            rhythm1Index = DueDateFragmentArgs.fromBundle(getArguments()).getDueBase();
                                                                            rhythm2Value = DueDateFragmentArgs.fromBundle(getArguments()).getDueNumber();
                                                                            repetitions = DueDateFragmentArgs.fromBundle(getArguments()).getRepetitions();
                                                                            restrictionIndex = DueDateFragmentArgs.fromBundle(getArguments()).getRestriction();
                                                                            status = DueDateFragmentArgs.fromBundle(getArguments()).getStatus();

                                                                            // Listener der Buttons (Touch und Graphic Helper)
                                                                            binding.startButton.setOnTouchListener(this);
                                                                            // All seven setting buttons share this fragment as
                                                                            // listener; onTouch routes by the touched view's ID.
                                                                            binding.endButton.setOnTouchListener(this);
                                                                            binding.rhythm1Button.setOnTouchListener(this);
                                                                            binding.rhythm2Button.setOnTouchListener(this);
                                                                            binding.repetitionButton.setOnTouchListener(this);
                                                                            binding.restrictionButton.setOnTouchListener(this);
                                                                            binding.excludedMonthsButton.setOnTouchListener(this);

                                                                            // Labels setzen
                                                                            updateLabels();

                                                                            // Finish-Button
                                                                            binding.finishButton.setOnTouchListener(new NavigationTouchListener(2, this));

                                                                            // Fragment zurückgeben und anzeigen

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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Writes the current field values onto the seven buttons, then refreshes the restriction row.
     * Preconditions: rhythm1Index must fit the rhythm1Options array, restrictionIndex must fit the
     * pointInTimeOptions array for that rhythm, and repetitions needs at least one element.
     * Otherwise an array access here throws.
     */
    public final void updateLabels() {
        binding.startButton.setText(formatter.formatDate(startDate));
        binding.endButton.setText(formatter.formatDate(endDate));
        binding.rhythm1Button.setText(formatter.rhythm1Options(activity)[rhythm1Index]);
        // The rhythm2 label depends on rhythm1Index too, so a change to either field needs this
        // method to run again for the two labels to agree.
        binding.rhythm2Button.setText(formatter.formatRhythm(activity, rhythm2Value, rhythm1Index));
        binding.repetitionButton.setText(formatter.formatRepetitions(activity, repetitions[0]));
        binding.restrictionButton.setText(formatter.pointInTimeOptions(activity, rhythm1Index)[restrictionIndex]);
        binding.excludedMonthsButton.setText(formatter.excludedMonthsLabel(activity, excludedMonths, false));

        // Anhand des 1. Zeitrhythmus wird der Restriction-Button ein- oder ausgeblendet
        updateRhythmVisibility();
    }

    // Listener, der die verschiedenen grafischen Alerts steuert und Infos weiterreicht
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Every event, including down and move, reaches the helper before any filtering by action.
        touchHelper.onTouchScale(event, v);

        // Dialogs open only on ACTION_UP and only if the helper reports the release point inside
        // the touched view, so a press that slides off the button opens nothing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (touchHelper.isPointInsideView(v, event)) {
                // finishbutton is not a case here; its own NavigationTouchListener replaces this
                // fragment as its listener, so its touches never reach this switch.
                switch (v.getId()) {
                    case R.id.start_button:

                        // Auswahldialog erstellen
                        Dialog startDialog = createDialog(R.layout.alert_datepicker);
                        // Shown before its buttons are adjusted; createDialog already set the
                        // content view, so the lookups below resolve either way.
                        startDialog.show();

                        // Button ausblenden
                        View startWithEndButton = startDialog.findViewById(R.id.withEndButton);
                        // The start dialog reuses alert_datepicker from the end dialog, so the
                        // with-end and without-end choice buttons are hidden and only the calendar
                        // remains.
                        startWithEndButton.setVisibility(View.GONE);

                        View startWithoutEndButton = startDialog.findViewById(R.id.withoutEndButton);
                        startWithoutEndButton.setVisibility(View.GONE);

                        // Überschrift setzen
                        TextView startHeader = startDialog.findViewById(R.id.header);
                        startHeader.setText(activity.getString(R.string.duedate_select_start));


                        CalendarView startCalendar = startDialog.findViewById(R.id.calendarview);
                        // The calendar writes only to pickedStart. startDate is left as it is
                        // here, and any change to it goes through the finish listener.
                        AtomicLong pickedStart = new AtomicLong();

                        // The current moment in the device's time zone as epoch milliseconds, used
                        // as the calendar's lower bound so a start before now cannot be picked
                        // there.
                        LocalDateTime leadingDateTime = LocalDateTime.now();
                        Instant leadingInstant = leadingDateTime.atZone(ZoneId.systemDefault()).toInstant();
                        long leadingDate = leadingInstant.toEpochMilli();

                        startCalendar.setMinDate(leadingDate);
                        // pickedStart begins at the stored startDate, so it holds the current
                        // start until the calendar listener writes a new date.
                        pickedStart.set(startDate);
                        startCalendar.setDate(startDate);

                        // Listener des Kalenders für Änderungen
                        startCalendar.setOnDateChangeListener(new CalendarDateChangeListener(pickedStart, 0));


                        // ClickListener des Finish-Buttons
                        Button startFinishButton = startDialog.findViewById(R.id.finishbutton);

                        // The finish listener receives this fragment, the picked-date holder and
                        // the dialog; the last argument is 1 here and 0 for the end dialog's
                        // finish listener.
                        startFinishButton.setOnTouchListener(new DueDateTouchListener(this, pickedStart, startDialog, 1));

                        break;

                    case R.id.end_button:

                        // The choice buttons are looked up before show; the content view set in
                        // createDialog makes them available already.
                        Dialog endDialog = createDialog(R.layout.alert_datepicker);
                        Button endWithoutEndButton = endDialog.findViewById(R.id.withoutEndButton);
                        Button endWithEndButton = endDialog.findViewById(R.id.withEndButton);
                        endDialog.show();

                        // Button einblenden
                        endDialog.findViewById(R.id.withEndButton).setVisibility(View.VISIBLE);
                        // Unlike in the start dialog, both choice buttons stay visible, because
                        // the end date may be switched between a fixed date and none.
                        endDialog.findViewById(R.id.withoutEndButton).setVisibility(View.VISIBLE);

                        // Überschrift setzen
                        TextView endHeader = endDialog.findViewById(R.id.header);
                        endHeader.setText(activity.getString(R.string.duedate_select_end));

                        CalendarView endCalendar = endDialog.findViewById(R.id.calendarview);
                        AtomicLong pickedEnd = new AtomicLong();

                        // The end calendar's lower bound is the stored start date, so no end
                        // before the start can be chosen in the calendar.
                        endCalendar.setMinDate(startDate);
                        endCalendar.setDate(endDate);

                        // Soll ein fester Endpunkt festgelegt werden?
                        if (endDate == 0L) {
                            // Hinterlegtes Enddatum = 0 nutzen = kein Enddatum, ansonsten Datum des Enddatums verwenden
                            endWithoutEndButton.setBackgroundResource(R.drawable.button_background_blue);
                            endWithoutEndButton.setTextColor(getResources().getColor(R.color.white));
                            endWithEndButton.setBackgroundResource(R.drawable.button_background_white_greyborder);
                            endWithEndButton.setTextColor(getResources().getColor(R.color.black));

                            // Example: with endDate 0 the without-end button is highlighted blue,
                            // the calendar hidden and pickedEnd starts at 0. With a stored date
                            // the with-end button is highlighted, the calendar shown and pickedEnd
                            // starts at that date.
                            endCalendar.setVisibility(View.GONE);
                            pickedEnd.set(0L);
                        } else {
                            endWithoutEndButton.setBackgroundResource(R.drawable.button_background_white_greyborder);
                            endWithoutEndButton.setTextColor(getResources().getColor(R.color.black));
                            endWithEndButton.setBackgroundResource(R.drawable.button_background_blue);
                            endWithEndButton.setTextColor(getResources().getColor(R.color.white));

                            endCalendar.setVisibility(View.VISIBLE);
                            pickedEnd.set(endDate);
                        }

                        // definedDate starts at 0 and is handed to both the calendar listener and
                        // the with-end button listener, so both work on one value.
                        AtomicLong definedDate = new AtomicLong();
                        definedDate.set(0);

                        // Listener des Kalenders für Änderungen
                        endCalendar.setOnDateChangeListener(new DateChangeListener(pickedEnd, definedDate));

                        // ClickListener des Finish-Buttons
                        Button endFinishButton = endDialog.findViewById(R.id.finishbutton);

                        // The one pickedEnd instance goes to the calendar listener and to the
                        // finish, no-date and date-choice listeners, so all four read and write
                        // the same value.
                        endFinishButton.setOnTouchListener(new DueDateTouchListener(this, pickedEnd, endDialog, 0));

                        // Both choice-button listeners receive both buttons and the calendar, so
                        // either of them can restyle the pair and change the calendar's visibility
                        // while the dialog is open.
                        endWithoutEndButton.setOnTouchListener(new NoDateTouchListener(this, pickedEnd, endWithEndButton, endWithoutEndButton, endCalendar));

                        endWithEndButton.setOnTouchListener(new DateChoiceTouchListener(this, definedDate, pickedEnd, endWithEndButton, endWithoutEndButton, endCalendar));

                        break;

                    //Rhythmusdropdown1
                    case R.id.rhythm_button:

                        String rhythmTitle = activity.getString(R.string.duedate_select_rhythm1);

                        // Code 3 makes showOptionDialog pass rhythm1Button to the item click
                        // listener.
                        showOptionDialog(formatter.rhythm1Options(activity), rhythmTitle, 3);

                        break;

                    case R.id.excludedMonths_button:
                        // Monate, in denen die Aufgabe nicht durchgeführt werden soll
                        Dialog monthsDialog = createDialog(R.layout.alert_select_active_months);
                        // Shown first and filled afterwards; the lookups only need the content
                        // view set in createDialog.
                        monthsDialog.show();

                        TextView monthsFinishButton = monthsDialog.findViewById(R.id.finishbutton);
                        TextView january = monthsDialog.findViewById(R.id.january);
                        TextView february = monthsDialog.findViewById(R.id.february);
                        TextView march = monthsDialog.findViewById(R.id.march);
                        TextView april = monthsDialog.findViewById(R.id.april);
                        TextView may = monthsDialog.findViewById(R.id.may);
                        TextView june = monthsDialog.findViewById(R.id.june);
                        TextView july = monthsDialog.findViewById(R.id.july);
                        TextView august = monthsDialog.findViewById(R.id.august);
                        TextView september = monthsDialog.findViewById(R.id.september);
                        TextView october = monthsDialog.findViewById(R.id.october);
                        TextView november = monthsDialog.findViewById(R.id.november);
                        TextView december = monthsDialog.findViewById(R.id.december);

                        // Schließen-Button
                        monthsFinishButton.setOnTouchListener(new DueDateTouchListener2(this, monthsDialog, 0));

                        // Arrays.asList keeps the January-to-December order, so list index i
                        // matches excludedMonths[i]. excludedMonths needs at least twelve entries,
                        // or the loop throws ArrayIndexOutOfBoundsException.
                        List<TextView> buttons = Arrays.asList(january, february, march, april, may, june, july, august, september, october, november, december);

                        for (int i = 0; i < buttons.size(); i++) {
                            TextView button = buttons.get(i);
                            // Example: excludedMonths[2] == 0 paints march green; any other value
                            // paints it grey.
                            if (excludedMonths[i] == 0) {
                                button.setBackgroundResource(R.drawable.button_background_green);
                            } else {
                                button.setBackgroundResource(R.drawable.button_background_grey);
                            }
                            // Each month gets its own toggle listener built with its index i and
                            // its own TextView.
                            button.setOnTouchListener(new DayToggleTouchListener(this, i, button));
                        }
                        break;

                    case R.id.repetition_button:
                        // Anzahl von Wiederholungen auswählen

                        activity.getString(R.string.duedate_select_repetitions);

                        // Auswahldialog erstellen
                        Dialog repetitionDialog = createDialog(R.layout.alert_select_repetition);

                        // Unlike the month dialog, this dialog is shown only at the end of the
                        // case, after the picker is fully set up.
                        NumberPicker repetitionPicker = repetitionDialog.findViewById(R.id.number_picker);
                        repetitionDialog.findViewById(R.id.header);

                        repetitionPicker.setMinValue(0);
                        // The range 0 to 60 gives 61 positions, which is why exactly 61 labels are
                        // built next; setDisplayedValues needs at least as many labels as
                        // positions.
                        repetitionPicker.setMaxValue(60);

                        List<String> repetitionValues = new ArrayList<>();
                        for (int i = 0; i < 61; i++) {
                            // Richtiges Label basierend auf dem Wert
                            String label = formatter.formatRepetitions(activity, i);
                            repetitionValues.add(label);
                        }

                        // Set after min and max, so the array length is checked against the final
                        // range.
                        repetitionPicker.setDisplayedValues(repetitionValues.toArray(new String[0]));

                        // The stored count in repetitions[0] is preselected.
                        repetitionPicker.setValue(repetitions[0]);

                        // Listener codes in this class: NumberPickerChangeListener gets 0 here and
                        // 1 in the rhythm2 dialog. DueDateTouchListener2 gets 0 for months, 1 for
                        // repetitions and 2 for rhythm2.
                        repetitionPicker.setOnValueChangedListener(new NumberPickerChangeListener(this, repetitionPicker, 0));

                        Button repetitionFinishButton = repetitionDialog.findViewById(R.id.finishbutton);

                        repetitionFinishButton.setOnTouchListener(new DueDateTouchListener2(this, repetitionDialog, 1));

                        repetitionDialog.show();

                        break;

                    //Rhythmus2
                    case R.id.rhythm2_button:
                        // Titel festlegen
                        String rhythm2Title = activity.getString(R.string.duedate_select_rhythm2);

                        // Auswahldialog erstellen
                        Dialog rhythm2Dialog = createDialog(R.layout.alert_select_rhythm);

                        NumberPicker rhythm2Picker = rhythm2Dialog.findViewById(R.id.number_picker);
                        TextView rhythm2Header = rhythm2Dialog.findViewById(R.id.header);

                        // Unlike the repetition dialog, this dialog sets its header text.
                        rhythm2Header.setText(rhythm2Title);

                        rhythm2Picker.setMinValue(0);
                        rhythm2Picker.setMaxValue(60);

                        List<String> rhythm2Labels = new ArrayList<>();
                        // Labels are built with the current rhythm1Index, so the same picker value
                        // is labelled differently after rhythm1 changes; value 2 shows
                        // formatRhythm(activity, 2, rhythm1Index).
                        for (int i = 0; i < 61; i++) {
                            // Richtiges Label basierend auf dem Wert
                            String label = formatter.formatRhythm(activity, i, rhythm1Index);
                            rhythm2Labels.add(label);
                        }

                        rhythm2Picker.setDisplayedValues(rhythm2Labels.toArray(new String[0]));

                        // The stored rhythm2Value is preselected within the same 0 to 60 range.
                        rhythm2Picker.setValue(rhythm2Value);

                        rhythm2Picker.setOnValueChangedListener(new NumberPickerChangeListener(this, rhythm2Picker, 1));

                        Button rhythm2FinishButton = rhythm2Dialog.findViewById(R.id.finishbutton);

                        rhythm2FinishButton.setOnTouchListener(new DueDateTouchListener2(this, rhythm2Dialog, 2));

                        rhythm2Dialog.show();

                        break;

                    //Auswahl des Zeitpunkts
                    case R.id.restriction_button:
                        String pointInTimeTitle = activity.getString(R.string.duedate_select_point_in_time);

                        // The options depend on rhythm1Index, and code 6 routes the chosen item to
                        // restrictionButton. That button is only visible when rhythm1Index is
                        // above 2.
                        showOptionDialog(formatter.pointInTimeOptions(activity, rhythm1Index), pointInTimeTitle, 6);

                        break;

                }

            }
        }
        // Every path ends here with false, so the touch is never consumed and the view's own touch
        // handling still runs.
        return false;
    }


    // Methode, die die Anzeige des Restriction-Buttons abhängig vom 1. Zeitrhythmus steuert
    public final void updateRhythmVisibility() {
        // Example: rhythm1Index 0, 1 or 2 hides the restriction label and button; 3 or more shows
        // both.
        if (rhythm1Index <= 2) {
            binding.restrictionText.setVisibility(View.GONE);
            binding.restrictionButton.setVisibility(View.GONE);
        } else {
            binding.restrictionText.setVisibility(View.VISIBLE);
            binding.restrictionButton.setVisibility(View.VISIBLE);
        }
    }

    // Erstellt einen abbrechbaren Dialog mit transparentem Hintergrund

    public final Dialog createDialog(int layoutResId) {
        Dialog dialog = new Dialog(activity);
        // The transparent window background lets the dialog layout's own shape show instead of the
        // default dialog window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so the back key closes the dialog.
        dialog.setCancelable(true);
        // Because the content view is set before returning, callers can use findViewById on the
        // result right away, before or after show.
        dialog.setContentView(layoutResId);
        return dialog;
    }

    /**
     * Maps actionType 1 to 7 to one of the seven setting buttons; any other value leaves
     * actionButton null, and the item listener then receives null. In this class it is called with
     * 3 and 6 only.
     */
    public final void showOptionDialog(String[] options, String title, int actionType) {
        Button actionButton = null;
        switch (actionType) {
            case 1:
                actionButton = binding.startButton;
                break;
            case 2:
                actionButton = binding.endButton;
                break;
            case 3:
                actionButton = binding.rhythm1Button;
                break;
            case 4:
                actionButton = binding.rhythm2Button;
                break;
            case 5:
                actionButton = binding.repetitionButton;
                break;
            case 6:
                actionButton = binding.restrictionButton;
                break;
            case 7:
                actionButton = binding.excludedMonthsButton;
                break;


        }
        // This layout supplies the header and listview filled below.
        android.app.Dialog dialog = createDialog(R.layout.alert_template_duedatefragment);

        TextView dialogTitle = dialog.findViewById(R.id.header);
        dialogTitle.setText(title);

        ListView listView = dialog.findViewById(R.id.listview);

        // Adapter setzen
        ArrayAdapter<String> adapter = new ArrayAdapter<>(dialog.getContext(), R.layout.item_listview, options);
        // Each option string becomes one row built from item_listview, in array order, so a
        // clicked position matches the same index in options.
        listView.setAdapter(adapter);

        // ClickListener für die Listeneinträge
        listView.setOnItemClickListener(new DueDateItemClickListener(this, actionButton, options, actionType, dialog));

        // Dialog anzeigen
        dialog.show();
    }



}
