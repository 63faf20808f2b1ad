/*
 * One touch listener serves three buttons. Every touch goes to the scaling helper, and only a
 * release inside the button triggers the action chosen by kind. target, value and extra are
 * untyped and are cast according to kind, so a listener built with the wrong objects for its kind
 * throws ClassCastException on release. Kind 2 copies a date held in an AtomicLong, kind 3 opens a
 * date picker, and any other kind, including 1, flips the houses preference.
 */
package app.home.list;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.home.SettingsFragment;
import com.galviro.combapu.ui.statistics.ChartConfigurationFragment;

import app.touch.UiHelpers;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Acts on a release inside the button, by kind: 2 takes the picked start date into the chart
 * configuration and closes its dialog, 3 opens the date picker of the done tasks, 1 (the settings
 * constructor) toggles the houses setting.
 */
public final class FinishButtonTouchListener implements View.OnTouchListener {
    /**
     * What these three hold depends on kind. For 2 they are the chart fragment, the date holder
     * and the dialog. For 3 they are the fragment, the date listener and the starting calendar.
     * For 1 they are the settings fragment, the shared flag and the activity.
     */
    public final Object target;
    public final Object value;
    public final Object extra;
    public final int kind;

    public FinishButtonTouchListener(Object target, Object value, Object extra, int kind) {
        this.target = target;
        this.value = value;
        this.extra = extra;
        this.kind = kind;
    }

    public FinishButtonTouchListener(SettingsFragment fragment, AtomicBoolean housesOnly, FragmentActivity activity) {
        this(fragment, housesOnly, activity, 1);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        UiHelpers.onTouchScale(event, view);
        if (event.getAction() != MotionEvent.ACTION_UP || !UiHelpers.isPointInsideView(view, event)) {
            // Other events are still consumed, so the view does no further handling of them.
            return true;
        }
        switch (kind) {
            case 2:
                ((ChartConfigurationFragment) target).startDate = ((AtomicLong) value).get();
                ((Dialog) extra).dismiss();
                break;
            case 3:
                // The picker opens on the calendar's date. Calendar.MONTH is zero-based, just like
                // DatePickerDialog's month argument.
                Calendar calendar = (Calendar) extra;
                new DatePickerDialog(((Fragment) target).getActivity(), (DatePickerDialog.OnDateSetListener) value,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            default:
                SettingsFragment fragment = (SettingsFragment) target;
                AtomicBoolean housesOnly = (AtomicBoolean) value;
                // The new state is the stored preference negated. The preference defaults to
                // false, so the first toggle turns houses on.
                housesOnly.set(!fragment.prefs.getBoolean("houses", false));
                SharedPreferences.Editor editor = fragment.prefs.edit();
                editor.putBoolean("houses", housesOnly.get());
                // apply writes in the background, while housesOnly already holds the new value for
                // the colour update below.
                editor.apply();
                // On and off set different colours and labels on the header, the description and
                // the button row.
                if (housesOnly.get()) {
                    SettingsFragment.applyOnColors(fragment.onTextColor, fragment.onBackgroundColor, fragment.binding.housesHeader,
                            fragment.binding.housesDescription, fragment.binding.buttonHouses, fragment.getString(R.string.settings_houses_on));
                } else {
                    SettingsFragment.applyOffColors(fragment.offTextColor, fragment.offBackgroundColor, fragment.binding.housesHeader,
                            fragment.binding.housesDescription, fragment.binding.buttonHouses, fragment.getString(R.string.settings_houses_off));
                }
                break;
        }
        return true;
    }
}
