/*
 * Lets the user edit one room's name and choose how its tasks are sorted: by name, frequency or
 * difficulty, in ascending or descending order. onCreateView binds the layout, reads the
 * navigation arguments and paints the current sort buttons blue. onTouch then moves that highlight
 * and keeps the order strings and their index fields in step, while the name watcher raises
 * dataChanged. The finish, delete, preselect and duplicate buttons each get a RoomTouchListener
 * built from this fragment. onDestroyView copies the public fields into an activity-scoped
 * RoomEditViewModel and signals it through its flags.
 */
package com.galviro.combapu.ui.home;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.touch.UiHelpers;

import com.galviro.combapu.R;

import bindings.FragmentRoomBinding;

import views.ViewFinder;

import app.duedate.RoomEditViewModel;
import app.duedate.RoomTouchListener;
import app.duedate.RoomFragmentArgs;

import androidx.lifecycle.ViewModelProvider;

public class RoomFragment extends Fragment implements View.OnTouchListener
{
    /**
     * Set by the name watcher. onDestroyView copies the room values to the view model only when
     * this is true and the room was not deleted.
     */
    public boolean dataChanged = false;
    /**
     * Assigned in onCreateView and set to null at the end of onDestroyView. onTouch and the name
     * watcher both dereference it without a null check.
     */
    public FragmentRoomBinding binding;
    /**
     * Assigned in onViewCreated, after onCreateView has already run, so it is not yet available
     * while the view is being built.
     */
    public RoomEditViewModel viewModel;

    // fields for house edit
    public boolean isRoomUpdate, roomDeleted;
    /**
     * Holds one of the keys "name", "frequency" or "difficulty", and one of "ascending" or
     * "descending". These are kept in step with taskOrderIndex and directionIndex.
     */
    public String taskOrder, taskOrderDirection;
    /**
     * directionIndex is 1 for ascending and 2 for descending, and taskOrderIndex is 1, 2 or 3 for
     * name, frequency or difficulty. Each names the button that is currently blue, so onTouch
     * knows which one to reset. repeatCount is not assigned in this file but is still copied to
     * the view model.
     */
    public int roomIndex, directionIndex, taskOrderIndex, numberOfRooms, repeatCount;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to container itself.
        View view = inflater.inflate(R.layout.fragment_room, container, false);

