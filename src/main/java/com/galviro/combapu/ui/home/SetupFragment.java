/*
 * Builds the screen for creating or editing a room task and hands the result back through the
 * activity-scoped RoomEditViewModel. onCreateView reads the navigation arguments. In edit mode it
 * decodes the stored task from a JSON argument, and it takes schedule fields from the view model
 * when configurationLoaded is set, otherwise from that task or from defaults starting today. It
 * then fills the rhythm, repetition, excluded-month, date, symbol and frustration views and
 * attaches listeners that receive this fragment. onDestroyView writes state back and fires events,
 * guided by the finished flag and by changed, which the name watcher sets.
 */
package com.galviro.combapu.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galviro.combapu.R;

import databinding.FragmentSetupBinding;

import app.format.DateFormatter;

import app.touch.UiHelpers;

import data.AppDatabase;

import java.time.LocalDateTime;
import java.time.ZoneId;

import com.google.gson.Gson;

import model.RecordedEntry;

import java.util.Calendar;
import java.util.TimeZone;

import app.duedate.RoomEditViewModel;
import app.duedate.SetupFragmentArgs;
import app.duedate.SetupSeekBarListener;
import app.duedate.SetupTouchListener;

import androidx.lifecycle.ViewModelProvider;

public class SetupFragment extends Fragment implements View.OnTouchListener {

    public static final int DEFAULT_POSITION = 0;
    public FragmentSetupBinding binding;

    public RoomEditViewModel viewModel;
    /**
     * editing comes from the long-click argument, and finished decides in onDestroyView between
     * the finished and the save path.
     */
    public boolean editing, loaded, finished, recurring;
    public int verticalPosition, horizontalPosition;
    /**
     * Decoded only in edit mode and null otherwise, so every read of it sits behind the editing
     * flag.
     */
    public RecordedEntry savedTask;
    /**
     * frustration runs 0 to 4, matching the seekbar maximum and the cases of frustrationLabel.
     */
    public int rhythmType, rhythmValue, frustration;
    public String[] symbols;
    /**
     * Both are epoch milliseconds, and a new task starts with endDate 0.
     */
    public long startDate, endDate;
    public int repetitionUnit;
    /**
     * Index 0 is the total count, where 0 means unlimited, and index 1 is printed before it as "n
     * of total".
     */
    public int[] repetitionValues;
    /**
     * Index into the formatter's point-in-time options for the current rhythmType.
     */
    public int dueDateIndex;
    /**
     * One entry per month: the defaults create twelve zeros.
     */
    public int[] excludedMonths;
    public String symbolName;
    public DateFormatter formatter;

    public String taskStatus;
    public String roomName;

    public final UiHelpers uiHelpers = new UiHelpers(null);
    public final UiHelpers symbolLoader = new UiHelpers(null); /* loads the symbols of a room */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSetupBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Scoped to the activity, so SymbolsFragment and this fragment read and write the same
        // instance.
        viewModel = new ViewModelProvider(getActivity()).get(RoomEditViewModel.class);

        getActivity().getResources().getColor(R.color.grey);
        getActivity().getResources().getColor(R.color.darkgrey);
        getActivity().getResources().getColor(R.color.blue);

        // Registered before the edit-mode setText below, so loading a saved name already fires the
        // watcher, sets changed and activates the finish button.
        binding.edittextName.addTextChangedListener(textWatcher);

        verticalPosition = SetupFragmentArgs.fromBundle(getArguments()).getVerticalPosition();
        horizontalPosition = SetupFragmentArgs.fromBundle(getArguments()).getHorizontalPosition();
        editing = SetupFragmentArgs.fromBundle(getArguments()).isLongClick();

        roomName = SetupFragmentArgs.fromBundle(getArguments()).getRoomName();

        symbols = symbolLoader.roomIconsFor(getActivity(), roomName);

        PreferenceManager.getDefaultSharedPreferences(getActivity());

        formatter = new DateFormatter(null);

        if (editing) {
            String savedTaskJSON = SetupFragmentArgs.fromBundle(getArguments()).getArrayString();
            // SetupRecordTypeToken gives Gson the RecordedEntry target type.
            savedTask = new Gson().fromJson(savedTaskJSON, new SetupRecordTypeToken().getType());
            finished = false;
            loaded = true;

            binding.header.setText(getString(R.string.tasks_change));

            String content = savedTask.getName();

            rhythmValue = savedTask.getRhythmValue();
            frustration = savedTask.getLevel();

            recurring = SetupFragmentArgs.fromBundle(getArguments()).isRecurringTask();

            binding.edittextName.setText(content);
            binding.deletebutton.setActivated(true); /* allow deleting */
            binding.finishbutton.setActivated(true);
        }
        else {
            // A new task starts at the middle level, the same position the seekbar is set to
            // further down.
            frustration = 2;
            binding.finishbutton.setActivated(false); /* create mode */

        }


