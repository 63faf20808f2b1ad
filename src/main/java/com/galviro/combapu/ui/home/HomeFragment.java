/*
 * Shows the rooms of the currently selected house (one of up to six tabs) together with a
 * cleanliness score, and turns taps into task, room and house actions. onCreateView checks that
 * every required view exists, builds the binding, subscribes six numbered observers to an
 * activity-scoped RoomEditViewModel and loads the selected house's rooms into a RecyclerView with
 * swipe support. The selected house index is kept both in the selectedHouse field and in the
 * "selectedHouse" preference. Tab clicks write the preference before reloading rooms, and task
 * toggles and onPause read it again before saving, so rooms are always written back under the
 * index they were loaded from. The static editMode flag gates room and task editing until the view
 * is created again.
 */
package com.galviro.combapu.ui.home;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.R;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.HashMap;

import app.home.list.RoomAdapter;
import ui.HomeFragmentBinding;
import app.touch.UiHelpers;
import app.duedate.HomeToRoomArgs;
import app.duedate.HomeToSetupArgs;
import app.duedate.HouseActionTouchListener;
import app.duedate.HomeFragmentObserver;
import app.duedate.RoomEditViewModel;
import listeners.NavigationTouchListener;
import com.google.gson.Gson;
import util.FragmentHolder;
import data.EntryRepository;
import callback.HomeClickListener;
import schedule.DueDateRule;
import tasks.RoomSwipeCallback;
import model.House;
import model.RecordedEntry;
import views.ViewFinder;
import data.AppDatabase;
import score.CleanlinessCalculator;

public class HomeFragment extends Fragment implements HomeClickListener, View.OnClickListener, View.OnLongClickListener{

    /**
     * Built only in onCreateView; methods that touch views, such as updateHouseTabs, need it to be
     * set first.
     */
    public HomeFragmentBinding binding;
    public RoomEditViewModel viewModel;
    public RoomAdapter roomAdapter;
    /**
     * Replaced by the repository's list each time a task is marked done, with that task then put
     * first.
     */
    public ArrayList<RecordedEntry> doneTasks;
    /**
     * Rooms of the house at selectedHouse; replaced on every tab click and written back in onPause
     * and after each task toggle.
     */
    public ArrayList<House> rooms;
    public ArrayList<House> spareRooms;

    /**
     * Running score; recalculated from the rooms list on resume and on tab switch, and raised by a
     * task's points when that task is marked done.
     */
    public CleanlinessCalculator scoreStore;
    public EntryRepository roomRepository;
    public SharedPreferences prefs;
    public FragmentActivity hostActivity;
    /**
     * Copied from the "houses" preference in updateHouseTabs; while false, every house tab and the
     * add-house button stay hidden.
     */
    public boolean hasHouses;
    /**
     * Preference key read once in onViewCreated to show the stored score before anything is
     * recalculated.
     */
    public final String scoreKey = "app.score";
    /**
     * Due time written to a toggled task: the current time when a task is undone, or the
     * DueDateRule result when it is marked done.
     */
    public long nextDueTime = 0;
    public long currentTime = 0;
    /**
     * Zero-based house index, 0 to 5, mirrored by the "selectedHouse" preference.
     */
    public int selectedHouse = 0;
    /**
     * Read from "createdHouses", defaulting to 1; it decides how many tabs are visible and whether
     * the duplicate and delete buttons are activated.
     */
    public int houseCount = 0;

    /**
     * Static, so its value is shared by every instance; set to true on view creation and to false
     * when navigating to setup or the room editor.
     */
    public static boolean editMode;