        // look up the views of the layout, the first missing one is reported
        FragmentRoomBinding viewBinding = null;
        int missingId;
        // Each step stores the ID before its lookup, so a break leaves missingId naming the view
        // that was not found. image_break and taskorder are only checked for presence and are not
        // passed to the binding.
        lookup:
        {
            missingId = R.id.ascending_button;
            Button ascendingButton = (Button) ViewFinder.findChildViewById(view, R.id.ascending_button);
            if (ascendingButton == null) break lookup;

            missingId = R.id.deletebutton;
            Button deleteButton = (Button) ViewFinder.findChildViewById(view, R.id.deletebutton);
            if (deleteButton == null) break lookup;

            missingId = R.id.descending_button;
            Button descendingButton = (Button) ViewFinder.findChildViewById(view, R.id.descending_button);
            if (descendingButton == null) break lookup;

            missingId = R.id.duplicate;
            TextView duplicate = (TextView) ViewFinder.findChildViewById(view, R.id.duplicate);
            if (duplicate == null) break lookup;

            missingId = R.id.duplicatebutton;
            Button duplicateButton = (Button) ViewFinder.findChildViewById(view, R.id.duplicatebutton);
            if (duplicateButton == null) break lookup;

            missingId = R.id.edittext_name;
            EditText nameInput = (EditText) ViewFinder.findChildViewById(view, R.id.edittext_name);
            if (nameInput == null) break lookup;

            missingId = R.id.finishbutton;
            Button finishButton = (Button) ViewFinder.findChildViewById(view, R.id.finishbutton);
            if (finishButton == null) break lookup;

            missingId = R.id.header;
            TextView header = (TextView) ViewFinder.findChildViewById(view, R.id.header);
            if (header == null) break lookup;

            missingId = R.id.image_break;
            if (ViewFinder.findChildViewById(view, R.id.image_break) == null) break lookup;

            missingId = R.id.name;
            TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
            if (name == null) break lookup;

            missingId = R.id.orderbydefficulty_button;
            Button difficultyButton = (Button) ViewFinder.findChildViewById(view, R.id.orderbydefficulty_button);
            if (difficultyButton == null) break lookup;

            missingId = R.id.orderbyfrequency_button;
            Button frequencyButton = (Button) ViewFinder.findChildViewById(view, R.id.orderbyfrequency_button);
            if (frequencyButton == null) break lookup;

            missingId = R.id.orderbyname_button;
            Button nameOrderButton = (Button) ViewFinder.findChildViewById(view, R.id.orderbyname_button);
            if (nameOrderButton == null) break lookup;

            missingId = R.id.preselect_button;
            Button preselectButton = (Button) ViewFinder.findChildViewById(view, R.id.preselect_button);
            if (preselectButton == null) break lookup;

            missingId = R.id.taskorder;
            if (ViewFinder.findChildViewById(view, R.id.taskorder) == null) break lookup;

            // Reached only when every lookup succeeded. The cast requires the layout's root to be
            // a ConstraintLayout.
            viewBinding = new FragmentRoomBinding((ConstraintLayout) view, ascendingButton, deleteButton,
                    descendingButton, duplicate, duplicateButton, nameInput, finishButton, header, name,
                    difficultyButton, frequencyButton, nameOrderButton, preselectButton);
        }
        if (viewBinding == null)
        {
            // getResourceName turns the numeric ID into its resource name, so the message names
            // the view rather than a number.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = viewBinding;

        // set textlistener
        binding.roomNameInput.addTextChangedListener(nameWatcher);

        // When the preference was never stored, the user counts as not premium. For example, with
        // 4 rooms the duplicate button is active (5 - 4 = 1), and with 5 rooms it is not.
        boolean isPremium = PreferenceManager.getDefaultSharedPreferences(this.getActivity())
                .getBoolean("isPremium", false);

        // get arguments
        roomIndex = RoomFragmentArgs.fromBundle(getArguments()).getVerticalPosition();
        isRoomUpdate = RoomFragmentArgs.fromBundle(getArguments()).getIsLongClicked();
        taskOrderDirection = RoomFragmentArgs.fromBundle(getArguments()).getTaskOrderDirection();
        taskOrder = RoomFragmentArgs.fromBundle(getArguments()).getTaskOrder();
        numberOfRooms = RoomFragmentArgs.fromBundle(getArguments()).getNumberOfRooms();

        // An existing room shows its passed name and sort order. A new room ignores the passed
        // order and starts at name ascending, with finish and duplicate inactive until the watcher
        // sees a name.
        if (isRoomUpdate)
        {
            roomDeleted = false;

            binding.header.setText(getString(R.string.room_change));

            // update name input field
            String name = RoomFragmentArgs.fromBundle(getArguments()).getRoomName();
            // setText fires the name watcher, so opening an existing room already sets dataChanged
            // to true. Its values are therefore written back on close even if the user touches
            // nothing.
            binding.roomNameInput.setText(name);

            // This runs after setText and so overrides the watcher's result. An empty passed name
            // would leave finish inactive after the watcher ran, but this line activates it
            // anyway.
            binding.finishbutton.setActivated(true);
            binding.deletebutton.setActivated(true);

            // the duplicate button stays active for premium users or while there are fewer than five rooms
            if(isPremium || 5 - numberOfRooms > 0) binding.duplicatebutton.setActivated(true);
            else binding.duplicatebutton.setActivated(false);
        }
        else
        {
            taskOrderDirection = "ascending";
            taskOrder = "name";

            binding.finishbutton.setActivated(false);
            binding.duplicatebutton.setActivated(false);
        }

        // The preselect button is active for both new and existing rooms.
        binding.preselectButton.setActivated(true);

        // These five buttons share onTouch below. The finish, delete, preselect and duplicate
        // buttons get their own listeners instead.
        binding.descendingButton.setOnTouchListener(this);
        binding.orderbyfrequencyButton.setOnTouchListener(this);
        binding.orderbynameButton.setOnTouchListener(this);
        binding.orderbydefficultyButton.setOnTouchListener(this);
        binding.ascendingButton.setOnTouchListener(this);

        // taskOrderDirection must be non-null here. A string that matches neither branch
        // highlights no direction button, and directionIndex keeps its current value, which is 0
        // for a new fragment.
        if (taskOrderDirection.equals("ascending"))
        {
            binding.ascendingButton.setBackgroundResource(R.drawable.button_background_blue);
            binding.ascendingButton.setTextColor(getResources().getColor(R.color.white));

            directionIndex = 1;
        }
        else if (taskOrderDirection.equals("descending"))
        {
            binding.descendingButton.setBackgroundResource(R.drawable.button_background_blue);
            binding.descendingButton.setTextColor(getResources().getColor(R.color.white));

            directionIndex = 2;
        }

        // Works the same way for the three order keys. For example, "frequency" paints the
        // frequency button blue with white text and sets taskOrderIndex to 2.
        if (taskOrder.equals("name"))
        {
            binding.orderbynameButton.setBackgroundResource(R.drawable.button_background_blue);
            binding.orderbynameButton.setTextColor(getResources().getColor(R.color.white));

            taskOrderIndex = 1;
        }
        else if (taskOrder.equals("frequency"))
        {
            binding.orderbyfrequencyButton.setBackgroundResource(R.drawable.button_background_blue);
            binding.orderbyfrequencyButton.setTextColor(getResources().getColor(R.color.white));

            taskOrderIndex = 2;
        }
        else if (taskOrder.equals("difficulty"))
        {
            binding.orderbydefficultyButton.setBackgroundResource(R.drawable.button_background_blue);
            binding.orderbydefficultyButton.setTextColor(getResources().getColor(R.color.white));

            taskOrderIndex = 3;
        }

        // Each RoomTouchListener gets this fragment and a distinct code: 0 for finish, 1 for
        // preselect, 2 for duplicate and 3 for delete.
        binding.finishbutton.setOnTouchListener(new RoomTouchListener(this, 0));
        binding.deletebutton.setOnTouchListener(new RoomTouchListener(this, 3));
        binding.preselectButton.setOnTouchListener(new RoomTouchListener(this, 1));
        binding.duplicatebutton.setOnTouchListener(new RoomTouchListener(this, 2));

        return binding.rootView;
    }

