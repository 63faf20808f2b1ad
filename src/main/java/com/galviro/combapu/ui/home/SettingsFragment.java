/*
 * Shows the settings screen as three tiles, for notifications, vibration and houses, each painted
 * in on or off colors with matching text. onCreateView binds the layout, resolves the four colors
 * and reads the stored preferences. It then paints every tile and attaches a touch listener to
 * each. The vibration and houses listeners receive AtomicBoolean flags that hold each tile's
 * current state. The notification tile follows the runtime POST_NOTIFICATIONS permission instead
 * of its stored flag. updateNotificationState repaints it and rewrites the stored flag both at
 * creation and on every resume.
 */
package com.galviro.combapu.ui.home;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galviro.combapu.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.home.list.TouchListener;
import app.home.list.FinishButtonTouchListener;

import app.ui.ColorSettings;

import views.ViewFinder;

import listeners.NavigationTouchListener;

import androidx.core.content.ContextCompat;

import data.AppDatabase;

public class SettingsFragment extends Fragment {

    public static final int INITIAL_VALUE = 0;

    /**
     * Set in onCreateView. The static helpers receive its views, and updateNotificationState reads
     * them through this field.
     */
    public ColorSettings binding;

    /**
     * Resolved from resources in onCreateView before the first call to updateNotificationState,
     * which reads them.
     */
    public int onTextColor, onBackgroundColor, offTextColor, offBackgroundColor;
    public SharedPreferences prefs;

    /**
     * Sets the header text, colors the header and description with the given text color, and tints
     * the tile's existing background drawable with a filter built by
     * AppDatabase.createColorFilter. The tile must have a background. applyOffColors does the same
     * with the off colors.
     */
    public static void applyOnColors(int onTextColor, int onBackgroundColor, TextView header, TextView description, ConstraintLayout root, String text) {
        header.setText(text);
        header.setTextColor(onTextColor);
        description.setTextColor(onTextColor);
        root.getBackground().setColorFilter(AppDatabase.createColorFilter(onBackgroundColor));
    }

    public static void applyOffColors(int offTextColor, int offBackgroundColor, TextView header, TextView description, ConstraintLayout root, String text) {
        header.setText(text);
        header.setTextColor(offTextColor);
        description.setTextColor(offTextColor);
        root.getBackground().setColorFilter(AppDatabase.createColorFilter(offBackgroundColor));
    }

    /**
     * Notifications are shown as on only when POST_NOTIFICATIONS is granted. The result
     * overwrites the stored "notifications" preference. This needs prefs and binding, so it may only run after onCreateView has set both.
     */
    public final void updateNotificationState() {
        boolean notifEnabled = ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        SharedPreferences.Editor editor = prefs.edit();
        if (notifEnabled) {
            applyOnColors(onTextColor, onBackgroundColor, binding.notificationHeader, binding.notificationDescription, binding.buttonNotification, getString(R.string.settings_notification_on));
            editor.putBoolean("notifications", true);
        } else {
            applyOffColors(offTextColor, offBackgroundColor, binding.notificationHeader, binding.notificationDescription, binding.buttonNotification, getString(R.string.settings_notification_off));
            editor.putBoolean("notifications", false);
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is looked up once and reused for the preferences and two of the listeners.
        FragmentActivity activity = this.getActivity();
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // look up the views of the layout, the first missing one is reported
        ColorSettings viewBinding = null;
        int missingId;
        // Works the same way as the other binding lookups: missingId holds the ID of the view that
        // is missing on a break. box, header and image_break are only checked for presence.
        lookup:
        {
            missingId = R.id.box;
            if (ViewFinder.findChildViewById(view, R.id.box) == null) break lookup;

            missingId = R.id.button_houses;
            ConstraintLayout housesButton = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.button_houses);
            if (housesButton == null) break lookup;

            missingId = R.id.button_notification;
            ConstraintLayout notificationButton = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.button_notification);
            if (notificationButton == null) break lookup;

            missingId = R.id.button_vibration;
            ConstraintLayout vibrationButton = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.button_vibration);
            if (vibrationButton == null) break lookup;

            missingId = R.id.header;
            if (ViewFinder.findChildViewById(view, R.id.header) == null) break lookup;

