package app.duedate;

import android.view.View;
import androidx.lifecycle.Observer;

import app.core.SettingsFactory;
import app.home.list.RoomAdapter;
import com.galviro.combapu.ui.home.HomeFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import model.House;
import model.RecordedEntry;

import java.util.ArrayList;

/**
 * One observer class serves several LiveData streams, and `kind` picks the branch. Kinds 0 to 3
 * expect a Boolean, kind 4 shows the add-room button, and any other kind hides it. Every branch reads
 * its indices from the shared view model at the moment the event arrives.
 */
public final class HomeFragmentObserver implements Observer {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean fired;
        HomeFragment homeFragment = this.fragment;
        // Kinds 0 to 3 cast `value` to Boolean, so a null value would throw when it is unboxed in
        // kinds 0 and 2.
        switch (kind) {
            case 0:
                fired = (Boolean) value;
                // Only a true value removes the entry. A false value is ignored.
                if (fired.booleanValue()) {
                    RoomEditViewModel viewModel = homeFragment.viewModel;
                    int taskIndex = viewModel.horizontalPosition;
                    int roomIndex = viewModel.verticalPosition;
                    House room = homeFragment.rooms.get(roomIndex);
                    // The payload for the change is a code followed by an index. Code 1 with the
                    // entry index is used here, code 2 with the index when an entry is replaced,
                    // and code 0 alone when one is appended.
                    ArrayList payload = new ArrayList();
                    payload.add(0, 1);
                    payload.add(1, Integer.valueOf(taskIndex));
                    // `taskIndex` is an int, so this removes by position, not by object. The
                    // position must be within range or the call throws.
                    room.getEntries().remove(taskIndex);
                    // Changes one row at the room position, so the adapter only updates that
                    // room.
                    homeFragment.roomAdapter.notifyItemRangeChanged(roomIndex, 1, payload);
                    // The fragment field is re-read from preferences before the refresh, so it
                    // matches the stored value. It defaults to 0 when the key is absent.
                    int houseIndex = homeFragment.prefs.getInt("selectedHouse", 0);
                    homeFragment.selectedHouse = houseIndex;
                    homeFragment.roomRepository.saveRooms(homeFragment.rooms, houseIndex);
                    return;
                }
                return;
            case 1:
                fired = (Boolean) value;
                RoomEditViewModel taskModel = homeFragment.viewModel;
                // When no existing entry is being edited, the new entry is appended. Otherwise it
                // replaces the entry at `horizontalPosition`.
                if (!taskModel.editing) {
                    int roomIndex = taskModel.verticalPosition;
                    RecordedEntry newTask = new RecordedEntry();
                    homeFragment.copyTaskValues(roomIndex, newTask);
                    House room = homeFragment.rooms.get(roomIndex);
                    room.getEntries().add(newTask);
                    ArrayList payload = new ArrayList();
                    payload.add(0, 0);
                    // Runs after the add, so the call sees the new entry.
                    SettingsFactory.sortItems(room.getSortOrder(), room.getSortBy(), homeFragment.rooms, roomIndex);
                    // This only copies the reference. Both fields now point at the same list, so
                    // the refresh below passes the current list.
                    homeFragment.spareRooms = homeFragment.rooms;
                    homeFragment.roomAdapter.notifyItemRangeChanged(roomIndex, 1, payload);
                    int houseIndex = homeFragment.prefs.getInt("selectedHouse", 0);
                    homeFragment.selectedHouse = houseIndex;
                    homeFragment.roomRepository.saveRooms(homeFragment.spareRooms, houseIndex);
                    return;
                }
                int editedTaskIndex = taskModel.horizontalPosition;
                int editedRoomIndex = taskModel.verticalPosition;
                RecordedEntry editedTask = new RecordedEntry();
                homeFragment.copyTaskValues(editedRoomIndex, editedTask);
                House editedRoom = homeFragment.rooms.get(editedRoomIndex);
                // Replaces the entry in place, so positions of the other entries stay the same. An
                // `horizontalPosition` outside the list throws.
                editedRoom.getEntries().set(editedTaskIndex, editedTask);
                ArrayList editPayload = new ArrayList();
                editPayload.add(0, 2);
                editPayload.add(1, Integer.valueOf(editedTaskIndex));
                SettingsFactory.sortItems(editedRoom.getSortOrder(), editedRoom.getSortBy(), homeFragment.rooms, editedRoomIndex);
                homeFragment.spareRooms = homeFragment.rooms;
                homeFragment.roomAdapter.notifyItemRangeChanged(editedRoomIndex, 1, editPayload);
                int editHouseIndex = homeFragment.prefs.getInt("selectedHouse", 0);
                homeFragment.selectedHouse = editHouseIndex;
                homeFragment.roomRepository.saveRooms(homeFragment.rooms, editHouseIndex);
                return;
            case 2:
                fired = (Boolean) value;
                if (fired.booleanValue()) {
                    int roomIndex = homeFragment.viewModel.verticalPosition;
                    homeFragment.rooms.remove(roomIndex);
                    // Rooms after the removed one shift down by one, so their entries get their
                    // new position. Example: removing index 1 of 4 rooms moves the former rooms
                    // 2 and 3 to indexes 1 and 2. Rooms before the removed one keep their index.
                    for (int position = roomIndex; position < homeFragment.rooms.size(); position++) {
                        int taskCount = homeFragment.rooms.get(position).getEntries().size();
                        for (int task = 0; task < taskCount; task++) {
                            homeFragment.rooms.get(position).getEntries().get(task).setPosition(position);
                        }
                    }
                    // Called after the list and indices are updated, so the adapter sees the final
                    // state.
                    homeFragment.roomAdapter.notifyItemRemoved(roomIndex);
                    int houseIndex = homeFragment.prefs.getInt("selectedHouse", 0);
                    homeFragment.selectedHouse = houseIndex;
                    homeFragment.roomRepository.saveRooms(homeFragment.rooms, houseIndex);
                    return;
                }
                return;
            case 3:
                fired = (Boolean) value;
                RoomEditViewModel roomModel = homeFragment.viewModel;
                // A new room is appended with an empty entry list. Otherwise the room at
                // `verticalPosition` is updated in place.
                if (!roomModel.isRoomUpdate) {
                    String roomName = roomModel.roomName;
                    String sortOrder = roomModel.taskOrderDirection;
                    String sortBy = roomModel.taskOrder;
                    House newRoom = new House();
                    newRoom.setName(roomName);
                    newRoom.setSortBy(sortBy);
                    newRoom.setSortOrder(sortOrder);
                    ArrayList emptyEntries = new ArrayList();
                    newRoom.setEntries(emptyEntries);
                    homeFragment.rooms.add(newRoom);
                    RoomAdapter roomAdapter = homeFragment.roomAdapter;
                    // After the add, size already counts the new room, so with 3 rooms
                    // beforehand this passes 3.
                    int lastPosition = homeFragment.rooms.size() - 1;
                    roomAdapter.notifyItemInserted(lastPosition);
                    roomAdapter.recyclerView.scrollToPosition(lastPosition);
                    int houseIndex = homeFragment.prefs.getInt("selectedHouse", 0);
                    homeFragment.selectedHouse = houseIndex;
                    homeFragment.roomRepository.saveRooms(homeFragment.rooms, houseIndex);
                    return;
                }
                int updatedRoomIndex = roomModel.verticalPosition;
                String newName = roomModel.roomName;
                String newSortOrder = roomModel.taskOrderDirection;
                String newSortBy = roomModel.taskOrder;
                // Called with the new strings while the room still holds its old ones, since the
                // room fields are overwritten only below.
                SettingsFactory.sortItems(newSortOrder, newSortBy, homeFragment.rooms, updatedRoomIndex);
                // Both assignments leave both fields referring to the same list.
                homeFragment.spareRooms = homeFragment.rooms;
                homeFragment.rooms = homeFragment.spareRooms;
                House updatedRoom = homeFragment.rooms.get(updatedRoomIndex);
                updatedRoom.setName(newName);
                updatedRoom.setSortBy(newSortBy);
                updatedRoom.setSortOrder(newSortOrder);
                // Each entry carries its own room name, so a rename is copied into every entry.
                for (int task = 0; task < updatedRoom.getEntries().size(); task++) {
                    updatedRoom.getEntries().get(task).setRoomName(newName);
                }
                // No payload list is passed here, unlike the entry events.
                homeFragment.roomAdapter.notifyItemRangeChanged(updatedRoomIndex, 1, null);
                int updateHouseIndex = homeFragment.prefs.getInt("selectedHouse", 0);
                homeFragment.selectedHouse = updateHouseIndex;
                homeFragment.roomRepository.saveRooms(homeFragment.rooms, updateHouseIndex);
                // Appends `repeatCount` copies after the update. Each copy is built from the
                // updated room, not from the previous copy.
                if (homeFragment.viewModel.repeatCount > 0) {
                    for (int copyNumber = 0; copyNumber < homeFragment.viewModel.repeatCount; copyNumber++) {
                        ArrayList entries = updatedRoom.getEntries();
                        House copy = new House();
                        // Deep copy of the entries through a JSON round trip
                        Gson gson = new Gson();
                        TypeToken typeToken = new RoomListTypeToken();
                        // The JSON round trip builds new entry objects, so a copy never shares
                        // entries with its source room.
                        ArrayList copiedTasks = (ArrayList) gson.fromJson(gson.toJson(entries), typeToken.getType());
                        for (int task = 0; task < copiedTasks.size(); task++) {
                            ((RecordedEntry) copiedTasks.get(task)).setPosition(homeFragment.rooms.size());
                        }
                        copy.setEntries(copiedTasks);
                        copy.setName(updatedRoom.getName());
                        copy.setSortOrder(updatedRoom.getSortOrder());
                        copy.setSortBy(updatedRoom.getSortBy());
                        homeFragment.rooms.add(copy);
                        RoomAdapter copyAdapter = homeFragment.roomAdapter;
                        int copyPosition = homeFragment.rooms.size() - 1;
                        copyAdapter.notifyItemInserted(copyPosition);
                        copyAdapter.recyclerView.scrollToPosition(copyPosition);
                        // Reuses `selectedHouse` from the read above instead of reading
                        // preferences again.
                        homeFragment.roomRepository.saveRooms(homeFragment.rooms, homeFragment.selectedHouse);
                    }
                    return;
                }
                return;
            case 4:
                homeFragment.binding.addRoomButton.setVisibility(View.VISIBLE);
                return;
            default:
                // This branch covers every kind other than 0 to 4.
                homeFragment.binding.addRoomButton.setVisibility(View.GONE);
                return;
        }
    }
}