    /**
     * sets the view model
     * @param view              The tree root.
     * @param savedInstanceState Reference to a Bundle object that is passed into the onCreateView() function when the fragment is being re-created from a previous saved state, as given here.
     */
    @Override
    public final void onViewCreated(View view,
                              Bundle savedInstanceState)
    {
        // The view model is requested with the activity as owner. It therefore outlives this
        // fragment's view, and other fragments of the same activity get the same instance.
        super.onViewCreated(view, savedInstanceState);

        // get the view model
        viewModel = new ViewModelProvider(getActivity()).get(RoomEditViewModel.class);
    }

    /**
     * The order of steps matters here. The room values are copied only after a name-field change,
     * and the plain viewModel fields are filled before any flag is set; a removed room sends only
     * its removal. closedEvent is signalled on every exit, even when nothing changed. binding is
     * still read above, so it is cleared only at the end.
     */
    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();

        // put all room values in the view model
        if(dataChanged && !roomDeleted)
        {
            String roomName = binding.roomNameInput.getText().toString();

            viewModel.roomName = roomName;
            viewModel.verticalPosition = roomIndex;
            viewModel.isRoomUpdate = isRoomUpdate;
            viewModel.taskOrder = taskOrder;
            viewModel.taskOrderDirection = taskOrderDirection;
            viewModel.repeatCount = repeatCount;
            viewModel.roomValuesSet.setValue(Boolean.TRUE);
        }

        if(roomDeleted)
        {
            // Only the position is passed for a removal. The name and order are not copied, even
            // when dataChanged is also true.
            viewModel.verticalPosition = roomIndex;
            viewModel.roomChanged.setValue(Boolean.TRUE);
        }

        viewModel.closedEvent.setValue(Boolean.TRUE);