        /* set up GUI */
        if (!viewModel.symbolSelected && !editing) {
            // A new task with no symbol picked yet is never recurring; in edit mode the argument
            // value stands.
            recurring = false;
        }

        binding.preselectButton.setActivated(true);

        if (editing) {
            // Values already stored in the view model win over the saved task, so returning to
            // this screen keeps changes made earlier.
            if (viewModel.configurationLoaded) { /* overwrite with loaded view model data if it exists */
                startDate = viewModel.startDate;
                endDate = viewModel.endDate;
                rhythmType = viewModel.rhythmType;
                repetitionUnit = viewModel.repetitionUnit;
                repetitionValues = viewModel.repetitionValues;
                dueDateIndex = viewModel.dueDateIndex;
                excludedMonths = viewModel.excludedMonths;
                dueMillis = viewModel.dueDate;
                taskStatus = viewModel.taskStatus;
            } else {
                startDate = savedTask.getStartDate();
                endDate = savedTask.getEndDate();
                rhythmType = savedTask.getRhythmBase();
                repetitionUnit = savedTask.getRhythmNumber();
                repetitionValues = savedTask.getRepetitionValues();
                dueDateIndex = savedTask.getPointInTime();
                excludedMonths = savedTask.getExcludedMonths();
                dueMillis = savedTask.getDueTime();
                taskStatus = savedTask.getStatus();
            }

        } else {
            if (viewModel.configurationLoaded) { /* overwrite with loaded view model data if it exists */
                startDate = viewModel.startDate;
                endDate = viewModel.endDate;
                rhythmType = viewModel.rhythmType;
                repetitionUnit = viewModel.repetitionUnit;
                repetitionValues = viewModel.repetitionValues;
                dueDateIndex = viewModel.dueDateIndex;
                excludedMonths = viewModel.excludedMonths;
                taskStatus = viewModel.taskStatus;
                dueMillis = viewModel.dueDate;
            } else { /* defaults for a new task, starting today */
                // startDate is local midnight of today and dueMillis is the current instant;
                // opened at 15:30, start shows today 00:00 and due shows today 15:30.
                LocalDateTime today = LocalDateTime.now();
                startDate = LocalDateTime.of(today.getYear(), today.getMonthValue(), today.getDayOfMonth(), 0, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                endDate = 0L;
                rhythmType = 3;
                repetitionUnit = 0;
                // {0, 0} shows as unlimited repetitions in the text built below.
                repetitionValues = new int[2];
                repetitionValues[0] = 0;
                repetitionValues[1] = 0;
                dueDateIndex = 0;
                excludedMonths = new int[12];
                taskStatus = "todo";
                dueMillis = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            }
        }

        /* create rhythm text */
        Context context = getActivity();
        String rhythmString = formatter.formatRhythm(context, repetitionUnit, rhythmType);
        String[] rhythms = formatter.pointInTimeOptions(context, rhythmType);
        // dueDateIndex must lie inside the options array for rhythmType, or this throws.
        String label = rhythms[dueDateIndex];

        // Indices 0 and 1 show the rhythm text alone. Higher ones append it with its first letter
        // lowered, so option "Monday" with rhythm "Every week" gives "Monday, every week";
        // rhythmString must not be empty here.
        if (dueDateIndex > 1) {

            label += "," + " " + rhythmString.substring(0, 1).toLowerCase() + rhythmString.substring(1);
        }
         else {
            label = rhythmString;
        }

        String unlimited = context.getString(R.string.rhythm_unlimited);
        String repetitions = context.getString(R.string.duedate_repetitions_lowercase);
        String repetition = context.getString(R.string.duedate_repetition_lowercase);
        String of = context.getString(R.string.duedate_of);

        String repetitionsText;
        // {0, x} gives "unlimited repetitions", {1, 0} gives "0 of 1 repetition", and {5, 2} gives
        // "2 of 5 repetitions", all built from the resource words.
        if (repetitionValues[0] == 0) { /* unlimited */
            repetitionsText = unlimited + " " + repetitions;
        } else if (repetitionValues[0] == 1) { /* once */
            repetitionsText = repetitionValues[1] + " " + of  + " " + repetitionValues[0] + " " + repetition;
        } else {
            repetitionsText = repetitionValues[1] + " " + of  + " " + repetitionValues[0] + " " + repetitions;
        }

        String excludedMonthsString = formatter.excludedMonthsLabel(context, excludedMonths, true);

        String excludedText = excludedMonthsString + " " + context.getString(R.string.duedate_active_lowercase);

        /* set text defaults */
        binding.rhythmText.setText(label);
        binding.repetitionText.setText(repetitionsText);
        binding.excludedMonthsText.setText(excludedText);
        binding.startDate.setText(formatter.formatDate(startDate));
        binding.dueDate.setText(formatter.formatDate(dueMillis));
        binding.endDate.setText(formatter.formatDate(endDate));

        /* load symbol name */
        if (editing) {
            // A symbol picked in the view model wins. Otherwise edit mode uses the task's
            // background string argument and a new task takes the room's first icon, so symbols
            // must not be empty then.
            if (viewModel.symbolSelected) {
                symbolName = viewModel.symbolName;
            } else {
                symbolName = SetupFragmentArgs.fromBundle(getArguments()).getBackgroundString();
            }
        } else {
            if (viewModel.symbolSelected) {
                symbolName = viewModel.symbolName;
            } else {
                symbolName = symbols[0];
            }
        }

        /* load symbol drawable */
        binding.symbol.setImageDrawable(UiHelpers.loadTintedDrawable(getActivity(), symbolName));

        /* set frustration level */
        String[] frustrationText = new String[]{""};
        binding.seekbar.setMax(4);
        if (editing) {
            binding.seekbar.setProgress(frustration);
            frustrationText[0] = frustrationLabel(frustration);
            binding.textFrustration.setText(frustrationText[0]);
        } else {
            // Create mode only moves the thumb and leaves the label text as it was.
            binding.seekbar.setProgress(2);
        }

        /* set change listener */
        binding.seekbar.setOnSeekBarChangeListener(new SetupSeekBarListener(this, frustrationText));

        // Each control gets its own code so one listener class can tell them apart.
        binding.finishbutton.setOnTouchListener(new SetupTouchListener(this, 3));
        binding.deletebutton.setOnTouchListener(new SetupTouchListener(this, 4));
        binding.preselectButton.setOnTouchListener(new SetupTouchListener(this, 0));
        binding.configurationButton.setOnTouchListener(new SetupTouchListener(this, 2));
        binding.symbol.setOnTouchListener(new SetupTouchListener(this, 1));

        return root;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Finishing only passes the list positions back and copies no task fields.
        if (finished) {
            /* set navigation stuff */
            viewModel.horizontalPosition = horizontalPosition;
            viewModel.verticalPosition = verticalPosition;
            viewModel.finishedEvent.setValue(Boolean.TRUE);

        } else {

            // Without a change the view model keeps its previous values. Opening the symbol or
            // schedule screen keeps the task open; it is saved once, when setup is left.
            int next = AppDatabase.findNavController(getActivity()).getCurrentDestination().getId();
            if (changed && next != R.id.symbolsFragment && next != R.id.dueDateFragment) {
                /* create task GUI settings */
                viewModel.taskName = binding.edittextName.getText().toString();
                viewModel.rhythmValue = rhythmValue;
                viewModel.verticalPosition = verticalPosition;
                viewModel.horizontalPosition = horizontalPosition;
                viewModel.symbolName = symbolName;
                viewModel.editing = editing;
                viewModel.taskStatus = taskStatus;
                // dateCreated is stamped with the time of leaving the screen, on every save.
                viewModel.dateCreated = Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
                viewModel.dueDate = dueMillis;
                viewModel.repetitionUnit = repetitionUnit;
                viewModel.rhythmType = rhythmType;
                viewModel.frustration = frustration;
                viewModel.roomName = roomName;
                viewModel.recurring = recurring;
                viewModel.startDate = startDate;
                viewModel.endDate = endDate;
                viewModel.repetitionValues = repetitionValues;
                viewModel.dueDateIndex = dueDateIndex;
                viewModel.excludedMonths = excludedMonths;

                // Fired after all fields are set, so observers read complete state.
                viewModel.savedEvent.setValue(Boolean.TRUE);
            }
        }

        // Fired on every exit, whether finished, saved or neither.
        viewModel.closedEvent.setValue(Boolean.TRUE);

        // Cleared last because the save path above still reads the name from the binding.
        binding = null;
    }

