/*
 * Drives Home through MainActivity the way a user reaches it. Preferences and the EntryRepository
 * are seeded before start(). Views are then tapped with synthetic touch events or clicks, and each
 * step is followed by idling the main looper so that navigation, dialogs and saves finish.
 * Assertions compare what the room RecyclerView shows with what the repository loads for a house
 * index. They cover houses, rooms, task completion, drag and swipe, the free-user limit, the end
 * of a schedule and sort order. Helpers reach nested views through adapter positions, so they work
 * only for rows the RecyclerView has laid out.
 */
package com.galviro.combapu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.R;
import com.galviro.combapu.activities.MainActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import data.AppDatabase;
import data.EntryRepository;
import model.House;
import model.RecordedEntry;

/** Home as the user reaches it: MainActivity, then taps on Home's own views. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Default shared preferences of the application. Each test writes the flags MainActivity reads
     * when it starts, so they must be set before start().
     */
    private SharedPreferences prefs;
    /**
     * A second handle on stored rooms and done tasks. It is used both to seed data before start
     * and to check what Home saved afterwards.
     */
    private EntryRepository repository;
    /**
     * Kept so a test can drive the lifecycle after start, as the swipe test does by pausing to
     * make Home store its rooms.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Set by start(); null until then, so the view helpers need start() first.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The release notes were seen, so Home stays on screen.
        prefs.edit().putInt("lastVersion", 44).commit();
        repository = new EntryRepository(RuntimeEnvironment.getApplication());
    }

    @Test
    public void housesAreAddedSwitchedDuplicatedAndDeleted() {
        // Turns on the houses feature, so the house tabs and the add-house button are shown.
        prefs.edit().putBoolean("houses", true).commit();
        start();
        tap(view(R.id.button_add_house));
        assertEquals(View.VISIBLE, view(R.id.house2).getVisibility());
        // "createdHouses" is read with a default of 1, so a value of 2 means exactly one house was
        // added.
        assertEquals(2, prefs.getInt("createdHouses", 1));
        // house 2 gets a room, shown when its tab is clicked
        repository.saveRooms(new ArrayList<>(Arrays.asList(room("Attic"))), 1);
        view(R.id.house2).performClick();
        idle();
        // "selectedHouse" holds the zero-based index, so clicking house2 stores 1.
        assertEquals(1, prefs.getInt("selectedHouse", 0));
        assertEquals(Arrays.asList("Attic"), roomTitles());

        view(R.id.house2).performLongClick();
        idle();
        // Duplicating house index 1 creates index 2 holding a copy of its room, as the two checks
        // below confirm.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.duplicatebutton));
        assertEquals(3, prefs.getInt("createdHouses", 1));
        assertEquals("Attic", repository.loadRooms(2).get(0).getName());

        view(R.id.house1).performLongClick();
        idle();
        // Deleting house index 0 moves the later houses down: the count drops back to 2, house3
        // hides, and the "Attic" rooms now live at index 0 and are still the ones shown.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.deletebutton));
        assertEquals(2, prefs.getInt("createdHouses", 1));
        assertEquals(View.GONE, view(R.id.house3).getVisibility());
        assertEquals(Arrays.asList("Attic"), roomTitles());
        assertEquals("Attic", repository.loadRooms(0).get(0).getName());
    }

    @Test
    public void roomIsAddedEditedDuplicatedAndDeleted() {
        start();
        // Room setup opens inside the activity, so its views are found by id through view() rather
        // than through a dialog.
        tap(view(R.id.buttonAddRoom));
        // the name from the preset list
        tap(view(R.id.preselect_button));
        // Picks the preset at list index 1. The expected name is read from the same string array,
        // so the check does not rely on the resource's text.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(1);
        String preset = activity.getResources().getStringArray(R.array.spinner_rooms)[1];
        tap(view(R.id.finishbutton));
        assertEquals(Arrays.asList(preset), roomTitles());
        assertEquals(preset, repository.loadRooms(0).get(0).getName());

        // edit by the title: new name, two copies
        roomRow(0).findViewById(R.id.roomTitle).performLongClick();
        idle();
        ((EditText) view(R.id.edittext_name)).setText("Bath");
        // On room setup, the duplicate button opens a dialog with a number picker. Two copies plus
        // the original give three "Bath" rows.
        tap(view(R.id.duplicatebutton));
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.number_picker);
        picker.setValue(2);
        // NumberPicker.setValue does not notify its listener, so the change from 1 to 2 is
        // delivered by hand.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 1, 2);
        // The first finish closes the copies dialog; the second one finishes room setup and
        // returns to Home.
        tap(dialog.findViewById(R.id.finishbutton));
        tap(view(R.id.finishbutton));
        assertEquals(Arrays.asList("Bath", "Bath", "Bath"), roomTitles());
        assertEquals(3, repository.loadRooms(0).size());

        // Long-pressing the title of the last copy opens its setup again, this time to delete only
        // that row.
        roomRow(2).findViewById(R.id.roomTitle).performLongClick();
        idle();
        tap(view(R.id.deletebutton));
        assertEquals(Arrays.asList("Bath", "Bath"), roomTitles());
        assertEquals(2, repository.loadRooms(0).size());
    }

    @Test
    public void doneTaskScoresItsPointsIsDueAfterItsRhythmAndCanBeUndone() {
        House room = room("Kitchen");
        RecordedEntry task = task("Sweep", "todo");
        task.setLevel(1);
        task.setPoints(350);
        // Seeds one kitchen task worth 350 points, so the score after one completion must read
        // exactly 350.
        task.setRhythmBase(2); // every day
        room.getEntries().add(task);
        seed(0, room);
        start();
        View circle = taskCell(0, 0).findViewById(R.id.framelayout);
        assertEquals("Sweep", ((TextView) taskCell(0, 0).findViewById(R.id.txtTitle)).getText().toString());

        // Captured before the click, so the stored done time can be bounded from below.
        long before = System.currentTimeMillis();
        circle.performClick();
        idle();
        RecordedEntry done = repository.loadRooms(0).get(0).getEntries().get(0);
        assertEquals("done", done.getStatus());
        assertTrue(done.getDoneTime() >= before);
        // The next due time must be one day (86,400,000 ms) after the done time, with one hour
        // (3,600,000 ms) of tolerance.
        assertEquals(done.getDoneTime() + 86_400_000L, done.getDueTime(), 3_600_000L);
        assertEquals("350", ((TextView) view(R.id.score)).getText().toString());
        // Completing a task also appends an entry to the done-task history.
        assertEquals("Sweep", repository.loadDoneTasks().get(0).getName());

        circle.performClick();
        idle();
        assertEquals("todo", repository.loadRooms(0).get(0).getEntries().get(0).getStatus());
        assertEquals(1, repository.loadDoneTasks().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone's screen: all three rooms with their tasks show
    public void roomsAreDraggedByTheirHandleAndSwipedAway() {
        House a = room("A");
        a.getEntries().add(task("Clean oven", "todo"));
        House b = room("B");
        b.getEntries().add(task("Dust lamp", "todo"));
        House c = room("C");
        c.getEntries().add(task("Air", "todo"));
        seed(0, a, b, c);
        start();
        // Touch events go to the RecyclerView itself, so the coordinates below must be relative to
        // it rather than to the window.
        RecyclerView rooms = (RecyclerView) view(R.id.rvVertical);
        View handle = roomRow(0).findViewById(R.id.btnDrag);
        int[] list = new int[2];
        int[] at = new int[2];
        rooms.getLocationInWindow(list);
        handle.getLocationInWindow(at);
        // Moves the handle's window position into the list's coordinates and aims at the handle's
        // centre.
        float x = at[0] - list[0] + handle.getWidth() / 2f;
        float y = at[1] - list[1] + handle.getHeight() / 2f;
        int rowHeight = roomRow(0).getHeight();
        touch(rooms, MotionEvent.ACTION_DOWN, x, y);
        // Ten MOVE steps carry the handle down 1.2 row heights, past the second row, so rooms A
        // and B swap places. For example, with a 100 px row each step moves 12 px, for 120 px in
        // total.
        for (int step = 1; step <= 10; step++) {
            touch(rooms, MotionEvent.ACTION_MOVE, x, y + step * rowHeight * 1.2f / 10);
        }
        touch(rooms, MotionEvent.ACTION_UP, x, y + rowHeight * 1.2f);
        idle();
        assertEquals(Arrays.asList("B", "A", "C"), roomTitles());
        // The swap is also stored, not only shown on screen.
        assertEquals("B", repository.loadRooms(0).get(0).getName());
        // after the drag, a task edit and a tap reach the task's own room
        taskCell(1, 0).findViewById(R.id.framelayout).performLongClick();
        idle();
        // The long press on A's task, now in row 1, opens SetupFragment as the primary navigation
        // fragment, and its binding is edited directly.
        SetupFragment setup = (SetupFragment) screen();
        setup.binding.edittextName.setText("Wipe counter");
        tap(setup.binding.finishbutton);
        // Row 0 is now B, so this click marks "Dust lamp" done. The checks below show that both
        // the edit and the completion landed on the right room after the reorder.
        taskCell(0, 0).findViewById(R.id.framelayout).performClick();
        idle();
        List<House> stored = repository.loadRooms(0);
        assertEquals("Wipe counter", stored.get(1).getEntries().get(0).getName());
        assertEquals("Dust lamp", stored.get(0).getEntries().get(0).getName());
        assertEquals("done", stored.get(0).getEntries().get(0).getStatus());
        assertEquals(Arrays.asList("B", "A", "C"), roomTitles());
        // a fast drag passes two rooms at once; the room in between stores its new index
        new tasks.RoomSwipeCallback(home().roomAdapter, activity).onMove(rooms, rooms.findViewHolderForAdapterPosition(0), rooms.findViewHolderForAdapterPosition(2));
        idle();
        assertEquals(Arrays.asList("A", "C", "B"), roomTitles());
        RecordedEntry air = repository.loadRooms(0).get(1).getEntries().get(0);
        // Reads the task's serialized "position" field through Gson's JSON tree. The task of room
        // C, now at index 1, must carry 1.
        assertEquals(1, new Gson().toJsonTree(air).getAsJsonObject().get("position").getAsInt());

        // Swipes away the room at position 2, which is B; storage is checked only after pause
        // below.
        new tasks.RoomSwipeCallback(home().roomAdapter, activity).onSwiped(rooms.findViewHolderForAdapterPosition(2), 0);
        idle();
        assertEquals(Arrays.asList("A", "C"), roomTitles());
        // stored when Home is left
        controller.pause();
        // After the pause, the repository holds the two remaining rooms.
        assertEquals(2, repository.loadRooms(0).size());
    }

    @Test
    public void freeUsersGoToPremiumAtSixRoomsAndTenTasks() {
        // Six rooms, plus ten tasks in the first room: the counts at which a free user is sent to
        // the premium screen.
        ArrayList<House> rooms = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            rooms.add(room("Room " + i));
        }
        for (int i = 0; i < 10; i++) {
            rooms.get(0).getEntries().add(task("Task " + i, "todo"));
        }
        seed(0, rooms.toArray(new House[0]));
        start();
        view(R.id.buttonAddRoom).performClick();
        idle();
        assertEquals(R.id.premiumFragment, AppDatabase.findNavController(activity).getCurrentDestination().getId());
        // Back returns to Home, so the room rows can be reached again.
        activity.onBackPressed();
        idle();
        roomRow(0).findViewById(R.id.btnAddTask).performClick();
        idle();
        assertEquals(R.id.premiumFragment, AppDatabase.findNavController(activity).getCurrentDestination().getId());
        // The blocked add left the task count at ten.
        assertEquals(10, repository.loadRooms(0).get(0).getEntries().size());
    }

    @Test
    public void deletingAMiddleHouseMovesTheLaterHousesDown() {
        // Four houses, each seeded with one room named after its index.
        prefs.edit().putBoolean("houses", true).putInt("createdHouses", 4).commit();
        for (int i = 0; i < 4; i++) {
            seed(i, room("House " + i));
        }
        start();
        // The house3 tab is index 2, holding "House 2".
        view(R.id.house3).performLongClick();
        idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.deletebutton));
        assertEquals(3, prefs.getInt("createdHouses", 1));
        // After index 2 is deleted, index 1 keeps "House 1", "House 3" moves down to index 2, and
        // index 3 is left empty.
        assertEquals("House 1", repository.loadRooms(1).get(0).getName());
        assertEquals("House 3", repository.loadRooms(2).get(0).getName());
        assertTrue(repository.loadRooms(3).isEmpty());
    }

    @Test
    public void lastRepetitionEndsTheScheduleAndLeavesExcludedMonths() {
        House room = room("Kitchen");
        RecordedEntry task = task("Sweep", "todo");
        // Repetition values start at {2, 1}, and only the first month is set in the excluded
        // months. After one completion, the second value reaches 2 and the due time becomes 0,
        // while the months stay unchanged.
        task.setRepetitionValues(new int[]{2, 1});
        task.setExcludedMonths(new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        room.getEntries().add(task);
        seed(0, room);
        start();
        taskCell(0, 0).findViewById(R.id.framelayout).performClick();
        idle();
        RecordedEntry done = repository.loadRooms(0).get(0).getEntries().get(0);
        assertEquals(Arrays.toString(new int[]{2, 2}), Arrays.toString(done.getRepetitionValues()));
        assertEquals(0L, done.getDueTime());
        assertEquals(1, done.getExcludedMonths()[0]);
        assertEquals(0, done.getExcludedMonths()[1]);
    }

    @Test
    public void roomSortOrderReordersItsTasks() {
        House room = room("Kitchen");
        // Tasks are seeded in the order Air, Clean, Bin. The descending choice stores them as
        // Clean, Bin, Air, and the first cell on screen follows.
        room.getEntries().addAll(Arrays.asList(task("Air", "todo"), task("Clean", "todo"), task("Bin", "todo")));
        seed(0, room);
        start();
        roomRow(0).findViewById(R.id.roomTitle).performLongClick();
        idle();
        tap(view(R.id.descending_button));
        tap(view(R.id.finishbutton));
        List<String> names = new ArrayList<>();
        for (RecordedEntry entry : repository.loadRooms(0).get(0).getEntries()) {
            names.add(entry.getName());
        }
        assertEquals(Arrays.asList("Clean", "Bin", "Air"), names);
        assertEquals("Clean", ((TextView) taskCell(0, 0).findViewById(R.id.txtTitle)).getText().toString());
    }

    /** Rooms stored by an earlier start of the app. */
    private void seed(int house, House... rooms) {
        // Marks storage as already created, so Home opens with the rooms saved on the next line.
        prefs.edit().putBoolean("firstStartDB", false).commit();
        // Saves the given rooms under the house index passed in; the multi-house test calls this
        // once per index.
        repository.saveRooms(new ArrayList<>(Arrays.asList(rooms)), house);
    }

    private void start() {
        // setup() runs create, start, resume and visible. The idle that follows lets Home's posted
        // work finish.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Advances the main looper by half a second of simulated time, so posted work and short delays
     * run before the next assertion.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /** A tap as the touch listeners see it: down and up inside the view. */
    private void tap(View view) {
        // Both events use the view's centre, in the view's own coordinates.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, with no meta state.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled only after dispatch has returned.
        event.recycle();
    }

    private HomeFragment home() {
        return (HomeFragment) screen();
    }

    /**
     * The nav host's primary navigation fragment is the fragment of the current destination.
     */
    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so this throws for
     * off-screen rows. The phone-size qualifier keeps all three rooms on screen.
     */
    private View roomRow(int position) {
        return ((RecyclerView) view(R.id.rvVertical)).findViewHolderForAdapterPosition(position).itemView;
    }

    private View taskCell(int room, int task) {
        // Each room row holds its own horizontal RecyclerView of tasks.
        RecyclerView tasks = roomRow(room).findViewById(R.id.rvHorizontal);
        return tasks.findViewHolderForAdapterPosition(task).itemView;
    }

    /**
     * Titles come from the bound rows on screen, not from storage, so they show what the user
     * sees.
     */
    private List<String> roomTitles() {
        RecyclerView rooms = (RecyclerView) view(R.id.rvVertical);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rooms.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) roomRow(i).findViewById(R.id.roomTitle)).getText().toString());
        }
        return titles;
    }

    /**
     * A minimal task with a fixed icon name; level, points and schedule are set by the caller.
     */
    static RecordedEntry task(String name, String status) {
        RecordedEntry task = new RecordedEntry();
        task.setName(name);
        task.setStatus(status);
        task.setIconName("ic_broom");
        return task;
    }

    static House room(String name) {
        House room = new House();
        room.setName(name);
        // The list is a mutable ArrayList, so tests can add tasks after creating the room.
        room.setEntries(new ArrayList<>());
        return room;
    }
}