    /**
     * Creates the lists up front so they are non-null before any view exists.
     */
    public HomeFragment() {
        doneTasks = new ArrayList<>();
        rooms = new ArrayList<>();
        spareRooms = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Kept for the context-taking helpers below, such as the score store, preferences,
        // repository and layout manager.
        hostActivity = getActivity();
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        int id = R.id.button_add_house;
        // Each lookup that returns null breaks out of this labeled block to the throw at its end,
        // with id still holding the view that was not found.
        missing:
        {
            ImageView add_house_button = (ImageView) ViewFinder.findChildViewById(root, id);
            if (add_house_button == null) break missing;

            id = R.id.buttonAddRoom;
            Button btnAddRoom = (Button) ViewFinder.findChildViewById(root, id);
            if (btnAddRoom == null) break missing;

            id = R.id.button_settings;
            ImageView button_settings = (ImageView) ViewFinder.findChildViewById(root, id);
            if (button_settings == null) break missing;

            id = R.id.cleanliness;
            // These views are only checked for presence and are not passed to the binding.
            if (ViewFinder.findChildViewById(root, id) == null) break missing;

            id = R.id.haus;
            if (ViewFinder.findChildViewById(root, id) == null) break missing;

            id = R.id.home_top_background;
            if (ViewFinder.findChildViewById(root, id) == null) break missing;

            id = R.id.house1;
            TextView house1 = (TextView) ViewFinder.findChildViewById(root, id);
            if (house1 == null) break missing;

            id = R.id.house2;
            TextView house2 = (TextView) ViewFinder.findChildViewById(root, id);
            if (house2 == null) break missing;

            id = R.id.house3;
            TextView house3 = (TextView) ViewFinder.findChildViewById(root, id);
            if (house3 == null) break missing;

            id = R.id.house4;
            TextView house4 = (TextView) ViewFinder.findChildViewById(root, id);
            if (house4 == null) break missing;

            id = R.id.house5;
            TextView house5 = (TextView) ViewFinder.findChildViewById(root, id);
            if (house5 == null) break missing;

            id = R.id.house6;
            TextView house6 = (TextView) ViewFinder.findChildViewById(root, id);
            if (house6 == null) break missing;

            id = R.id.rvVertical;
            RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(root, id);
            if (rv == null) break missing;

            id = R.id.score;
            TextView score = (TextView) ViewFinder.findChildViewById(root, id);
            if (score == null) break missing;

            id = R.id.text_cleanliness;
            if (ViewFinder.findChildViewById(root, id) == null) break missing;

            id = R.id.text_score;
            if (ViewFinder.findChildViewById(root, id) == null) break missing;

            // Reached only when every lookup above succeeded, so all views handed to the binding
            // are non-null.
            binding = new HomeFragmentBinding((ConstraintLayout) root, add_house_button, btnAddRoom,
                    button_settings, house1, house2, house3, house4, house5, house6, rv, score);

            // prefs must be assigned before updateHouseTabs runs further down, because that method
            // reads it.
            scoreStore = new CleanlinessCalculator(hostActivity);
            prefs = PreferenceManager.getDefaultSharedPreferences(hostActivity);
            editMode = true;

            // Scoped to the activity, so the same RoomEditViewModel instance is shared with other
            // fragments of that activity.
            viewModel = new ViewModelProvider(getActivity()).get(RoomEditViewModel.class);
            // One HomeFragmentObserver per event, told apart by the codes 0 to 5; they are tied to
            // the view lifecycle, so they stop when the view is destroyed.
            viewModel.finishedEvent.observe(getViewLifecycleOwner(), new HomeFragmentObserver(this,0));
            viewModel.savedEvent.observe(getViewLifecycleOwner(), new HomeFragmentObserver(this,1));
            viewModel.roomChanged.observe(getViewLifecycleOwner(), new HomeFragmentObserver(this,2));
            viewModel.roomValuesSet.observe(getViewLifecycleOwner(), new HomeFragmentObserver(this,3));
            viewModel.closedEvent.observe(getViewLifecycleOwner(), new HomeFragmentObserver(this,4));
            viewModel.selectionData.observe(getViewLifecycleOwner(), new HomeFragmentObserver(this,5));


            //onClickListener house tabs
            binding.house1Tab.setOnClickListener(this);
            binding.house2Tab.setOnClickListener(this);
            binding.house3Tab.setOnClickListener(this);
            binding.house4Tab.setOnClickListener(this);
            binding.house5Tab.setOnClickListener(this);
            binding.house6Tab.setOnClickListener(this);
            //longClickListener house tabs
            binding.house1Tab.setOnLongClickListener(this);
            binding.house2Tab.setOnLongClickListener(this);
            binding.house3Tab.setOnLongClickListener(this);
            binding.house4Tab.setOnLongClickListener(this);
            binding.house5Tab.setOnLongClickListener(this);
            binding.house6Tab.setOnLongClickListener(this);
            binding.addHouseButton.setOnClickListener(new app.duedate.HomeClickListener(this,1));

            //setup
            updateHouseTabs(true);
            binding.settingsButton.setOnTouchListener(new NavigationTouchListener(3, this));
            binding.addRoomButton.setOnClickListener(new app.duedate.HomeClickListener(this,0));

            roomRepository = new EntryRepository(hostActivity);
            // Same preference key that onClick writes, so the list opens on the house chosen last.
            selectedHouse = prefs.getInt("selectedHouse", 0);
            rooms = roomRepository.loadRooms(selectedHouse);
            binding.roomList.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
            binding.roomList.setHasFixedSize(true);

            //adapter create recyclerview
            roomAdapter = new RoomAdapter(this);

            //functions swipe
            RoomSwipeCallback swipeHandler = new RoomSwipeCallback(roomAdapter, hostActivity);
            // The swipe helper is attached to the list, and its ItemTouchHelper is also handed to
            // the adapter through touchCallback.
            ItemTouchHelper touchHelper = new ItemTouchHelper(swipeHandler);
            touchHelper.attachToRecyclerView(binding.roomList);
            roomAdapter.touchCallback = new FragmentHolder(5, touchHelper);

            binding.roomList.setAdapter(roomAdapter);
            roomAdapter.setRooms(rooms);

            return root;
        }
        // For example, if the settings button is absent, id still holds R.id.button_settings and
        // the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows the stored score, or 0 when none has been saved.
        binding.score.setText(Integer.toString(prefs.getInt(scoreKey, 0)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws the list in case the rooms were changed while another screen was shown.
        roomAdapter.notifyDataSetChanged();

        // Stays 0 if the package lookup fails, which never equals the release-note version, so no
        // notes are shown then.
        int version_code = 0;
        try {
            version_code = hostActivity.getPackageManager().getPackageInfo(
                    hostActivity.getPackageName(), 0
            ).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A missing value reads as 43, so a new install is treated like an update from 43.
        int latest_version_code = prefs.getInt("lastVersion", 43);
        //TODO adjust release note descriptions if necessary

        // will display the release notes if they differ from the actual app release version:
        int release_note_version = 44;
        // For example, on the first start of version 44 the stored value is absent, so it reads as
        // 43 and the notes open; 44 is then stored, so later starts skip them.
        if (version_code == release_note_version && latest_version_code <= 43) { //new installations should also show the release notes
            prefs.edit().putInt("lastVersion", version_code).apply();
            Bundle bundle = new Bundle();
            NavController navController = AppDatabase.findNavController(getActivity());
            navController.navigate(R.id.action_navigation_home_to_releaseNotesFragment, bundle, null);
        }
    }

    //OnClickListener
    @Override
    public void onClick(View v) {
        // Runs before the preference is updated, so it greys out the previously selected tab and
        // resets tab visibility; the matching case then gives the new tab the normal background.
        updateHouseTabs(false);

        //HouseClickListener
        switch (v.getId()) {
            case R.id.house1:
                selectedHouse = 0;
                // Written before loading so later saves in handleTaskClick and onPause target the
                // house that was loaded.
                prefs.edit().putInt("selectedHouse", selectedHouse).apply();
                rooms = roomRepository.loadRooms(selectedHouse);
                // Recalculates the score from the newly loaded rooms.
                scoreStore.recalculate(rooms);
                roomAdapter.setRooms(rooms);
                binding.house1Tab.setBackgroundResource(R.drawable.button_background_tab);
                break;
            case R.id.house2:
                selectedHouse = 1;
                prefs.edit().putInt("selectedHouse", selectedHouse).apply();
                rooms = roomRepository.loadRooms(selectedHouse);
                scoreStore.recalculate(rooms);
                roomAdapter.setRooms(rooms);
                binding.house2Tab.setBackgroundResource(R.drawable.button_background_tab);
                break;
            case R.id.house3:
                selectedHouse = 2;
                prefs.edit().putInt("selectedHouse", selectedHouse).apply();
                rooms = roomRepository.loadRooms(selectedHouse);
                scoreStore.recalculate(rooms);
                roomAdapter.setRooms(rooms);
                binding.house3Tab.setBackgroundResource(R.drawable.button_background_tab);
                break;
            case R.id.house4:
                selectedHouse = 3;
                prefs.edit().putInt("selectedHouse", selectedHouse).apply();
                rooms = roomRepository.loadRooms(selectedHouse);
                scoreStore.recalculate(rooms);
                roomAdapter.setRooms(rooms);
                binding.house4Tab.setBackgroundResource(R.drawable.button_background_tab);
                break;
            case R.id.house5:
                selectedHouse = 4;
                prefs.edit().putInt("selectedHouse", selectedHouse).apply();
                rooms = roomRepository.loadRooms(selectedHouse);
                scoreStore.recalculate(rooms);
                roomAdapter.setRooms(rooms);
                binding.house5Tab.setBackgroundResource(R.drawable.button_background_tab);
                break;
            case R.id.house6:
                selectedHouse = 5;
                prefs.edit().putInt("selectedHouse", selectedHouse).apply();
                rooms = roomRepository.loadRooms(selectedHouse);
                scoreStore.recalculate(rooms);
                roomAdapter.setRooms(rooms);
                binding.house6Tab.setBackgroundResource(R.drawable.button_background_tab);
                break;
        }
    }

    /**
     * OnLongClickListener: shows the dialog to duplicate or delete a house
     */
    @Override public boolean onLongClick(View v){
        // The dialog gets a transparent window background and the alert_change_house layout; each
        // button's action runs through HouseActionTouchListener with the tab view and the dialog.
        final Dialog dialog = new Dialog(hostActivity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_change_house);
        dialog.show();

        Button duplicateButton = dialog.findViewById(R.id.duplicatebutton);
        duplicateButton.setOnTouchListener(new HouseActionTouchListener(this, v, dialog, 0));
        // With six houses (houseCount above 5), no further duplicate is possible, so the button is
        // deactivated.
        if(houseCount > 5){
            duplicateButton.setActivated(false);
        } else {
            duplicateButton.setActivated(true);
        }

        Button deleteButton = dialog.findViewById(R.id.deletebutton);
        deleteButton.setOnTouchListener(new HouseActionTouchListener(this, v, dialog, 1));
        // A lone house cannot be deleted.
        if(houseCount == 1){
            deleteButton.setActivated(false);
        } else {
            deleteButton.setActivated(true);
        }

        // Returning true consumes the long press, so onClick is not also triggered for the same
        // tap.
        return true;
    }

    /**
     * Maps a tab view to its zero-based house index; house2 and any unmatched view fall to the
     * default of 1.
     */
    public static int getHouseIndex(View v) {
        int index;

        switch(v.getId())
        {
            case R.id.house1:
                index = 0;
                break;
            case R.id.house3:
                index = 2;
                break;
            case R.id.house4:
                index = 3;
                break;
            case R.id.house5:
                index = 4;
                break;
            case R.id.house6:
                index = 5;
                break;
            default:
                index = 1;
                break;
        }

        return index;
    }

    /**
     * Refreshes hasHouses, selectedHouse and houseCount from preferences, then sets tab visibility
     * and the selected tab's background.
     */
    public final void updateHouseTabs(boolean active){
        hasHouses = prefs.getBoolean("houses", false);
        selectedHouse = prefs.getInt("selectedHouse", 0);
        houseCount = prefs.getInt("createdHouses", 1);

        // Despite its name, this holds the normal tab background when active is true and the grey
        // one when active is false.
        int inactive;
        if(active){
            inactive = R.drawable.button_background_tab;
        }else{
            inactive = R.drawable.button_background_tab_grey;
        }

        // Hidden first, so it only reappears when houses exist and fewer than six have been
        // created.
        binding.addHouseButton.setVisibility(View.GONE);
        if(hasHouses){
            hideHouseButtons();

            if(houseCount<6) binding.addHouseButton.setVisibility(View.VISIBLE);

            // Tabs 1 to houseCount become visible; for example, houseCount 3 shows tabs 1 to 3
            // plus the add button.
            if(houseCount>=1) binding.house1Tab.setVisibility(View.VISIBLE);
            if(houseCount>=2) binding.house2Tab.setVisibility(View.VISIBLE);
            if(houseCount>=3) binding.house3Tab.setVisibility(View.VISIBLE);
            if(houseCount>=4) binding.house4Tab.setVisibility(View.VISIBLE);
            if(houseCount>=5) binding.house5Tab.setVisibility(View.VISIBLE);
            if(houseCount>=6) binding.house6Tab.setVisibility(View.VISIBLE);
        }else{
            hideHouseButtons();
        }

        //house selection
        switch(selectedHouse){
            case 0:
                binding.house1Tab.setBackgroundResource(inactive);
                break;
            case 1:
                binding.house2Tab.setBackgroundResource(inactive);
                break;
            case 2:
                binding.house3Tab.setBackgroundResource(inactive);
                break;
            case 3:
                binding.house4Tab.setBackgroundResource(inactive);
                break;
            case 4:
                binding.house5Tab.setBackgroundResource(inactive);
                break;
            case 5:
                binding.house6Tab.setBackgroundResource(inactive);
                // The sixth tab being selected also hides the add-house button.
                binding.addHouseButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public final void hideHouseButtons(){
        binding.house1Tab.setVisibility(View.GONE);
        binding.house2Tab.setVisibility(View.GONE);
        binding.house3Tab.setVisibility(View.GONE);
        binding.house4Tab.setVisibility(View.GONE);
        binding.house5Tab.setVisibility(View.GONE);
        binding.house6Tab.setVisibility(View.GONE);
    }

    // handles clicks on tasks, room titles and the add task button
    @Override
    public void handleTaskClick(View view, int taskPosition, int buttonPosition, RecordedEntry task, Boolean isLongPress) {

        final int id = view.getId();
        boolean isPremium = prefs.getBoolean("isPremium", false);

        // Clears the shared symbol state in the view model before any navigation to setup.
        viewModel.symbolSelected = false;
        viewModel.configurationLoaded = false;
        viewModel.symbolIndex = 0;

        switch (id) {
            case R.id.framelayout:
                if (!isLongPress) {
                    // Current wall-clock time in epoch milliseconds, using the system time zone.
                    currentTime = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

                    if (task.getStatus() != null && task.getStatus().equals("done")) {
                        // marks the task as not done
                        task.setStatus("todo");
                        nextDueTime = currentTime;
                        if (task.getRepetitionValues()[1] > 0) {
                            int[] repetitionValues = task.getRepetitionValues();
                            repetitionValues[1] = repetitionValues[1] - 1;
                            task.setRepetitionValues(repetitionValues);
                        }
                    } else {
                        // marks the task as done
                        if (task.getRepetitionValues()[1] < task.getRepetitionValues()[0]) {
                            int[] repetitionValues = task.getRepetitionValues();
                            repetitionValues[1] = repetitionValues[1] + 1;
                            task.setRepetitionValues(repetitionValues);
                        }
                        // The status and counter are updated before DueDateRule is built, so the
                        // rule is computed from the new values.
                        task.setStatus("done");
                        DueDateRule dueDateRule = new DueDateRule(
                                task.getStartDate(),
                                task.getEndDate(),
                                task.getRhythmBase(),
                                task.getRhythmNumber(),
                                task.getExcludedMonths(),
                                task.getPointInTime(),
                                task.getRepetitionValues(),
                                task.getStatus(),
                                currentTime
                        );
                        nextDueTime = dueDateRule.compute();
                        task.setDoneTime(currentTime);

                        // The task's points, set from its level in copyTaskValues, are added and
                        // the new score is shown at once.
                        scoreStore.add(task.getPoints());
                        int score = scoreStore.getScore();
                        binding.score.setText(Integer.toString(score));

                        // Reloads the stored done list, puts this task first and saves it back.
                        doneTasks = roomRepository.loadDoneTasks();
                        doneTasks.add(0, task);
                        roomRepository.saveDoneTasks(doneTasks);
                    }
                    // Applies to both branches, so undoing a task leaves it due at the current
                    // time.
                    task.setDueTime(nextDueTime);
                    // Re-reads the index from preferences so the save goes to the house whose
                    // rooms are shown.
                    selectedHouse = prefs.getInt("selectedHouse", 0);
                    roomRepository.saveRooms(rooms, selectedHouse);
                }else{
                    // On a long press, taskPosition picks the room whose name goes to setup, and
                    // the whole task is passed along as Gson JSON.
                    House room = rooms.get(taskPosition);
                    String roomName = room.getName();
                    String json = new Gson().toJson(task);
                    // Twelve excluded-month slots, all zero.
                    int[] excludedMonths = new int[12];
                    HomeToSetupArgs setupArgs =
                            AppDatabase.buildSetupArgs(taskPosition, buttonPosition, isLongPress, json, roomName, task.getIconName(), task.isChecked(), excludedMonths);
                    NavController navController = AppDatabase.findNavController(getActivity());
                    navController.navigate(setupArgs);

                }
                break;
            // Opens the room editor for an existing room, but only while editMode is set.
            case R.id.roomTitle:
                if (editMode){
                    openRoomEditor(taskPosition, true);
                }
                break;
            case R.id.btnAddTask:
                if (editMode) {
                    UiHelpers.vibrateIfEnabled(hostActivity);
                    // A tap gives vibration feedback, if enabled, and a bounce animation before
                    // the limit check.
                    UiHelpers.animatePressBounce(view);
                    // A non-premium user with 10 entries goes to the premium screen; with 9
                    // entries they go to setup.
                    int tasksInRoom = rooms.get(taskPosition).getEntries().size();
                    // Non-premium users are limited to fewer than ten entries per room; at ten or
                    // more they go to the premium screen with isHomeFragment set to true.
                    if (tasksInRoom >= 10  && !isPremium) {
                        HashMap<String, Object> args = new HashMap<>();
                        args.put("isHomeFragment", true);
                        NavController navController = AppDatabase.findNavController(getActivity());
                        Bundle bundle = new Bundle();
                        if (args.containsKey("isHomeFragment")) {
                            bundle.putBoolean("isHomeFragment", (Boolean) args.get("isHomeFragment"));
                        }
                        navController.navigate(R.id.action_navigation_home_to_premiumFragment, bundle, null);
                    } else {
                        // Hides the add-room button and clears editMode, so further room-title and
                        // add-task taps do nothing until onCreateView sets it again.
                        binding.addRoomButton.setVisibility(View.GONE);
                        editMode = false;
                        House room = rooms.get(taskPosition);
                        String roomName = room.getName();
                        HomeToSetupArgs setupArgs =
                                AppDatabase.buildSetupArgs(buttonPosition, 0, isLongPress, "", roomName, "", true, new int[12]);
                        NavController navController = AppDatabase.findNavController(getActivity());
                        navController.navigate(setupArgs);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the room name, sort settings and room count to the room screen; with isEdit false they
     * stay empty or 0 for a new room.
     */
    public final void openRoomEditor(int roomPosition, boolean isEdit) {
        String roomName = "";
        String sortOrder = "";
        String sortBy = "";
        int roomCount = 0;
        if (isEdit){
            roomName = rooms.get(roomPosition).getName();
            sortOrder = rooms.get(roomPosition).getSortOrder();
            sortBy = rooms.get(roomPosition).getSortBy();
            roomCount = rooms.size();
            // Missing sort settings default to ascending order by name.
            if(sortOrder == null){
                sortOrder = "ascending";
            }
            if(sortBy == null){
                sortBy = "name";
            }
        }

        HomeToRoomArgs roomArgs = new HomeToRoomArgs(roomPosition, isEdit, roomName, sortOrder, sortBy, roomCount);
        NavController navController;
        navController = AppDatabase.findNavController(getActivity());
        navController.navigate(roomArgs);
        // Like the add-task path, this disables editing until the view is created again.
        binding.addRoomButton.setVisibility(View.GONE);
        editMode = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recalculates the score each time the screen comes back, from whatever rooms are
        // currently loaded.
        scoreStore.recalculate(rooms);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves under the index stored in prefs, which must match the house whose rooms were
        // loaded from. onClick writes the index before reloading, so the two stay in step.
        selectedHouse = prefs.getInt("selectedHouse", 0);
        // Persists every room of the current house, including task changes made since the last
        // save.
        roomRepository.saveRooms(rooms, selectedHouse);
    }

    /**
     * Copies the editor's values from the shared view model onto the given task and derives its
     * points from the chosen level.
     */
    public final void copyTaskValues(int position, RecordedEntry task) {

        task.setRoomName(viewModel.roomName);
        task.setIconName(viewModel.symbolName);
        task.setRhythmValue(viewModel.rhythmValue);
        task.setName(viewModel.taskName);
        // The position passed in becomes the task's position.
        task.setPosition(position);
        task.setDoneTime(viewModel.dateCreated);
        task.setDueTime(viewModel.dueDate);
        task.setChecked(viewModel.recurring);
        task.setLevel(viewModel.frustration);
        // The reward falls as the level rises, from 500 points at level 0 to 50 at level 4; any
        // other level gives 0. For example, level 2 gives 250 points, which are added to the score
        // when the task is marked done.
        int reward = 0;
        switch (task.getLevel()) {
            case 0:
                reward = 500;
                break;
            case 1:
                reward = 350;
                break;
            case 2:
                reward = 250;
                break;
            case 3:
                reward = 150;
                break;
            case 4:
                reward = 50;
                break;
        }
        task.setPoints(reward);
        task.setRhythmNumber(viewModel.repetitionUnit);
        task.setStartDate(viewModel.startDate);
        task.setEndDate(viewModel.endDate);
        task.setRhythmBase(viewModel.rhythmType);
        task.setExcludedMonths(viewModel.excludedMonths);
        task.setPointInTime(viewModel.dueDateIndex);
        task.setRepetitionValues(viewModel.repetitionValues);
        // The status is copied last from the view model; handleTaskClick compares it with "done"
        // to decide between marking done and undoing.
        task.setStatus(viewModel.taskStatus);
    }

}
