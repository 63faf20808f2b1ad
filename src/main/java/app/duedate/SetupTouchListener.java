/*
 * Handles touches on a SetupFragment's buttons, with mode choosing the behaviour. Mode 0 opens a
 * dialog of preset task names for the current room. Modes 1 and 2 navigate to the symbol and
 * due-date screens, carrying the fragment's current state. Mode 3 saves and any other mode
 * deletes. Most branches pass each event to UiHelpers.onTouchScale and act only on an ACTION_UP
 * that lands inside the view. Every branch returns true, so the rest of the gesture keeps arriving
 * here.
 */
package app.duedate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.home.HomeFragment;
import com.galviro.combapu.ui.home.SetupFragment;

import app.touch.UiHelpers;
import data.AppDatabase;

public final class SetupTouchListener implements View.OnTouchListener {
    /**
     * Values 0 to 3 select their own branch; every other value falls through to the delete branch.
     */
    public final int mode;
    public final SetupFragment fragment;

    public SetupTouchListener(SetupFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                SetupFragment mainFragment = fragment;
                // Every event is passed on, not just ACTION_UP, so the helper sees the press, the
                // moves and the release.
                UiHelpers.onTouchScale(event, view);
                // The bounds check lets the user cancel the tap by sliding off the view before
                // lifting.
                if ((event.getAction() == MotionEvent.ACTION_UP) && UiHelpers.isPointInsideView(view, event)) {
                    // Preselection of tasks
                    final Dialog dialog = new Dialog(view.getContext());
                    // Replaces the dialog window's default background with a transparent one, so
                    // only what alert_preselection draws is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.alert_preselection);
                    // The dialog is shown before its list is filled. The adapter and click
                    // listener are attached later in this same callback, before any tap on the
                    // dialog can be handled.
                    dialog.show();

                    // The room name is compared against localized room name resources. A room saved
                    // under another language, or a custom name, matches no branch and gets the
                    // full list.
                    String roomName = mainFragment.roomName;
                    // The fragment's activity supplies every localized string below, and each one
                    // is fetched anew on every qualifying tap.
                    Context context = mainFragment.getActivity();

                    // Every list puts this entry at index 0, the row PresetItemClickListener
                    // ignores.
                    final String none = context.getString(R.string.room_custom);
                    final String tidy = context.getString(R.string.tasks_tidy);
                    final String oven = context.getString(R.string.tasks_oven);
                    final String bathtub = context.getString(R.string.tasks_bathtub);
                    final String bedlinen = context.getString(R.string.tasks_bedlinen);
                    final String couch = context.getString(R.string.tasks_couch);
                    final String sheets = context.getString(R.string.tasks_sheets);
                    final String lamps = context.getString(R.string.tasks_lamps);
                    final String fan = context.getString(R.string.tasks_fan);
                    final String shower = context.getString(R.string.tasks_shower);
                    final String showerwall = context.getString(R.string.tasks_showerwall);
                    final String showercurtains = context.getString(R.string.tasks_showercurtains);
                    final String windows = context.getString(R.string.tasks_windows);
                    final String tv = context.getString(R.string.tasks_tv);
                    final String doormat = context.getString(R.string.tasks_doormat);
                    final String floor = context.getString(R.string.tasks_floor);
                    final String mats = context.getString(R.string.tasks_mats);
                    final String baseboards = context.getString(R.string.tasks_baseboards);
                    final String curtains = context.getString(R.string.tasks_curtains);
                    final String towels = context.getString(R.string.tasks_towels);
                    final String heating = context.getString(R.string.tasks_heating);
                    final String pillows = context.getString(R.string.tasks_pillows);
                    final String fridge = context.getString(R.string.tasks_fridge);
                    final String wardrobe = context.getString(R.string.tasks_wardrobe);
                    final String lightswap = context.getString(R.string.tasks_lightswap);
                    final String microwave = context.getString(R.string.tasks_microwave);
                    final String nighttable = context.getString(R.string.tasks_nighttable);
                    final String drawer = context.getString(R.string.tasks_drawer);
                    final String mirror = context.getString(R.string.tasks_mirror);
                    final String vacuumcleaner = context.getString(R.string.tasks_vacuumcleaner);
                    final String dustwiping = context.getString(R.string.tasks_dustwiping);
                    final String shoes = context.getString(R.string.tasks_shoes);
                    final String freezer = context.getString(R.string.tasks_freezer);
                    final String tables = context.getString(R.string.tasks_tables);
                    final String toilet = context.getString(R.string.tasks_toilet);
                    final String toiletbrush = context.getString(R.string.tasks_toiletbrush);
                    final String doors = context.getString(R.string.tasks_doors);
                    final String tvboard = context.getString(R.string.tasks_tvboard);
                    final String underbed = context.getString(R.string.tasks_underbed);
                    final String basin = context.getString(R.string.tasks_basin);
                    final String washingmachine = context.getString(R.string.tasks_washingmachine);
                    final String washing = context.getString(R.string.tasks_washing);
                    final String worksurface = context.getString(R.string.tasks_worksurface);
                    final String coffeemachine = context.getString(R.string.tasks_coffeemachine);
                    final String dishwasher = context.getString(R.string.tasks_dishwasher);
                    final String extractorhood = context.getString(R.string.tasks_extractorhood);
                    final String toaster = context.getString(R.string.tasks_toaster);
                    final String flowers = context.getString(R.string.tasks_flowers);
                    final String soundsystem = context.getString(R.string.tasks_soundsystem);
                    final String couchtable = context.getString(R.string.tasks_couchtable);
                    final String car = context.getString(R.string.tasks_car);
                    final String chairs = context.getString(R.string.tasks_chairs);
                    final String officechair = context.getString(R.string.tasks_officechair);

                    final AdapterView.OnItemClickListener listener;
                    final String[] values;

                    // Branches are tried in order, and the first exact, case-sensitive match wins.
                    // Some rooms share identical lists: room_bedroom, room_children and room_guest
                    // have one list, and room_storage and room_wash have another.
                    if (roomName.equals(context.getString(R.string.room_dressing))) {
                        values = new String[]{none, tidy, lamps, fan, windows, floor, baseboards, curtains,
                                heating, wardrobe, lightswap, drawer, mirror, vacuumcleaner, dustwiping, shoes, doors, washing};
                    } else if (roomName.equals(context.getString(R.string.room_storage))) {
                        values = new String[]{none, tidy, lamps, fan, windows, floor, baseboards, curtains,
                                heating, lightswap, drawer, vacuumcleaner, dustwiping, shoes, doors, basin, washingmachine, washing};
                    } else if (roomName.equals(context.getString(R.string.room_bath))) {
                        values = new String[]{none, tidy, bathtub, lamps, fan, shower, showerwall, showercurtains,
                                windows, floor, mats, baseboards, curtains, towels, heating, lightswap, drawer, mirror,
                                vacuumcleaner, dustwiping, tables, toilet, toiletbrush, doors, basin, washingmachine, washing};
                    } else if (roomName.equals(context.getString(R.string.room_balcony))) {
                        values = new String[]{none, tidy, floor, mats, baseboards, pillows,
                                vacuumcleaner, tables, doors};
                    } else if (roomName.equals(context.getString(R.string.room_office))) {
                        values = new String[]{none, tidy, officechair, lamps, fan, windows, tv, floor, baseboards,
                                curtains, heating, lightswap, drawer, vacuumcleaner, dustwiping, tables, doors};
                    } else if (roomName.equals(context.getString(R.string.room_dining))) {
                        values = new String[]{none, tidy, lamps, fan, windows, tv, floor, baseboards, curtains,
                                heating, lightswap, drawer, vacuumcleaner, dustwiping, chairs, tables, doors};
                    } else if (roomName.equals(context.getString(R.string.room_hallway))) {
                        values = new String[]{none, tidy, lamps, fan, windows, doormat, floor, baseboards,
                                curtains, heating, lightswap, drawer, mirror, vacuumcleaner, dustwiping, shoes, doors};
                    } else if (roomName.equals(context.getString(R.string.room_guest_toilet))) {
                        values = new String[]{none, tidy, bathtub, lamps, fan, shower, showerwall, showercurtains,
                                windows, floor, mats, baseboards, curtains, towels, heating, lightswap, drawer, mirror,
                                vacuumcleaner, dustwiping, tables, toilet, toiletbrush, doors, basin, washingmachine};
                    } else if (roomName.equals(context.getString(R.string.room_guest))) {
                        values = new String[]{none, tidy, bedlinen, sheets, lamps, fan, windows, tv, floor,
                                baseboards, curtains, heating, pillows, wardrobe, lightswap, nighttable, drawer, mirror, vacuumcleaner, dustwiping,
                                shoes, tables, doors, underbed, washing};
                    } else if (roomName.equals(context.getString(R.string.room_garage))) {
                        values = new String[]{none, tidy, car, lamps, fan, windows, doormat, floor, baseboards,
                                curtains, heating, lightswap, drawer, vacuumcleaner, dustwiping, doors};
                    } else if (roomName.equals(context.getString(R.string.room_garden))) {
                        values = new String[]{none, tidy, lamps, fan, windows, tv, floor, baseboards,
                                curtains, heating, lightswap, drawer, vacuumcleaner, dustwiping, tables, doors};
                    } else if (roomName.equals(context.getString(R.string.room_children))) {
                        values = new String[]{none, tidy, bedlinen, sheets, lamps, fan, windows, tv, floor,
                                baseboards, curtains, heating, pillows, wardrobe, lightswap, nighttable, drawer, mirror, vacuumcleaner, dustwiping,
                                shoes, tables, doors, underbed, washing};
                    } else if (roomName.equals(context.getString(R.string.room_kitchen))) {
                        // Worked case: a room named exactly the room_kitchen string gets these 27
                        // entries. Tapping row 1 puts the worksurface string into the name field;
                        // tapping row 0 leaves the field as it was.
                        values = new String[]{none, worksurface, tidy, oven, lamps, fan, extractorhood, windows,
                                tv, floor, baseboards, curtains, dishwasher, heating, coffeemachine, pillows, fridge, lightswap, microwave,
                                drawer, vacuumcleaner, dustwiping, freezer, tables, toaster, doors, basin};
                    } else if (roomName.equals(context.getString(R.string.room_bedroom))) {
                        values = new String[]{none, tidy, bedlinen, sheets, lamps, fan, windows, tv, floor,
                                baseboards, curtains, heating, pillows, wardrobe, lightswap, nighttable, drawer, mirror, vacuumcleaner, dustwiping,
                                shoes, tables, doors, underbed, washing};
                    } else if (roomName.equals(context.getString(R.string.room_terrace))) {
                        values = new String[]{none, tidy, floor, mats, pillows, tables, doors};
                    } else if (roomName.equals(context.getString(R.string.room_wash))) {
                        values = new String[]{none, tidy, lamps, fan, windows, floor, baseboards, curtains,
                                heating, lightswap, drawer, vacuumcleaner, dustwiping, shoes, doors, basin, washingmachine, washing};
                    } else if (roomName.equals(context.getString(R.string.room_living))) {
                        values = new String[]{none, tidy, flowers, couch, couchtable, lamps, fan, windows, tv, floor,
                                baseboards, curtains, heating, pillows, wardrobe, lightswap, drawer, mirror, soundsystem, vacuumcleaner, dustwiping,
                                shoes, chairs, tables, doors, tvboard};
                    } else {
                        values = new String[]{none, worksurface, tidy, car, oven, bathtub, bedlinen, flowers, officechair,
                                couch, couchtable, sheets, lamps, fan, extractorhood, shower, showerwall, showercurtains, windows, tv, doormat,
                                floor, mats, baseboards, curtains, dishwasher, towels, heating, coffeemachine, pillows, fridge, wardrobe, lightswap,
                                microwave, nighttable, drawer, mirror, vacuumcleaner, dustwiping, shoes, freezer, chairs, tables, toaster,
                                toilet, soundsystem, toiletbrush, doors, underbed, basin, washingmachine, washing};
                    }

                    // The ListView is looked up inside the dialog's content. The adapter shows
                    // values in array order, so a row's position equals the array index the click
                    // listener reads.
                    ListView lv = dialog.findViewById(R.id.listview);
                    ArrayAdapter<String> ad = new ArrayAdapter<>(dialog.getContext(), R.layout.item_listview, values);
                    lv.setAdapter(ad);

                    // Any mode other than 0 makes PresetItemClickListener treat the fragment as a
                    // SetupFragment and write into edittextName. Passing the same values array
                    // keeps its positions aligned with the rows.
                    listener = new PresetItemClickListener(mainFragment, dialog, values, 1);
                    lv.setOnItemClickListener(listener);
                }
                // Returns true even when no dialog was opened, so the moves and final ACTION_UP of
                // this gesture are still delivered here.
                return true;
            case 1:
                // The variable declared in case 0 stays in scope across the switch but is not
                // initialized on this path, so each later case assigns it again.
                mainFragment = fragment;
                UiHelpers.onTouchScale(event, view);
                if ((event.getAction() == MotionEvent.ACTION_UP) && UiHelpers.isPointInsideView(view, event)) {
                    // Choose new icon
                    ActionSetupFragmentToSymbolsFragment action = new ActionSetupFragmentToSymbolsFragment(
                            mainFragment.roomName, mainFragment.loaded, mainFragment.verticalPosition, mainFragment.horizontalPosition, mainFragment.editing, mainFragment.symbolName);
                    AppDatabase.findNavController(mainFragment.getActivity()).navigate(action);
                }
                return true;
            case 2:
                mainFragment = fragment;
                UiHelpers.onTouchScale(event, view);
                if ((event.getAction() == MotionEvent.ACTION_UP) && UiHelpers.isPointInsideView(view, event)) {
                    // Passes the eight schedule fields, read at the moment of release, in the
                    // order the action's constructor takes them.
                    ActionSetupFragmentToDueDateFragment action = new ActionSetupFragmentToDueDateFragment(
                            mainFragment.repetitionUnit, mainFragment.rhythmType, mainFragment.startDate, mainFragment.endDate, mainFragment.repetitionValues,
                            mainFragment.dueDateIndex, mainFragment.excludedMonths, mainFragment.taskStatus);
                    AppDatabase.findNavController(mainFragment.getActivity()).navigate(action);
                }
                return true;
            case 3:
                mainFragment = fragment;
                // While the finish button is not activated, a touch only shows a toast on
                // ACTION_UP. There is no onTouchScale call and no bounds check, so releasing
                // anywhere shows the message.
                if (!mainFragment.binding.finishbutton.isActivated()) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Toast.makeText(mainFragment.getActivity(), mainFragment.getString(R.string.tasks_noname), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    UiHelpers.onTouchScale(event, view);
                    if ((event.getAction() == MotionEvent.ACTION_UP) && UiHelpers.isPointInsideView(view, event)) {
                        // save
                        AppDatabase.findNavController(mainFragment.getActivity()).navigateUp();
                        // editMode is a static field of HomeFragment, shared across instances.
                        // changed belongs to this fragment, and both are set after navigateUp has
                        // been requested.
                        HomeFragment.editMode = true;
                        mainFragment.changed = true;
                    }
                }
                return true;
            // Reached for mode 4 and for every other mode value not matched above.
            default:
                mainFragment = fragment;
                // Same flow as save, gated on the delete button instead, and it also sets finished.
                if (!mainFragment.binding.deletebutton.isActivated()) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Toast.makeText(mainFragment.getActivity(), mainFragment.getString(R.string.tasks_noactivity), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Scaling and the inside-bounds check apply only once the delete button is
                    // activated, the same as in the save branch.
                    UiHelpers.onTouchScale(event, view);
                    if ((event.getAction() == MotionEvent.ACTION_UP) && UiHelpers.isPointInsideView(view, event)) {
                        // save
                        AppDatabase.findNavController(mainFragment.getActivity()).navigateUp();
                        HomeFragment.editMode = true;
                        mainFragment.changed = true;
                        // finished is the one flag that sets this path apart from the save branch
                        // in case 3.
                        mainFragment.finished = true;
                    }
                }
                return true;
        }
    }
}
