/*
 * Checks through Robolectric that MainActivity opens on the release notes only on the first start
 * at installed version 44 and opens on Home otherwise. It reads the current navigation destination
 * after the main looper has run.
 */
package com.galviro.combapu.ui;

import static app.tasks.fragments.TasksTabTest.release;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galviro.combapu.R;
import com.galviro.combapu.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class ReleaseNotesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the pending main-looper work first, so any navigation posted during setup has finished
     * before the destination id is read.
     */
    private static int screen(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return AppDatabase.findNavController(main).getCurrentDestination().getId();
    }

    /** Version 44 installed fresh (or over 43) shows the release notes once; close goes back to Home. */
    @Test
    public void releaseNotesShowOnceAndCloseGoesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.releaseNotesFragment, screen(main));
        release(main.findViewById(R.id.button_close));
        assertEquals(R.id.navigation_home, screen(main));

        // A second activity in the same test shares the application's stored preferences, so
        // landing on Home here proves the notes are not shown twice.
        assertEquals(R.id.navigation_home, screen(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    /** Any other installed version shows none. */
    @Test
    public void otherVersionShowsNoReleaseNotes() {
        // Changes the package's version code before the activity is built, so the activity created
        // next starts under version 45.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 45;
        assertEquals(R.id.navigation_home, screen(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }
}
