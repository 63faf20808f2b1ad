/*
 * Handles the duplicate and delete actions of a house options dialog; both kinds scale the pressed
 * view and act only on a release inside it. Kind 0 copies the rooms of the house tied to the
 * stored view into a new house slot while fewer than six houses exist. Any other kind removes that
 * house's rows from VERTICAL_TABLE, moves later house keys down one slot, selects the first house
 * and lowers createdHouses. Both paths share the fragment's houseCount, the createdHouses
 * preference and roomRepository, and finish by redrawing the tabs and dismissing the dialog.
 */
package app.duedate;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.touch.UiHelpers;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.home.HomeFragment;

import java.util.ArrayList;

public final class HouseActionTouchListener implements View.OnTouchListener {
    public final int kind;
    public final HomeFragment fragment;
    /**
     * Identifies the house tab the dialog was opened for, through getHouseIndex; it is separate
     * from onTouch's view argument, which is the pressed button.
     */
    public final View view;
    public final Dialog dialog;

    public HouseActionTouchListener(HomeFragment fragment, View view, Dialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                UiHelpers.onTouchScale(event, view);
                if (event.getAction() == MotionEvent.ACTION_UP && UiHelpers.isPointInsideView(view, event)) {
                    // The check uses the fragment's cached houseCount before it is refreshed from
                    // preferences; at six, a toast shows and the dialog stays open.
                    if (fragment.houseCount < 6) {
                        int duplicatedHouseIndex = fragment.getHouseIndex(this.view);
                        ArrayList duplicate = fragment.roomRepository
                                .loadRooms(duplicatedHouseIndex);
                        // The new key's suffix is the current counter: with 2 houses, the copied
                        // rooms go under verticalArraylist2 and createdHouses becomes 3.
                        fragment.houseCount = fragment.prefs.getInt("createdHouses", 1);
                        fragment.roomRepository.saveList("verticalArraylist" +
                                fragment.houseCount, "VERTICAL_TABLE", duplicate);
                        fragment.houseCount++;
                        fragment.prefs.edit().putInt("createdHouses", fragment.houseCount).apply();
                        fragment.updateHouseTabs(true);
                        Toast.makeText(fragment.hostActivity, fragment.hostActivity
                                .getString(R.string.houses_house_duplicated), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(fragment.hostActivity, fragment.hostActivity
                                .getString(R.string.houses_max), Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            default:
                UiHelpers.onTouchScale(event, view);
                if (event.getAction() == MotionEvent.ACTION_UP && UiHelpers.isPointInsideView(view, event)) {
                    // When only one house exists the delete is refused with a toast, so this path
                    // never removes the last house.
                    if (fragment.houseCount > 1) {
                        int deleted = fragment.getHouseIndex(this.view);
                        String houseToDelete;
                        // House 0 uses the bare key verticalArraylist and house n uses
                        // verticalArraylist followed by n, so house 2's key is verticalArraylist2.
                        if (deleted == 0) {
                            houseToDelete = "verticalArraylist";
                        } else {
                            houseToDelete = "verticalArraylist" + deleted;
                        }
                        SQLiteDatabase db = fragment.roomRepository.getWritableDatabase();
                        db.delete("VERTICAL_TABLE", "VARIABLE = ?", new String[]{houseToDelete});

                        // Move each following house down by one slot
                        if (deleted == 0) {
                            ContentValues values = new ContentValues();
                            values.put("VARIABLE", "verticalArraylist");
                            db.update("VERTICAL_TABLE", values, "VARIABLE = ?", new String[]{"verticalArraylist1"});
                            for (int index = deleted + 1; index < 5; index++) {
                                ContentValues updateValues = new ContentValues();
                                updateValues.put("VARIABLE", "verticalArraylist" + index);
                                db.update("VERTICAL_TABLE", updateValues, "VARIABLE = ?", new String[]{"verticalArraylist" + (index + 1)});
                            }
                        } else {
                            for (int index = deleted; index < 5; index++) {
                                ContentValues updateValues = new ContentValues();
                                updateValues.put("VARIABLE", "verticalArraylist" + index);
                                db.update("VERTICAL_TABLE", updateValues, "VARIABLE = ?", new String[]{"verticalArraylist" + (index + 1)});
                            }
                        }
                        db.close();

                        // Whichever house was removed, selection resets to house 0 and is saved,
                        // so the first tab is highlighted, the others greyed, and the shown rooms
                        // reloaded from that house.
                        fragment.selectedHouse = 0;
                        fragment.prefs.edit().putInt("selectedHouse", fragment.selectedHouse).apply();
                        fragment.rooms = fragment.roomRepository.loadRooms(fragment.selectedHouse);
                        fragment.roomAdapter.setRooms(fragment.rooms);
                        fragment.binding.house1Tab.setBackgroundResource(R.drawable.button_background_tab);
                        fragment.binding.house2Tab.setBackgroundResource(R.drawable.button_background_tab_grey);
                        fragment.binding.house3Tab.setBackgroundResource(R.drawable.button_background_tab_grey);
                        fragment.binding.house4Tab.setBackgroundResource(R.drawable.button_background_tab_grey);
                        fragment.binding.house5Tab.setBackgroundResource(R.drawable.button_background_tab_grey);
                        // The counter is re-read from preferences and lowered by one, so it stays
                        // in step with the keys left after the shift.
                        fragment.houseCount = fragment.prefs.getInt("createdHouses", 1) - 1;
                        fragment.prefs.edit().putInt("createdHouses", fragment.houseCount).apply();
                        fragment.updateHouseTabs(true);
                        Toast.makeText(fragment.hostActivity, fragment.hostActivity
                                .getString(R.string.houses_house_deleted), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(fragment.hostActivity, fragment.hostActivity
                                .getString(R.string.houses_min), Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
        }
    }
}
