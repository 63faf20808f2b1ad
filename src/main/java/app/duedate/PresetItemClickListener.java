/*
 * Handles a tap in a preset list dialog by always closing the dialog and, for any row but the
 * first, copying that row's string from items into a name field. Mode 0 treats the fragment as a
 * RoomFragment; every other mode treats it as a SetupFragment.
 */
package app.duedate;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.galviro.combapu.ui.home.RoomFragment;
import com.galviro.combapu.ui.home.SetupFragment;

public final class PresetItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Fragment fragment;
    public final Dialog dialog;
    public final String[] items;

    public PresetItemClickListener(Fragment fragment, Dialog dialog, String[] items, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.mode) { case 0: {
                RoomFragment mainFragment = (RoomFragment) fragment;
                dialog.dismiss();
                // Row 0 is skipped. In the lists SetupTouchListener builds, index 0 holds the
                // room_custom string, so picking it only closes the dialog.
                if (position > 0) {
                    mainFragment.binding.roomNameInput.setText(items[position]);
                }
            break; } default: {
            SetupFragment mainFragment = (SetupFragment) fragment;
            dialog.dismiss();
            if (position > 0) {
                mainFragment.binding.edittextName.setText(items[position]);
            }
            break; }
        }
    }
}
