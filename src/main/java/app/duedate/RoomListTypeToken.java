/*
 * Lets Gson read a JSON array back as an ArrayList of RecordedEntry.
 */
package app.duedate;

import com.google.gson.reflect.TypeToken;
import model.RecordedEntry;

import java.util.ArrayList;

class RoomListTypeToken extends TypeToken<ArrayList<RecordedEntry>> {}
