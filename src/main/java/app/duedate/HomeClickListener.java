/*
 * Serves two buttons on the home screen. Kind 0 gives optional haptic feedback, then opens the
 * premium screen or the room editor depending on the room count of the shown house and the premium
 * flag. Any other kind adds an empty house: it saves an empty list under the next house key,
 * raises the createdHouses counter in preferences and redraws the house tabs.
 */
package app.duedate;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.home.HomeFragment;

import androidx.navigation.NavController;
import data.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                //Vibration
                if (PreferenceManager.getDefaultSharedPreferences(fragment.hostActivity).getBoolean("vibration", true)) {
                    Vibrator vibrator = (Vibrator) fragment.hostActivity.getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE));
                    else
                        vibrator.vibrate(50L);
                }
                //Premium check
                boolean isPremium = fragment.prefs.getBoolean("isPremium", false);
                int activeTasks = fragment.rooms.size();
                // With six or more rooms and isPremium unset (default false), the premium screen
                // opens; five rooms still open the editor.
                if (activeTasks >= 6 && !isPremium) {
                    HashMap<String, Boolean> pageMap = new HashMap<>();
                    pageMap.put("isHomeFragment", true);
                    NavController navController2 = AppDatabase.findNavController(fragment.getActivity());
                    Bundle args = new Bundle();
                    // The map was just filled, so the flag is always passed as true.
                    if (pageMap.containsKey("isHomeFragment")) {
                        args.putBoolean("isHomeFragment", pageMap.get("isHomeFragment"));
                    }
                    navController2.navigate(R.id.action_navigation_home_to_premiumFragment, args, null);
                } else {
                    fragment.openRoomEditor(activeTasks, false);
                }
                return;
            default:
                ArrayList duplicate2 = new ArrayList<>();
                // The counter is re-read from preferences (default 1) and used as the key suffix
                // before it is raised: with createdHouses at 2, the empty list is saved under
                // verticalArraylist2 and the counter becomes 3.
                fragment.houseCount = fragment.prefs.getInt("createdHouses", 1);
                fragment.roomRepository.saveList("verticalArraylist" + fragment.houseCount, "VERTICAL_TABLE", duplicate2);
                fragment.houseCount++;
                fragment.prefs.edit().putInt("createdHouses", fragment.houseCount).apply();
                fragment.updateHouseTabs(true);
        }
    }
}
