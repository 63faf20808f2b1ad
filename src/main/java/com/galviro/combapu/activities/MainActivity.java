package com.galviro.combapu.activities;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.media.d_2;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import c.c_2;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.home.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import database.EntryRepository;

import e.q_2;

import j4.a_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

import model.RecordedEntry;

import r5.g_2;

import x.i_2;

import y0.b0_2;
import y0.j_2;
import y0.u_2;

import y5.b_2;

public class MainActivity extends q_2 {

    public SharedPreferences prefs;

    public EntryRepository database;

    public final ArrayList<RecordedEntry> tasksList = new ArrayList<>();
    
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new c_2(0), new a_2(4, this));

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Static flag shared with HomeFragment, set on every back press after the default
        // handling.
        HomeFragment.editMode = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // The flag defaults to true, so only the first start creates the database and writes the
        // still-empty task list into both tables. On later starts this field is not assigned here.
        if (prefs.getBoolean("firstStartDB", true)) {
            database = new EntryRepository(this);
            database.insertList("verticalArraylist", "VERTICAL_TABLE", tasksList);
            database.insertList("doneTasksArraylist", "DONETASKS_TABLE", tasksList);

            prefs.edit().putBoolean("firstStartDB", false).apply();
        }
        // The light status bar flag only exists from API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        //inflate layout
        View v = MainActivity.this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout newv = (ConstraintLayout) v;
        BottomNavigationView bottomView = (BottomNavigationView) g_2.q(v, R.id.nav_view);
        // Fail at startup with the resource name if the layout has no nav_view.
        if (bottomView == null) {
            String resourceName = newv.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(newv);
        //end inflate layout

       BottomNavigationView navigationBarView = findViewById(R.id.nav_view);

        //comment: load all navigation item ids into an array
        int[] appBarConfiguration = new int[3];
        appBarConfiguration[0] = R.id.navigation_home;
        appBarConfiguration[1] = R.id.navigation_tasks;
        appBarConfiguration[2] = R.id.navigation_statistics;

        //comment: store the top level ids into a set
        HashSet<Integer> topLevelDestIds = new HashSet<>();
        for(int dest : appBarConfiguration) {
            topLevelDestIds.add(dest);
        }

        //comment: grab current controller
        u_2 navController = s2.a_2.F(this);

        b_2.f("navigationBarView", navigationBarView);
        navigationBarView.setOnItemSelectedListener(new a_2(3, navController));

        // keep the navigation bar in sync with the current destination
        WeakReference weakReference = new WeakReference(navigationBarView);
        b1.a_2 navListener = new b1.a_2(weakReference, navController);
        // The listener gets the bar through a WeakReference and is registered on the controller
        // for later destination changes.
        navController.p.add(navListener);

        // When the back stack already holds an entry, hand its destination to the new listener
        // once, so the bar matches it at once instead of on the next change.
        if(!navController.g.isEmpty()) {
            j_2 backstackEntry = (j_2) navController.g.l();
            b0_2 currentDestination = backstackEntry.l;

            backstackEntry.a();
            navListener.a(navController, currentDestination);
        }

        // ask for the notification permission on Android 13 and newer
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request is launched only while the permission is missing; its result goes to the
            // callback registered with permissionLauncher.
            if (i_2.a(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (!d_2.v(MainActivity.this)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }


    }
}
