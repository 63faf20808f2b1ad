/*
 * Tests the task setup screens as reached from Home. One test creates a task through the preset
 * list, the difficulty seekbar, the symbol grid and the due-date screen. The other edits and then
 * deletes a seeded task. A single kitchen is saved to house 0 before the activity starts. Each
 * check compares the fragments' bindings, or Home's adapter, with what EntryRepository loads
 * afterwards. Navigation is followed through the nav host's primary fragment, and every tap or
 * click is followed by a half-second idle of the main looper.
 */
package com.galviro.combapu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.R;
import com.galviro.combapu.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.home.list.SymbolViewHolder;
import data.EntryRepository;
import model.House;
import model.RecordedEntry;

/** Task setup as a user reaches it: Home's kitchen, its add button or a task's long press. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp") // a phone's screen: the date dialog's save button fits under the calendar
public class TaskSetupTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same storage MainActivity reads, used both to seed the kitchen and to verify saves.
     */
    private final EntryRepository repository = new EntryRepository(context);
    /**
     * Set by start(); the helpers that read views need it.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Storage exists and the release notes were seen, so Home opens with the stored rooms.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("firstStartDB", false).putInt("lastVersion", 44).commit();
    }

    @Test
    public void createTaskWithSymbolAndSchedule() {
        start();
        addTask();
        // Going back from setup without finishing stores nothing, as the empty task list shows.
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof HomeFragment);
        assertEquals(0, tasks().size());

        SetupFragment setup = addTask();
        // The finish button stays not activated while no name has been chosen.
        assertFalse(setup.binding.finishbutton.isActivated());
        // The kitchen's preset list: 0 keeps the typed name, 1 is the work surface.
        tap(setup.binding.preselectButton);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 1, 0);
        // Choosing a preset fills the name, which activates the finish button.
        assertTrue(setup.binding.finishbutton.isActivated());
        // Progress 4 shows "Very hard" and is later stored as level 4, together with 50 points.
        setup.binding.seekbar.setProgress(4);
        assertEquals("Very hard", setup.binding.textFrustration.getText().toString());

        tap(setup.binding.symbol);
        SymbolsFragment symbols = (SymbolsFragment) screen();
        RecyclerView grid = symbols.binding.rvSymbols;
        // Picks the grid's second symbol, whose name is later compared with symbols.symbols[1].
        tap(((SymbolViewHolder) grid.findViewHolderForAdapterPosition(1)).binding.symbol);
        tap(symbols.binding.finishbutton);

        tap(setup.binding.configurationButton);
        DueDateFragment schedule = (DueDateFragment) screen();
        // Picks rhythm list item 2, shown later as "Every day" and stored as rhythm base 2.
        tap(schedule.binding.rhythm1Button);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 2, 0);
        // Start kept (today), end set to it through "with end".
        tap(schedule.binding.startButton);
        // Finishing the start dialog without changes keeps today's date.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.finishbutton));
        tap(schedule.binding.endButton);
        Dialog end = ShadowDialog.getLatestDialog();
        // Turning on "with end" and finishing without picking a date leaves the end date equal to
        // the start date.
        tap(end.findViewById(R.id.withEndButton));
        tap(end.findViewById(R.id.finishbutton));
        assertEquals(schedule.startDate, schedule.endDate);
        tap(schedule.binding.excludedMonthsButton);
        Dialog months = ShadowDialog.getLatestDialog();
        // January is tapped once, and February is tapped on and off again. So only January ends up
        // set, and the button lists the other eleven months.
        tap(months.findViewById(R.id.january));
        tap(months.findViewById(R.id.february));
        tap(months.findViewById(R.id.february));
        tap(months.findViewById(R.id.finishbutton));
        assertEquals("Feb, Mar, Apr, May, Jun, Jul, Aug, Sep, Oct, Nov, Dec", schedule.binding.excludedMonthsButton.getText().toString());
        tap(schedule.binding.finishButton);

        assertEquals("Every day", setup.binding.rhythmText.getText().toString());
        assertEquals("11 months active", setup.binding.excludedMonthsText.getText().toString());
        // Finishing setup saves the task and returns to Home.
        tap(setup.binding.finishbutton);

        assertTrue(screen() instanceof HomeFragment);
        // Home's adapter shows the new task without a restart.
        assertEquals(1, taskList().getAdapter().getItemCount());
        RecordedEntry task = tasks().get(0);
        assertEquals(context.getString(R.string.tasks_worksurface), task.getName());
        assertEquals(4, task.getLevel());
        // Level 4 comes with 50 points.
        assertEquals(50, task.getPoints());
        assertEquals(symbols.symbols[1], task.getIconName());
        assertEquals(2, task.getRhythmBase());
        assertEquals(1, task.getExcludedMonths()[0]);
        assertEquals(0, task.getExcludedMonths()[1]);
        // Not done yet: due from its start date.
        assertEquals("todo", task.getStatus());
        // Due time and end date both equal the start date, since the end was set to the start
        // above.
        assertEquals(task.getStartDate(), task.getDueTime());
        assertEquals(task.getStartDate(), task.getEndDate());
    }

    @Test
    public void editAndDeleteTask() {
        RecordedEntry wipe = new RecordedEntry();
        wipe.setName("Wipe");
        wipe.setStatus("todo");
        wipe.setIconName("ic_broom");
        start(wipe);

        SetupFragment setup = editTask();
        // A long press on an existing task opens setup in edit mode, with the change header and
        // the stored name filled in.
        assertEquals(context.getString(R.string.tasks_change), setup.binding.header.getText().toString());
        assertEquals("Wipe", setup.binding.edittextName.getText().toString());
        setup.binding.edittextName.setText("Wipe twice");
        tap(setup.binding.finishbutton);
        // Editing replaces the task rather than adding a second one.
        assertEquals(1, tasks().size());
        assertEquals("Wipe twice", tasks().get(0).getName());
        // Home hid the add-room button for setup and shows it again on return.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonAddRoom).getVisibility());

        setup = editTask();
        // Delete returns to Home and removes the task from both storage and the adapter.
        tap(setup.binding.deletebutton);
        assertTrue(screen() instanceof HomeFragment);
        assertEquals(0, tasks().size());
        assertEquals(0, taskList().getAdapter().getItemCount());
    }

    private void start(RecordedEntry... tasks) {
        House kitchen = new House();
        kitchen.setName(context.getString(R.string.room_kitchen));
        // The tasks are copied into a mutable list. The kitchen is saved before the activity is
        // built, so Home loads it when it starts.
        kitchen.setEntries(new ArrayList<>(Arrays.asList(tasks)));
        repository.saveRooms(new ArrayList<>(Arrays.asList(kitchen)), 0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private SetupFragment addTask() {
        // The add button belongs to the first room row, which is the seeded kitchen.
        room().findViewById(R.id.btnAddTask).performClick();
        idle();
        return (SetupFragment) screen();
    }

    private SetupFragment editTask() {
        // A long press on the first task's circle opens its setup.
        taskList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.framelayout).performLongClick();
        idle();
        return (SetupFragment) screen();
    }

    private ArrayList<RecordedEntry> tasks() {
        // Reads the kitchen's tasks from storage, not from the screen.
        return repository.loadRooms(0).get(0).getEntries();
    }

    private View room() {
        return ((RecyclerView) activity.findViewById(R.id.rvVertical)).findViewHolderForAdapterPosition(0).itemView;
    }

    private RecyclerView taskList() {
        return room().findViewById(R.id.rvHorizontal);
    }

    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void idle() {
        // Half a second of simulated main-looper time, so navigation and dialogs settle before the
        // next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Down and up inside the view, as the touch listeners see a tap. */
    private void tap(View view) {
        // One timestamp serves both events. The coordinates are the view's centre in its own
        // coordinates.
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }
}
