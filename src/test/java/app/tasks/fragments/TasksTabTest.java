/*
 * Robolectric tests that drive MainActivity to its Tasks tab and check the done and open pages.
 * Tasks are first stored through EntryRepository and DailyReminderTest's helpers, and preferences
 * mark a later start. The tab is then opened and its pages are read from the tasks fragment's
 * child fragments. release sends the touch and drains the main looper, so click handlers and
 * posted work finish before the assertions run.
 */
package app.tasks.fragments;

import static com.galviro.combapu.notification.DailyReminderTest.room;
import static com.galviro.combapu.notification.DailyReminderTest.startOfDay;
import static com.galviro.combapu.notification.DailyReminderTest.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galviro.combapu.R;
import com.galviro.combapu.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import data.EntryRepository;
import model.RecordedEntry;

@RunWith(RobolectricTestRunner.class)
public class TasksTabTest {

    /** A touch released in the middle of the view. */
    public static void release(View view) {
        // Only the up event is sent, at the view's centre; idling the main looper runs whatever
        // the handler posted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A task stored with due time 0 and the given done time, for the done page's day filter.
     */
    static RecordedEntry done(long doneTime) {
        RecordedEntry entry = task("done", 0);
        entry.setDoneTime(doneTime);
        return entry;
    }

    /** Opens the Tasks tab on a later start (the first one would replace the stored lists with empty ones, Home would show the release notes). */
    private static ViewPager openTasksTab() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("firstStartDB", false).putInt("lastVersion", 44).commit();
        // setup() takes the activity through create, start and resume so the navigation item can
        // be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_tasks).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.view_pager);
    }

    /**
     * Counts the adapter items of the list with the given id inside the page's view.
     */
    private static int rows(Fragment page, int list) {
        return ((RecyclerView) page.requireView().findViewById(list)).getAdapter().getItemCount();
    }

    /** Done page: today's done tasks, a picked day's (from 00:00 to 24:00; the bounds keep the current second's milliseconds), the info once. */
    @Test
    public void donePageShowsTasksDoneOnTheChosenDay() {
        // Only two of these fall today: startOfDay(0)+1000 and now. The one a second into tomorrow
        // and the one a second before today are left out.
        new EntryRepository(RuntimeEnvironment.getApplication()).saveDoneTasks(new ArrayList<>(Arrays.asList(
                done(startOfDay(1) + 1000), done(startOfDay(0) + 1000), done(System.currentTimeMillis()), done(startOfDay(0) - 1000))));
        ViewPager pager = openTasksTab();
        // The done page is the tasks fragment's first child fragment.
        Fragment page = ((TasksPagerAdapter) pager.getAdapter()).tasksFragment.getChildFragmentManager().getFragments().get(0);
        assertTrue(page instanceof DoneTasksFragment);
        assertEquals(2, rows(page, R.id.rvDoneTasks));

        // On this first visit the info dialog is showing; closing it must store infoDoneTasksSeen.
        Dialog info = ShadowDialog.getLatestDialog();
        release(info.findViewById(R.id.okaybutton));
        assertFalse(info.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("infoDoneTasksSeen", false));

        Button dateButton = page.requireView().findViewById(R.id.date_button);
        release(dateButton);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Confirming yesterday reloads the list with only the task done a second before today
        // began, and the button shows that date as dd.MM.yyyy.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DATE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(page, R.id.rvDoneTasks));
        assertEquals(new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN).format(yesterday.getTime()), dateButton.getText().toString());

        // the info dialog is not shown again
        ShadowDialog.reset();
        // The dialog record was reset just before, so a null latest dialog means this opening
        // showed none.
        openTasksTab();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** Open page: the today / 3 / 7 days / all filters over every house, soonest first; the chosen one active. */
    @Test
    public void openPageFiltersByDaysAhead() {
        // Two houses make the open page gather tasks from both, and infoDoneTasksSeen keeps the
        // info dialog from appearing.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("createdHouses", 2).putBoolean("infoDoneTasksSeen", true).commit();
        RecordedEntry checked = task("done", startOfDay(1) - 1);
        checked.setChecked(true);
        room(0, task("todo", 0), task("done", startOfDay(1) - 1), task("done", startOfDay(3) - 1),
                task("done", startOfDay(3)), task("done", startOfDay(10)), checked);
        room(1, task("todo", 0));
        ViewPager pager = openTasksTab();
        // The open page is the pager's second item.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        OpenTasksFragment page = (OpenTasksFragment) ((TasksPagerAdapter) pager.getAdapter()).tasksFragment
                .getChildFragmentManager().getFragments().get(1);
        assertEquals(3, rows(page, R.id.rvOpenTasks));
        int[] buttons = {R.id.button_three, R.id.button_seven, R.id.button_all, R.id.button_today};
        int[] expected = {4, 5, 6, 3};
        for (int i = 0; i < buttons.length; i++) {
            release(page.requireView().findViewById(buttons[i]));
            assertEquals(expected[i], rows(page, R.id.rvOpenTasks));
        }
        // the chosen button shows active, the one before inactive
        int white = RuntimeEnvironment.getApplication().getColor(R.color.white);
        assertEquals(white, ((Button) page.requireView().findViewById(R.id.button_today)).getCurrentTextColor());
        assertTrue(white != ((Button) page.requireView().findViewById(R.id.button_all)).getCurrentTextColor());
        release(page.requireView().findViewById(R.id.button_all));
        // Soonest first puts the task due at startOfDay(10) last, at index 5 of the six.
        assertEquals(startOfDay(10), page.openTasks.get(5).getDueTime());
    }
}
