/*
 * Handles touches for several room-screen buttons, with kind choosing the branch: 0 confirms and
 * leaves, 1 opens a list of preset room names, 2 opens the duplicate dialog, and any other kind
 * deletes and leaves. Each branch acts only on a release. Confirm, duplicate and delete also
 * depend on button activation, and otherwise a release shows a toast. Leaving navigates up, then
 * sets the static HomeFragment.editMode and the fragment's flags.
 */
package app.duedate;

import android.preference.PreferenceManager;
import android.widget.NumberPicker;

import app.home.list.DialogDismissListener;
import app.home.list.TouchListener;
import com.galviro.combapu.R;
import com.galviro.combapu.ui.home.RoomFragment;

import data.AppDatabase;

public final class RoomTouchListener implements android.view.View.OnTouchListener {
    public final int kind;
    public final RoomFragment fragment;

    public RoomTouchListener(RoomFragment roomFragment, int i) {
        this.kind = i;
        this.fragment = roomFragment;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
        int i = this.kind;
        RoomFragment roomFragment = this.fragment;
        switch (i) {
            case 0:
                // When the finish button is not activated, no scaling runs and a release only
                // shows the room_noname message.
                if (roomFragment.binding.finishbutton.isActivated()) {
                    app.touch.UiHelpers.onTouchScale(motionEvent, view);
                    // The action fires only on a release inside the view,
                    // so sliding off cancels it.
                    if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP && app.touch.UiHelpers.isPointInsideView(view, motionEvent)) {
                        AppDatabase.findNavController(roomFragment.getActivity()).navigateUp();
                        com.galviro.combapu.ui.home.HomeFragment.editMode = true;
                        roomFragment.dataChanged = true;
                    }
                } else if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP) {
                    android.widget.Toast.makeText(roomFragment.getActivity(), roomFragment.getString(R.string.room_noname), android.widget.Toast.LENGTH_SHORT).show();
                }
                // Returns true even when nothing acted, so the listener consumes the whole gesture
                // and later events of it keep arriving here.
                return true;
            case 1:
                app.touch.UiHelpers.onTouchScale(motionEvent, view);
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP && app.touch.UiHelpers.isPointInsideView(view, motionEvent)) {
                    android.app.Dialog dialog = new android.app.Dialog(view.getContext());
                    android.view.Window window = dialog.getWindow();
                    // Throws NullPointerException if the dialog has no window, before any
                    // background is set.
                    java.util.Objects.requireNonNull(window);
                    window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setContentView(R.layout.alert_preselection);
                    ((android.widget.TextView) dialog.findViewById(R.id.header)).setText(roomFragment.getString(R.string.room_select));
                    dialog.show();
                    android.widget.ListView listView = (android.widget.ListView) dialog.findViewById(R.id.listview);
                    // The same array goes to the adapter and to the click listener, so a clicked
                    // position maps to the string that was shown.
                    String[] stringArray = roomFragment.getResources().getStringArray(R.array.spinner_rooms);
                    listView.setAdapter(new android.widget.ArrayAdapter(dialog.getContext(), R.layout.item_listview, stringArray));
                    listView.setOnItemClickListener(new PresetItemClickListener(roomFragment, dialog, stringArray, 0));
                }
                return true;
            case 2:
                // This branch is gated on the delete button's activation. Until it is activated, a
                // release only shows room_notcreatedyet.
                if (!roomFragment.binding.deletebutton.isActivated()) {
                    if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP) {
                        android.widget.Toast.makeText(roomFragment.getActivity(), roomFragment.getString(R.string.room_notcreatedyet), android.widget.Toast.LENGTH_LONG).show();
                    }
                } else {
                    app.touch.UiHelpers.onTouchScale(motionEvent, view);
                    if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP && app.touch.UiHelpers.isPointInsideView(view, motionEvent)) {
                        // Duplication needs both an existing room and an activated premium button.
                        // For a new room (`isRoomUpdate` false), a release does nothing.
                        if (roomFragment.isRoomUpdate && roomFragment.binding.duplicatebutton.isActivated()) {
                            android.app.Dialog duplicateDialog = new android.app.Dialog(view.getContext());
                            android.view.Window duplicateWindow = duplicateDialog.getWindow();
                            java.util.Objects.requireNonNull(duplicateWindow);
                            duplicateWindow.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                            duplicateDialog.setCancelable(true);
                            duplicateDialog.setContentView(R.layout.alert_duplicate);
                            NumberPicker numberPicker = (NumberPicker) duplicateDialog.findViewById(R.id.number_picker);
                            // Premium allows up to 10 copies. Otherwise the maximum is 6 minus the
                            // room count: 4 rooms give 2, and 5 rooms give 1, the same as the
                            // minimum.
                            boolean isPremium = PreferenceManager.getDefaultSharedPreferences(roomFragment.getActivity()).getBoolean("isPremium", false);
                            // Starts at 1 to match the picker's minimum, so the stored count
                            // equals the value the picker first shows.
                            roomFragment.repeatCount = 1;
                            numberPicker.setMinValue(1);
                            if (isPremium) {
                                numberPicker.setMaxValue(10);
                            } else {
                                numberPicker.setMaxValue(6 - roomFragment.numberOfRooms);
                            }
                            numberPicker.setOnValueChangedListener(new NumberPickerChangeListener(roomFragment, numberPicker, 2));
                            duplicateDialog.show();
                            ((android.widget.Button) duplicateDialog.findViewById(R.id.finishbutton)).setOnTouchListener(new DialogDismissListener(duplicateDialog, 1));
                            ((android.widget.Button) duplicateDialog.findViewById(R.id.cancelbutton)).setOnTouchListener(new TouchListener(roomFragment, 1, duplicateDialog));
                        } else if (roomFragment.isRoomUpdate && !roomFragment.binding.duplicatebutton.isActivated()) {
                            android.widget.Toast.makeText(roomFragment.getActivity(), roomFragment.getString(R.string.room_freeversion), android.widget.Toast.LENGTH_LONG).show();
                        }
                    }
                }
                return true;
            default:
                // Delete needs an activated delete button. A release inside then navigates up and
                // sets roomDeleted along with the same flags as confirm.
                if (roomFragment.binding.deletebutton.isActivated()) {
                    app.touch.UiHelpers.onTouchScale(motionEvent, view);
                    if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP && app.touch.UiHelpers.isPointInsideView(view, motionEvent)) {
                        AppDatabase.findNavController(roomFragment.getActivity()).navigateUp();
                        com.galviro.combapu.ui.home.HomeFragment.editMode = true;
                        roomFragment.dataChanged = true;
                        roomFragment.roomDeleted = true;
                    }
                } else if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP) {
                    // Otherwise a release shows room_noroom and nothing is deleted.
                    android.widget.Toast.makeText(roomFragment.getActivity(), roomFragment.getString(R.string.room_noroom), android.widget.Toast.LENGTH_SHORT).show();
                }
                return true;
        }
    }
}
