/*
 * Handles touch events for several screens in one listener class. The mode given at construction
 * picks a branch in onTouch, and that branch casts target to the type it expects, so the two must
 * match or a ClassCastException is thrown. Each numbered branch passes every event to
 * UiHelpers.onTouchScale. It acts only on ACTION_UP when UiHelpers.isPointInsideView returns true,
 * mostly by navigating or going back through the NavController from AppDatabase.findNavController.
 * Any other mode treats target as a ClickGuard.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.PremiumFragment;
import com.galviro.combapu.ui.ReleaseNotesFragment;
import com.galviro.combapu.ui.home.DueDateFragment;
import com.galviro.combapu.ui.home.HomeFragment;
import com.galviro.combapu.ui.home.SymbolsFragment;
import com.galviro.combapu.ui.statistics.ChartConfigurationFragment;
import com.galviro.combapu.ui.statistics.StatisticsFragment;

import androidx.lifecycle.ViewModelProvider;

import app.duedate.RoomEditViewModel;

import gesture.ClickGuard;

import data.AppDatabase;

import schedule.DueDateRule;

import app.touch.UiHelpers;

public final class NavigationTouchListener implements View.OnTouchListener {

    /**
     * Its runtime type depends on mode: a ClickGuard for unlisted modes, a Context for 4, and the
     * matching fragment for 0 to 3 and 5 to 7.
     */
    public final Object target;

    public NavigationTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Fixed at construction; onTouch switches on it for every event.
     */
    public final int mode;

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {

        switch (mode) {

            // Covers every mode outside 0 to 7. It returns false, so the event is reported as not
            // consumed; every numbered branch reports true instead.
            default: {

                final ClickGuard clickGuard = (ClickGuard) target;

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Taps more than 300 ms apart clear the flag before reset() runs
                    long timeDiff = System.currentTimeMillis() - clickGuard.lastClickTime;
                    // A negative gap, as when the system clock moves backward, counts the same as
                    // a gap over 300 ms.
                    if ((timeDiff < 0) || (timeDiff > 300)) {
                        clickGuard.clickable = false;
                    }
                    clickGuard.reset();
                    // clickable ends true after every ACTION_UP, whatever it was set to above.
                    clickGuard.clickable = true;
                    // The time is stamped last, so the next ACTION_UP measures its gap from the
                    // end of this one.
                    clickGuard.lastClickTime = System.currentTimeMillis();
                }
                return false;
            }

            case 7: {

                final StatisticsFragment fragment = (StatisticsFragment) target;


                UiHelpers.onTouchScale(event, v);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UiHelpers.isPointInsideView(v, event)) {
                        Bundle extras = new Bundle();
                        // Opens the chart configuration screen with an empty Bundle as arguments
                        // and no navigation options.
                        AppDatabase.findNavController(fragment.getActivity())
                                .navigate(R.id.action_navigation_statistics_to_chartConfigurationFragment, extras, null);
                    }
                }
                return true;
            }

            case 6: {

                final ChartConfigurationFragment fragment = (ChartConfigurationFragment) target;

                UiHelpers.onTouchScale(event, v);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UiHelpers.isPointInsideView(v, event)) {
                        // viewMode is stored as mode1, rangeMode as mode2 and startDate under its
                        // own name. Each is written through its own edit() and apply(), and all
                        // three are written before navigateUp leaves the screen.
                        fragment.preferences.edit().putInt("mode1", fragment.viewMode).apply();
                        fragment.preferences.edit().putInt("mode2", fragment.rangeMode).apply();
                        fragment.preferences.edit().putLong("startDate", fragment.startDate).apply();
                        AppDatabase.findNavController(fragment.getActivity()).navigateUp();
                    }
                }
                return true;
            }

            case 5: {

                final SymbolsFragment fragment = (SymbolsFragment) target;


                UiHelpers.onTouchScale(event, v);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UiHelpers.isPointInsideView(v, event)) {
                        // With the activity as owner, the provider returns the view model instance
                        // shared by that activity's fragments. The selection written here is
                        // therefore still there after navigateUp removes this screen.
                        RoomEditViewModel data = new ViewModelProvider(fragment.getActivity()).get(RoomEditViewModel.class);
                        data.symbolSelected = true;
                        data.symbolIndex = fragment.lastSelected;
                        data.symbolName = fragment.selectedSymbol;
                        AppDatabase.findNavController(fragment.getActivity()).navigateUp();
                    }
                }
                return true;
            }

            case 4: {

                // This branch needs target to be a Context, which supplies the package name, the
                // application uid and startActivity.
                final Context fragment = (Context) target;


                UiHelpers.onTouchScale(event, v);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UiHelpers.isPointInsideView(v, event)) {
                        Intent settingsIntent = new Intent();
                        // On API 26 and later the package goes in Settings.EXTRA_APP_PACKAGE.
                        // Lower levels get the string extras app_package and app_uid instead,
                        // under the same action.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            settingsIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, fragment.getPackageName());
                        }
                        else {
                            settingsIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            settingsIntent.putExtra("app_package", fragment.getPackageName());
                            settingsIntent.putExtra("app_uid", fragment.getApplicationInfo().uid);
                        }
                        fragment.startActivity(settingsIntent);
                    }
                }
                // break reaches the final return true, so this branch also consumes the event.
                break;
            }

            case 3: {

                final HomeFragment fragment = (HomeFragment) target;


                UiHelpers.onTouchScale(event, v);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UiHelpers.isPointInsideView(v, event)) {
                        Bundle extras = new Bundle();
                        // Opens the settings screen from home with an empty Bundle and no
                        // navigation options.
                        AppDatabase.findNavController(fragment.getActivity())
                                .navigate(R.id.action_navigation_home_to_settingsFragment, extras, null);
                    }
                }
                return true;
            }

            case 2: {

                final DueDateFragment fragment = (DueDateFragment) target;

                UiHelpers.onTouchScale(event, v);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UiHelpers.isPointInsideView(v, event)) {
                        RoomEditViewModel viewModel = new ViewModelProvider(fragment.getActivity()).get(RoomEditViewModel.class);
                        // The activity-scoped view model keeps this flag and the copied values
                        // after this screen is left.
                        viewModel.configurationLoaded = true;
                        // The names cross over between the two classes: rhythm1Index becomes
                        // rhythmType, rhythm2Value repetitionUnit, restrictionIndex dueDateIndex and
                        // repetitions repetitionValues.
                        viewModel.taskStatus = fragment.status;
                        viewModel.startDate = fragment.startDate;
                        viewModel.endDate = fragment.endDate;
                        viewModel.rhythmType = fragment.rhythm1Index;
                        viewModel.repetitionUnit = fragment.rhythm2Value;
                        viewModel.excludedMonths = fragment.excludedMonths;
                        viewModel.dueDateIndex = fragment.restrictionIndex;
                        viewModel.repetitionValues = fragment.repetitions;
                        // dueDate is computed from the view-model fields set just above, so
                        // those assignments must come first. The last argument is fixed at 0L.
                        viewModel.dueDate = new DueDateRule(viewModel.startDate, viewModel.endDate, viewModel.rhythmType, viewModel.repetitionUnit, viewModel.excludedMonths, viewModel.dueDateIndex, viewModel.repetitionValues, viewModel.taskStatus, 0L).compute();
                        // Navigation happens only after dueDate is stored, so the view model is
                        // complete when this screen closes.
                        AppDatabase.findNavController(fragment.getActivity()).navigateUp();
                    }
                }
                return true;
            }

            case 1: {

                final ReleaseNotesFragment fragment = (ReleaseNotesFragment) target;


                UiHelpers.onTouchScale(event, v);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UiHelpers.isPointInsideView(v, event)) {
                        // This branch only closes the release notes screen.
                        AppDatabase.findNavController(fragment.getActivity()).navigateUp();
                    }
                }
                return true;
            }

            case 0: {

                final PremiumFragment fragment = (PremiumFragment) target;


                UiHelpers.onTouchScale(event, v);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UiHelpers.isPointInsideView(v, event)) {
                        String message;
                        // fromBundle throws IllegalArgumentException if the fragment's arguments
                        // lack isHomeFragment.
                        boolean isHome = PremiumFragmentArgs.fromBundle(fragment.getArguments()).getIsHomeFragment();
                        // The screen stays with a toast only when isPremium is false (false when
                        // unset) and the screen was not opened from home. For example, isPremium
                        // false with isHomeFragment true still navigates up.
                        if (!PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).getBoolean("isPremium", false) && !isHome) {
                            message = fragment.getString(R.string.premium_notbought);
                            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
                        } else {
                            AppDatabase.findNavController(fragment.getActivity()).navigateUp();
                        }
                    }
                }
                return true;
            }
        }
        // Reached only through the break in mode 4.
        return true;
    }
}
