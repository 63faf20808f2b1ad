package score;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import data.EntryRepository;
import model.House;
import model.RecordedEntry;

/**
 * The score is the sum of the points of all tasks ever marked done, kept in the preference
 * "app.score". Cleanliness is the share of tasks that are done: a done task counts as done until
 * its next due time has come, and then it is todo again.
 */
public class CleanlinessCalculator {
    public static final String SCORE_KEY = "app.score";

    private final SharedPreferences prefs;

    public CleanlinessCalculator(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void add(int points) {
        // apply changes the in-memory preferences at once and writes them to disk in the
        // background, so a getScore straight afterwards already sees the new sum.
        prefs.edit().putInt(SCORE_KEY, getScore() + points).apply();
    }

    public int getScore() {
        return prefs.getInt(SCORE_KEY, 0);
    }

    /** Sets every done task of the rooms whose due time has come back to todo. */
    public void recalculate(ArrayList<House> rooms) {
        long now = System.currentTimeMillis();
        for (House room : rooms) {
            for (RecordedEntry task : room.getEntries()) {
                // A dueTime of 0 means there is no further due time, so such a task stays done.
                if ("done".equals(task.getStatus()) && task.getDueTime() != 0 && task.getDueTime() <= now) {
                    task.setStatus("todo");
                }
            }
        }
    }

    /** Recalculates every house and stores it. */
    public void update(EntryRepository repository) {
        for (int house = 0; house < houseCount(); house++) {
            ArrayList<House> rooms = repository.loadRooms(house);
            recalculate(rooms);
            repository.saveRooms(rooms, house);
        }
    }

    /** Done tasks of all houses in percent of all their tasks; 0 without tasks. */
    public int calculatePercent(EntryRepository repository) {
        int tasks = 0;
        int done = 0;
        for (int house = 0; house < houseCount(); house++) {
            ArrayList<House> rooms = repository.loadRooms(house);
            // These status changes are only counted here; only update writes them back.
            recalculate(rooms);
            for (House room : rooms) {
                for (RecordedEntry task : room.getEntries()) {
                    tasks++;
                    if ("done".equals(task.getStatus())) {
                        done++;
                    }
                }
            }
        }
        // Integer division rounds down, so 2 done out of 3 gives 66.
        return tasks == 0 ? 0 : done * 100 / tasks;
    }

    private int houseCount() {
        return prefs.getInt("createdHouses", 1);
    }
}
