/*
 * Stores whole lists in SQLite as single JSON strings. Each save turns the full list into JSON
 * with Gson and replaces the row under its key; each load reads that row back as a list of the
 * requested type. Rooms and the done history use the same two-column schema in separate tables,
 * and there is no partial update, so callers load a list, change it and save it back whole.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import model.House;
import model.RecordedEntry;

/**
 * Stores lists as JSON, one row per key. VERTICAL_TABLE holds the rooms of each house: house 0
 * under "verticalArraylist", house i under "verticalArraylist" + i. DONETASKS_TABLE holds the done
 * history under "doneTasksArraylist", newest first. The key column is VARIABLE.
 */
public class EntryRepository extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "combapu.db";
    public static final String ROOMS_TABLE = "VERTICAL_TABLE";
    public static final String DONE_TABLE = "DONETASKS_TABLE";
    public static final String KEY = "VARIABLE";
    public static final String VALUE = "LIST";
    public static final String ROOMS_KEY = "verticalArraylist";
    public static final String DONE_KEY = "doneTasksArraylist";

    private final Gson gson = new Gson();

    public EntryRepository(Context context) {
        // Schema version 1; onUpgrade is empty, so a higher version would leave the existing
        // tables as they are.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // KEY is the primary key, so each key has at most one row, and that row is what
        // CONFLICT_REPLACE in saveList swaps out.
        db.execSQL("CREATE TABLE " + ROOMS_TABLE + " (" + KEY + " TEXT PRIMARY KEY, " + VALUE + " TEXT)");
        db.execSQL("CREATE TABLE " + DONE_TABLE + " (" + KEY + " TEXT PRIMARY KEY, " + VALUE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Writes the list under the key, replacing what was stored there. */
    public void saveList(String key, String table, ArrayList<?> list) {
        ContentValues values = new ContentValues();
        values.put(KEY, key);
        values.put(VALUE, gson.toJson(list));
        // CONFLICT_REPLACE deletes the row that has the same key and inserts the new one, so
        // saving an empty list stores "[]" rather than removing the key.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The rooms of the house; an empty list when the house has none stored. */
    public ArrayList<House> loadRooms(int house) {
        return read(ROOMS_TABLE, houseKey(house), new TypeToken<ArrayList<House>>() {}.getType());
    }

    public void saveRooms(ArrayList<House> rooms, int house) {
        saveList(houseKey(house), ROOMS_TABLE, rooms);
    }

    /** The done history, newest first. */
    public ArrayList<RecordedEntry> loadDoneTasks() {
        return read(DONE_TABLE, DONE_KEY, new TypeToken<ArrayList<RecordedEntry>>() {}.getType());
    }

    public void saveDoneTasks(ArrayList<RecordedEntry> entries) {
        saveList(DONE_KEY, DONE_TABLE, entries);
    }

    private static String houseKey(int house) {
        // House 0 uses the bare key and every later house appends its number; house 2, for
        // example, reads and writes "verticalArraylist2".
        return house == 0 ? ROOMS_KEY : ROOMS_KEY + house;
    }

    /**
     * Returns the parsed list, or a new empty list when no row matches or the stored JSON is the
     * literal null, so callers never get null; malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    private <T> ArrayList<T> read(String table, String key, Type type) {
        ArrayList<T> list = null;
        // try-with-resources closes the cursor even when parsing throws.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{VALUE}, KEY + " = ?",
                new String[]{key}, null, null, null)) {
            // Only the first row is read, which is enough because the primary key allows no second
            // row.
            if (cursor.moveToFirst()) {
                list = gson.fromJson(cursor.getString(0), type);
            }
        }
        return list != null ? list : new ArrayList<>();
    }
}
