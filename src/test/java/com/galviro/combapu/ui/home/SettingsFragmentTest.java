/*
 * Tests SettingsFragment as reached from Home's settings button. It reuses the
 * StatisticsFragmentTest helpers to start past the release notes, tap views and read the current
 * fragment. Each row is checked both through the preference it writes and through its header's
 * text and color, via assertRow.
 */
package com.galviro.combapu.ui.home;

import static com.galviro.combapu.ui.statistics.StatisticsFragmentTest.current;
import static com.galviro.combapu.ui.statistics.StatisticsFragmentTest.start;
import static com.galviro.combapu.ui.statistics.StatisticsFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import com.galviro.combapu.R;
import com.galviro.combapu.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Home's settings button opens the settings; vibration and houses toggle, notifications open the system settings. */
    @Test
    public void rowsToggleTheirSettingsAndOpenNotificationSettings() {
        // start() taps past the release notes, so Home's settings button is on screen.
        MainActivity activity = start();
        tap(activity.findViewById(R.id.button_settings));
        SettingsFragment settings = (SettingsFragment) current(activity);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // Vibration starts on. The first tap writes false and the second writes true. Each
        // getBoolean default is the opposite of the expected value, so a missing key fails the
        // check.
        tap(settings.binding.buttonVibration);
        assertFalse(prefs.getBoolean("vibration", true));
        assertRow(settings.binding.vibrationHeader, R.string.settings_vibration_off, R.color.black);
        tap(settings.binding.buttonVibration);
        assertTrue(prefs.getBoolean("vibration", false));
        assertRow(settings.binding.vibrationHeader, R.string.settings_vibration_on, R.color.white);

        // Houses start off, shown with the black header.
        assertRow(settings.binding.housesHeader, R.string.settings_houses_off, R.color.black);
        tap(settings.binding.buttonHouses);
        assertTrue(prefs.getBoolean("houses", false));
        assertRow(settings.binding.housesHeader, R.string.settings_houses_on, R.color.white);
        tap(settings.binding.buttonHouses);
        assertFalse(prefs.getBoolean("houses", true));

        // The notification row writes no preference here. It starts the system's app notification
        // settings, read from the shadow activity's next started intent.
        tap(settings.binding.buttonNotification);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** The notification row follows the permission each time the screen comes back. */
    @Test
    public void notificationRowFollowsThePermission() {
        // The controller is kept so the activity can later be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Closes the release notes directly, since the shared start helper does not return the
        // controller.
        tap(activity.findViewById(R.id.button_close));
        tap(activity.findViewById(R.id.button_settings));
        SettingsFragment settings = (SettingsFragment) current(activity);
        assertRow(settings.binding.notificationHeader, R.string.settings_notification_off, R.color.black);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The row is checked again only after pause and resume. It then reads on in white, and
        // "notifications" is stored as true.
        controller.pause().resume();
        assertRow(settings.binding.notificationHeader, R.string.settings_notification_on, R.color.white);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("notifications", false));
    }

    /**
     * Compares the header's text with a string resource and its current text color with a color
     * resource, both resolved through the header's own context.
     */
    static void assertRow(TextView header, int text, int color) {
        assertEquals(header.getContext().getString(text), header.getText().toString());
        assertEquals(header.getContext().getColor(color), header.getCurrentTextColor());
    }
}
