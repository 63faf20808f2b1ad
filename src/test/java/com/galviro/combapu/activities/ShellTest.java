/*
 * Drives the launch activities end to end under Robolectric, sharing the app's default
 * SharedPreferences. The splash screen's first-start flag decides between onboarding and main, and
 * both Skip and Done in onboarding lead to main. Main seeds the database once, switches screens
 * from the bottom bar and requests notification permission. The helpers pop the next started
 * activity from Robolectric's shadow and find views by their visible text. The tests therefore
 * depend on on-screen labels and on the onboarding layout's nesting.
 */
package com.galviro.combapu.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.viewpager.widget.ViewPager;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.home.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import data.AppDatabase;
import data.EntryRepository;
import model.RecordedEntry;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Robolectric gives every test a fresh application and preferences, so the first-start flags
     * begin unset in each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls on one activity read
        // two different starts.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The first view under root showing the text. */
    static View withText(View root, String text) {
        // This is a depth-first, pre-order search: the root is tested before its children, and the
        // first subtree with a match wins. contentEquals compares the label by characters whatever
        // CharSequence type the TextView holds.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first start schedules the reminder and opens the onboarding, later starts open Main. */
    @Test
    public void splashOpensOnboardingOnFirstStartAndMainLater() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(OnboardingScreen.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        // The flag reads as true when absent, so false proves the splash wrote it.
        assertFalse(prefs.getBoolean("firstStart", true));
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Exactly one alarm shows the reminder was scheduled once during the first start.
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());

        // A second build within the same test sees firstStart false and goes to Main.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    /** Four slides, the first on blue; Skip, or Done on the last slide, opens Main and closes the onboarding. */
    @Test
    public void onboardingSkipOrDoneOpensMain() {
        OnboardingScreen intro = Robolectric.buildActivity(OnboardingScreen.class).setup().get();
        View screen = intro.getWindow().getDecorView();
        // The pager is located from the Skip button as the first child of its grandparent, so this
        // line breaks if the onboarding layout nesting changes.
        ViewPager pager = (ViewPager) ((ViewGroup) withText(screen, "Skip").getParent().getParent()).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        // The parent of the "Welcome" text is the slide itself, whose background holds the first
        // slide's color.
        View slide = (View) withText(screen, "Welcome").getParent();
        assertEquals(app.getColor(R.color.blue), ((ColorDrawable) slide.getBackground()).getColor());
        withText(screen, "Skip").performClick();
        assertEquals(MainActivity.class.getName(), next(intro));
        assertTrue(intro.isFinishing());

        intro = Robolectric.buildActivity(OnboardingScreen.class).setup().get();
        screen = intro.getWindow().getDecorView();
        // Three Next clicks move from slide 1 to slide 4, where Done appears. Idling the main
        // looper lets each page change settle before the next click.
        for (int i = 0; i < 3; i++) {
            withText(screen, "Next").performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        withText(screen, "Done").performClick();
        assertEquals(MainActivity.class.getName(), next(intro));
        assertTrue(intro.isFinishing());
    }

    /** Main creates the storage once, the bottom bar switches screens, back sets edit mode, it asks to notify. */
    @Test
    public void mainCreatesStorageOnceAndSwitchesScreens() {
        prefs.edit().putInt("lastVersion", 44).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // firstStartDB also reads as true when absent, so false shows Main seeded the storage on
        // this first run.
        assertFalse(prefs.getBoolean("firstStartDB", true));
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        EntryRepository repository = new EntryRepository(app);
        assertEquals(1, rows(repository, "VERTICAL_TABLE"));
        assertEquals(1, rows(repository, "DONETASKS_TABLE"));

        NavController navController = AppDatabase.findNavController(main);
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());
        // After idling, the controller's destination and the bar's selection must both follow the
        // click.
        bar.findViewById(R.id.navigation_tasks).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_tasks, navController.getCurrentDestination().getId());
        assertEquals(R.id.navigation_tasks, bar.getSelectedItemId());
        // editMode is static and outlives the activity, so it is reset first; going back from
        // Tasks then returns to Home and turns it on.
        HomeFragment.editMode = false;
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_home, bar.getSelectedItemId());
        assertTrue(HomeFragment.editMode);

        // a later start keeps what is stored
        ArrayList<RecordedEntry> done = new ArrayList<>();
        done.add(new RecordedEntry());
        repository.saveDoneTasks(done);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The saved done task survives a second start of Main, so that start neither reseeds nor
        // clears stored done tasks.
        assertEquals(1, repository.loadDoneTasks().size());
    }

    private static int rows(EntryRepository repository, String table) {
        // try-with-resources closes the cursor once the rows are counted.
        try (android.database.Cursor cursor = repository.getReadableDatabase().rawQuery("SELECT * FROM " + table, null)) {
            return cursor.getCount();
        }
    }
}
