package score;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import data.EntryRepository;
import model.House;
import model.RecordedEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanlinessCalculatorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static RecordedEntry task(String status, long dueTime) {
        RecordedEntry task = new RecordedEntry();
        task.setStatus(status);
        task.setDueTime(dueTime);
        return task;
    }

    /**
     * Wraps the tasks in one House and returns it as a one-element list, the shape that
     * recalculate and saveRooms take.
     */
    private static ArrayList<House> house(RecordedEntry... tasks) {
        House room = new House();
        for (RecordedEntry task : tasks) {
            room.getEntries().add(task);
        }
        ArrayList<House> rooms = new ArrayList<>();
        rooms.add(room);
        return rooms;
    }

    @Test
    public void pointsAddUpInTheScorePreference() {
        // The first instance stores 500, so a new instance starts from the saved value and adding
        // 50 gives 550.
        new CleanlinessCalculator(app).add(500);
        CleanlinessCalculator calculator = new CleanlinessCalculator(app);
        calculator.add(50);
        assertEquals(550, calculator.getScore());
        assertEquals(550, PreferenceManager.getDefaultSharedPreferences(app).getInt("app.score", 0));
    }

    @Test
    public void doneTasksTurnTodoWhenDueAndCountTowardsCleanliness() {
        long now = System.currentTimeMillis();
        RecordedEntry due = task("done", now - 1000);
        RecordedEntry notYetDue = task("done", now + 3_600_000);
        // A due time of 0 means no further due date, so this task stays done.
        RecordedEntry noFurtherDue = task("done", 0);
        new CleanlinessCalculator(app).recalculate(house(due, notYetDue, noFurtherDue));
        assertEquals("todo", due.getStatus());
        assertEquals("done", notYetDue.getStatus());
        assertEquals("done", noFurtherDue.getStatus());

        EntryRepository repository = new EntryRepository(app);
        repository.saveRooms(house(task("done", now - 1000), task("done", now + 3_600_000)), 0);
        repository.saveRooms(house(task("todo", 0), task("done", 0)), 1);
        // Only houses below "createdHouses" count.
        repository.saveRooms(house(task("todo", 0)), 2);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("createdHouses", 2).commit();
        CleanlinessCalculator calculator = new CleanlinessCalculator(app);
        assertEquals(50, calculator.calculatePercent(repository));
        assertEquals("done", repository.loadRooms(0).get(0).getEntries().get(0).getStatus());
        calculator.update(repository);
        assertEquals("todo", repository.loadRooms(0).get(0).getEntries().get(0).getStatus());
        repository.close();
    }
}