    /**
     * Maps levels 0 to 4 to their string resources; any other value gives an empty label.
     */
    public String frustrationLabel(int value) {
        String label;
        switch (value) {
            case 0:
                label = getString(R.string.tasks_frustration0);
                break;

            case 1:
                label = getString(R.string.tasks_frustration1);
                break;

            case 2:
                label = getString(R.string.tasks_frustration2);
                break;

            case 3:
                label = getString(R.string.tasks_frustration3);
                break;

            case 4:
                label = getString(R.string.tasks_frustration4);
                break;

            default:
                label = "";
                break;
        }

        return label;
    }

    /**
     * Read in onDestroyView: without it, leaving the screen writes nothing back to the view model.
     */
    public boolean changed = false; /* to control when to save the view model */

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Set already before the change, so any edit or setText marks the task changed, even
            // one that leaves the text as it was.
            changed = true;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            changed = true;
            // The finish button is active only while the name is not empty.
            binding.finishbutton.setActivated(s.length() > 0);
        }


    };
    /**
     * Due time in epoch milliseconds, taken from the view model, the saved task or the current
     * instant.
     */
    public long dueMillis = 0L;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        UiHelpers.onTouchScale(motionEvent, view);

        if ((motionEvent.getAction() == MotionEvent.ACTION_UP)) {
            UiHelpers.isPointInsideView(view, motionEvent);
        }

        // Returning false leaves the event unconsumed, so other handlers on the view still receive
        // it.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
