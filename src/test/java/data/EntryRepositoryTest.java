package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import model.House;
import model.RecordedEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryRepositoryTest {

    private static ArrayList<House> rooms(String name) {
        RecordedEntry task = new RecordedEntry();
        task.setHeader("Wipe");
        task.setCounts(new int[]{0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1});
        task.setSelectedDays(new int[]{5, 2});
        House room = new House();
        room.setRoomName(name);
        room.getEntries().add(task);
        ArrayList<House> rooms = new ArrayList<>();
        rooms.add(room);
        return rooms;
    }

    @Test
    public void housesAndDoneHistoryRoundTripUnderTheirKeys() {
        EntryRepository repository = new EntryRepository(RuntimeEnvironment.getApplication());
        repository.insertList("verticalArraylist", "VERTICAL_TABLE", new ArrayList<RecordedEntry>());
        repository.insertList("doneTasksArraylist", "DONETASKS_TABLE", new ArrayList<RecordedEntry>());
        assertTrue(repository.getHouseTasks(0).isEmpty());
        assertTrue(repository.getAllTasks().isEmpty());

        repository.saveTasksForHouse(rooms("Kitchen"), 0);
        repository.saveList("verticalArraylist1", "VERTICAL_TABLE", rooms("Bath"));
        ArrayList<House> kitchen = repository.loadHouses(0);
        assertEquals("Kitchen", kitchen.get(0).getName());
        RecordedEntry task = kitchen.get(0).getEntries().get(0);
        assertEquals("Wipe", task.getTaskName());
        assertEquals(1, task.getExcludedMonths()[11]);
        assertEquals(2, task.getRepetitionValues()[1]);
        assertEquals("Bath", repository.getHouses(1).get(0).getRoomName());
        assertTrue(repository.loadList(2).isEmpty());

        ArrayList<RecordedEntry> done = repository.getRecordedEntries();
        done.add(0, task);
        repository.saveTasks(done);
        assertEquals("Wipe", repository.getEntries().get(0).getName());
        repository.close();
    }

    @Test
    public void deletingHouseZeroWithRawSqlMovesHouseOneToTheBareKey() {
        EntryRepository repository = new EntryRepository(RuntimeEnvironment.getApplication());
        repository.refresh(rooms("Kitchen"), 0);
        repository.saveRooms(rooms("Bath"), 1);
        repository.saveRooms(rooms("Attic"), 2);

        SQLiteDatabase db = repository.getWritableDatabase();
        db.delete("VERTICAL_TABLE", "VARIABLE = ?", new String[]{"verticalArraylist"});
        ContentValues values = new ContentValues();
        values.put("VARIABLE", "verticalArraylist");
        db.update("VERTICAL_TABLE", values, "VARIABLE = ?", new String[]{"verticalArraylist1"});
        for (int index = 1; index < 5; index++) {
            ContentValues updateValues = new ContentValues();
            updateValues.put("VARIABLE", "verticalArraylist" + index);
            db.update("VERTICAL_TABLE", updateValues, "VARIABLE = ?", new String[]{"verticalArraylist" + (index + 1)});
        }
        db.close();

        assertEquals("Bath", repository.loadList(0).get(0).getName());
        assertEquals("Attic", repository.loadList(1).get(0).getName());
        assertTrue(repository.loadList(2).isEmpty());
        repository.close();
    }
}