            missingId = R.id.houses_description;
            TextView housesDescription = (TextView) ViewFinder.findChildViewById(view, R.id.houses_description);
            if (housesDescription == null) break lookup;

            missingId = R.id.houses_header;
            TextView housesHeader = (TextView) ViewFinder.findChildViewById(view, R.id.houses_header);
            if (housesHeader == null) break lookup;

            missingId = R.id.image_break;
            if (ViewFinder.findChildViewById(view, R.id.image_break) == null) break lookup;

            missingId = R.id.notification_description;
            TextView notificationDescription = (TextView) ViewFinder.findChildViewById(view, R.id.notification_description);
            if (notificationDescription == null) break lookup;

            missingId = R.id.notification_header;
            TextView notificationHeader = (TextView) ViewFinder.findChildViewById(view, R.id.notification_header);
            if (notificationHeader == null) break lookup;

            missingId = R.id.vibration_description;
            TextView vibrationDescription = (TextView) ViewFinder.findChildViewById(view, R.id.vibration_description);
            if (vibrationDescription == null) break lookup;

            missingId = R.id.vibration_header;
            TextView vibrationHeader = (TextView) ViewFinder.findChildViewById(view, R.id.vibration_header);
            if (vibrationHeader == null) break lookup;

            viewBinding = new ColorSettings(
                    (ConstraintLayout) view,
                    housesButton,
                    notificationButton,
                    vibrationButton,
                    housesDescription,
                    housesHeader,
                    notificationDescription,
                    notificationHeader,
                    vibrationDescription,
                    vibrationHeader
            );
        }
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = viewBinding;

        // White and black are the on and off text colors. Green and grey are the on and off tile
        // backgrounds.
        this.onTextColor = getActivity().getResources().getColor(R.color.white);
        this.offTextColor = getActivity().getResources().getColor(R.color.black);
        this.offBackgroundColor = getActivity().getResources().getColor(R.color.grey);
        this.onBackgroundColor = getActivity().getResources().getColor(R.color.green);

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // If nothing has been stored yet, notifications and vibration default to on and houses to
        // off. The notification value read here does not decide its tile: updateNotificationState
        // below paints it and overwrites it from the permission.
        AtomicBoolean notificationEnabled = new AtomicBoolean(prefs.getBoolean("notifications", true));
        AtomicBoolean vibrationEnabled = new AtomicBoolean(prefs.getBoolean("vibration", true));
        AtomicBoolean housesEnabled = new AtomicBoolean(prefs.getBoolean("houses", false));

        // Runs only after binding, the colors and prefs are set, because it uses all three.
        updateNotificationState();

        // Vibration and houses are painted from the stored flags. From then on their listeners
        // hold the same AtomicBoolean objects, so a toggle can change the shared flag even though
        // this method has already returned.
        if (vibrationEnabled.get()) {
            applyOnColors(onTextColor, onBackgroundColor, binding.vibrationHeader, binding.vibrationDescription, binding.buttonVibration, getString(R.string.settings_vibration_on));
        } else {
            applyOffColors(offTextColor, offBackgroundColor, binding.vibrationHeader, binding.vibrationDescription, binding.buttonVibration, getString(R.string.settings_vibration_off));
        }

        if (housesEnabled.get()) {
            applyOnColors(onTextColor, onBackgroundColor, binding.housesHeader, binding.housesDescription, binding.buttonHouses, getString(R.string.settings_houses_on));
        } else {
            applyOffColors(offTextColor, offBackgroundColor, binding.housesHeader, binding.housesDescription, binding.buttonHouses, getString(R.string.settings_houses_off));
        }

        // The notification tile gets a NavigationTouchListener with code 4 and no state flag,
        // because its state comes from the permission and not from a preference.
        binding.buttonNotification.setOnTouchListener(new NavigationTouchListener(4, activity));
        binding.buttonVibration.setOnTouchListener(new TouchListener(this, 2, vibrationEnabled));
        binding.buttonHouses.setOnTouchListener(new FinishButtonTouchListener(this, housesEnabled, activity));

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checks again on each resume, so a permission that was granted or revoked while this
        // screen was away is shown and stored when it returns.
        updateNotificationState();
    }

}
