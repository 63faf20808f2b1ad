/*
 * Serves three unrelated touch handlers chosen by type: 0 starts an ItemTouchHelper drag of a room
 * row, 1 closes a room dialog and resets its repeat count, and any other value toggles the
 * vibration setting. target and extra are cast per type, so the caller must pass the matching
 * objects or onTouch throws ClassCastException. Types 1 and above scale the view on every event
 * through UiHelpers.onTouchScale and act only when the finger lifts inside the view.
 */
package app.home.list;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.home.RoomFragment;
import com.galviro.combapu.ui.home.SettingsFragment;

import app.touch.UiHelpers;
import util.FragmentHolder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TouchListener implements View.OnTouchListener {
    /**
     * Picks the branch in onTouch; see the switch for the meaning of each value.
     */
    public final int type;
    /**
     * The view holder, RoomFragment or SettingsFragment, depending on type.
     */
    public final Object target;
    /**
     * The FragmentHolder, Dialog or AtomicBoolean, depending on type.
     */
    public final Object extra;

    public TouchListener(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 0: drag handle of a room row, 1: dialog button of a room, otherwise: vibration setting
        switch (type) {
            case 0:
                RoomViewHolder holder = (RoomViewHolder) target;
                FragmentHolder callbackHolder = (FragmentHolder) extra;
                // Only ACTION_DOWN starts a drag. Other actions return false so the
                // view can still handle them.
                if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    return false;
                }

                // value must already hold the ItemTouchHelper when the handle is pressed.
                ItemTouchHelper touchHelper = (ItemTouchHelper) callbackHolder.value;
                // The press is consumed by the true returned below.
                touchHelper.startDrag(holder);
                return true;
            case 1:
                RoomFragment roomFragment = (RoomFragment) target;
                Dialog dialog = (Dialog) extra;
                UiHelpers.onTouchScale(event, view);
                // The dialog closes only when the finger is lifted inside
                // the button, so sliding off cancels. Returning false lets the event reach other
                // handlers.
                if (event.getAction() == MotionEvent.ACTION_UP && UiHelpers.isPointInsideView(view, event)) {
                    // Cancelling drops the number of copies chosen in the dialog.
                    roomFragment.repeatCount = 0;
                    dialog.dismiss();
                }

                return false;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                // After a release it holds the state from before the toggle, not the new one.
                AtomicBoolean vibrationEnabled = (AtomicBoolean) extra;
                UiHelpers.onTouchScale(event, view);
                if (event.getAction() == MotionEvent.ACTION_UP && UiHelpers.isPointInsideView(view, event)) {
                    // Defaults to true, so the first toggle on a fresh install turns vibration
                    // off.
                    vibrationEnabled.set(settingsFragment.prefs.getBoolean("vibration", true));
                    if (vibrationEnabled.get()) {
                        // Vibration was on: show the off colors and text, then store false.
                        SettingsFragment.applyOffColors(settingsFragment.offTextColor, settingsFragment.offBackgroundColor,
                                settingsFragment.binding.vibrationHeader, settingsFragment.binding.vibrationDescription,
                                settingsFragment.binding.buttonVibration,
                                settingsFragment.getString(R.string.settings_vibration_off));
                        SharedPreferences.Editor editor = settingsFragment.prefs.edit();
                        editor.putBoolean("vibration", false);
                        editor.apply();
                    } else {
                        // Vibration was off: show the on colors and text, then store true.
                        SettingsFragment.applyOnColors(settingsFragment.onTextColor, settingsFragment.onBackgroundColor,
                                settingsFragment.binding.vibrationHeader, settingsFragment.binding.vibrationDescription,
                                settingsFragment.binding.buttonVibration,
                                settingsFragment.getString(R.string.settings_vibration_on));
                        SharedPreferences.Editor editor = settingsFragment.prefs.edit();
                        editor.putBoolean("vibration", true);
                        editor.apply();
                    }
                }
                // Unlike type 1, every event is consumed, so no other handler sees it.
                return true;
        }
    }
}