        binding = null;
    }

    /** field for edittext view listener */
    public final TextWatcher nameWatcher = new EditTextWatcher(this);
    /**
     * Only onTextChanged acts. Any change marks the fragment, including text set from code, and
     * activates the save button while there is a name.
     */
    private static final class EditTextWatcher implements TextWatcher
    {
        /** reference to room edit fragment*/
        private final RoomFragment fragment;

        /**
         * constructor that gets called in room edit fragment
         * @param fragment  reference to room edit fragment
         */
        public EditTextWatcher(RoomFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        /**
         * The watcher exists from construction, but it is added to the input only after binding is
         * assigned in onCreateView. This is why the first call can already dereference binding.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int it)
        {
            // mark the values as changed, so onDestroyView passes them to the view model
            fragment.dataChanged = true;
            // a room is saved only with a name
            fragment.binding.finishbutton.setActivated(s.length() > 0);
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // Every event is passed to UiHelpers.onTouchScale, not only the release handled below.
        UiHelpers.onTouchScale(event, view);

        // A choice counts only when the finger is lifted inside the button, so sliding off before
        // release changes nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && UiHelpers.isPointInsideView(view, event))
        {
            if(view.getId() == R.id.descending_button || view.getId() == R.id.ascending_button)
            {
                // The old highlight is reset by index first, and then the tapped button is
                // painted. For example, with directionIndex 1 and a tap on descending, ascending
                // turns white with black text, descending turns blue, and directionIndex becomes
                // 2. Tapping the button that is already selected resets it and then repaints it
                // blue.
                switch (directionIndex)
                {
                    case 1:
                        binding.ascendingButton.setBackgroundResource(R.drawable.button_background_white_greyborder);
                        binding.ascendingButton.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case 2:
                        binding.descendingButton.setBackgroundResource(R.drawable.button_background_white_greyborder);
                        binding.descendingButton.setTextColor(getResources().getColor(R.color.black));
                        break;
                }

                switch (view.getId())
                {
                    case R.id.descending_button:

                        directionIndex = 2;
                        binding.descendingButton.setBackgroundResource(R.drawable.button_background_blue);
                        binding.descendingButton.setTextColor(getResources().getColor(R.color.white));

                        taskOrderDirection = "descending";
                        break;
                    case R.id.ascending_button:

                        directionIndex = 1;
                        binding.ascendingButton.setBackgroundResource(R.drawable.button_background_blue);
                        binding.ascendingButton.setTextColor(getResources().getColor(R.color.white));

                        taskOrderDirection = "ascending";
                        break;
                }
            }
            else
            {
                // Only the three order buttons reach this branch among this method's registered
                // views. Each tap resets the current one and selects the tapped one, updating
                // taskOrder and taskOrderIndex together.
                switch (taskOrderIndex)
                {
                    case 1:
                        binding.orderbynameButton.setBackgroundResource(R.drawable.button_background_white_greyborder);
                        binding.orderbynameButton.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case 2:
                        binding.orderbyfrequencyButton.setBackgroundResource(R.drawable.button_background_white_greyborder);
                        binding.orderbyfrequencyButton.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case 3:
                        binding.orderbydefficultyButton.setBackgroundResource(R.drawable.button_background_white_greyborder);
                        binding.orderbydefficultyButton.setTextColor(getResources().getColor(R.color.black));
                        break;
                }

                switch (view.getId())
                {
                    case R.id.orderbyname_button:
                        taskOrderIndex = 1;

                        binding.orderbynameButton.setBackgroundResource(R.drawable.button_background_blue);
                        binding.orderbynameButton.setTextColor(getResources().getColor(R.color.white));
                        taskOrder = "name";
                        break;
                    case R.id.orderbyfrequency_button:
                        taskOrderIndex = 2;

                        binding.orderbyfrequencyButton.setBackgroundResource(R.drawable.button_background_blue);
                        binding.orderbyfrequencyButton.setTextColor(getResources().getColor(R.color.white));
                        taskOrder = "frequency";
                        break;
                    case R.id.orderbydefficulty_button:
                        taskOrderIndex = 3;

                        binding.orderbydefficultyButton.setBackgroundResource(R.drawable.button_background_blue);
                        binding.orderbydefficultyButton.setTextColor(getResources().getColor(R.color.white));
                        taskOrder = "difficulty";
                        break;
                }
            }

        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
