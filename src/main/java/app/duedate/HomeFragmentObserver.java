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
    public final void onChanged(Object obj) {
        Boolean bool;
        HomeFragment homeFragment = this.fragment;
        // Kinds 0 to 3 cast `obj` to Boolean, so a null value would throw when it is unboxed in
        // kinds 0 and 2.
        switch (kind) {
            case 0:
                bool = (Boolean) obj;
                // Only a true value removes the entry. A false value is ignored.
                if (bool.booleanValue()) {
                    RoomEditViewModel roomEditViewModel = homeFragment.viewModel;
                    int i2 = roomEditViewModel.horizontalPosition;
                    int i3 = roomEditViewModel.verticalPosition;
                    House house = homeFragment.rooms.get(i3);
                    RecordedEntry recordedEntry = house.getEntries().get(i2);
                    // The payload for the change is a code followed by an index. Code 1 with the
                    // entry index is used here, code 2 with the index when an entry is replaced,
                    // and code 0 alone when one is appended.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(0, 1);
                    arrayList.add(1, Integer.valueOf(i2));
                    // `i2` is an int, so this removes by position, not by object. The position
                    // must be within range or the call throws.
                    house.getEntries().remove(i2);
                    // Changes one row at the room position, so the adapter only updates that
                    // room.
                    homeFragment.roomAdapter.notifyItemRangeChanged(i3, 1, arrayList);
                    // The fragment field is re-read from preferences before the refresh, so it
                    // matches the stored value. It defaults to 0 when the key is absent.
                    int i4 = homeFragment.prefs.getInt("selectedHouse", 0);
                    homeFragment.selectedHouse = i4;
                    homeFragment.roomRepository.refresh(homeFragment.rooms, i4);
                    return;
                }
                return;
            case 1:
                bool = (Boolean) obj;
                RoomEditViewModel roomEditViewModel2 = homeFragment.viewModel;
                // When no existing entry is being edited, the new entry is appended. Otherwise it
                // replaces the entry at `horizontalPosition`.
                if (!roomEditViewModel2.editing) {
                    int i5 = roomEditViewModel2.verticalPosition;
                    RecordedEntry recordedEntry2 = new RecordedEntry();
                    homeFragment.copyRoomDefaults(i5, recordedEntry2);
                    House house2 = homeFragment.rooms.get(i5);
                    house2.getEntries().add(recordedEntry2);
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(0, 0);
                    // Runs after the add, so the call sees the new entry.
                    SettingsFactory.sortItems(house2.getSortOrder(), house2.getSortBy(), homeFragment.rooms, i5);
                    // This only copies the reference. Both fields now point at the same list, so
                    // the refresh below passes the current list.
                    homeFragment.spareRooms = homeFragment.rooms;
                    homeFragment.roomAdapter.notifyItemRangeChanged(i5, 1, arrayList2);
                    int i6 = homeFragment.prefs.getInt("selectedHouse", 0);
                    homeFragment.selectedHouse = i6;
                    homeFragment.roomRepository.refresh(homeFragment.spareRooms, i6);
                    return;
                }
                int i7 = roomEditViewModel2.horizontalPosition;
                int i8 = roomEditViewModel2.verticalPosition;
                RecordedEntry recordedEntry3 = new RecordedEntry();
                homeFragment.copyRoomDefaults(i8, recordedEntry3);
                House house3 = homeFragment.rooms.get(i8);
                // Replaces the entry in place, so positions of the other entries stay the same. An
                // `horizontalPosition` outside the list throws.
                house3.getEntries().set(i7, recordedEntry3);
                ArrayList arrayList3 = new ArrayList();
                arrayList3.add(0, 2);
                arrayList3.add(1, Integer.valueOf(i7));
                SettingsFactory.sortItems(house3.getSortOrder(), house3.getSortBy(), homeFragment.rooms, i8);
                homeFragment.spareRooms = homeFragment.rooms;
                homeFragment.roomAdapter.notifyItemRangeChanged(i8, 1, arrayList3);
                int i9 = homeFragment.prefs.getInt("selectedHouse", 0);
                homeFragment.selectedHouse = i9;
                homeFragment.roomRepository.refresh(homeFragment.rooms, i9);
                return;
            case 2:
                bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    int i10 = homeFragment.viewModel.verticalPosition;
                    homeFragment.rooms.remove(i10);
                    // Rooms after the removed one shift down by one, so their entries get their
                    // new position. Example: removing index 1 of 4 rooms moves the former rooms
                    // 2 and 3 to indexes 1 and 2. Rooms before the removed one keep their index.
                    for (int i11 = i10; i11 < homeFragment.rooms.size(); i11++) {
                        int size = homeFragment.rooms.get(i11).getEntries().size();
                        for (int i12 = 0; i12 < size; i12++) {
                            homeFragment.rooms.get(i11).getEntries().get(i12).setPosition(i11);
                        }
                    }
                    // Called after the list and indices are updated, so the adapter sees the final
                    // state.
                    homeFragment.roomAdapter.notifyItemRemoved(i10);
                    int i13 = homeFragment.prefs.getInt("selectedHouse", 0);
                    homeFragment.selectedHouse = i13;
                    homeFragment.roomRepository.refresh(homeFragment.rooms, i13);
                    return;
                }
                return;
            case 3:
                bool = (Boolean) obj;
                RoomEditViewModel roomEditViewModel3 = homeFragment.viewModel;
                // A new room is appended with an empty entry list. Otherwise the room at
                // `verticalPosition` is updated in place.
                if (!roomEditViewModel3.isRoomUpdate) {
                    String str = roomEditViewModel3.roomName;
                    String str2 = roomEditViewModel3.taskOrderDirection;
                    String str3 = roomEditViewModel3.taskOrder;
                    House house4 = new House();
                    house4.setName(str);
                    house4.setSortBy(str3);
                    house4.setSortOrder(str2);
                    ArrayList arrayList4 = new ArrayList();
                    house4.setEntries(arrayList4);
                    homeFragment.rooms.add(house4);
                    RoomAdapter roomAdapter = homeFragment.roomAdapter;
                    // After the add, size already counts the new room, so with 3 rooms
                    // beforehand this passes 3.
                    int size2 = homeFragment.rooms.size() - 1;
                    roomAdapter.notifyItemInserted(size2);
                    roomAdapter.recyclerView.scrollToPosition(size2);
                    int i14 = homeFragment.prefs.getInt("selectedHouse", 0);
                    homeFragment.selectedHouse = i14;
                    homeFragment.roomRepository.refresh(homeFragment.rooms, i14);
                    return;
                }
                int i15 = roomEditViewModel3.verticalPosition;
                String str4 = roomEditViewModel3.roomName;
                String str5 = roomEditViewModel3.taskOrderDirection;
                String str6 = roomEditViewModel3.taskOrder;
                // Called with the new strings while the room still holds its old ones, since the
                // room fields are overwritten only below.
                SettingsFactory.sortItems(str5, str6, homeFragment.rooms, i15);
                // Both assignments leave both fields referring to the same list.
                homeFragment.spareRooms = homeFragment.rooms;
                homeFragment.rooms = homeFragment.spareRooms;
                House house5 = homeFragment.rooms.get(i15);
                house5.setName(str4);
                house5.setSortBy(str6);
                house5.setSortOrder(str5);
                // Each entry carries its own room name, so a rename is copied into every entry.
                for (int i16 = 0; i16 < house5.getEntries().size(); i16++) {
                    house5.getEntries().get(i16).setRoomName(str4);
                }
                // No payload list is passed here, unlike the entry events.
                homeFragment.roomAdapter.notifyItemRangeChanged(i15, 1, null);
                int i17 = homeFragment.prefs.getInt("selectedHouse", 0);
                homeFragment.selectedHouse = i17;
                homeFragment.roomRepository.refresh(homeFragment.rooms, i17);
                // Appends `repeatCount` copies after the update. Each copy is built from the
                // updated room, not from the previous copy.
                if (homeFragment.viewModel.repeatCount > 0) {
                    for (int i18 = 0; i18 < homeFragment.viewModel.repeatCount; i18++) {
                        ArrayList entries = house5.getEntries();
                        ArrayList arrayList6 = new ArrayList();
                        House house6 = new House();
                        // Deep copy of the entries through a JSON round trip
                        Gson gson = new Gson();
                        TypeToken typeToken = new RoomListTypeToken();
                        // The JSON round trip builds new entry objects, so a copy never shares
                        // entries with its source room.
                        ArrayList arrayList7 = (ArrayList) gson.fromJson(gson.toJson(entries), typeToken.getType());
                        for (int i19 = 0; i19 < arrayList7.size(); i19++) {
                            ((RecordedEntry) arrayList7.get(i19)).setPosition(homeFragment.rooms.size());
                        }
                        house6.setEntries(arrayList7);
                        house6.setName(house5.getName());
                        house6.setSortOrder(house5.getSortOrder());
                        house6.setSortBy(house5.getSortBy());
                        homeFragment.rooms.add(house6);
                        RoomAdapter roomAdapter2 = homeFragment.roomAdapter;
                        int size3 = homeFragment.rooms.size() - 1;
                        roomAdapter2.notifyItemInserted(size3);
                        roomAdapter2.recyclerView.scrollToPosition(size3);
                        // Reuses `selectedHouse` from the read above instead of reading
                        // preferences again.
                        homeFragment.roomRepository.refresh(homeFragment.rooms, homeFragment.selectedHouse);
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
