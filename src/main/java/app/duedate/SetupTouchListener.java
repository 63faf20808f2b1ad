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

/**
 * One touch handler shared by several setup buttons. Mode 0 opens the task preset dialog, 1 the
 * symbol chooser, 2 the due date screen, 3 saves, and any other value completes the task. Every
 * branch returns true so the view consumes the whole gesture; without consuming DOWN the later UP
 * would never arrive here.
 */
public final class SetupTouchListener implements View.OnTouchListener {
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
                // Scale feedback follows every event, but the action runs only on UP inside the
                // view, so sliding off the button before lifting cancels it.
                UiHelpers.onTouchScale(event, view);
                if ((event.getAction() == MotionEvent.ACTION_UP) && UiHelpers.isPointInsideView(view, event)) {
                    // Preselection of tasks
                    final Dialog dialog = new Dialog(view.getContext());
                    // A transparent window background lets only alert_preselection's own layout
                    // draw the dialog's shape.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.alert_preselection);
                    dialog.show();

                    // The room name is compared against localized room name resources. A room saved
                    // under another language, or a custom name, matches no branch and gets the
                    // full list.
                    String roomName = mainFragment.roomName;
                    Context context = mainFragment.getActivity();

                    // none must stay at index 0 of every list, because PresetItemClickListener
                    // treats position 0 as keep the current text.
                    final String none = context.getString(R.string.room_custom);
                    final String item1 = context.getString(R.string.tasks_tidy);
                    final String item2 = context.getString(R.string.tasks_oven);
                    final String item3 = context.getString(R.string.tasks_bathtub);
                    final String item4 = context.getString(R.string.tasks_bedlinen);
                    final String item5 = context.getString(R.string.tasks_couch);
                    final String item6 = context.getString(R.string.tasks_sheets);
                    final String item7 = context.getString(R.string.tasks_lamps);
                    final String item8 = context.getString(R.string.tasks_fan);
                    final String item9 = context.getString(R.string.tasks_shower);
                    final String item10 = context.getString(R.string.tasks_showerwall);
                    final String item11 = context.getString(R.string.tasks_showercurtains);
                    final String item12 = context.getString(R.string.tasks_windows);
                    final String item13 = context.getString(R.string.tasks_tv);
                    final String item14 = context.getString(R.string.tasks_doormat);
                    final String item15 = context.getString(R.string.tasks_floor);
                    final String item16 = context.getString(R.string.tasks_mats);
                    final String item17 = context.getString(R.string.tasks_baseboards);
                    final String item18 = context.getString(R.string.tasks_curtains);
                    final String item19 = context.getString(R.string.tasks_towels);
                    final String item20 = context.getString(R.string.tasks_heating);
                    final String item21 = context.getString(R.string.tasks_pillows);
                    final String item22 = context.getString(R.string.tasks_fridge);
                    final String item23 = context.getString(R.string.tasks_wardrobe);
                    final String item24 = context.getString(R.string.tasks_lightswap);
                    final String item25 = context.getString(R.string.tasks_microwave);
                    final String item26 = context.getString(R.string.tasks_nighttable);
                    final String item27 = context.getString(R.string.tasks_drawer);
                    final String item28 = context.getString(R.string.tasks_mirror);
                    final String item29 = context.getString(R.string.tasks_vacuumcleaner);
                    final String item30 = context.getString(R.string.tasks_dustwiping);
                    final String item31 = context.getString(R.string.tasks_shoes);
                    final String item32 = context.getString(R.string.tasks_freezer);
                    final String item33 = context.getString(R.string.tasks_tables);
                    final String item34 = context.getString(R.string.tasks_toilet);
                    final String item35 = context.getString(R.string.tasks_toiletbrush);
                    final String item36 = context.getString(R.string.tasks_doors);
                    final String item37 = context.getString(R.string.tasks_tvboard);
                    final String item38 = context.getString(R.string.tasks_underbed);
                    final String item39 = context.getString(R.string.tasks_basin);
                    final String item40 = context.getString(R.string.tasks_washingmachine);
                    final String item41 = context.getString(R.string.tasks_washing);
                    final String item42 = context.getString(R.string.tasks_worksurface);
                    final String item43 = context.getString(R.string.tasks_coffeemachine);
                    final String item44 = context.getString(R.string.tasks_dishwasher);
                    final String item45 = context.getString(R.string.tasks_extractorhood);
                    final String item46 = context.getString(R.string.tasks_toaster);
                    final String item47 = context.getString(R.string.tasks_flowers);
                    final String item48 = context.getString(R.string.tasks_soundsystem);
                    final String item49 = context.getString(R.string.tasks_couchtable);
                    final String item50 = context.getString(R.string.tasks_car);
                    final String item51 = context.getString(R.string.tasks_chairs);
                    final String item52 = context.getString(R.string.tasks_officechair);

                    final AdapterView.OnItemClickListener listener;
                    final String[] values;

                    // Each branch picks the tasks offered for one room, and the array order is the
                    // display order. Some rooms share identical lists, so editing one does not
                    // change the others.
                    if (roomName.equals(context.getString(R.string.room_dressing))) {
                        final String[] items = new String[]{none, item1, item7, item8, item12, item15, item17, item18,
                                item20, item23, item24, item27, item28, item29, item30, item31, item36, item41};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_storage))) {
                        final String[] items = new String[]{none, item1, item7, item8, item12, item15, item17, item18,
                                item20, item24, item27, item29, item30, item31, item36, item39, item40, item41};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_bath))) {
                        final String[] items = new String[]{none, item1, item3, item7, item8, item9, item10, item11,
                                item12, item15, item16, item17, item18, item19, item20, item24, item27, item28,
                                item29, item30, item33, item34, item35, item36, item39, item40, item41};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_balcony))) {
                        final String[] items = new String[]{none, item1, item15, item16, item17, item21,
                                item29, item33, item36};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_office))) {
                        final String[] items = new String[]{none, item1, item52, item7, item8, item12, item13, item15, item17,
                                item18, item20, item24, item27, item29, item30, item33, item36};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_dining))) {
                        final String[] items = new String[]{none, item1, item7, item8, item12, item13, item15, item17, item18,
                                item20, item24, item27, item29, item30, item51, item33, item36};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_hallway))) {
                        final String[] items = new String[]{none, item1, item7, item8, item12, item14, item15, item17,
                                item18, item20, item24, item27, item28, item29, item30, item31, item36};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_guest_toilet))) {
                        final String[] items = new String[]{none, item1, item3, item7, item8, item9, item10, item11,
                                item12, item15, item16, item17, item18, item19, item20, item24, item27, item28,
                                item29, item30, item33, item34, item35, item36, item39, item40};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_guest))) {
                        final String[] items = new String[]{none, item1, item4, item6, item7, item8, item12, item13, item15,
                                item17, item18, item20, item21, item23, item24, item26, item27, item28, item29, item30,
                                item31, item33, item36, item38, item41};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_garage))) {
                        final String[] items = new String[]{none, item1, item50, item7, item8, item12, item14, item15, item17,
                                item18, item20, item24, item27, item29, item30, item36};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_garden))) {
                        final String[] items = new String[]{none, item1, item7, item8, item12, item13, item15, item17,
                                item18, item20, item24, item27, item29, item30, item33, item36};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_children))) {
                        final String[] items = new String[]{none, item1, item4, item6, item7, item8, item12, item13, item15,
                                item17, item18, item20, item21, item23, item24, item26, item27, item28, item29, item30,
                                item31, item33, item36, item38, item41};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_kitchen))) {
                        final String[] items = new String[]{none, item42, item1, item2, item7, item8, item45, item12,
                                item13, item15, item17, item18, item44, item20, item43, item21, item22, item24, item25,
                                item27, item29, item30, item32, item33, item46, item36, item39};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_bedroom))) {
                        final String[] items = new String[]{none, item1, item4, item6, item7, item8, item12, item13, item15,
                                item17, item18, item20, item21, item23, item24, item26, item27, item28, item29, item30,
                                item31, item33, item36, item38, item41};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_terrace))) {
                        final String[] items = new String[]{none, item1, item15, item16, item21, item33, item36};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_wash))) {
                        final String[] items = new String[]{none, item1, item7, item8, item12, item15, item17, item18,
                                item20, item24, item27, item29, item30, item31, item36, item39, item40, item41};
                        values = items;
                    } else if (roomName.equals(context.getString(R.string.room_living))) {
                        final String[] items = new String[]{none, item1, item47, item5, item49, item7, item8, item12, item13, item15,
                                item17, item18, item20, item21, item23, item24, item27, item28, item48, item29, item30,
                                item31, item51, item33, item36, item37};
                        values = items;
                    } else {
                        // The fallback offers every task, for any room name not matched above.
                        final String[] items = new String[]{none, item42, item1, item50, item2, item3, item4, item47, item52,
                                item5, item49, item6, item7, item8, item45, item9, item10, item11, item12, item13, item14,
                                item15, item16, item17, item18, item44, item19, item20, item43, item21, item22, item23, item24,
                                item25, item26, item27, item28, item29, item30, item31, item32, item51, item33, item46,
                                item34, item48, item35, item36, item38, item39, item40, item41};
                        values = items;
                    }

                    // The same array feeds the adapter and the click listener, so a clicked
                    // position indexes the string that was shown.
                    ListView lv = dialog.findViewById(R.id.listview);
                    ArrayAdapter<String> ad = new ArrayAdapter<>(dialog.getContext(), R.layout.item_listview, values);
                    lv.setAdapter(ad);

                    // Mode 1 makes the click listener write into SetupFragment's task name field.
                    listener = new PresetItemClickListener(mainFragment, dialog, values, 1);
                    lv.setOnItemClickListener(listener);
                }
                return true;
            case 1:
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
                    // The whole schedule state goes to the due date screen as arguments: unit,
                    // rhythm, dates, values, index, excluded months and status.
                    ActionSetupFragmentToDueDateFragment action = new ActionSetupFragmentToDueDateFragment(
                            mainFragment.repetitionUnit, mainFragment.rhythmType, mainFragment.startDate, mainFragment.endDate, mainFragment.repetitionValues,
                            mainFragment.dueDateIndex, mainFragment.excludedMonths, mainFragment.taskStatus);
                    AppDatabase.findNavController(mainFragment.getActivity()).navigate(action);
                }
                return true;
            case 3:
                mainFragment = fragment;
                // While the save button is not activated there is no scale feedback and no save; a
                // toast explains why, once per gesture on UP.
                if (!mainFragment.binding.finishbutton.isActivated()) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Toast.makeText(mainFragment.getActivity(), mainFragment.getString(R.string.tasks_noname), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    UiHelpers.onTouchScale(event, view);
                    if ((event.getAction() == MotionEvent.ACTION_UP) && UiHelpers.isPointInsideView(view, event)) {
                        // save
                        AppDatabase.findNavController(mainFragment.getActivity()).navigateUp();
                        HomeFragment.editMode = true;
                        mainFragment.changed = true;
                    }
                }
                return true;
            default:
                mainFragment = fragment;
                // Same flow as save, gated on the delete button instead, and it also sets finished.
                if (!mainFragment.binding.deletebutton.isActivated()) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Toast.makeText(mainFragment.getActivity(), mainFragment.getString(R.string.tasks_noactivity), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    UiHelpers.onTouchScale(event, view);
                    if ((event.getAction() == MotionEvent.ACTION_UP) && UiHelpers.isPointInsideView(view, event)) {
                        // save
                        AppDatabase.findNavController(mainFragment.getActivity()).navigateUp();
                        HomeFragment.editMode = true;
                        mainFragment.changed = true;
                        mainFragment.finished = true;
                    }
                }
                return true;
        }
    }
}
