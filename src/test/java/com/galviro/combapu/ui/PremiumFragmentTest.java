/*
 * Checks the premium gate in front of Statistics, using navigation helpers shared from
 * StatisticsFragmentTest. Purchases has a test switch for whether purchases report as paid, and
 * the isPremium preference records an unlock. Unpaid users are sent to PremiumFragment, and when
 * they come from Statistics, close does not let them leave. A paid restore sets isPremium and
 * opens Statistics, while an offer opened from Home with isHomeFragment closes back to Home.
 */
package com.galviro.combapu.ui;

import static com.galviro.combapu.ui.statistics.StatisticsFragmentTest.current;
import static com.galviro.combapu.ui.statistics.StatisticsFragmentTest.idle;
import static com.galviro.combapu.ui.statistics.StatisticsFragmentTest.open;
import static com.galviro.combapu.ui.statistics.StatisticsFragmentTest.start;
import static com.galviro.combapu.ui.statistics.StatisticsFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.galviro.combapu.R;
import com.galviro.combapu.activities.MainActivity;
import com.galviro.combapu.ui.statistics.StatisticsFragment;
import com.revenuecat.purchases.Purchases;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import data.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class PremiumFragmentTest {

    @After
    public void unpaid() {
        // The paid switch is static, so it is reset after every test to leave the next one unpaid.
        Purchases.setPaidForTest(false);
    }

    /** Unpaid: Statistics sends the user to the offer; buy and restore leave premium locked, close refuses. */
    @Test
    public void unpaidUserStaysBehindTheGate() {
        MainActivity activity = start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        PremiumFragment premium = open(activity, R.id.navigation_statistics);
        // A non-empty price shows the offer filled in its price before any tap.
        assertFalse(((TextView) activity.findViewById(R.id.text_price)).getText().toString().isEmpty());

        // Buying while unpaid must leave isPremium off; restoring does too and shows the
        // not-bought toast.
        tap(premium.binding.root.findViewById(R.id.button_premium));
        assertFalse(prefs.getBoolean("isPremium", false));
        tap(premium.binding.buttonRestore);
        assertFalse(prefs.getBoolean("isPremium", false));
        assertEquals(activity.getString(R.string.premium_notbought), ShadowToast.getTextOfLatestToast());
        // Close on the Statistics gate keeps the offer on screen.
        tap(premium.binding.root.findViewById(R.id.button_close));
        assertTrue(current(activity) instanceof PremiumFragment);

        // The gate also holds on a second attempt.
        assertTrue(open(activity, R.id.navigation_statistics) instanceof PremiumFragment);
    }

    /** Paid: a restore the stand-in answers as paid unlocks Statistics; close then leaves. */
    @Test
    public void paidRestoreUnlocksStatistics() {
        MainActivity activity = start();
        // Paid is switched on after start, and opening Statistics still shows the offer until the
        // restore tap records the unlock.
        Purchases.setPaidForTest(true);
        PremiumFragment premium = open(activity, R.id.navigation_statistics);
        tap(premium.binding.buttonRestore);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isPremium", false));
        tap(premium.binding.root.findViewById(R.id.button_close));
        // After the unlock, close navigates Home, and Statistics then opens directly.
        assertEquals(R.id.navigation_home, AppDatabase.findNavController(activity).getCurrentDestination().getId());
        assertTrue(open(activity, R.id.navigation_statistics) instanceof StatisticsFragment);
    }

    /** Opened from Home, the offer can be closed without buying. */
    @Test
    public void closeFromHomeGoesBack() {
        MainActivity activity = start();
        Bundle args = new Bundle();
        // isHomeFragment marks the offer as opened from Home, which is what lets close go back.
        args.putBoolean("isHomeFragment", true);
        AppDatabase.findNavController(activity).navigate(R.id.action_navigation_home_to_premiumFragment, args);
        // Idling lets the navigation settle before the current fragment is read.
        idle(100);
        PremiumFragment premium = (PremiumFragment) current(activity);
        tap(premium.binding.root.findViewById(R.id.button_close));
        assertEquals(R.id.navigation_home, AppDatabase.findNavController(activity).getCurrentDestination().getId());
    }
}
